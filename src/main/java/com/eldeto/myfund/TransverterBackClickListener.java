/*
 * Leave-confirm handler for FundTransverterActivity. It dismisses secondaryPopup if it exists and
 * is showing, returns RESULT_OK with a Back extra set to true, finishes the activity and cancels
 * the dialog.
 */
package com.eldeto.myfund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class TransverterBackClickListener implements View.OnClickListener {
    final FundTransverterActivity activity;
    private final FeatureDialog dialog;

    TransverterBackClickListener(FundTransverterActivity activity,
                                 FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.secondaryPopup != null && activity.secondaryPopup.isShowing()) {
            activity.secondaryPopup.dismiss();
        }
        // When MyFundDetailsActivity started this screen with request 105, this RESULT_OK makes
        // that screen call onBackPressed as well.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("Back", true));
        activity.finish();
        dialog.cancel();
    }

}
