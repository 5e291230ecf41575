/*
 * Plain holder of eleven string fields, each with a getter and a setter and no other logic. The
 * @Tags annotation names every one of those fields, which lets code that reads the annotation find
 * them by name. No field has a default, so any field that is not set stays null.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The list names each field exactly once and in declaration order, so any field added or renamed
 * must be changed here as well.
 */
@Tags(values = { "bankacco", "bankserial", "capitalmode", "customername",
		"identityno", "identitytype", "mobile", "version" ,"originalorderid","mobileauthcode","accoreqserial"})
public class AddNewCardActivityCodeValidateSendBeanByAllInPay {
	private String bankacco; // 绑定的银行卡号
	private String bankserial; // 开卡银行
	private String capitalmode; // 快捷支付银行简称
	private String customername; // 客户名称
	private String identityno; // 证件号码
	private String identitytype; // 证件类型
	private String mobile; // 手机号
	private String version; // 版本类型
	private String originalorderid;//原交易响应流水号
	private String mobileauthcode;//手机验证码
	// Shares its name with the accoreqserial field in AllInMsgBean$Body$Bank_send and
	// AddNewCardActivityNewCard.
	private String accoreqserial;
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
