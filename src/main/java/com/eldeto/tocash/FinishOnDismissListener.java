/*
 * Whenever a dialog is dismissed, for any reason, sets result -1 (RESULT_OK) on ToCashPre and
 * finishes that screen.
 */
package com.eldeto.tocash;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
	final ToCashPre pre;

	FinishOnDismissListener(ToCashPre pre) {
		this.pre = pre;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.pre.setResult(-1);
		this.pre.finish();
	}
}
