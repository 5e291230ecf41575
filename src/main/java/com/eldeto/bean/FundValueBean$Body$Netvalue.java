/*
 * Describes one fund in a net value listing: code and name, type and risk level each with a
 * display name, per-unit and total net value, daily change, income ratios, minimum share, share
 * type and several trade state strings. Every value is a String, all start null, and the accessors
 * store and return them with no parsing or checks.
 */
package com.eldeto.bean;

	public class FundValueBean$Body$Netvalue {

		/**
		 * Values such as this daily change are text, not numbers, and come back exactly as they
		 * were set.
		 */
		private String dayinc;
		/**
		 * Public as well as exposed through accessors, so callers can skip the setter;
		 * subscribestate is declared the same way.
		 */
		public String declarestate;//认购状态
		private String fundcode;
		private String fundname;
		private String fundrisklevel;
		/**
		 * Each Name field is display text kept beside its code field; the two are set
		 * independently and nothing keeps them in step.
		 */
		private String fundrisklevelName;
		/**
		 * This text state and the ID below are separate fields; setting one does not update the
		 * other.
		 */
		private String fundstate;// 认购状态
		private String fundstateid;// 认购状态ID
		private String fundtype;
		private String fundtypeName;
		private String hfincomeratio;
		private String incomeratio;
		private String minshare;
		/**
		 * The date is kept as text in whatever format it is set with; nothing here parses or
		 * checks it.
		 */
		private String navdate;
		private String pernetvalue;
		/**
		 * These two use camelCase while most fields use lower case or underscores; the accessor
		 * names follow each field's spelling exactly.
		 */
		private String purchaseNumber;
		private String purchaseState;
		private String sharetype;
		private String sharetype_name;
		public String subscribestate;//申购状态
		private String tacode;
		/**
		 * Per-unit and total net value are separate strings with no relation enforced between
		 * them.
		 */
		private String totalnetvalue;
		private String valuagrstate;
		private String withdrawstate;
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
		public String getFundtypeName() {
			return fundtypeName;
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
		public String getNavdate() {
			return navdate;
		}
		public String getPernetvalue() {
			return pernetvalue;
		}
		public String getPurchaseNumber() {
			return purchaseNumber;
		}
		public String getPurchaseState() {
			return purchaseState;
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
		public void setFundtypeName(String fundtypeName) {
			this.fundtypeName = fundtypeName;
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
		public void setNavdate(String navdate) {
			this.navdate = navdate;
		}
		public void setPernetvalue(String pernetvalue) {
			this.pernetvalue = pernetvalue;
		}
		public void setPurchaseNumber(String purchaseNumber) {
			this.purchaseNumber = purchaseNumber;
		}
		public void setPurchaseState(String purchaseState) {
			this.purchaseState = purchaseState;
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
		
	}
