/*
 * Handles a view click by reporting result -1 (Activity.RESULT_OK) to the caller, closing the
 * given dialog, and then finishing the ToCashPre screen.
 */
package com.eldeto.tocash;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

class FinishClickListener implements View.OnClickListener {
	final ToCashPre pre;
	private final FeatureDialog dialog;

	FinishClickListener(ToCashPre pre, FeatureDialog dialog) {
		this.pre = pre;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.pre.setResult(-1);
		this.dialog.cancel();
		this.pre.finish();
	}
}
