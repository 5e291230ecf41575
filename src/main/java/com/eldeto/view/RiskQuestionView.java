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

	public RiskQuestionView(Context paramContext,
			GetRriskinfo.Question paramQuestion, SurveyCallback paramCallback) {
		super(paramContext);
		inflate(paramContext, R.layout.risk_question_item, this);
		TextView localTextView = (TextView) findViewById(R.id.tv_question);
		RadioGroup localRadioGroup = (RadioGroup) findViewById(R.id.rg_answer);
		localTextView.setText(paramQuestion.qtitle);
		List<GetRriskinfo.Answer> localList = paramQuestion.qitem;
		// If no answer's name matches qanswer, the last answer stays selected. An empty list
		// leaves -1, and check(-1) clears the selection.
		int j = localList.size()-1;
		RadioGroup.LayoutParams localLayoutParams = new RadioGroup.LayoutParams(
				-2, -2);
		localLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.risk_radio_margin);
		localLayoutParams.bottomMargin = localLayoutParams.topMargin;
		for (int i = 0; i < localList.size(); i++) {
			RadioButton localRadioButton = (RadioButton) View.inflate(
					paramContext, R.layout.risk_radio_item, null);
			localRadioButton.setLayoutParams(localLayoutParams);
			if (localRadioButton.getPaddingLeft() == 0)
				localRadioButton.setPadding(getResources().getDimensionPixelSize(R.dimen.riskquestion_padding_left), 0, 0, 0);
			// Each button's id is its position in the group. RiskAnswerListener relies on this
			// when it calls getChildAt with the checked id.
			localRadioButton.setId(i);
			GetRriskinfo.Answer localAnswer = localList.get(i);
			// The button shows the answer's id field and carries its name as the tag. The tag is
			// what gets compared with qanswer and reported.
			localRadioButton.setText(localAnswer.id);
			localRadioButton.setTag(localAnswer.name);
			localRadioGroup.addView(localRadioButton);
			if (localAnswer.name.equals(paramQuestion.qanswer))
				j = i;
		}
		// The initial selection is made before the listener is attached, so it is not reported
		// through putAnswer.
		localRadioGroup.check(j);
		localRadioGroup.setOnCheckedChangeListener(new RiskAnswerListener(
				this, paramQuestion, paramCallback));
	}
}
