package com.eldeto.bean;

import java.util.ArrayList;

 public class GetRriskinfo$Body {

	/**
	 * This body is not Serializable, though its Question entries are.
	 */
	public ArrayList<GetRriskinfo$Question> risklist;
	 
}
