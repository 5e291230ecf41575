/*
 * Models a prepare-order query response: a serializable BaseBean whose body holds a list of
 * Prepare entries and an int record count. Each Prepare describes one bank account and payment
 * mode with its amount limits, fund and account fields and a list of Detail options. Its limit
 * getters turn null or empty values into "0", and toString chooses between the stored nameAndNo
 * and a label built from the bank and payment-mode fields.
 */
package com.eldeto.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryPrepareOrderBean extends BaseBean {

	private static final long serialVersionUID = 8115712800318597015L;

	public Body body;

	public static class Body implements Serializable {
		private static final long serialVersionUID = 6742431663924757565L;

		public ArrayList<Prepare> prepare_order;
		public int total_records;
	}

	public static class Detail implements Serializable {

		private static final long serialVersionUID = -8147689326596317288L;
		/** 支付方式 */
		public String id = "00";
		/** 支付名称 */
		public String name;
	}

	public static class Prepare implements Serializable {
		private static final long serialVersionUID = 5121722336616216984L;

		/** 银行名称 */
		public String bankname;
		
		/** 银行账号 */
		public String bankacco;

		/** 银行绑定渠道 */
		public String bankserial;

		/** 支付方式编号 */
		public String capicalmode;

		/** 支付方式名称 */
		public String capicalmode_name;

		/** 单日累计剩余额度 */
		public String dailyremain = "";

		/** 单笔交易上限 */
		public String maxapplysum;

		/** 单笔交易下限 */
		public String minapplysum;

		/** 单月累计剩余额度 */
		public String monthlyremain = "";

		public String moneycapBusinFlag;

		/** 投资人账户 */
		public String tradeacco;

		/** 是否货币基金 1是，0否 */
		public String issupmoneyfund;

		/** 份额类别 */
		public String sharetype;

		/** 份额类别名称 */
		public String sharetype_name;

		/** 推荐人 */
		public String recommender;

		/** 基金代码 */
		public String fundcode;

		public String detail_capitalmodeTag = "01";

		public String totalcapital;

		public String marketvalue;

		public String usableremainshare;

		/** 名称和卡号后4位，银行名称和支付方式名称都为空时由 toString 使用 */
		public String nameAndNo;

		public ArrayList<Detail> detail_capitalmode;

		/**
		 * 用于显示给用户的名字和卡号后4位数字
		 */
		public String getNameAndNo() {
			// A null bankname yields an empty string, and a null bankacco leaves the plain bank
			// name. Otherwise the payment-mode name is prefixed for 银联通 banks, or for modes K and
			// 3 when the bank matches neither 易宝 nor 通联. For example, 工商银行 with mode 3, name 快捷
			// and account 6222001234567890 gives 快捷_工商银行-7890.
			String name = "";
			if (bankname != null) {
				name = bankname;
				if (bankacco != null) {
					if (bankname.contains("银联通")) {
						name = capicalmode_name + "_" + bankname;
					} else if (bankname.contains("易宝") || bankname.contains("通联")) {
						name = bankname;
					} else {

						if ("K".equals(capicalmode) || "3".equals(capicalmode)) {
							name = capicalmode_name + "_" + bankname;
						} else {
							name = bankname;
						}
					}

					int len = bankacco.length();
					// Accounts of four characters or fewer get no suffix, so a four-digit account
					// shows only the name.
					if (len > 4) {
						name += "-" + bankacco.subSequence(len - 4, len);
					}
				}
			}
			return name;
		}

		/**
		 * 单笔交易下限，为空时返回"0"
		 */
		public String getMinapplysum() {
			return TextUtils.isEmpty(minapplysum) ? "0" : minapplysum;
		}

		/**
		 * 单笔交易上限，为空时返回"0"
		 */
		public String getMaxapplysum() {
			return TextUtils.isEmpty(maxapplysum) ? "0" : maxapplysum;
		}

		/**
		 * 单日累计剩余额度，为空时返回"0"
		 */
		public String getDailyremain() {
			return TextUtils.isEmpty(dailyremain) ? "0" : dailyremain;
		}

		/**
		 * 单月累计剩余额度，为空时返回"0"
		 */
		public String getMonthlyremain() {
			return TextUtils.isEmpty(monthlyremain) ? "0" : monthlyremain;
		}

		@Override
		public String toString() {
			// If only capicalmode_name is set, getNameAndNo still returns an empty string, because
			// it builds nothing without bankname.
			return bankname == null && capicalmode_name == null ? nameAndNo : getNameAndNo();
		}

	}
}
