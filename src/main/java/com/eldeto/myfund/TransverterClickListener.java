/*
 * Confirm handler for the fund picker popup. It closes the popup, then applies the wheel's current
 * index to either the target fund list or the source fund list, depending on which button opened
 * the picker as recorded in clickedId, and updates the matching labels. Picking a source fund also
 * starts a new request for its target funds.
 */
package com.eldeto.myfund;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.TransverterBean;
import com.eldeto.tools.MoneyUtil;

class TransverterClickListener implements View.OnClickListener {
    final FundTransverterActivity activity;

    TransverterClickListener(FundTransverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.popupWindow != null && this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();
        }

        // Any clickedId other than the target fund button is handled as a source fund choice.
        if(this.activity.clickedId == R.id.activity_fundtransferter_target_fund_button) {
            if(this.activity.targetFunds != null && !this.activity.targetFunds.isEmpty()) {
                // The wheel index is used directly on targetFunds, so the wheel items must be in
                // the same order as that list.
                this.activity.targetFund = (TransverterBean.Body.Target)this.activity.targetFunds.get(this.activity.wheelView.getCurrentItem());
                String displayText = this.activity.wheelView.getItemText().toString();
                // Only the text before the first "-" is shown, so "Fund A-001" becomes "Fund A".
                if(!TextUtils.isEmpty(displayText) && displayText.contains("-")) {
                    displayText = displayText.split("-")[0];
                }

                this.activity.targetFundButton.setText(displayText);
                this.activity.titleView3.setText(this.activity.targetFund.getSharetypeName());
                this.activity.amountEdit.setHint("最少" + this.activity.targetFund.getMinshare() + "份");
                // confirmed records whether the target fund's risk level fits the user's, and it
                // selects the risk label text and color below.
                this.activity.confirmed = this.activity.app.userInfo.isAccordWithTheFundRisk(this.activity.targetFund.getFundrisklevel());
                TextView riskView = (TextView)this.activity.findViewById(R.id.risk_type);
                if(!this.activity.confirmed) {
                    riskView.setText("高于您的风险等级");
                    riskView.setTextColor(-65536);
                } else {
                    riskView.setText("符合您的风险等级");
                    riskView.setTextColor(-16777216);
                }
            }
        } else if(this.activity.sourceFunds != null && !this.activity.sourceFunds.isEmpty()) {
            this.activity.selectedFund = (FundShare.FundInfo)this.activity.sourceFunds.get(this.activity.wheelView.getCurrentItem());
            this.activity.bankCardButton.setText(this.activity.selectedFund.getNameAndNo());
            this.activity.bankCardLabel.setText(MoneyUtil.formatAmount(this.activity.selectedFund.usable_remainshare));
            this.activity.requestTargetFunds();
        }

    }
}
