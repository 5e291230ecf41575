/*
 * Closes ChangeIntoActivity from a FeatureDialog button. The second popup is dismissed first, if
 * it was ever created and is showing. Then the activity finishes and the dialog is cancelled.
 */
package com.eldeto.fundsupermarket;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

class FinishClickListener implements View.OnClickListener {
	final ChangeIntoActivity outerActivity;
	private final FeatureDialog dialog;

	FinishClickListener(ChangeIntoActivity activity, FeatureDialog dialog) {
		outerActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (outerActivity.secondPopup != null
				&& outerActivity.secondPopup.isShowing()) {
			outerActivity.secondPopup.dismiss();
		}
		outerActivity.finish();
		dialog.cancel();
	}
}
