/*
 * Holds the five string parameters of a message-sending request, each with a getter and setter and
 * each named in the @Tags list, so a field rename needs the same change there. No field has a
 * preset value, so each reads null until set.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * 短信接口
 * 
 */
@Tags(values = { "identity_type", "identityno", "mobile", "sendintent", "way" })
public class QueryMobileSendBean {
	/* 证件类型 */
	private String identity_type;
	/* 证件号码 */
	private String identityno;
	/* 手机号 */
	private String mobile;
	/* 发送意图 */
	private String sendintent;
	/* 发送方式 */
	private String way;

	public String getIdentity_type() {
		return identity_type;
	}

	public String getIdentityno() {
		return identityno;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSendintent() {
		return sendintent;
	}

	public String getWay() {
		return way;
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

	public void setSendintent(String sendintent) {
		this.sendintent = sendintent;
	}

	// Stores the value as given, null included, with no format check.
	public void setWay(String way) {
		this.way = way;
	}

}
