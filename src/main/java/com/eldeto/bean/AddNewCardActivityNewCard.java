/*
 * Plain holder of thirteen string fields, each with a getter and a setter and no other behaviour.
 * The @Tags annotation names the fields so that code reading the annotation can find them by name.
 * Every field starts as null.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The list covers all the fields but orders them differently from the alphabetical declarations
 * below, so match entries by name rather than by position.
 */
@Tags(values = { "identity_type", "identityno", "customerappellation",
		"cpflag", "custstat", "bankserial", "custcardstat", "yinliancdcard",
		"accoreqserial","bankacco", "bankname", "capitalmode", "detailcapitalmode",
		"bankserial" })
public class AddNewCardActivityNewCard {
	// Fields are declared alphabetically. An unset field stays null, unlike the empty-string
	// defaults in AddNewCardActivityOpenAccoBean.
	private String accoreqserial;
	private String bankacco;
	private String bankname;
	private String bankserial;
	private String capitalmode;
	private String cpflag;
	private String custcardstat;
	private String customerappellation;
	private String custstat;
	// Public, so it can be read or written directly as well as through its accessors.
	public String detailcapitalmode;
	private String identity_type;
	private String identityno;
	private String yinliancdcard;

	public String getAccoreqserial() {
		return accoreqserial;
	}

	public String getBankacco() {
		return bankacco;
	}

	public String getBankname() {
		return bankname;
	}

	public String getBankserial() {
		return bankserial;
	}

	public String getCapitalmode() {
		return capitalmode;
	}

	public String getCpflag() {
		return cpflag;
	}

	public String getCustcardstat() {
		return custcardstat;
	}

	public String getCustomerappellation() {
		return customerappellation;
	}

	public String getCuststat() {
		return custstat;
	}

	public String getDetailcapitalmode() {
		return detailcapitalmode;
	}

	public String getIdentity_type() {
		return identity_type;
	}

	public String getIdentityno() {
		return identityno;
	}

	public String getYinliancdcard() {
		return yinliancdcard;
	}

	public void setAccoreqserial(String accoreqserial) {
		this.accoreqserial = accoreqserial;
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

	public void setCapitalmode(String capitalmode) {
		this.capitalmode = capitalmode;
	}

	public void setCpflag(String cpflag) {
		this.cpflag = cpflag;
	}

	public void setCustcardstat(String custcardstat) {
		this.custcardstat = custcardstat;
	}

	public void setCustomerappellation(String customerappellation) {
		this.customerappellation = customerappellation;
	}

	public void setCuststat(String custstat) {
		this.custstat = custstat;
	}

	public void setDetailcapitalmode(String detailcapitalmode) {
		this.detailcapitalmode = detailcapitalmode;
	}

	public void setIdentity_type(String identity_type) {
		this.identity_type = identity_type;
	}

	public void setIdentityno(String identityno) {
		this.identityno = identityno;
	}

	public void setYinliancdcard(String yinliancdcard) {
		this.yinliancdcard = yinliancdcard;
	}

}
