/*
 * Describes fund share holdings: a Body with a reported count and a list of FundInfo entries, plus
 * the status inherited from BaseBean. FundInfo exposes public string fields that are read and
 * written directly; only the risk-level setter and the bank-label getter add logic.
 */
package com.eldeto.bean;

import android.text.TextUtils;

import com.eldeto.tools.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 基金份额查询
 * 
 */
public class FundShare extends BaseBean {

	private static final long serialVersionUID = -3321594605704861206L;

	public static class Body implements Serializable {

		private static final long serialVersionUID = 2106413186732015537L;

		public int total_records;

		public ArrayList<FundInfo> fund_share;

	}

	public static class FundInfo implements Serializable {

		private static final long serialVersionUID = 6937463505472236830L;
		/**
		 * fundcode, fundname and nameAndNo start with fixed defaults, so an entry that is never
		 * filled in returns these values rather than null.
		 */
		public String fundcode="482002";
		public String sharetype_name;// 基金名称类型
		public String fundname = "示例货币基金";
		public String fundrisklevel;// 风险等级，为空时为0
		public String fundrisklevelName;// 风险等级文字 无需处理直接显示
		public String tradeacco;
		public String melonmethod;
		public String sharetype;
		public String fundstateid;
		public String fundtype;// 基金类型
		public String pernet_value;
		public String fundstate;// 交易状态
		public String nameAndNo="支付宝";
		public String agencytype;// 账户性质

		public String bankacco;// 银行卡号
		public String bankname;// 银行名称
		public String totalcapital;
		public String totalnetvalue;// 总份额
		public String sharekind;// 判断活期类型，分别为 货币基金 和 其他
		public String agencyno;
		public String current_remainshare;
		public String usable_remainshare;
		public String freeze_remainshare;
		public String unpaid_income;
		public String dayinc;
		public String incomeratio;
		public String navdate;
		public String fundacco;

		public String salemaxshare;
		public String saleminshare;
		public String maxvalue;
		public String minvalue;
		public String hfincomeratio;// 净值万分收益
		public String marketvalue;
		public String moneyFundSalemaxshare;
		public String moneyFundSaleminshare;
		public String moneyFundMaxshare;
		public String moneyFundMinshare;
		public String tfreeze_remainshare;
		public String minshare;
		public String expireshares; // 超期基金份额
		public String setbonustate;

		public String totalExpireshares; // 超期基金份额
		public String totalMarketvalue;  // 总市值额
		public String declarestate;
		public String subscribestate;
		public String withdrawstate;
		public String totalUsableRemainshare; // 赎回资金

		public String ftmax_share_limit;

		/**
		 * Maps null or empty input to "0"; because the field is public, assigning it directly
		 * skips this default.
		 */
		public void setFundrisklevel(String fundrisklevel) {
			if (TextUtils.isEmpty(fundrisklevel)) {
				this.fundrisklevel = "0";
			} else {
				this.fundrisklevel = fundrisklevel;
			}
		}

		/**
		 * Builds a "bankname-last four digits" label: for example, "Bank" with "6222001234" gives
		 * "Bank-1234". If either part is empty, it returns the stored nameAndNo instead.
		 */
		public String getNameAndNo() {
			if (TextUtils.isEmpty(bankname) || TextUtils.isEmpty(bankacco)) {
				return nameAndNo;
			}
			int length = bankacco.length();
			// A card number of four characters or fewer is logged with a new Exception, which
			// records a stack trace, and is shown in full; a five-character number is cut to its
			// last four.
			if (length < 5) {
				LogUtil.error(
						"FundShare",
						"银行卡号长度有误，银行名称为：" + bankname + "卡号为: " + bankacco,
						new Exception());

				// 卡号过短时直接显示完整卡号，不缓存
				return bankname + "-" + bankacco;
			} else {
				// The label is cached in nameAndNo, so if bankname or bankacco is later cleared,
				// the last label is returned instead of the default.
				nameAndNo = bankname
						+ "-"
						+ bankacco.subSequence(
								length - 4, length);
			}

			return nameAndNo;
		}

		/**
		 * toString delegates to getNameAndNo, so turning an entry into text can also update the
		 * cached nameAndNo.
		 */
		@Override
		public String toString() {
			return getNameAndNo();
		}
	}

	public Body body;

}
