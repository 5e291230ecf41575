/*
 * Models a fund market reply: the body holds groups of funds, and each group has a type code, a
 * type name and a list of per-fund entries. A group's getOrderNumber turns its type code into a
 * rank from 1 to 5 and logs through LogUtil when the code is not a number. Per-fund entries mix
 * public fields with private ones behind accessors, and both kinds hold strings as set. Only the
 * outer body field and serialVersionUID sit outside the nested classes.
 */
package com.eldeto.bean;

import com.eldeto.tools.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryMarketBean extends BaseBean {

	/**
	 * Holds the groups and a record count; the count is set apart from the list and is never
	 * checked against it.
	 */
	public static class Body implements Serializable {
		public ArrayList<Funds> getFunds() {
			return funds;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setFunds(ArrayList<Funds> funds) {
			this.funds = funds;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		private ArrayList<Funds> funds;

		private int total_records;

		/**
		 * One fund-type group; getOrderNumber reads fundtype on every call, so the rank follows
		 * the latest value set.
		 */
		public static class Funds implements Serializable {
			public ArrayList<FundInfos> getFundinfos() {
				return fundinfos;
			}

			public String getFundtype() {
				return fundtype;
			}

			public String getFundtypeName() {
				return fundtypeName;
			}

			//获取排序号码
			public int getOrderNumber() {
				// Parses fundtype and maps it: 10 gives 2, 6 gives 3, 3 gives 4, 4 gives 5, and
				// any other number gives 1. For "6" the result is 3 and for "7" it is 1. For null
				// or "abc" the parse throws, the error is logged, and the result is 1.
				int order ;
				// Starts at 0 so that a failed parse falls to the default branch, since 0 has no
				// case of its own.
				int type = 0;
				try {
					type=Integer.parseInt(fundtype);
				}catch(Exception e){
					LogUtil.error(TAG,"基金所属类型有误,fundtypeName = " + fundtypeName + ", fundtype = " + fundtype,e);
				}

				switch (type){
					case 3:
						order = 4;
						break;
					case 4:
						order = 5;
						break;
					case 6:
						order = 3;
						break;
					case 10:
						order = 2;
						break;
					default:
						order = 1;
						break;
				}

				return order;
			}

			public void setFundinfos(ArrayList<FundInfos> fundinfos) {
				this.fundinfos = fundinfos;
			}

			public void setFundtype(String fundtype) {
				this.fundtype = fundtype;
			}

			public void setFundtypeName(String fundtypeName) {
				this.fundtypeName = fundtypeName;
			}

			/**
			 * Tag passed to LogUtil.error in getOrderNumber.
			 */
			private static final String TAG = "QueryMarketBean";
			private ArrayList<FundInfos> fundinfos;

			/**
			 * fundtype and fundtypeName are public and also have setters; a direct write changes
			 * the same values that getOrderNumber and its log message read.
			 */
			public String fundtype;

			public String fundtypeName;

			/**
			 * One fund within a group; all values are strings, so net values and ratios need
			 * parsing by the caller.
			 */
			public static class FundInfos implements Serializable {

				public String getDayinc() {
					return dayinc;
				}

				public String getDeclarestate() {
					return declarestate;
				}

				public String getFundcode() {
					return fundcode;
				}

				public String getFundname() {
					return fundname;
				}

				public String getFundrisklevel() {
					return fundrisklevel;
				}

				public String getFundrisklevelName() {
					return fundrisklevelName;
				}

				public String getFundstate() {
					return fundstate;
				}

				public String getFundstateid() {
					return fundstateid;
				}

				public String getFundtype() {
					return fundtype;
				}

				public String getHfincomeratio() {
					return hfincomeratio;
				}

				public String getIncomeratio() {
					return incomeratio;
				}

				public String getMinshare() {
					return minshare;
				}

				public String getMoneyFundMinshare() {
					return moneyFundMinshare;
				}

				public String getNavdate() {
					return navdate;
				}

				public String getPernetvalue() {
					return pernetvalue;
				}

				public String getSetbonustate() {
					return setbonustate;
				}

				public String getSharetype() {
					return sharetype;
				}

				public String getSharetype_name() {
					return sharetype_name;
				}

				public String getSubscribestate() {
					return subscribestate;
				}

				public String getTacode() {
					return tacode;
				}

				public String getTotalnetvalue() {
					return totalnetvalue;
				}

				public String getValuagrstate() {
					return valuagrstate;
				}

				public String getWithdrawstate() {
					return withdrawstate;
				}

				public void setDayinc(String dayinc) {
					this.dayinc = dayinc;
				}

				public void setDeclarestate(String declarestate) {
					this.declarestate = declarestate;
				}

				public void setFundcode(String fundcode) {
					this.fundcode = fundcode;
				}

				public void setFundname(String fundname) {
					this.fundname = fundname;
				}

				public void setFundrisklevel(String fundrisklevel) {
					this.fundrisklevel = fundrisklevel;
				}

				public void setFundrisklevelName(String fundrisklevelName) {
					this.fundrisklevelName = fundrisklevelName;
				}

				public void setFundstate(String fundstate) {
					this.fundstate = fundstate;
				}

				public void setFundstateid(String fundstateid) {
					this.fundstateid = fundstateid;
				}

				public void setFundtype(String fundtype) {
					this.fundtype = fundtype;
				}

				public void setHfincomeratio(String hfincomeratio) {
					this.hfincomeratio = hfincomeratio;
				}

				public void setIncomeratio(String incomeratio) {
					this.incomeratio = incomeratio;
				}

				public void setMinshare(String minshare) {
					this.minshare = minshare;
				}

				public void setMoneyFundMinshare(String moneyFundMinshare) {
					this.moneyFundMinshare = moneyFundMinshare;
				}

				public void setNavdate(String navdate) {
					this.navdate = navdate;
				}

				public void setPernetvalue(String pernetvalue) {
					this.pernetvalue = pernetvalue;
				}

				public void setSetbonustate(String setbonustate) {
					this.setbonustate = setbonustate;
				}

				public void setSharetype(String sharetype) {
					this.sharetype = sharetype;
				}

				public void setSharetype_name(String sharetype_name) {
					this.sharetype_name = sharetype_name;
				}

				public void setSubscribestate(String subscribestate) {
					this.subscribestate = subscribestate;
				}

				public void setTacode(String tacode) {
					this.tacode = tacode;
				}

				public void setTotalnetvalue(String totalnetvalue) {
					this.totalnetvalue = totalnetvalue;
				}

				public void setValuagrstate(String valuagrstate) {
					this.valuagrstate = valuagrstate;
				}

				public void setWithdrawstate(String withdrawstate) {
					this.withdrawstate = withdrawstate;
				}

				public String dayinc;

				public String declarestate;

				public String fundcode;

				private String fundname;

				private String fundrisklevel;

				private String fundrisklevelName;

				private String fundstateid;

				private static final String TAG = "FundInfos";

				/**
				 * purchaseNumber is one of the fields toString prints.
				 */
				public String getPurchaseNumber() {
					return purchaseNumber;
				}

				public void setPurchaseNumber(String purchaseNumber) {
					this.purchaseNumber = purchaseNumber;
				}

				private String purchaseNumber;
				
				/**
				 * Public fields such as fundstate and fundtype can be written directly as well as
				 * through their setters, and both routes change the same value.
				 */
				public String fundstate;

				public String fundtype;

				private String hfincomeratio;

				private String incomeratio;

				private String minshare;

				private String moneyFundMinshare;

				private String navdate;

				private String pernetvalue;

				private String setbonustate;

				private String sharetype;

				private String sharetype_name;

				public String subscribestate;// 申购状态

				private String tacode;// 公司代码

				private String totalnetvalue;

				private String valuagrstate;

				private String withdrawstate;

				@Override
				public String toString() {
					// Prints nineteen fields and leaves out fundrisklevelName, fundstateid,
					// moneyFundMinshare, setbonustate and sharetype_name. A new field appears here
					// only if added by hand. Null fields print as "null" through string
					// concatenation.
					return "FundInfos [fundcode=" + fundcode + ", declarestate=" + declarestate + ", withdrawstate=" + withdrawstate
							+ ", valuagrstate=" + valuagrstate + ", sharetype=" + sharetype + ", fundname=" + fundname + ", fundstate=" + fundstate
							+ ", fundtype=" + fundtype + ", tacode=" + tacode + ", fundrisklevel=" + fundrisklevel + ", subscribestate=" + subscribestate
							+ ", pernetvalue=" + pernetvalue + ", navdate=" + navdate + ", hfincomeratio=" + hfincomeratio + ", incomeratio=" + incomeratio
							+ ", totalnetvalue=" + totalnetvalue + ", minshare=" + minshare + ", dayinc=" + dayinc +", purchaseNumber=" + purchaseNumber + "]";
				}

			}

		}

	}

	private static final long serialVersionUID = -2349131736907093498L;
	/**
	 * Unlike the public body fields in several other reply beans, this one is private and reached
	 * only through getBody and setBody.
	 */
	private Body body;

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

}
