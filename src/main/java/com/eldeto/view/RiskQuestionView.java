/*
 * Builds one survey question row: it inflates a layout, shows the title and adds one RadioButton
 * per answer to a RadioGroup. Each button's id is its list index and its tag is the answer name.
 * RiskAnswerListener reads these back and reports the chosen answer through the SurveyCallback.
 */
package com.eldeto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.GetRriskinfo;
import com.eldeto.risk.SurveyCallback;

import java.util.List;

@SuppressLint("ViewConstructor")
public class RiskQuestionView extends LinearLayout {

	public RiskQuestionView(Context context,
			GetRriskinfo.Question question, SurveyCallback callback) {
		super(context);
		inflate(context, R.layout.risk_question_item, this);
		TextView titleText = (TextView) findViewById(R.id.tv_question);
		RadioGroup answerGroup = (RadioGroup) findViewById(R.id.rg_answer);
		titleText.setText(question.qtitle);
		List<GetRriskinfo.Answer> answers = question.qitem;
		// The last answer is preselected unless one matches question.qanswer; for example, three
		// answers with no match check index 2, and an empty list gives -1, which checks nothing.
		int checkedIndex = answers.size()-1;
		// -2 is WRAP_CONTENT for both width and height.
		RadioGroup.LayoutParams buttonParams = new RadioGroup.LayoutParams(
				-2, -2);
		buttonParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.risk_radio_margin);
		buttonParams.bottomMargin = buttonParams.topMargin;
		for (int i = 0; i < answers.size(); i++) {
			RadioButton answerButton = (RadioButton) View.inflate(
					context, R.layout.risk_radio_item, null);
			answerButton.setLayoutParams(buttonParams);
			// Adds a default left padding only when the inflated button style set none.
			if (answerButton.getPaddingLeft() == 0)
				answerButton.setPadding(getResources().getDimensionPixelSize(R.dimen.riskquestion_padding_left), 0, 0, 0);
			// The id is the index so that check() and RiskAnswerListener can map a checked id
			// straight back to a child position.
			answerButton.setId(i);
			GetRriskinfo.Answer answer = answers.get(i);
			// The visible label is answer.id, while the tag carries answer.name, the value
			// compared with qanswer and sent to the callback.
			answerButton.setText(answer.id);
			answerButton.setTag(answer.name);
			answerGroup.addView(answerButton);
			if (answer.name.equals(question.qanswer))
				checkedIndex = i;
		}
		answerGroup.check(checkedIndex);
		// Attached after check(), so the initial selection does not reach the callback.
		answerGroup.setOnCheckedChangeListener(new RiskAnswerListener(
				this, question, callback));
	}
}
