/*
 * Carries the values for a card verification-code request: card number, signing serial, capital
 * mode, customer name and identity, mobile, version, original order id, the code and an
 * application serial. Every field is a plain string with a matching getter and setter.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

@Tags(values = { "bankacco", "bankserial", "capitalmode", "customername",
		"identityno", "identitytype", "mobile", "version", "originalorderid",
		"mobileauthcode", "accoreqserial" })
public class CodeValidateSendBeanByAllInPay {

	private String bankacco;
	private String bankserial;
	private String capitalmode;
	private String customername;
	private String identityno;
	// identitytype has no underscore here, while CodeValidateSendBean and ChinaPayBean use
	// identity_type, so copying between them must map this name by hand.
	private String identitytype;
	private String mobile;
	private String version;
	private String originalorderid;
	private String mobileauthcode;
	private String accoreqserial;

	// Accessors are sorted by name and only read or write their fields.
	public String getAccoreqserial() {
		return accoreqserial;
	}

	public String getBankacco() {
		return bankacco;
	}

	public String getBankserial() {
		return bankserial;
	}

	public String getCapitalmode() {
		return capitalmode;
	}

	public String getCustomername() {
		return customername;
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

	public String getMobileauthcode() {
		return mobileauthcode;
	}

	public String getOriginalorderid() {
		return originalorderid;
	}

	public String getVersion() {
		return version;
	}

	public void setAccoreqserial(String accoreqserial) {
		this.accoreqserial = accoreqserial;
	}

	public void setBankacco(String bankacco) {
		this.bankacco = bankacco;
	}

	public void setBankserial(String bankserial) {
		this.bankserial = bankserial;
	}

	public void setCapitalmode(String capitalmode) {
		this.capitalmode = capitalmode;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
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

	public void setMobileauthcode(String mobileauthcode) {
		this.mobileauthcode = mobileauthcode;
	}

	public void setOriginalorderid(String originalorderid) {
		this.originalorderid = originalorderid;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
