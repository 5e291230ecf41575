package com.eldeto.bean;

public class HaveFundBean extends BaseBean {

	private static final long serialVersionUID = -6166738461493902037L;

	private HaveFundBean$Body body;

	public HaveFundBean$Body getBody() {
		return body;
	}

	public void setBody(HaveFundBean$Body body) {
		this.body = body;
	}

}
