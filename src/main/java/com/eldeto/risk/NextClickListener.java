/*
 * Click handler for the last page's next button; it asks the fragment's callback, if one is set,
 * to submit the survey.
 */
package com.eldeto.risk;

import android.view.View;
import android.view.View.OnClickListener;

class NextClickListener implements OnClickListener {
	final QuestionPageFragment fragment;

	NextClickListener(QuestionPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.callback != null) {
			fragment.callback.submitSurvey();
		}
	}
}
