package com.eldeto.bean;

import java.util.ArrayList;

// 风险等级
public class RiskBean$Body {
	
	// 风险信息
	public ArrayList<RiskBean$RiskInfo> riskinfo;
	// 总记录数
	public String total_records;
	
	public ArrayList<RiskBean$RiskInfo> getRiskinfo() {
		return riskinfo;
	}
	/**
	 * The record count is kept as text, so parse it before any arithmetic.
	 */
	public String getTotal_records() {
		return total_records;
	}
	public void setRiskinfo(ArrayList<RiskBean$RiskInfo> riskinfo) {
		this.riskinfo = riskinfo;
	}
	public void setTotal_records(String total_records) {
		this.total_records = total_records;
	}
}
