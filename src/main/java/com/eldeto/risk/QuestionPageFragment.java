/*
 * Shows one page of survey questions. newInstance packs the question list and a last-page flag
 * into the fragment arguments, and onAttach requires the host activity to be a SurveyCallback.
 * onCreateView then builds one RiskQuestionView per question and passes it that callback, so
 * chosen answers reach the host. On the last page it appends a next button whose click submits the
 * survey.
 */
package com.eldeto.risk;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldeto.R;
import com.eldeto.bean.GetRriskinfo.Question;
import com.eldeto.view.RiskQuestionView;

import java.util.ArrayList;

public class QuestionPageFragment extends Fragment {
    /**
     * Set in onAttach to the host activity; NextClickListener reads it and each RiskQuestionView
     * receives it.
     */
    SurveyCallback callback;

    public static QuestionPageFragment newInstance(ArrayList<Question> questions, boolean isLastPage) {
        Bundle args = new Bundle();
        args.putSerializable("extra_question_list", questions);
        args.putBoolean("extra_is_last_page", isLastPage);
        QuestionPageFragment fragment = new QuestionPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof SurveyCallback) {
            callback = (SurveyCallback) activity;
        } else {
            // Fails fast, so a host that does not implement SurveyCallback cannot attach this
            // fragment.
            throw new RuntimeException(getClass().getSimpleName() + " 必需实现 " + SurveyCallback.class.getSimpleName());
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.question_container_fm, container, false);
        LinearLayout questionContainer = (LinearLayout) result.findViewById(R.id.questionContainer);

        Bundle bundle = getArguments();
        boolean isLastPage = bundle.getBoolean("extra_is_last_page");
        ArrayList<Question> questions = (ArrayList<Question>) bundle.getSerializable("extra_question_list");
        // Relies on the arguments set by newInstance; a fragment built another way has none to
        // read here.
        int count = questions.size();

        for (int i = 0; i < count; ++i) {
            Question question = questions.get(i);
            RiskQuestionView questionView = new RiskQuestionView(getActivity(), question, callback);
            questionContainer.addView(questionView);

            // Only the final question on the page loses its divider lines; for example, with three
            // questions only index 2 does.
            if (i == count - 1) {//最后一道题,隐藏底部分割线
                questionView.findViewById(R.id.lineBottom).setVisibility(View.GONE);
                questionView.findViewById(R.id.lineActionBar).setVisibility(View.GONE);
            }
        }

        if (isLastPage) {
            View nextAction = View.inflate(getActivity(),R.layout.button_action_next,null);
            nextAction.findViewById(R.id.nextPage).setOnClickListener(new NextClickListener(this));
            questionContainer.addView(nextAction);
        }
        return result;
    }
}
