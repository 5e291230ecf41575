/*
 * Keeps the confirm screen's agreement flag in step with its checkbox: each tick change sets the
 * activity's agreed field and saves it under the key "agree" in the activity's preferences.
 */
package com.eldeto.balance.add;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BalanceAddConfirmActivity activity;

	AgreeCheckListener(BalanceAddConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.agreed = isChecked;
		SharedPreferences.Editor editor = activity.sp.edit();
		editor.putBoolean("agree", activity.agreed);
		editor.commit();
	}

}
