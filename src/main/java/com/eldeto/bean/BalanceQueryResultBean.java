/*
 * Holds the result of a balance query as a status plus a Body with a reported record count and a
 * list of BalanceBean rows. Unlike the result beans that extend BaseBean, it keeps its own private
 * status with a getter and setter. Every row value, including dates, amounts and day counts, is
 * kept as a String, so callers parse and validate them themselves.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 余额理财查询结果
 */
public class BalanceQueryResultBean {

	/**
	 * Neither Body nor the outer class implements Serializable; only the BalanceBean rows do, so a
	 * single row can be serialized on its own.
	 */
	public static class Body {
		/**
		 * total_records is stored as reported and is never compared with the size of valu_list;
		 * getValu_list returns null until a list is set.
		 */
		private int total_records;
		private ArrayList<BalanceBean> valu_list;

		public int getTotal_records() {
			return total_records;
		}

		public ArrayList<BalanceBean> getValu_list() {
			return valu_list;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		public void setValu_list(ArrayList<BalanceBean> valu_list) {
			this.valu_list = valu_list;
		}

		/**
		 * Each row bundles account, fund, timing, amount-limit and state fields for one agreement
		 * number (xyh), and its setters store values as given with no checks.
		 */
		public static class BalanceBean implements Serializable {
			private String tradeacco;// 交易账号
			private String jyzq;// 交易周期
			private String jyrq;// 交易日期
			private String bankacco;// 银行账号
			private String xyh;// 协议号
			private String fundcode;// 基金代码
			private String nextdate;// 下次交易日期
			/**
			 * tradedate sits beside jyrq with no comment of its own; the two are plain strings,
			 * set and read independently.
			 */
			private String tradedate;
			private String bankname;// 银行名称
			private String delayday;// 延迟天数
			/**
			 * The amount limits maxcharge, minbalance and mincharge are strings, so they must be
			 * parsed before comparing; compared as text, "100" sorts before "20".
			 */
			private String maxcharge;// 最大申购金额
			private String fundname;// 基金名称
			private String fundacco;// 基金账号
			private String state;// 状态

			/**
			 * The fields from ywdm down to capitalmode are accessed the same way as those above;
			 * the accessors below are sorted by name, not by declaration order.
			 */
			private String ywdm; // 业务代码
			private String minbalance;// 保证的最低金额
			private String mincharge;// 最小申购金额
			private String exptype;// 到期是否顺延
			private String scjyy;// 生成交易原因
			private String sharetype;// 收费方式
			private String capitalmode;// 资金方式

			public String getBankacco() {
				return bankacco;
			}

			public String getBankname() {
				return bankname;
			}

			public String getCapitalmode() {
				return capitalmode;
			}

			public String getDelayday() {
				return delayday;
			}

			public String getExptype() {
				return exptype;
			}

			public String getFundacco() {
				return fundacco;
			}

			public String getFundcode() {
				return fundcode;
			}

			public String getFundname() {
				return fundname;
			}

			public String getJyrq() {
				return jyrq;
			}

			public String getJyzq() {
				return jyzq;
			}

			public String getMaxcharge() {
				return maxcharge;
			}

			public String getMinbalance() {
				return minbalance;
			}

			public String getMincharge() {
				return mincharge;
			}

			public String getNextdate() {
				return nextdate;
			}

			public String getScjyy() {
				return scjyy;
			}

			public String getSharetype() {
				return sharetype;
			}

			public String getState() {
				return state;
			}

			public String getTradeacco() {
				return tradeacco;
			}

			public String getTradedate() {
				return tradedate;
			}

			public String getXyh() {
				return xyh;
			}

			public String getYwdm() {
				return ywdm;
			}

			public void setBankacco(String bankacco) {
				this.bankacco = bankacco;
			}

			public void setBankname(String bankname) {
				this.bankname = bankname;
			}

			public void setCapitalmode(String capitalmode) {
				this.capitalmode = capitalmode;
			}

			public void setDelayday(String delayday) {
				this.delayday = delayday;
			}

			public void setExptype(String exptype) {
				this.exptype = exptype;
			}

			public void setFundacco(String fundacco) {
				this.fundacco = fundacco;
			}

			public void setFundcode(String fundcode) {
				this.fundcode = fundcode;
			}

			public void setFundname(String fundname) {
				this.fundname = fundname;
			}

			public void setJyrq(String jyrq) {
				this.jyrq = jyrq;
			}

			public void setJyzq(String jyzq) {
				this.jyzq = jyzq;
			}

			public void setMaxcharge(String maxcharge) {
				this.maxcharge = maxcharge;
			}

			public void setMinbalance(String minbalance) {
				this.minbalance = minbalance;
			}

			public void setMincharge(String mincharge) {
				this.mincharge = mincharge;
			}

			public void setNextdate(String nextdate) {
				this.nextdate = nextdate;
			}

			public void setScjyy(String scjyy) {
				this.scjyy = scjyy;
			}

			public void setSharetype(String sharetype) {
				this.sharetype = sharetype;
			}

			public void setState(String state) {
				this.state = state;
			}

			public void setTradeacco(String tradeacco) {
				this.tradeacco = tradeacco;
			}

			public void setTradedate(String tradedate) {
				this.tradedate = tradedate;
			}

			public void setXyh(String xyh) {
				this.xyh = xyh;
			}

			public void setYwdm(String ywdm) {
				this.ywdm = ywdm;
			}
		}
	}

	/**
	 * status and body start null and are filled only through their setters.
	 */
	private Status status;
	private Body body;

	public Body getBody() {
		return body;
	}

	public Status getStatus() {
		return status;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

}
