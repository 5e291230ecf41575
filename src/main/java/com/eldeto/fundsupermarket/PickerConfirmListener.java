/*
 * Applies the wheel picker's current choice in ChangeIntoActivity, using lastClickedId to tell
 * which picker was opened. The fund-code picker sets convertBean, shows its code and share-type
 * name, and loads that fund's entries from fundGroups into fundList. The other picker takes
 * selectedFund from fundList and shows its account, usable share and minimum. The code picker
 * therefore has to be confirmed first, so that fundList holds the right fund's entries.
 */
package com.eldeto.fundsupermarket;

import android.text.TextUtils;
import android.view.View;

import com.eldeto.R;
import com.eldeto.tools.MoneyUtil;

class PickerConfirmListener implements View.OnClickListener {
	final ChangeIntoActivity outerActivity;

	PickerConfirmListener(ChangeIntoActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (outerActivity.wheelPopup != null
				&& outerActivity.wheelPopup.isShowing()) {
			outerActivity.wheelPopup.dismiss();
		}
		if (outerActivity.lastClickedId == R.id.chooseCode) {
			// The wheel index is used directly on convertBeans, so the wheel must list the beans
			// in that same order.
			outerActivity.convertBean = outerActivity.convertBeans
					.get(outerActivity.wheelView.getCurrentItem());
			String text2 = outerActivity.wheelView.getItemText().toString();
			// Only the text before the first dash is shown, so "000001-X" is displayed as
			// "000001".
			if (!TextUtils.isEmpty(text2) && text2.contains("-")) {
				text2 = text2.split("-")[0];
			}
			outerActivity.fundButton.setText(text2);

			outerActivity.infoView
					.setText(outerActivity.convertBean
							.getSharetype_name());
			outerActivity.fundList = outerActivity.fundGroups
					.get(outerActivity.convertBean.getFundcode());
		} else {
			outerActivity.selectedFund = outerActivity.fundList
					.get(outerActivity.wheelView.getCurrentItem());
			outerActivity.bankCardButton
					.setText(outerActivity.selectedFund.getNameAndNo());
			outerActivity.amountView
					.setText(MoneyUtil
							.formatAmount(outerActivity.selectedFund.usable_remainshare));

			outerActivity.amountInput.setHint("最少" + outerActivity.selectedFund.minvalue + "份");
		}
	}
}
