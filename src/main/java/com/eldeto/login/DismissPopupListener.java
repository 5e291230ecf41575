/*
 * Cancel-button listener for the certificate type popup; it dismisses the popup only if the popup
 * is showing.
 */
package com.eldeto.login;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {

	final LoginActivity activity;

	DismissPopupListener(LoginActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}

	}

}
