/*
 * Sends each radio-group selection for one survey question to the SurveyCallback as a
 * question-number and answer pair, logging it first.
 */
package com.eldeto.view;

import android.util.Log;
import android.widget.RadioGroup;

import com.eldeto.bean.GetRriskinfo;
import com.eldeto.risk.SurveyCallback;

class RiskAnswerListener implements RadioGroup.OnCheckedChangeListener {
	final RiskQuestionView riskView;
	private final GetRriskinfo.Question question;
	private final SurveyCallback listener;

	RiskAnswerListener(RiskQuestionView riskView,GetRriskinfo.Question question, SurveyCallback callback) {
		this.riskView = riskView;
		this.question = question;
		this.listener = callback;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String qId=question.qno;
		// checkedId doubles as a child position because RiskQuestionView gives each button its
		// list index as id; the tag holds the answer name.
		String aId = (String) group.getChildAt(checkedId).getTag();
		Log.i("RiskQuestionView", "questionId = " + qId
				+ ", answerId = " + aId);
		if (listener != null)
			listener.putAnswer(qId, aId);
	}
}
