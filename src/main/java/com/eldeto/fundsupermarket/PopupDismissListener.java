/*
 * Closes the wheel picker popup if it is showing. wheelPopup must already exist, because this
 * handler does not check it for null.
 */
package com.eldeto.fundsupermarket;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final ChangeIntoActivity outerActivity;

	PopupDismissListener(ChangeIntoActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (outerActivity.wheelPopup.isShowing()) {
			outerActivity.wheelPopup.dismiss();
		}
	}
}
