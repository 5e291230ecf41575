/*
 * Keeps a free-text questionnaire answer in step with its input field: on every text change it
 * empties the answer list stored under the question's QuestionKey and, unless the text is blank,
 * adds the URL-encoded text as its single entry.
 */
package com.eldeto.otheractivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.eldeto.bean.QueryQuestionListBean;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * 
 * 此类描述的是：问卷调查 输入文本监听器
 */
class AnswerTextWatcher implements TextWatcher {
    final QuestionnaireFragment activity;
    private final QueryQuestionListBean.Quesme question;
    private final Map answerMap;

    /**
     * 构造方法
     * 
     * @param question
     * @param answerMap
     */
    AnswerTextWatcher(final QuestionnaireFragment activity, QueryQuestionListBean.Quesme question,
            Map answerMap) {
        this.activity = activity;
        this.question = question;
        this.answerMap = answerMap;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A freshly built key finds the existing entry because QuestionKey equality compares
        // fragment, orderId and quesId, not identity; answerMap must already hold a list for this
        // key.
        QuestionKey questionKey = new QuestionKey(activity, question.quesId, question.orderId);
        List ansIdList = (List) answerMap.get(questionKey);
        // Clearing first keeps at most one entry, the latest text, and blank input leaves the list
        // empty.
        ansIdList.clear();
        if (null == s || TextUtils.isEmpty(s.toString().trim())) {
            return;
        }
        // The untrimmed text is encoded, since only the blank check trims; the one-argument encode
        // uses the platform default charset.
        String str = URLEncoder.encode(s.toString());
        ansIdList.add(str);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
