/*
 * A source fund that can move into the current fund, with its share type and its min and max
 * values kept as strings. The selection wheel shows it through toString.
 */
package com.eldeto.bean;

import java.io.Serializable;

/**
 * 可转入当前基金的已有基金（转出基金），在选择轮中显示为 "基金代码-基金名称"
 */
public class ChangeIntoResultBean implements Serializable {

	/**
	 * The fixed serialVersionUID lets instances written before a compatible field change still
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String fundcode;
	private String fundname;
	private String sharetype;
	private String sharetype_name;
	private String minvalue;
	private String maxvalue;

	public String getFundcode() {
		return fundcode;
	}

	public void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public String getFundname() {
		return fundname;
	}

	public void setFundname(String fundname) {
		this.fundname = fundname;
	}

	public String getSharetype() {
		return sharetype;
	}

	public void setSharetype(String sharetype) {
		this.sharetype = sharetype;
	}

	public String getSharetype_name() {
		return sharetype_name;
	}

	public void setSharetype_name(String sharetype_name) {
		this.sharetype_name = sharetype_name;
	}

	public String getMinvalue() {
		return minvalue;
	}

	public void setMinvalue(String minvalue) {
		this.minvalue = minvalue;
	}

	public String getMaxvalue() {
		return maxvalue;
	}

	public void setMaxvalue(String maxvalue) {
		this.maxvalue = maxvalue;
	}

	@Override
	public String toString() {
		// This is plain concatenation, so a null field prints as "null": code "000001" with no
		// name gives "000001-null".
		return fundcode + "-" + fundname;
	}
}
