/*
 * Holds the two fields used for the all-in signature check, and the Tags annotation names exactly
 * these two. Both stay null until they are set.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

//全来全往的验签字段
@Tags(values = { "identitytype", "identityno" })
public class ValidateSignatureBeanAllIn {
	private String identitytype;
	private String identityno;

	public String getIdentityno() {
		return identityno;
	}

	public String getIdentitytype() {
		return identitytype;
	}

	public void setIdentityno(String identityno) {
		this.identityno = identityno;
	}

	public void setIdentitytype(String identitytype) {
		this.identitytype = identitytype;
	}

}
