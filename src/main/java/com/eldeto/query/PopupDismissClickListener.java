/*
 * Closes the activity's fund dialog when it exists and is showing; otherwise a click does nothing.
 */
package com.eldeto.query;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
	final QueryMainActivity activity;
	
	PopupDismissClickListener(QueryMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.fundDialog != null && activity.fundDialog.isShowing()) {
			activity.fundDialog.dismiss();
		}
	}
}
