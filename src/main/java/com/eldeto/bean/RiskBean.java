package com.eldeto.bean;

// 风险等级
public class RiskBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as null, so check it before reading any field.
	 */
	public RiskBean$Body body;

	public RiskBean$Body getBody() {
		return body;
	}

	public void setBody(RiskBean$Body body) {
		this.body = body;
	}
	

}
