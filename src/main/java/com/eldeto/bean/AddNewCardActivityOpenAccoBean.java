/*
 * Plain holder of eleven string fields, each with a getter and a setter, named in the @Tags
 * annotation for code that reads it by name. bankacconame and bankname start as empty strings and
 * the rest as null, so only those two are non-null before any setter runs.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * Names all eleven fields once, mostly in declaration order, but yinliancdcard comes before
 * interfacetype.
 */
@Tags(values = { "bankacco", "bankacconame", "bankname", "bankserial",
		"capitalmode", "customerappellation", "detailcapitalmode",
		"identity_type", "identityno","yinliancdcard","interfacetype" })
public class AddNewCardActivityOpenAccoBean {			
	private String bankacco;
	// Starts as an empty string, as bankname does, so reading it before a setter call never gives
	// null.
	private String bankacconame="";
	private String bankname="";
	private String bankserial;
	private String capitalmode;
	private String customerappellation;
	private String detailcapitalmode;
	private String identity_type;
	private String identityno;
	// Has no default, so it stays null unless setInterfacetype is called.
	private String interfacetype;
	private String yinliancdcard;
	
	public String getBankacco() {
		return bankacco;
	}

	public String getBankacconame() {
		return bankacconame;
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

	public String getCustomerappellation() {
		return customerappellation;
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

	public String getInterfacetype() {
		return interfacetype;
	}

	public String getYinliancdcard() {
		return yinliancdcard;
	}

	public void setBankacco(String bankacco) {
		this.bankacco = bankacco;
	}

	public void setBankacconame(String bankacconame) {
		this.bankacconame = bankacconame;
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

	public void setCustomerappellation(String customerappellation) {
		this.customerappellation = customerappellation;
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

	public void setInterfacetype(String interfacetype) {
		this.interfacetype = interfacetype;
	}

	public void setYinliancdcard(String yinliancdcard) {
		this.yinliancdcard = yinliancdcard;
	}

}
