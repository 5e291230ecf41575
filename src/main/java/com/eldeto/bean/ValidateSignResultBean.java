/*
 * Adds only a getter for the status field inherited from BaseBean.
 */
package com.eldeto.bean;

/**
 * 开户身份验证（validateSignature.json）的返回，只读取 status
 */
public class ValidateSignResultBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	public Status getStatus() {
		return status;
	}
}
