/*
 * When a dialog is cancelled, sets result -1 (RESULT_OK) on ToCashPre and finishes that screen.
 */
package com.eldeto.tocash;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	final ToCashPre pre;

	FinishOnCancelListener(ToCashPre pre) {
		this.pre = pre;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.pre.setResult(-1);
		this.pre.finish();
	}
}
