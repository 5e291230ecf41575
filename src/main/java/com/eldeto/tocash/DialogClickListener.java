/*
 * Handles a button press on a dialog by reopening the trade password entry through
 * pre.showPasswordDialog, whichever button was pressed.
 */
package com.eldeto.tocash;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	final ToCashPre pre;

	DialogClickListener(ToCashPre pre) {
		this.pre = pre;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.pre.showPasswordDialog();
	}
}
