package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

 public class GetRriskinfo$Question  implements Serializable {


	private static final long serialVersionUID = -8144795715825972746L;
	public String qanswer;
	public String qno;
	public String qtitle;
	/**
	 * ArrayList is Serializable, so a question serializes together with its answers.
	 */
	public ArrayList<GetRriskinfo$Answer> qitem;
	public String myanswer;

}
