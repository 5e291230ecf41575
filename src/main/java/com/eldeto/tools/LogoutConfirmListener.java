/*
 * Positive-button listener of the logout confirmation. It clears login state and returns to the
 * home screen through AppUtils.goToHome, then dismisses the dialog.
 */
package com.eldeto.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.eldeto.IcbcAppcation;

class LogoutConfirmListener implements OnClickListener {

	private final Activity activity;
	private final IcbcAppcation app;

	LogoutConfirmListener(Activity activity, IcbcAppcation app) {
		this.activity = activity;
		this.app = app;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 回到HOME界面
		AppUtils.goToHome(activity, app);
		dialog.dismiss();
	}

}
