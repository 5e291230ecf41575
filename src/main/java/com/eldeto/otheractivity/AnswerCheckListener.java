/*
 * Records the chosen answer of a single-choice ("B") question. When the checked button of its
 * RadioGroup changes, it looks up the question's answer list in the shared map and replaces the
 * contents with the answerId stored in that button's tag.
 */
package com.eldeto.otheractivity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eldeto.bean.QueryQuestionListBean.Answer;
import com.eldeto.bean.QueryQuestionListBean.Quesme;

import java.util.List;
import java.util.Map;

class AnswerCheckListener implements RadioGroup.OnCheckedChangeListener{
	final QuestionnaireFragment outer;
	private final Quesme question;
	private final Map answerMap;
	
	AnswerCheckListener(QuestionnaireFragment fragment, Quesme question, Map answerMap) {
		outer = fragment;
		this.question = question;
		this.answerMap = answerMap;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The key is rebuilt from quesId and the orderId that addQuestionHeader wrote into the
		// question, so it matches the key stored there and finds the same list.
		QuestionKey qKey = new QuestionKey(outer, question.quesId, question.orderId);
		List<String> answerIds = (List<String>) answerMap.get(qKey);
		Answer tag = (Answer) ((RadioButton)group.findViewById(group.getCheckedRadioButtonId())).getTag();
		// Clearing before adding keeps exactly one id in the list, as a single-choice question
		// needs; validateForm only checks that the list is not empty.
		answerIds.clear();
		answerIds.add(tag.answerId);
	}
}
