/*
 * Confirm handler for the fund picker wheel in FundToCashActivity. It closes bankPopup, picks the
 * fund at the wheel's current index from shortTermFunds in payModeRadio1 or from uniqueFunds in
 * other modes, and shows its name and number on bankCardButton. It then refreshes the selection,
 * outside payModeRadio1 only, and the remaining-share text.
 */
package com.eldeto.myfund;

import android.view.View;

import com.eldeto.R;

class FundPickerConfirmListener implements View.OnClickListener {
    final FundToCashActivity activity;

    FundPickerConfirmListener(FundToCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bankPopup != null && activity.bankPopup.isShowing()) {
            activity.bankPopup.dismiss();
        }
        if (R.id.payModeRadio1 == activity.checkedMode) {
            // A null or empty list returns before anything changes, so currentFund and the button
            // text keep their old values.
            if (activity.shortTermFunds == null || activity.shortTermFunds.isEmpty()) {
                return;
            }
            activity.currentFund =
                    activity.shortTermFunds.get(activity.wheelView.getCurrentItem());
        } else {
            if (activity.uniqueFunds == null || activity.uniqueFunds.isEmpty()) {
                return;
            }
            activity.currentFund =
                    activity.uniqueFunds.get(activity.wheelView.getCurrentItem());
            // Outside payModeRadio1, sharesByFund is replaced from sharesByType, keyed by
            // currentFund.toString().
            activity.sharesByFund = activity.sharesByType.get(activity.currentFund.toString());
        }
        activity.bankCardButton
                .setText(activity.currentFund.getNameAndNo());
        if (R.id.payModeRadio1 != activity.checkedMode) {
            activity.refreshSelection();
        }
        activity.updateRemainText();
    }
}
