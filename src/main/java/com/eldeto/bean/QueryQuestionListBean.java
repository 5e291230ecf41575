/*
 * Models a question-list query response as nested public fields. body holds Question groups and a
 * record count, and each Question holds Quesme items plus three sumQuestion strings. Each Quesme
 * carries its text, id, type, order and a list of Answer choices.
 */
package com.eldeto.bean;

import java.util.List;

public class QueryQuestionListBean extends BaseBean {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1661961973916318703L;
	public Body body;

	public static class Body {
		public List<Question> questions;
		public String total_records;
	}

	public static class Question {
		public List<Quesme> quesmes;
		public String quesType;
		public String sumQuestionA;
		public String sumQuestionB;
		public String sumQuestionC;
	}

	public static class Quesme {
		public List<Answer> answerList;
		public int orderId;
		public String quesAnswer;
		public String quesId;
		public String quesMes;
		public String quesType;
	}

	public static class Answer {
		public String answerContent;
		public String answerId;
		public String answerShowId;
	}
}
