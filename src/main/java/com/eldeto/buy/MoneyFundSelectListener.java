/*
 * Click listener for the prepare-order wheel's confirm button: it closes the popup if showing,
 * takes the prepare order at the wheel's current index from the given list, stores it as the
 * activity's selection and shows its name and number on the prepare button.
 */
package com.eldeto.buy;

import android.view.View;

import com.eldeto.bean.QueryPrepareOrderBean;

import java.util.ArrayList;

class MoneyFundSelectListener implements View.OnClickListener {
    MoneyFundSelectListener(BuyMoneyFundActivity activity, ArrayList funds) {
        this.activity = activity;
        this.funds = funds;
    }

    final BuyMoneyFundActivity activity;
    private final ArrayList funds;

    @Override
    public void onClick(View v) {
        if (activity.prepareWindow != null && activity.prepareWindow.isShowing()) {
            activity.prepareWindow.dismiss();
        }
        activity.selectedPrepare = ((QueryPrepareOrderBean.Prepare) funds.get(activity.prepareWheel.getCurrentItem()));
        activity.prepareButton.setText(activity.selectedPrepare.getNameAndNo());
    }
}
