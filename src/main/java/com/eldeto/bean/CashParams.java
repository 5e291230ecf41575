/*
 * Carries the parameters of a fund trade request that names a target fund and share type alongside
 * the source fund, accounts, amount and customer identity. All values are strings stored as given,
 * and the setters do no checks. The @Tags list repeats twelve of the field names, so a renamed
 * field no longer matches its entry there.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The names follow the declaration order of the first twelve fields, from target_fund_code to
 * login_type; autocash, mintredeem and combcode are not listed.
 */
@Tags(values = { "target_fund_code", "target_share_type", "tradepassword",
		"saleway", "fundcode", "sharetype", "fundacco", "tradeacco",
		"applysum", "identity_type", "identityno", "login_type" })
/**
 * 申请交易中的CashParams
 * 
 */
public class CashParams {

	private String target_fund_code;// 目的基金代码
	private String target_share_type;// 目的收费方式
	// tradepassword has no setter or getter in this class, unlike in
	// FundToCashActivityCashParams: the conversion request (saleway "2") sends no password.
	private String tradepassword; // 交易密码
	private String saleway;// 销售商编号
	private String fundcode;// 基金代码
	private String sharetype;// 收费方式
	private String fundacco;// 基金账号
	private String tradeacco;// 交易账号
	// applysum is a String, so any numeric format or range check has to happen where it is set or
	// read.
	private String applysum;// 申请金额
	private String identity_type;// 客户类别
	private String identityno;// 证件号码

	private String login_type;// 登录类型
	// autocash, mintredeem and combcode have getters and setters like the listed fields but no
	// @Tags entry.
	private String autocash;// 自动赎回标志
	private String mintredeem;// 赎回方式
	private String combcode;// 组合编号

	// Accessors are sorted alphabetically rather than in field order, and each one only reads or
	// writes its field.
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

}
