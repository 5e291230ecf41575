/*
 * The account picker's cancel button: it closes the popup if it is showing and leaves the selected
 * account unchanged.
 */
package com.eldeto.balance.add;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final BalanceAddActivity activity;

	PopupDismissListener(BalanceAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pickerPopup.isShowing()) {
			activity.pickerPopup.dismiss();
		}
	}
}
