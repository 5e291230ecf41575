/*
 * When the share-type radio changes, this points FundToCashActivity's currentFund at the A or B
 * share entry in sharesByFund, then refreshes the remaining-share text.
 */
package com.eldeto.myfund;

import android.widget.RadioGroup;

import com.eldeto.R;

class ShareTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FundToCashActivity activity;

    ShareTypeCheckListener(FundToCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio0:
                activity.currentFund = activity.sharesByFund.get("A");
                break;
            case R.id.radio1:
                activity.currentFund = activity.sharesByFund.get("B");
                break;
            // Any other checked id leaves currentFund unchanged, but the text below is still
            // refreshed.
            default:
                break;
        }
        activity.updateRemainText();
    }
}
