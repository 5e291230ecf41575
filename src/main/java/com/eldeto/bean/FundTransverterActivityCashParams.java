/*
 * Carries the string parameters for a fund conversion request, covering source and target fund
 * codes and share types, fund and trade accounts, an amount, identity and login details and a
 * trade password. Each field has only a plain getter and setter with no checks, so null or empty
 * values pass through as given and all fields start null.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The annotation lists twelve of the fifteen field names, spelled exactly as the fields are;
 * autocash, combcode and mintredeem are not in it. Renaming a listed field means changing its
 * string here as well, or the names no longer match.
 */
@Tags(values = {"target_fund_code", "target_share_type", "tradepassword", "saleway", "fundcode", "sharetype",
		"fundacco", "tradeacco" ,"applysum", "identity_type", "identityno", "login_type"
	})
public class FundTransverterActivityCashParams {

	  	// Fields and accessors both run in alphabetical order of field name, so a new field fits
	  	// the same order in both places.
	  	private String applysum;
	    private String autocash;
	    private String combcode;
	    private String fundacco;
	    private String fundcode;
	    private String identity_type;
	    private String identityno;
	    private String login_type;
	    private String mintredeem;
	    private String saleway;
	    private String sharetype;
	    private String target_fund_code;
	    private String target_share_type;
	    private String tradeacco;
	    private String tradepassword;
		public String getApplysum() {
			return applysum;
		}
		public String getAutocash() {
			return autocash;
		}
		public String getCombcode() {
			return combcode;
		}
		public String getFundacco() {
			return fundacco;
		}
		public String getFundcode() {
			return fundcode;
		}
		public String getIdentity_type() {
			return identity_type;
		}
		public String getIdentityno() {
			return identityno;
		}
		public String getLogin_type() {
			return login_type;
		}
		public String getMintredeem() {
			return mintredeem;
		}
		public String getSaleway() {
			return saleway;
		}
		public String getSharetype() {
			return sharetype;
		}
		public String getTarget_fund_code() {
			return target_fund_code;
		}
		public String getTarget_share_type() {
			return target_share_type;
		}
		public String getTradeacco() {
			return tradeacco;
		}
		public String getTradepassword() {
			return tradepassword;
		}
		public void setApplysum(String applysum) {
			this.applysum = applysum;
		}
		public void setAutocash(String autocash) {
			this.autocash = autocash;
		}
		public void setCombcode(String combcode) {
			this.combcode = combcode;
		}
		public void setFundacco(String fundacco) {
			this.fundacco = fundacco;
		}
		public void setFundcode(String fundcode) {
			this.fundcode = fundcode;
		}
		public void setIdentity_type(String identity_type) {
			this.identity_type = identity_type;
		}
		public void setIdentityno(String identityno) {
			this.identityno = identityno;
		}
		public void setLogin_type(String login_type) {
			this.login_type = login_type;
		}
		public void setMintredeem(String mintredeem) {
			this.mintredeem = mintredeem;
		}
		public void setSaleway(String saleway) {
			this.saleway = saleway;
		}
		public void setSharetype(String sharetype) {
			this.sharetype = sharetype;
		}
		public void setTarget_fund_code(String target_fund_code) {
			this.target_fund_code = target_fund_code;
		}
		public void setTarget_share_type(String target_share_type) {
			this.target_share_type = target_share_type;
		}
		public void setTradeacco(String tradeacco) {
			this.tradeacco = tradeacco;
		}
		public void setTradepassword(String tradepassword) {
			this.tradepassword = tradepassword;
		}
}
