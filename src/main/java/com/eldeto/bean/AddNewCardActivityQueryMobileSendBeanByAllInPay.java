/*
 * Plain holder of eight string fields with getters and setters, named in the @Tags annotation. Its
 * first seven fields are the same as in AddNewCardActivityCodeValidateSendBeanByAllInPay; this
 * class ends with userflag instead.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * Lists the eight fields in their declaration order; all of them start as null.
 */
@Tags(values = { "bankacco", "bankserial", "capitalmode", "customername",
		"identityno", "identitytype", "mobile", "userflag" })
public class AddNewCardActivityQueryMobileSendBeanByAllInPay {

	private String bankacco; // 绑定的开通银行卡号
	private String bankserial; // 开卡银行
	private String capitalmode; // 快捷支付银行简称
	private String customername; // 客户名称
	private String identityno; // 证件号码
	private String identitytype; // 证件类型
	private String mobile; // 手机号
	private String userflag; // 用户代码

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
