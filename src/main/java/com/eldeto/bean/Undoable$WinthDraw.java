/*
 * A single entry whose isCancel text is meant to be compared with OK.
 */
package com.eldeto.bean;

public class Undoable$WinthDraw {
	//是否可撤单是通过isCancel这个字段来判断的。1：代表可撤单。0：代表不可以撤单。
	public static final String OK = "1";
	public String isCancel;

}
