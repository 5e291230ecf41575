/*
 * Models a fund net-value query response: a BaseBean whose public body holds a list of Netvalue
 * rows and a record count. Each row carries one fund's code, name, risk level, state, type,
 * returns, minimum amounts, net values and business-state flags, all as public strings with no
 * accessors or conversion.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class QueryNetvalueBean extends BaseBean {

	private static final long serialVersionUID = 414105644041235378L;

	public Body body;

	public static class Body {
		public ArrayList<Netvalue> netvalue;
		/**
		 * The record count is kept as a string here, so callers compare or parse it themselves.
		 */
		public String total_records;
	}

	public static class Netvalue {
		public String declarestate;
		/** 基金代码 */
		public String fundcode;
		/** 基金名称 */
		public String fundname;
		/**
		 * 高风险：极高风险,高风险,较高风险 低风险：极低风险,低风险,较低风险 中风险:中风险
		 */
		public String fundrisklevel;
		public String fundrisklevelName;
		/** 基金状态 */
		public String fundstate;
		/** 基金状态 */
		public String fundstateid;
		/** 基金类型编号 */
		public String fundtype;
		/** 基金类型 */
		public String fundtypeName;
		/** 年化 */
		public String hfincomeratio;
		/** 累计收益率 */
		public String incomeratio;
		/** 申购起点金额(元) */
		public String minshare;
		public String moneyFundMinshare;
		/** 净值日期 */
		public String navdate;
		public String pernetvalue;
		/** 申购起点金额(份) */
		public String purchaseNumber;
		/** 累计净值 */
		public String totalnetvalue;
		public String tacode;
		/** 日增长额 */
		public String dayinc;
		public String setbonustate;
		/** 份额类别 */
		public String sharetype;
		/** 份额类别名称 */
		public String sharetype_name;
		public String subscribestate;
		public String valuagrstate;
		public String withdrawstate;
	}

}
