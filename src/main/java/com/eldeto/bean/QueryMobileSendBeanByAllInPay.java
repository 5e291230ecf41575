/*
 * Holds eight string values: bound bank account, binding channel, payment mode, name, identity
 * number and type, mobile number and user flag. They sit in a mutable bean with one getter and one
 * setter per field. The @Tags annotation on the class lists exactly these eight field names,
 * spelled as the fields are declared.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

@Tags(values = { "bankacco", "bankserial", "capitalmode", "customername", "identityno", "identitytype", "mobile", "userflag" })
public class QueryMobileSendBeanByAllInPay {

	/** 绑定银行卡 */
	private String bankacco;
	/** 绑定渠道 */
	private String bankserial;
	/** 支付方式 */
	private String capitalmode;
	/** 姓名 */
	private String customername;
	/** 证件号 */
	private String identityno;
	/** 证件类型 */
	private String identitytype;
	/** 手机号 */
	private String mobile;
	/** 用户标识 */
	private String userflag;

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

	public String getUserflag() {
		return userflag;
	}

	// Each setter stores its argument unchanged, including null or empty strings; no field is
	// checked or converted here, so any validation falls to the caller.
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

	public void setUserflag(String userflag) {
		this.userflag = userflag;
	}

}
