/*
 * Click listener that closes the activity's confirm dialog and then asks the activity to run its
 * fee query again.
 */
package com.eldeto.buy;

import android.view.View;

class CancelPurchaseListener implements View.OnClickListener {
    CancelPurchaseListener(BuyFundActivity activity) {
        this.activity = activity;
    }

    com.eldeto.buy.BuyFundActivity activity;

    @Override
    public void onClick(View v) {
        activity.confirmDialog.cancel();
        activity.requestFeeQuery();
    }
}
