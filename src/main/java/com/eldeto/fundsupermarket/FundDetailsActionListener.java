/*
 * Runs one of two follow-up actions for FundDetailsActivity from a FeatureDialog, chosen by the
 * actionType fixed at construction. Type 1 queries the available balance, and type 2 opens the
 * change-into screen. Any other value does nothing and leaves the dialog open.
 */
package com.eldeto.fundsupermarket;

import android.content.Intent;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class FundDetailsActionListener implements View.OnClickListener {
	final FundDetailsActivity outerActivity;
	private final int actionType;
	private final FeatureDialog dialog;

	FundDetailsActionListener(FundDetailsActivity activity, int actionType,
			FeatureDialog dialog) {
		outerActivity = activity;
		this.actionType = actionType;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The Intent is created on every click, but only case 2 uses it. openChangeIntoActivity
		// fills it in place before startActivity launches it.
		Intent sellIntent = new Intent();
		switch (actionType) {
		case 1:
			outerActivity.queryAvailableBalance(false);
			dialog.cancel();
			break;
		case 2:
			outerActivity.openChangeIntoActivity(sellIntent, false);
			outerActivity.startActivity(sellIntent);
			dialog.cancel();
			break;
		}
	}
}
