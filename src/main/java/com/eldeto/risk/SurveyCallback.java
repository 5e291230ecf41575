package com.eldeto.risk;

/**
 * Host contract: pages report each chosen answer by question number and ask for submission.
 */
public interface SurveyCallback {
	void submitSurvey();
	void putAnswer(String qno,String qansert);
}
