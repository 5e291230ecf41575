/*
 * Handles the picker's confirm button: it closes the popup, maps the wheel's current index back
 * into tradeInfoList, and shows that account on the account button.
 */
package com.eldeto.balance.add;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {
	final BalanceAddActivity activity;

	PickerConfirmListener(BalanceAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != activity.pickerPopup && activity.pickerPopup.isShowing()) {
			activity.pickerPopup.dismiss();
		}
		activity.selectedAccount = activity.tradeInfoList.get(activity.accountWheel
				.getCurrentItem());
		activity.accountButton.setText(activity.selectedAccount.getNameAndNo());
	}

}
