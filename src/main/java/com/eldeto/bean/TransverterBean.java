/*
 * Target-fund reply for a fund switch. It keeps its own status field instead of extending
 * BaseBean. body.target_fund lists the funds the holding may switch into, each with minimum share,
 * share type name and risk level as strings.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 基金转换目标基金查询（targetFunds.json）
 */
public class TransverterBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Status status;
	private Body body;

	public Status getStatus() {
		return status;
	}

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
		/**
		 * Null until set, so check it before showing the list.
		 */
		private ArrayList<Target> target_fund;

		public ArrayList<Target> getTarget_fund() {
			return target_fund;
		}

		/** 可转入的目标基金 */
		public static class Target implements Serializable {

			private static final long serialVersionUID = 1L;
			private String fundcode;
			private String fundname;
			private String minshare;
			private String sharetypeName;
			private String fundrisklevel;

			public String getFundcode() {
				return fundcode;
			}

			public String getFundname() {
				return fundname;
			}

			/**
			 * minshare is text, so parse it before comparing amounts.
			 */
			public String getMinshare() {
				return minshare;
			}

			public String getSharetypeName() {
				return sharetypeName;
			}

			public String getFundrisklevel() {
				return fundrisklevel;
			}

			/** 选择列表中显示的文字，如 "000001-基金名称" */
			@Override
			public String toString() {
				// Concatenation turns a null name into "null", for example "000001-null".
				return fundcode + "-" + fundname;
			}
		}
	}
}
