/*
 * Fund overview reply: status comes from BaseBean, and body.fund_intro holds the profile, read at
 * index 0, with names, code, investment target, scope and benchmark.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 基金概况：body.fund_intro[0]
 */
public class FundInfomationBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Body body;

	/**
	 * Writes the status field that is declared in BaseBean, not in this class.
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;

		private ArrayList<Infomation> fund_intro;

		public ArrayList<Infomation> getFund_intro() {
			return fund_intro;
		}

		/**
		 * tradeWarn is public and has no getter, so it is read as a field. The other fields are
		 * private and have only getters.
		 */
		public static class Infomation implements Serializable {
			private static final long serialVersionUID = 1L;

			private String fundname;
			private String fundShortname;
			private String fundcode;
			/** 投资目标 */
			private String investTarget;
			/** 投资范围 */
			private String investScope;
			/** 业绩比较基准 */
			private String performance;
			/** 基金的运作周期 */
			public String tradeWarn;

			public String getFundname() {
				return fundname;
			}

			public String getFundShortname() {
				return fundShortname;
			}

			public String getFundcode() {
				return fundcode;
			}

			public String getInvestTarget() {
				return investTarget;
			}

			public String getInvestScope() {
				return investScope;
			}

			public String getPerformance() {
				return performance;
			}
		}
	}
}
