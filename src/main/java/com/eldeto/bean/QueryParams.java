/*
 * Collects the parameters for a fund trade request in one mutable bean: fund code and share type,
 * amount, fund and trade accounts, trade password, payment-mode fields, recommender and purchase
 * state. Every field is a string with a plain getter and setter. businflag is the only field with
 * a default, and buystate is also public, so it can be read or written directly as well as through
 * its accessors. The @Tags annotation on the class names all fourteen fields, in its own order.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * The tag names match the field names character for character, including capicalmode and
 * detail_capitalmode, so a field renamed without updating this list would no longer match it.
 */
@Tags(values = {"businflag", "busintype", "capsource", "fundcode", "sharetype", "fundacco", "tradeacco",
		"detail_capitalmode", "applysum", "trade_password", "recommender", 
		"capicalmode", "ischinapaymobilesdkpay", "buystate"})
public class QueryParams{
	private String fundcode;
	// Every new instance starts with this value, so a caller that never calls setBusinflag keeps
	// it; passing null to the setter replaces it with null.
	private String businflag = "022";//交易标志		022-预约
	private String busintype;
	private String sharetype;
	private String applysum;
	private String fundacco;
	private String tradeacco;
	private String trade_password;
	private String detail_capitalmode;
	private String recommender;
	private String capicalmode;
	private String capsource;
	private String ischinapaymobilesdkpay;
	public String buystate;//申购状态

	public String getApplysum() {
		return applysum;
	}

	public String getBusinflag() {
		return businflag;
	}

	public String getBusintype() {
		return busintype;
	}
	
	public String getBuystate() {
		return buystate;
	}

	public String getCapicalmode() {
		return capicalmode;
	}

	public String getCapsource() {
		return capsource;
	}

	public String getDetail_capitalmode() {
		return detail_capitalmode;
	}

	public String getFundacco() {
		return fundacco;
	}

	public String getFundcode() {
		return fundcode;
	}

	public String getIschinapaymobilesdkpay() {
		return ischinapaymobilesdkpay;
	}

	public String getRecommender() {
		return recommender;
	}
	
	public String getSharetype() {
		return sharetype;
	}

	public String getTrade_password() {
		return trade_password;
	}
	public String getTradeacco() {
		return tradeacco;
	}

	public void setApplysum(String applysum) {
		this.applysum = applysum;
	}

	public void setBusinflag(String businflag) {
		this.businflag = businflag;
	}

	public void setBusintype(String busintype) {
		this.busintype = busintype;
	}

	public void setBuystate(String buystate) {
		this.buystate = buystate;
	}

	public void setCapicalmode(String capicalmode) {
		this.capicalmode = capicalmode;
	}

	public void setCapsource(String capsource) {
		this.capsource = capsource;
	}

	public void setDetail_capitalmode(String detail_capitalmode) {
		this.detail_capitalmode = detail_capitalmode;
	}

	public void setFundacco(String fundacco) {
		this.fundacco = fundacco;
	}

	public void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public void setIschinapaymobilesdkpay(String ischinapaymobilesdkpay) {
		this.ischinapaymobilesdkpay = ischinapaymobilesdkpay;
	}

	public void setRecommender(String recommender) {
		this.recommender = recommender;
	}
	
	public void setSharetype(String sharetype) {
		this.sharetype = sharetype;
	}
	
	public void setTrade_password(String trade_password) {
		this.trade_password = trade_password;
	}
	
	public void setTradeacco(String tradeacco) {
		this.tradeacco = tradeacco;
	}

}
