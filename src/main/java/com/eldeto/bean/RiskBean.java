/*
 * Holds the risk-level reply: the inherited base fields plus a body carrying a list of risk
 * entries and a total record count. Every field is public and also has a matching getter and
 * setter, so it can be filled either way. Nothing is checked or converted, and the record count
 * stays a string.
 */
package com.eldeto.bean;

import java.util.ArrayList;

// 风险等级
public class RiskBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until it is set, so callers of getBody() must check for null before reaching the
	 * risk list.
	 */
	public Body body;

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	// 风险等级
	public static class Body {
	
		// 风险信息
		public ArrayList<RiskInfo> riskinfo;
		// 总记录数
		public String total_records;
	
		public ArrayList<RiskInfo> getRiskinfo() {
			return riskinfo;
		}
		public String getTotal_records() {
			return total_records;
		}
		public void setRiskinfo(ArrayList<RiskInfo> riskinfo) {
			this.riskinfo = riskinfo;
		}
		public void setTotal_records(String total_records) {
			this.total_records = total_records;
		}
	}

	// 风险信息
	public static class RiskInfo {
	
		// 问题点
		public String questionpoint;
		// 风险测评等级
		public String riskability;
		// 风险等级名称
		public String riskabilityName;
	
		public String getQuestionpoint() {
			return questionpoint;
		}
		public String getRiskability() {
			return riskability;
		}
		public String getRiskabilityName() {
			return riskabilityName;
		}
		public void setQuestionpoint(String questionpoint) {
			this.questionpoint = questionpoint;
		}
		public void setRiskability(String riskability) {
			this.riskability = riskability;
		}
		public void setRiskabilityName(String riskabilityName) {
			this.riskabilityName = riskabilityName;
		}
	}
}
