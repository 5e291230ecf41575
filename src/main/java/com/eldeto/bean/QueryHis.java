/*
 * Carries the four paging and filter parameters of a history query, and all four are named in the
 * @Tags list.
 */
package com.eldeto.bean;

import com.eldeto.annotation.Tags;

/**
 * 历史对账查询的参数Bean
 * 
 */
@Tags(values = { "pageno", "applyrecordno", "callingcode", "fixflag" })
public class QueryHis {
	// These defaults apply without any setter call: applyrecordno is "20", pageno is "1", and
	// callingcode and fixflag are empty strings rather than null.
	private String applyrecordno = "20";
	private String callingcode = "";
	private String fixflag = "";

	private String pageno = "1";
	

	public String getApplyrecordno() {
		return applyrecordno;
	}

	public String getCallingcode() {
		return callingcode;
	}

	public String getFixflag() {
		return fixflag;
	}

	/**
	 * @return 获取页号
	 */
	public String getPageno() {
		return pageno;
	}

	public void setApplyrecordno(String applyrecordno) {
		this.applyrecordno = applyrecordno;
	}

	public void setCallingcode(String callingcode) {
		this.callingcode = callingcode;
	}

	public void setFixflag(String fixflag) {
		this.fixflag = fixflag;
	}

	/**
	 * 设置当前历史查询页码
	 * 
	 * @param pageno
	 */
	public void setPageno(String pageno) {
		this.pageno = pageno;
	}
}
