/*
 * Confirm-button listener for the certificate type popup: it closes the popup and copies the
 * wheel's selected identity into LoginActivity's type id, name and button text.
 */
package com.eldeto.login;

import android.view.View;

import com.eldeto.bean.QueryDictionaryBean;

class IdentitySelectListener implements View.OnClickListener {

	final LoginActivity activity;

	IdentitySelectListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}

		// The wheel's current index addresses identities directly, so the wheel adapter must be
		// built from that same list in the same order.
		QueryDictionaryBean.Identity identity = activity.identities.get(activity.wheelView.getCurrentItem());
		activity.certificateId = identity.id;
		activity.certificateName = identity.name;
		activity.certificateButton.setText(activity.certificateName);
	}

}
