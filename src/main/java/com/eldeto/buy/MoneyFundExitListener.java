/*
 * Click listener that leaves the money-fund screen: it sets RESULT_OK only when fromMyFund is
 * true, then finishes the activity and cancels the dialog passed in.
 */
package com.eldeto.buy;

import android.app.Activity;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class MoneyFundExitListener implements View.OnClickListener {
    final BuyMoneyFundActivity activity;
    private final FeatureDialog dialog;

    MoneyFundExitListener(BuyMoneyFundActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.fromMyFund) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
        dialog.cancel();
    }
}
