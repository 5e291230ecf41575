/*
 * Models a fund holdings query response: body lists SuperFund entries and a record count. Each
 * SuperFund carries its bank card, payment mode, fund, identity, share-limit and income strings
 * plus a list of OrignalTradeAcco entries. SuperFund and OrignalTradeAcco are both Serializable,
 * and OrignalTradeAcco also builds a short bank label for display through getNameAndNo.
 */
package com.eldeto.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class QuerySuperMoneyBean extends BaseBean {

	private static final long serialVersionUID = 1529590858576656451L;

	public Body body;

	public static class Body {
		public ArrayList<SuperFund> super_fund;
		public String total_records;
	}

	public static class SuperFund implements Serializable {
		private static final long serialVersionUID = -1471749443455952886L;
		/** 卡号 */
		public String bankacco;
		/** 银行名称 */
		public String bankdesc;
		/** 转出代码 K-快速通道、3-银行卡、0-现金、6-K币 */
		public String capitalmode;

		/** 基金代码 */
		public String fundcode;
		/** 基金名称 */
		public String fundname;
		/* 证件号 */
		public String identityno;
		/* 证件类型 */
		public String identitytype;
		/**
		 * 交易份额最小申请金额(份)
		 */
		public String minshare;
		public ArrayList<OrignalTradeAcco> orignalTradeAccoList;

		/** 最大可用份额 */
		public String salemaxshare;
		/** 交易份额最小申请金额(元) */
		public String saleminshare;
		/** 份额类别 */
		public String sharetype;
		/** 总金额 */
		public String totalcapital;
		/** 投资人账户 */
		public String tradeacco;
		/** 未付收益(最新一天的累计收益) */
		public String unpaid_income;
		public String usable_remainshare;

	}

	public static class OrignalTradeAcco implements Serializable {

		private static final long serialVersionUID = -6739924409566369834L;

		/** 银行账号 */
		public String bankacco;

		/** 银行账号名称 */
		public String bankacconame;

		/** 银行名称 */
		public String bankname;

		/** 银行绑定渠道 */
		public String bankserial;

		/** 支付方式 */
		public String capitalmode;

		/** 支付方式 */
		public String detailcapitalmode;
		/* 证件号 */
		public String identityno;
		/* 证件类型 */
		public String identitytype;

		public String isMainTradeacco;

		/** 投资人账户 */
		public String tradeacco;

		/**
		 * 用于显示给用户的银行名称和卡号后4位数字，如 中信-2348
		 */
		public String getNameAndNo() {
			// If either bankname or bankacco is null or empty, the bank name comes back unchanged,
			// possibly null or empty. With both present, a hyphen and the last four account
			// characters are appended, so bankacco 123456789 gives the suffix -6789. Unlike
			// Prepare.getNameAndNo, no payment-mode prefix is added.
			String nameAndNo = bankname;
			if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(bankacco)) {
				int len = bankacco.length();
				nameAndNo = bankname + "-" + bankacco.subSequence(len - 4, len);
			}
			return nameAndNo;
		}
	}

}
