/*
 * Carries the four request values for checking a verification code: identity type and number,
 * mobile number and the code itself, all stored as given with no checks.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

@Tags(values = { "identity_type", "identityno", "mobile", "authcode" })
public class CodeValidateSendBean {

	private String identity_type;// 证件类型
	private String identityno;// 证件号码
	private String mobile;// 手机号
	private String authcode;// 验证码

	public String getAuthcode() {
		return authcode;
	}

	public String getIdentity_type() {
		return identity_type;
	}

	public String getIdentityno() {
		return identityno;
	}

	public String getMobile() {
		return mobile;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	public void setIdentity_type(String identity_type) {
		this.identity_type = identity_type;
	}

	public void setIdentityno(String identityno) {
		this.identityno = identityno;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
