/*
 * Models a trade-result query response: a BaseBean with a private Body, reached through getBody
 * and setBody, whose com_firm and history_trade lists hold MarketResult records alongside an int
 * record count. MarketResult is a serializable bean of strings covering one trade record: dates,
 * serials, amounts and shares, bank, fund and target-fund codes and names, trade type and status.
 * Three accessors reshape values. setAccept_time trims long values as they are stored.
 * getApply_date and getConfirmdate pass hyphen-free dates of eight or more characters through
 * AppUtils.formatDate when read, and write the result back to the field.
 */
package com.eldeto.bean;

import android.text.TextUtils;

import com.eldeto.tools.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryResultBean extends BaseBean {
	private static final long serialVersionUID = 8058024690483189601L;
	/**
	 * Unlike the public body fields of the other beans here, this one is private; getBody returns
	 * null if setBody was never called.
	 */
	private Body body;

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	/**
	 * 查询结果内容
	 * 
	 */
	public static class Body implements Serializable {
		/**
		 * Serial UID
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Both lists stay null until their setters run, and their getters hand back the same list
		 * objects, so a caller that adds or removes rows changes this Body.
		 */
		private ArrayList<MarketResult> com_firm;

		private ArrayList<MarketResult> history_trade;

		/**
		 * total_records is an int and so reads 0 when never set; the prepare-order bean also uses
		 * int, while the other list beans here keep the count as a string.
		 */
		private int total_records;

		public ArrayList<MarketResult> getCom_firm() {
			return com_firm;
		}

		public ArrayList<MarketResult> getHistory_trade() {
			return history_trade;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setCom_firm(ArrayList<MarketResult> com_firm) {
			this.com_firm = com_firm;
		}

		public void setHistory_trade(ArrayList<MarketResult> history_trade) {
			this.history_trade = history_trade;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		/**
		 * 表示单个对象的内容
		 * 
		 */
		public static class MarketResult implements Serializable {
			/**
			 * Serial UID
			 */
			private static final long serialVersionUID = 1L;

			// 受理时间，超过10位时去掉末尾3位
			private String accept_time;

			// 申请日期 YYYYMMDD
			private String apply_date;
			// 申请编号
			private String apply_serial;
			// 申请份额
			private String applyshare;

			// 申请金额
			private String applysum;

			// 银行账号
			private String bankacco;
			private String bankname;
			// 分红方式
			private String bonusmethod;
			private String bonusmethodName;
			private String capital_mode;

			// 确认日期
			private String confirmdate;
			// 交易状态
			private String confirmstat;
			// 交易状态Id
			private String confirmstatId;
			// 当前工作日
			private String current_workdate;
			// 说明
			private String explain;
			// 基金代码
			private String fundcode;
			// 基金名称
			private String fundname;

			private String kkstat;
			private String kkstatName;
			// 最小赎回份额
			private String mintredeem;
			// 手续费
			private String poundage;
			// 份额类别
			private String sharetype;
			private String sharetype_name;
			// 对应流水号
			private String taconfirmserial;
			// 转入基金代码
			private String targetfundcode;
			// 转入基金
			private String targetfundname;
			// 转入份额类别
			private String targetsharetype;
			private String targetsharetype_name;
			// 交易类型
			private String trade_type;
			// 交易类型描述
			private String trade_type_name;
			// 投资人账户
			private String tradeacco;
			// 确认份额
			private String tradeconfirmshare;
			// 确认金额
			private String tradeconfirmsum;

			/**
			 * Returns the value as setAccept_time stored it, already trimmed, so no trimming
			 * happens here.
			 */
			public String getAccept_time() {
				return accept_time;
			}

			public String getApply_date() {
				// Only a non-empty date of at least eight characters with no hyphen goes to
				// AppUtils.formatDate. Its result replaces the field, so this getter changes the
				// object's state, and the serialized form depends on whether it has run. If the
				// result has a hyphen or is shorter than eight characters, later calls return it
				// unchanged; otherwise formatDate runs again on its own output.
				if (!TextUtils.isEmpty(apply_date) && !apply_date.contains("-") && apply_date.length() >= 8) {
					apply_date = AppUtils.formatDate(apply_date);
				}
				return apply_date;
			}

			public String getApply_serial() {
				return apply_serial;
			}

			public String getApplyshare() {
				return applyshare;
			}

			public String getApplysum() {
				return applysum;
			}

			public String getBankacco() {
				return bankacco;
			}

			public String getBankname() {
				return bankname;
			}

			public String getBonusmethod() {
				return bonusmethod;
			}

			public String getBonusmethodName() {
				return bonusmethodName;
			}

			public String getCapital_mode() {
				return capital_mode;
			}

			public String getConfirmdate() {
				// Same rule as getApply_date: the formatted value overwrites confirmdate, and a
				// later setConfirmdate with a raw value starts the cycle again.
				if (!TextUtils.isEmpty(confirmdate) && !confirmdate.contains("-") && confirmdate.length() >= 8) {
					confirmdate = AppUtils.formatDate(confirmdate);
				}
				return confirmdate;
			}

			public String getConfirmstat() {
				return confirmstat;
			}

			public String getConfirmstatId() {
				return confirmstatId;
			}

			/**
			 * current_workdate is returned as stored, with none of the reformatting the two date
			 * getters apply.
			 */
			public String getCurrent_workdate() {
				return current_workdate;
			}

			public String getExplain() {
				return explain;
			}

			public String getFundcode() {
				return fundcode;
			}

			public String getFundname() {
				return fundname;
			}

			public String getKkstat() {
				return kkstat;
			}

			public String getKkstatName() {
				return kkstatName;
			}

			public String getMintredeem() {
				return mintredeem;
			}

			public String getPoundage() {
				return poundage;
			}

			public String getSharetype() {
				return sharetype;
			}

			public String getSharetype_name() {
				return sharetype_name;
			}

			public String getTaconfirmserial() {
				return taconfirmserial;
			}

			public String getTargetfundcode() {
				return targetfundcode;
			}

			public String getTargetfundname() {
				return targetfundname;
			}

			public String getTargetsharetype() {
				return targetsharetype;
			}

			public String getTargetsharetype_name() {
				return targetsharetype_name;
			}

			public String getTrade_type() {
				return trade_type;
			}

			public String getTrade_type_name() {
				return trade_type_name;
			}

			public String getTradeacco() {
				return tradeacco;
			}

			public String getTradeconfirmshare() {
				return tradeconfirmshare;
			}

			public String getTradeconfirmsum() {
				return tradeconfirmsum;
			}

			public void setAccept_time(String accept_time) {
				// Values longer than ten characters lose their last three: a 13-character value
				// keeps its first 10, while an 11-character one keeps 8. Null and values of ten or
				// fewer characters are stored unchanged. The cut happens once, at storage time, so
				// reading never alters the value.
				if (accept_time != null && accept_time.length() > 10) {
					this.accept_time = accept_time.substring(0, accept_time.length() - 3);
				} else {
					this.accept_time = accept_time;
				}
			}

			/**
			 * Stores the raw date; any reformatting waits until getApply_date is called.
			 */
			public void setApply_date(String apply_date) {
				this.apply_date = apply_date;
			}

			public void setApply_serial(String apply_serial) {
				this.apply_serial = apply_serial;
			}

			public void setApplyshare(String applyshare) {
				this.applyshare = applyshare;
			}

			public void setApplysum(String applysum) {
				this.applysum = applysum;
			}

			public void setBankacco(String bankacco) {
				this.bankacco = bankacco;
			}

			public void setBankname(String bankname) {
				this.bankname = bankname;
			}

			public void setBonusmethod(String bonusmethod) {
				this.bonusmethod = bonusmethod;
			}

			public void setBonusmethodName(String bonusmethodName) {
				this.bonusmethodName = bonusmethodName;
			}

			public void setCapital_mode(String capital_mode) {
				this.capital_mode = capital_mode;
			}

			/**
			 * Stored raw like apply_date; getConfirmdate formats it on read.
			 */
			public void setConfirmdate(String confirmdate) {
				this.confirmdate = confirmdate;
			}

			public void setConfirmstat(String confirmstat) {
				this.confirmstat = confirmstat;
			}

			public void setConfirmstatId(String confirmstatId) {
				this.confirmstatId = confirmstatId;
			}

			public void setCurrent_workdate(String current_workdate) {
				this.current_workdate = current_workdate;
			}

			public void setExplain(String explain) {
				this.explain = explain;
			}

			public void setFundcode(String fundcode) {
				this.fundcode = fundcode;
			}

			public void setFundname(String fundname) {
				this.fundname = fundname;
			}

			public void setKkstat(String kkstat) {
				this.kkstat = kkstat;
			}

			public void setKkstatName(String kkstatName) {
				this.kkstatName = kkstatName;
			}

			public void setMintredeem(String mintredeem) {
				this.mintredeem = mintredeem;
			}

			public void setPoundage(String poundage) {
				this.poundage = poundage;
			}

			public void setSharetype(String sharetype) {
				this.sharetype = sharetype;
			}

			public void setSharetype_name(String sharetype_name) {
				this.sharetype_name = sharetype_name;
			}

			public void setTaconfirmserial(String taconfirmserial) {
				this.taconfirmserial = taconfirmserial;
			}

			public void setTargetfundcode(String targetfundcode) {
				this.targetfundcode = targetfundcode;
			}

			public void setTargetfundname(String targetfundname) {
				this.targetfundname = targetfundname;
			}

			public void setTargetsharetype(String targetsharetype) {
				this.targetsharetype = targetsharetype;
			}

			public void setTargetsharetype_name(String targetsharetype_name) {
				this.targetsharetype_name = targetsharetype_name;
			}

			public void setTrade_type(String trade_type) {
				this.trade_type = trade_type;
			}

			public void setTrade_type_name(String trade_type_name) {
				this.trade_type_name = trade_type_name;
			}

			public void setTradeacco(String tradeacco) {
				this.tradeacco = tradeacco;
			}

			public void setTradeconfirmshare(String tradeconfirmshare) {
				this.tradeconfirmshare = tradeconfirmshare;
			}

			public void setTradeconfirmsum(String tradeconfirmsum) {
				this.tradeconfirmsum = tradeconfirmsum;
			}

		}
	}
}
