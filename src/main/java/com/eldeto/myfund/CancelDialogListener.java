/*
 * Click handler that closes the given feature dialog by cancelling it; the activity reference it
 * also holds is not used here.
 */
package com.eldeto.myfund;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

class CancelDialogListener implements View.OnClickListener {
    final MyFundDetailsActivity activity;
    private final FeatureDialog dialog;

    CancelDialogListener(MyFundDetailsActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
