/*
 * Click listener that ends the buy-fund screen: it sets RESULT_OK with a boolean extra "Back" set
 * to true for the calling activity to read, finishes the activity, then cancels the dialog passed
 * in.
 */
package com.eldeto.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class ExitAfterPurchaseListener implements View.OnClickListener {
    ExitAfterPurchaseListener(BuyFundActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final BuyFundActivity activity;
    private final FeatureDialog dialog;

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        //设置返回的标记
        activity.setResult(Activity.RESULT_OK, i.putExtra("Back", true));
        activity.finish();
        dialog.cancel();
    }
}
