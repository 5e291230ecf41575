/*
 * Applies the trade account picked on the dialog's wheel. The position indexes
 * activity.tradeAccounts, whose tradeacco goes into activity.tradeAccount and whose toString goes
 * onto tradeAccountText.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.R;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.view.WheelView;

class TradeAccountConfirmListener implements OnClickListener {
    private final QueryMainActivity activity;

    TradeAccountConfirmListener(QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tradeAccountDialog != null && activity.tradeAccountDialog.isShowing()) {
            activity.tradeAccountDialog.dismiss();
        }
        //选择确认
        WheelView badNumberPicker = (WheelView) activity.tradeAccountDialog.getContentView().findViewById(R.id.comm_data_dialog_wheel);
        int currentItem = badNumberPicker.getCurrentItem();
        // The wheel items and tradeAccounts must share one order; a position outside the list
        // throws.
        MoreTradeAcco.Body.TradeInfos tradeInfos = activity.tradeAccounts.get(currentItem);
        activity.tradeAccount =tradeInfos.getTradeacco();
        activity.tradeAccountText.setText(tradeInfos.toString());
    }
}
