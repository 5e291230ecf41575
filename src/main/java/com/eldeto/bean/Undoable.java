/*
 * Cancellation reply: base response fields plus a body of withdrawal entries.
 */
package com.eldeto.bean;

/**
 * 撤单
 */
public class Undoable extends BaseBean {
	public Undoable$Body body;

}
