/*
 * Plain holder of ten string fields with getters and setters, all named in the @Tags annotation.
 * Three fields start as empty strings and the rest as null.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The list's order differs from the alphabetical field order, so match entries by name.
 */
@Tags(values = { "identity_type", "identityno", "customerappellation",
		"bankacco", "mobile", "bankserial", "identitytype", "sex", "busintype",
		"bankname" })
public class AddNewCardActivityValidateSignatureBean {
	// 客户注册信息域
	private String bankacco;
	// bankname, identitytype and sex start as empty strings; every other field starts as null.
	private String bankname = "";
	private String bankserial;
	private String busintype;
	private String customerappellation;
	private String identity_type;
	private String identityno;
	// A separate field from identity_type, with its own tag and accessors; setting one leaves the
	// other unchanged.
	private String identitytype = "";
	private String mobile;
	private String sex = "";

	public String getBankacco() {
		return bankacco;
	}

	public String getBankname() {
		return bankname;
	}

	public String getBankserial() {
		return bankserial;
	}

	public String getBusintype() {
		return busintype;
	}

	public String getCustomerappellation() {
		return customerappellation;
	}

	public String getIdentity_type() {
		return identity_type;
	}

	public String getIdentityno() {
		return identityno;
	}

	public String getIdentitytype() {
		return identitytype;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSex() {
		return sex;
	}

	public void setBankacco(String bankacco) {
		this.bankacco = bankacco;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public void setBankserial(String bankserial) {
		this.bankserial = bankserial;
	}

	public void setBusintype(String busintype) {
		this.busintype = busintype;
	}

	public void setCustomerappellation(String customerappellation) {
		this.customerappellation = customerappellation;
	}

	public void setIdentity_type(String identity_type) {
		this.identity_type = identity_type;
	}

	public void setIdentityno(String identityno) {
		this.identityno = identityno;
	}

	public void setIdentitytype(String identitytype) {
		this.identitytype = identitytype;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
