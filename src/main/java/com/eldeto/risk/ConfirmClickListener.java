/*
 * Click handler for the confirm button of the submit-result dialog: it closes the survey activity
 * held by the submit task, then cancels the dialog.
 */
package com.eldeto.risk;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.tools.FeatureDialog;

class ConfirmClickListener implements OnClickListener {
	final SurveySubmitTask submitTask;
	private final FeatureDialog dialog;

	ConfirmClickListener(SurveySubmitTask submitTask, FeatureDialog dlg) {
		this.submitTask = submitTask;
		dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		submitTask.activity.finish();
		dialog.cancel();
	}
}
