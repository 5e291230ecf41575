/*
 * Radio group listener that records the chosen share class on the activity: the first button sets
 * shareType to "A", the second to "B", and any other id leaves it unchanged.
 */
package com.eldeto.buy;

import android.widget.RadioGroup;

import com.eldeto.R;

class FundTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BuyFundActivity activity;

    FundTypeChangeListener(BuyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_pay_dialog_1://A类份额
                activity.shareType = "A";
                break;
            case R.id.rb_pay_dialog_2://B类份额
                activity.shareType = "B";
                break;
        }
    }
}
