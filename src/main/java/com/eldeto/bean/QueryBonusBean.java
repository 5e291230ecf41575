/*
 * Models a reply made of a status and a body, where the body carries a list of dividend records
 * and a separately stored record count. Each record keeps bank, fund and amount data as strings
 * exactly as set. Its toString builds a short bank label from the bank name and the last four
 * characters of the account. Every class here is Serializable, so the whole reply can be passed on
 * as one object graph.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryBonusBean implements Serializable {
	private Body body;

	private Status status;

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

	public static class Body implements Serializable {
		/**
		 * Stays null until setBonu is called; the getter hands back this same list instance, so
		 * changes a caller makes to it show up in the bean.
		 */
		private ArrayList<BonusBean> bonu;

		/**
		 * Defaults to 0 and is set on its own, so nothing here keeps it equal to the size of bonu.
		 */
		private int total_records;

		public ArrayList<BonusBean> getBonu() {
			return bonu;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setBonu(ArrayList<BonusBean> bonu) {
			this.bonu = bonu;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		/**
		 * One dividend record; amounts and shares are strings, so any arithmetic on them needs
		 * parsing by the caller.
		 */
		public static class BonusBean implements Serializable {
			private String bankacco;

			// 银行名字
			private String bankname;

			// 分红份额
			private String bonusshare;

			// 分红金额
			private String bonustotalsum;

			// 登记份额
			private String enrollshare;

			// 实际分红金额
			private String factbonussum;

			// 基金代码
			private String fundcode;

			// 基金名称
			private String fundname;

			// 基金分拆
			private String meloncutting;

			// 分红方式
			private String melonmethod;

			// 分红方式Id
			private String melonmethodId;

			// 基金净值
			private String netvalue;

			// 每份红利
			private String shareperbonus;

			public String getBankacco() {
				return bankacco;
			}

			public String getBankname() {
				return bankname;
			}

			public String getBonusshare() {
				return bonusshare;
			}

			public String getBonustotalsum() {
				return bonustotalsum;
			}

			public String getEnrollshare() {
				return enrollshare;
			}

			public String getFactbonussum() {
				return factbonussum;
			}

			public String getFundcode() {
				return fundcode;
			}

			public String getFundname() {
				return fundname;
			}

			public String getMeloncutting() {
				return meloncutting;
			}

			public String getMelonmethod() {
				return melonmethod;
			}

			public String getMelonmethodId() {
				return melonmethodId;
			}

			public String getNetvalue() {
				return netvalue;
			}

			public String getShareperbonus() {
				return shareperbonus;
			}

			public void setBankacco(String bankacco) {
				this.bankacco = bankacco;
			}

			public void setBankname(String bankname) {
				this.bankname = bankname;
			}

			public void setBonusshare(String bonusshare) {
				this.bonusshare = bonusshare;
			}

			public void setBonustotalsum(String bonustotalsum) {
				this.bonustotalsum = bonustotalsum;
			}

			public void setEnrollshare(String enrollshare) {
				this.enrollshare = enrollshare;
			}

			public void setFactbonussum(String factbonussum) {
				this.factbonussum = factbonussum;
			}

			public void setFundcode(String fundcode) {
				this.fundcode = fundcode;
			}

			public void setFundname(String fundname) {
				this.fundname = fundname;
			}

			public void setMeloncutting(String meloncutting) {
				this.meloncutting = meloncutting;
			}

			public void setMelonmethod(String melonmethod) {
				this.melonmethod = melonmethod;
			}

			public void setMelonmethodId(String melonmethodId) {
				this.melonmethodId = melonmethodId;
			}

			public void setNetvalue(String netvalue) {
				this.netvalue = netvalue;
			}

			public void setShareperbonus(String shareperbonus) {
				this.shareperbonus = shareperbonus;
			}

			@Override
			public String toString() {
				// The name must be present and the account longer than four characters. For
				// bankname "Bank" and bankacco "6222001234", the length is 10, substring(6) gives
				// "1234" and the result is "Bank--1234". A four-character account or a null name
				// gives "".
				if (bankname != null && bankacco != null && bankacco.length() > 4) {
					return bankname + "--" + bankacco.substring(bankacco.length() - 4);
				} else {
					return "";
				}
			}

		}
	}
}
