/*
 * Hosts an UpdatePhoneFragment as this activity's single fragment.
 */
package com.eldeto.otheractivity;

import android.support.v4.app.Fragment;

public class UpdatePhoneNumberActivity extends BaseFragmentActivity2 {
    @Override
    protected Fragment createFragment() {
        return new UpdatePhoneFragment();
    }
}
