/*
 * Dismisses the trade account dialog when it exists and is showing, leaving tradeAccount and its
 * text as they were.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

class TradeAccountDialogCloseListener implements OnClickListener {
    private final QueryMainActivity activity;

    TradeAccountDialogCloseListener(QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tradeAccountDialog != null && activity.tradeAccountDialog.isShowing()) {
            activity.tradeAccountDialog.dismiss();
        }
    }
}
