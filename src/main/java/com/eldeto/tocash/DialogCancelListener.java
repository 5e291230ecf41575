/*
 * Button click handler that closes the FeatureDialog it was given by cancelling it, and keeps a
 * reference to the owning activity alongside it.
 */
package com.eldeto.tocash;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

 class DialogCancelListener implements View.OnClickListener {
	 final FinanceProductsTocashActivity activity;
    private final FeatureDialog dialog;

     DialogCancelListener(FinanceProductsTocashActivity activity, FeatureDialog dialog) {
         this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
