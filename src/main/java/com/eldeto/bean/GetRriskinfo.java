/*
 * Models question data under a body that holds a list of questions, each with a number, title, two
 * answer strings and a list of choices made of an id and a name. Questions and choices are
 * serializable; the body is not.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRriskinfo extends BaseBean{


	public Body body;

	public static class Body {

		public ArrayList<Question> risklist;
	 
	}

	public static class Question  implements Serializable {


		private static final long serialVersionUID = -8144795715825972746L;
		public String qanswer;
		public String qno;
		public String qtitle;
		public ArrayList<Answer> qitem;
		public String myanswer;

	}

	 public static class Answer implements Serializable {
		private static final long serialVersionUID = -747491506752867477L;
		public String id;
		public String name;
	}
}
