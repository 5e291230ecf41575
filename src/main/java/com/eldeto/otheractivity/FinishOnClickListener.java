/*
 * Click listener that finishes the activity hosting the given fragment, which must still be
 * attached when the click arrives.
 */
package com.eldeto.otheractivity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

	final ReminderFragment fragment;

	FinishOnClickListener(ReminderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
