/*
 * Models a short-term fund share query response: body holds a list of ShortFund rows and a record
 * count. Each row gives one holding's account, bank, payment-mode, fund, share, return and date
 * fields as public strings. No accessors or conversions exist, so numeric and date strings reach
 * readers exactly as set.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class QueryShortFundShareBean extends BaseBean {
	private static final long serialVersionUID = -6858877604137926939L;
	public Body body;

	public static class Body {
		public ArrayList<ShortFund> short_fund;
		public String total_records;
	}

	public static class ShortFund {
		public String agencyname;

		/** 银行账号 */
		public String bankacco;

		public String bankname;
		/* 收益发放模式 */
		public String bonustype;
		public String breakredeemflag;
		/** 转出代码 K-快速通道、3-银行卡、0-现金、6-K币 */
		public String capitalmode;
		public String capitalmodeName;
		/**
		 * enddate and registdate get no reformatting here, unlike the date getters of
		 * QueryResultBean's MarketResult.
		 */
		public String enddate;
		public String freezeremainshare;
		public String fundacco;
		/** 基金代码 */
		public String fundcode;
		/** 基金名称 */
		public String fundname;
		// 04-基金封闭期
		public String fundstate;

		public String fundstateid;
		public String fundtype;
		public String fundtypeName;
		/** 年化 */
		public String hfincomeratio;
		/** 累计收益率 */
		public String incomeratio;
		// (元)
		public String minShare;
		public String registdate;
		/** 最大可用份额 */
		public String remainshares;

		/** 最大申购份额限制 */
		public String salemaxshare;
		/** 申购起点金额(份) */
		public String saleminshare;
		/** 份额类别 */
		public String sharetype;
		/** 总份额 */
		public String totalshare;
		/** 投资人账户 */
		public String tradeacco;
		/** 当日累计收益--已计提未分配 */
		public String unpayprofit;
		public String workDay; // 赎回工作日
	}

}
