/*
 * Click listener for the wheel picker's confirm button: it closes the wheel popup if showing and
 * stores the item at the wheel's current index from the given list. The bank card layout's
 * visibility decides what the list holds: when it is gone the item is cast to a prepare order and
 * shown on the bank card button, otherwise to a fund info and shown by the activity.
 */
package com.eldeto.buy;

import android.view.View;

import com.eldeto.bean.FundShare;
import com.eldeto.bean.QueryPrepareOrderBean;

import java.util.ArrayList;

class FundSelectListener implements View.OnClickListener {
    FundSelectListener(BuyFundActivity activity, ArrayList funds) {
        this.activity = activity;
        this.funds = funds;
    }

    final BuyFundActivity activity;
    private final ArrayList funds;

    @Override
    public void onClick(View v) {
        if (activity.wheelPopup != null && activity.wheelPopup.isShowing()) {
            activity.wheelPopup.dismiss();
        }
        if (activity.bankCardLayout.getVisibility() == View.GONE) {
            activity.prepareOrder = ((QueryPrepareOrderBean.Prepare) funds.get(activity.wheelView.getCurrentItem()));
            activity.bankCardButton.setText(activity.prepareOrder.getNameAndNo());
            // Capital mode "4" gets tag "03"; any other mode gets "01" only when its detail list
            // is non-null and non-empty, otherwise the tag keeps its earlier value.
            if (activity.prepareOrder.capicalmode.equals("4")) {
                activity.prepareOrder.detail_capitalmodeTag = "03";
            } else {
                if (null != activity.prepareOrder.detail_capitalmode && activity.prepareOrder.detail_capitalmode.size() > 0) {
                    activity.prepareOrder.detail_capitalmodeTag = "01";
                }
            }
        } else {
            activity.fundInfo = ((FundShare.FundInfo) funds.get(activity.wheelView.getCurrentItem()));
            activity.showFundInfo(activity.fundInfo);
        }
    }
}
