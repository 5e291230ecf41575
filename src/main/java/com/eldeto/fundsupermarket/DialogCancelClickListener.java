/*
 * Cancels ChangeIntoActivity's confirmDialog and then calls showConfirmDialog again, so this click
 * brings the user back to the confirmation step.
 */
package com.eldeto.fundsupermarket;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final ChangeIntoActivity outerActivity;

	DialogCancelClickListener(ChangeIntoActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.confirmDialog.cancel();
		outerActivity.showConfirmDialog();
	}
}
