/*
 * Uses the fund wheel's current position as an index into activity.haveFunds, so the wheel items
 * and that list must be in the same order.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.R;
import com.eldeto.bean.HaveFundBean;
import com.eldeto.tools.LogUtil;
import com.eldeto.view.WheelView;

/**
 * Applies the fund picked on the fund dialog's wheel. It sets the activity's fund code and the
 * fund name text.
 */
class FundPickConfirmListener implements OnClickListener {
    private final QueryMainActivity activity;

    FundPickConfirmListener (QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fundDialog != null && activity.fundDialog.isShowing()) {
            activity.fundDialog.dismiss();
        }
        //选择确认
        WheelView fundWheelView = (WheelView) activity.fundDialog.getContentView().findViewById(R.id.comm_data_dialog_wheel);
        int currentItem = fundWheelView.getCurrentItem();
        LogUtil.info(activity.logTag, "当前选择的基金position = "+currentItem);
        // Position 0 picks haveFunds.get(0); a position past the end of the list throws.
        HaveFundBean.Body.HaveBean havaFund = activity.haveFunds.get(currentItem);
        // fundCode keeps the fund's code, while the text shows the bean's toString form.
        activity.fundCode = havaFund.getFundcode();
        activity.fundNameText.setText(havaFund.toString());
    }
}
