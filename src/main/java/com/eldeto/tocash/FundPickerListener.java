/*
 * Confirm handler for the fund wheel popup. It closes the popup and reads the wheel's position as
 * an index into the activity's fund list. If that entry differs from the current fund, it becomes
 * the current fund and the display is refreshed.
 */
package com.eldeto.tocash;

import android.view.View;

import com.eldeto.bean.FundShare.FundInfo;

class FundPickerListener implements View.OnClickListener {
	

    final FinanceProductsTocashActivity activity;
	
	FundPickerListener(FinanceProductsTocashActivity activity) {
		this.activity = activity;
	}
	
        @Override
        public void onClick(View v) {
            if (activity.fundPopup != null && activity.fundPopup.isShowing()) {
                activity.fundPopup.dismiss();
            }

            // With no funds there is nothing to index, so the click only closes the popup.
            if (activity.fundList == null || activity.fundList.isEmpty()) {
                return;
            }

            FundInfo fundInfo = activity.fundList.get(activity.fundWheel.getCurrentItem());

            // This is a reference comparison: choosing the fund that is already current skips the
            // refresh.
            if (activity.currentFund != fundInfo) {
                activity.currentFund = fundInfo;
                activity.showFundInfo(activity.currentFund);
                // On the advance tab the date options follow the newly chosen source.
                if (!activity.normalMode) {
                    activity.setupDateOptions();
                }
            }
        }
    }
