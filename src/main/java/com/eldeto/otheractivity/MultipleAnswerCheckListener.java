/*
 * Keeps the answer list of a multiple-choice question in step with one checkbox: checking adds
 * this answer's id to the list stored under the question's QuestionKey, and unchecking removes it.
 */
package com.eldeto.otheractivity;

import android.widget.CompoundButton;

import com.eldeto.bean.QueryQuestionListBean;

import java.util.List;
import java.util.Map;

/**
 * 
 * 此类描述的是：问卷调查 checkbox选中事件监听器
 */
class MultipleAnswerCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final QueryQuestionListBean.Quesme question;
    private final Map answerMap;
    private final QueryQuestionListBean.Answer answer;
    final QuestionnaireFragment activity;

    /**
     * 构造方法
     */
    MultipleAnswerCheckListener(final QuestionnaireFragment activity, QueryQuestionListBean.Quesme question,
            Map answerMap, QueryQuestionListBean.Answer answer) {
        this.activity = activity;
        this.question = question;
        this.answerMap = answerMap;
        this.answer = answer;
    }

    /**
     * 监听事件：改变答案
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A new key still finds the stored list because QuestionKey compares by value; answerMap
        // must already hold a list for this key.
        QuestionKey questionKey = new QuestionKey(activity, question.quesId, question.orderId);
        List ansIdList = (List) answerMap.get(questionKey);
        // The list mirrors the set of checked boxes only if each box's events alternate between
        // checked and unchecked.
        if (isChecked) {
            ansIdList.add(answer.answerId);
        } else {
            ansIdList.remove(answer.answerId);
        }
    }
}
