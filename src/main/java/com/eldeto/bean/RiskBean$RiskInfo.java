package com.eldeto.bean;

// 风险信息
public class RiskBean$RiskInfo {
	
	// 问题点
	public String questionpoint;
	// 风险测评等级
	public String riskability;
	// 风险等级名称
	public String riskabilityName;
	
	public String getQuestionpoint() {
		return questionpoint;
	}
	/**
	 * riskability is the level code and riskabilityName its display text; they are set separately,
	 * so nothing here keeps them in step.
	 */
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
