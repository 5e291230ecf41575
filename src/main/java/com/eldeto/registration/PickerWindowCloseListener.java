/*
 * Dismisses the shared picker window if it is showing, leaving selectedSex, selectedBank and the
 * certificate fields unchanged.
 */
package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class PickerWindowCloseListener implements OnClickListener {
    private final RegisteredActivity activity;

    PickerWindowCloseListener(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pickerWindow.isShowing()) {
            activity.pickerWindow.dismiss();
        }
    }
}
