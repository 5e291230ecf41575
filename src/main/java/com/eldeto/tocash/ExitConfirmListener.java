/*
 * Click handler for an exit confirmation: it marks the activity's result as RESULT_OK, finishes
 * the activity, and then cancels the dialog that held the button.
 */
package com.eldeto.tocash;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

 class ExitConfirmListener implements View.OnClickListener {
	 final FinanceProductsTocashActivity activity;
    private final FeatureDialog dialog;

     ExitConfirmListener(FinanceProductsTocashActivity activity, FeatureDialog dialog) {
         this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The result is set before finish so that the calling screen receives it.
        activity.setResult(FinanceProductsTocashActivity.RESULT_OK);
         activity.finish();
        dialog.cancel();
    }
}
