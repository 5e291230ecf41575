/*
 * Exit-confirm handler for FundToCashActivity. It dismisses fundPopup if it exists and is showing,
 * reports RESULT_OK with no data, finishes the activity and cancels the dialog.
 */
package com.eldeto.myfund;

import android.app.Activity;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class FundToCashExitListener implements View.OnClickListener {
    final FundToCashActivity activity;
    private final FeatureDialog dialog;

    FundToCashExitListener(FundToCashActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.fundPopup != null && activity.fundPopup.isShowing()) {
            activity.fundPopup.dismiss();
        }
        // No Intent is passed, so the caller's onActivityResult receives null data.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        dialog.cancel();
    }

}
