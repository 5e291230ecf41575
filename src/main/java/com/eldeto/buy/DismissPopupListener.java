/*
 * Click listener that dismisses the buy-fund activity's wheel popup, but only when that popup is
 * currently showing.
 */
package com.eldeto.buy;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final BuyFundActivity activity;

    DismissPopupListener(BuyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.wheelPopup.isShowing()) {
            activity.wheelPopup.dismiss();
        }
    }
}
