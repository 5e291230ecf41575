/*
 * Holds the string parameters of one query as plain fields, each with a getter and a setter, so a
 * caller fills only the ones a given request needs. The @Tags list on the class names five of the
 * fifteen fields by their exact spelling. Renaming tradeacco, fundcode, jyrq, minbalance or scjyrq
 * therefore needs the same change in that list. Two fields start with preset values and every
 * other field starts null.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

@Tags(values = { "tradeacco", "fundcode", "jyrq", "minbalance", "scjyrq" })
public class QueryBean {
	private String busintype;
	// cycleunit starts as "2" and exptype as "11", so these two hold those values even if their
	// setters are never called.
	private String cycleunit = "2";
	private String delayday;
	private String exptype = "11";
	private String fundcode;
	private String jyrq;
	private String jyzq;
	private String maxcharge;
	private String maxvalue;
	private String minbalance;
	private String scjyrq;
	private String sharetype;// 收益方式
	private String tradeacco;
	private String tradepassword;
	private String zzrq;

	public String getBusintype() {
		return busintype;
	}

	public String getCycleunit() {
		return cycleunit;
	}

	public String getDelayday() {
		return delayday;
	}

	public String getExptype() {
		return exptype;
	}

	public String getFundcode() {
		return fundcode;
	}

	public String getJyrq() {
		return jyrq;
	}

	public String getJyzq() {
		return jyzq;
	}

	public String getMaxcharge() {
		return maxcharge;
	}

	public String getMaxvalue() {
		return maxvalue;
	}

	public String getMinbalance() {
		return minbalance;
	}

	public String getScjyrq() {
		return scjyrq;
	}

	public String getSharetype() {
		return sharetype;
	}

	public String getTradeacco() {
		return tradeacco;
	}

	public String getTradepassword() {
		return tradepassword;
	}

	public String getZzrq() {
		return zzrq;
	}

	// Setters store the argument as given, with no trimming or checks, so passing null or an empty
	// string also replaces a preset default.
	public void setBusintype(String busintype) {
		this.busintype = busintype;
	}

	public void setCycleunit(String cycleunit) {
		this.cycleunit = cycleunit;
	}

	public void setDelayday(String delayday) {
		this.delayday = delayday;
	}

	public void setExptype(String exptype) {
		this.exptype = exptype;
	}

	public void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public void setJyrq(String jyrq) {
		this.jyrq = jyrq;
	}

	public void setJyzq(String jyzq) {
		this.jyzq = jyzq;
	}

	public void setMaxcharge(String maxcharge) {
		this.maxcharge = maxcharge;
	}

	public void setMaxvalue(String maxvalue) {
		this.maxvalue = maxvalue;
	}

	public void setMinbalance(String minbalance) {
		this.minbalance = minbalance;
	}

	public void setScjyrq(String scjyrq) {
		this.scjyrq = scjyrq;
	}

	public void setSharetype(String sharetype) {
		this.sharetype = sharetype;
	}

	public void setTradeacco(String tradeacco) {
		this.tradeacco = tradeacco;
	}

	public void setTradepassword(String tradepassword) {
		this.tradepassword = tradepassword;
	}

	public void setZzrq(String zzrq) {
		this.zzrq = zzrq;
	}

}
