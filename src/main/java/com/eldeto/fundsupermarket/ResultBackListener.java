/*
 * Closes ChangeIntoActivity with RESULT_OK and a "Back" extra set to true, so the calling screen
 * receives that flag in its result. The second popup is dismissed first if it is open, and the
 * dialog is cancelled last.
 */
package com.eldeto.fundsupermarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class ResultBackListener implements View.OnClickListener {
	final ChangeIntoActivity outerActivity;
	private final FeatureDialog dialog;

	ResultBackListener(ChangeIntoActivity activity, FeatureDialog dialog) {
		outerActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (outerActivity.secondPopup != null
				&& outerActivity.secondPopup.isShowing()) {
			outerActivity.secondPopup.dismiss();
		}
		Intent intent = new Intent();
		outerActivity.setResult(Activity.RESULT_OK, intent.putExtra("Back", true));
		outerActivity.finish();
		dialog.cancel();
	}
}
