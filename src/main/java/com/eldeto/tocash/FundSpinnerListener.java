/*
 * Confirm handler for the date wheel popup. It closes the popup and applies the wheel's position
 * to dateLabels and accountFunds as parallel lists. A new selection updates the date button, the
 * remaining shares and the amount field.
 */
package com.eldeto.tocash;

import android.view.View;

import com.eldeto.bean.QueryShortFundShareBean;

class FundSpinnerListener implements View.OnClickListener {
	 final FinanceProductsTocashActivity activity;
	FundSpinnerListener(FinanceProductsTocashActivity activity) {
		this.activity = activity;
	}
	
        @Override
        public void onClick(View v) {
            if (activity.datePopup != null && activity.datePopup.isShowing()) {
                activity.datePopup.dismiss();
            }

            if (activity.dateLabels == null || activity.dateLabels.isEmpty()) {
                return;
            }

            // One index selects both the label and the fund, so dateLabels and accountFunds must
            // keep the same order and length.
            int index = activity.dateWheel.getCurrentItem();
            QueryShortFundShareBean.ShortFund shortFund = activity.accountFunds.get(index);
            if (activity.selectedShortFund != shortFund) {
                activity.selectedShortFund = shortFund;
                activity.dateButton.setText(activity.dateLabels.get(index));

                activity.setRemainShares(activity.selectedShortFund.remainshares);
                // A changed selection clears the amount field, because the remaining shares it was
                // entered against have been replaced.
                activity.amountEdit.setText("");
            }
        }
    }
