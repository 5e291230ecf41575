/*
 * Click listener that closes the money-fund activity's prepare-order popup, checking first that it
 * is showing so a hidden popup is left alone.
 */
package com.eldeto.buy;

import android.view.View;

class DismissMoneyPopupListener implements View.OnClickListener {
    final BuyMoneyFundActivity activity;

    DismissMoneyPopupListener(BuyMoneyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.prepareWindow.isShowing()) {
            activity.prepareWindow.dismiss();
        }
    }
}
