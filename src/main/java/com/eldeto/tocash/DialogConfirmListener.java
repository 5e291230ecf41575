/*
 * Positive-button handler for a dialog: it switches the activity into redeem mode, redraws the
 * current fund, and then cancels the dialog that was clicked.
 */
package com.eldeto.tocash;

import android.content.DialogInterface;

 class DialogConfirmListener implements DialogInterface.OnClickListener {
  final FinanceProductsTocashActivity activity;
 DialogConfirmListener(FinanceProductsTocashActivity activity) {
    this.activity = activity;
 }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setRedeemMode(true);
        activity.showFundInfo(activity.currentFund);
        dialog.cancel();
    }
}
