/*
 * Button handler for FundDetailsActivity that only cancels the FeatureDialog passed in. It takes
 * no other action on the activity.
 */
package com.eldeto.fundsupermarket;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

class FundDetailsCancelListener implements View.OnClickListener {
	final FundDetailsActivity outerActivity;
	private final FeatureDialog dialog;

	FundDetailsCancelListener(FundDetailsActivity activity, FeatureDialog dialog) {
		outerActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
