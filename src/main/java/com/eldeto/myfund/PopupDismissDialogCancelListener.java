/*
 * Cancel handler for a dialog over FundToCashActivity. It dismisses fundPopup when it exists and
 * is showing, then cancels the dialog, leaving the activity open and its result unset.
 */
package com.eldeto.myfund;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

class PopupDismissDialogCancelListener implements View.OnClickListener {
    final FundToCashActivity activity;
    private final FeatureDialog dialog;

    PopupDismissDialogCancelListener(FundToCashActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.fundPopup != null && activity.fundPopup.isShowing()) {
            activity.fundPopup.dismiss();
        }
        dialog.cancel();
    }
}
