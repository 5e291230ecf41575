/*
 * Pairs a net value history body with a status.
 */
package com.eldeto.bean;

public class HistoryFundBean {

	  private HistoryFundBean$Body body;

	  private Status status;

	public HistoryFundBean$Body getBody() {
		// Creates an empty body on first read, so this getter never returns null, even after
		// setBody(null).
		if(body ==null){
			body = new HistoryFundBean$Body();
		}
		return body;
	}

	public Status getStatus() {
		return status;
	}

	public void setBody(HistoryFundBean$Body body) {
		this.body = body;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
	
}
