/*
 * Holds the result of a card listing as a status plus a Body with a reported record count and a
 * list of ChinaPayBean card records. The outer class, Body and each record all implement
 * Serializable, so the whole tree can go through Java serialization provided Status can as well.
 * Like BalanceQueryResultBean, it keeps its own private status instead of extending BaseBean.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChinaPayResultBean implements Serializable {

	/**
	 * Body declares its nested record class first and its two fields after it; total_records is
	 * never checked against the size of the list.
	 */
	public static class Body implements Serializable {

		/**
		 * Each record pairs one bank card (number, bank, branch, card type and status, capital
		 * mode, signing serial) with the owner's identity and customer fields; all values are
		 * strings stored as given.
		 */
		public static class ChinaPayBean implements Serializable {
			private String cpflag;// 交易卡类型
			private String bankname;// 银行名称
			private String bankacco;// 银行卡号
			private String capitalmode;// 资金方式
			private String bankserial;// 签约协议号
			private String customerappellation;// 客户名称
			/**
			 * orderid and bankserial are separate fields; neither setter checks format, and every
			 * getter returns null until its field is set.
			 */
			private String orderid;
			private String accoreqserial;// 申请编号
			private String yinliancdcard;// 是否开通银联卡
			private String identity_type;// 证件类型
			private String detailcapitalmode;// 资金明细方式
			private String branchbank;// 网点编号
			private String custstat;// 客户状态
			private String custtype;// 客户类型
			private String identityno;// 证件号
			private String custcardstat;// 银行卡状态

			/**
			 * Accessors are sorted alphabetically. The names accoreqserial, bankacco, bankserial,
			 * capitalmode and identityno match fields of CodeValidateSendBeanByAllInPay, so those
			 * values can be copied across by name.
			 */
			public String getAccoreqserial() {
				return accoreqserial;
			}

			public String getBankacco() {
				return bankacco;
			}

			public String getBankname() {
				return bankname;
			}

			public String getBankserial() {
				return bankserial;
			}

			public String getBranchbank() {
				return branchbank;
			}

			public String getCapitalmode() {
				return capitalmode;
			}

			public String getCpflag() {
				return cpflag;
			}

			public String getCustcardstat() {
				return custcardstat;
			}

			public String getCustomerappellation() {
				return customerappellation;
			}

			public String getCuststat() {
				return custstat;
			}

			public String getCusttype() {
				return custtype;
			}

			public String getDetailcapitalmode() {
				return detailcapitalmode;
			}

			public String getIdentity_type() {
				return identity_type;
			}

			public String getIdentityno() {
				return identityno;
			}

			public String getOrderid() {
				return orderid;
			}

			public String getYinliancdcard() {
				return yinliancdcard;
			}

			public void setAccoreqserial(String accoreqserial) {
				this.accoreqserial = accoreqserial;
			}

			public void setBankacco(String bankacco) {
				this.bankacco = bankacco;
			}

			public void setBankname(String bankname) {
				this.bankname = bankname;
			}

			public void setBankserial(String bankserial) {
				this.bankserial = bankserial;
			}

			public void setBranchbank(String branchbank) {
				this.branchbank = branchbank;
			}

			public void setCapitalmode(String capitalmode) {
				this.capitalmode = capitalmode;
			}

			public void setCpflag(String cpflag) {
				this.cpflag = cpflag;
			}

			public void setCustcardstat(String custcardstat) {
				this.custcardstat = custcardstat;
			}

			public void setCustomerappellation(String customerappellation) {
				this.customerappellation = customerappellation;
			}

			public void setCuststat(String custstat) {
				this.custstat = custstat;
			}

			public void setCusttype(String custtype) {
				this.custtype = custtype;
			}

			public void setDetailcapitalmode(String detailcapitalmode) {
				this.detailcapitalmode = detailcapitalmode;
			}

			public void setIdentity_type(String identity_type) {
				this.identity_type = identity_type;
			}

			public void setIdentityno(String identityno) {
				this.identityno = identityno;
			}

			public void setOrderid(String orderid) {
				this.orderid = orderid;
			}

			public void setYinliancdcard(String yinliancdcard) {
				this.yinliancdcard = yinliancdcard;
			}

		}

		/**
		 * getCreditpaymentss returns null until a list is set, so callers must handle both an
		 * empty list and a missing one.
		 */
		private ArrayList<ChinaPayBean> creditpaymentss;
		private int total_records;

		public ArrayList<ChinaPayBean> getCreditpaymentss() {
			return creditpaymentss;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setCreditpaymentss(ArrayList<ChinaPayBean> creditpaymentss) {
			this.creditpaymentss = creditpaymentss;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

	}

	/**
	 * body and status start null and are replaced only through the setters below.
	 */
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

}
