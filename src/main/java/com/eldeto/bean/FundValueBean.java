/*
 * Adds a net value body to the fields of the base bean; the body stays null until set.
 */
package com.eldeto.bean;

public class FundValueBean extends BaseBean {

	private static final long serialVersionUID = 6243412772881393950L;

	private FundValueBean$Body body;

	public FundValueBean$Body getBody() {
		 return body;
	}

	public void setBody(FundValueBean$Body body) {
		 this.body = body;
	}
}
