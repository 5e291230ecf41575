/*
 * Negative-button listener of the logout confirmation; it dismisses without logging out.
 */
package com.eldeto.tools;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class LogoutCancelListener implements OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
