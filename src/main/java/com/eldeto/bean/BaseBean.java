/*
 * Base of the response beans: a public Status field, set directly or through the one-argument
 * constructor, plus a fixed serialVersionUID.
 */
package com.eldeto.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = -1491053392046819079L;
	/**
	 * 返回的状态信息
	 */
	public Status status;

	public BaseBean() {
		super();
	}

	public BaseBean(Status status) {
		super();
		this.status = status;
	}

}
