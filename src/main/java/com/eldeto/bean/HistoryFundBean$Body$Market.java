/*
 * Describes one point in a fund's net value history: code, name, date, per-unit net value, share
 * type and several ratio strings. All values are strings with plain accessors and start null.
 */
package com.eldeto.bean;

public class HistoryFundBean$Body$Market {

		/**
		 * HistoryFundBean$Body copies this value from the first entry of a list when that list is
		 * set.
		 */
		private String fundcode;
		private String fundname;
		/**
		 * hf_incomeratio and hfincomeratio are two separate fields with their own accessors;
		 * setting one leaves the other untouched.
		 */
		private String hf_incomeratio ;
		private String hfincomeratio;
		private String incomeratio;
		private String navdate;// 时间
		/**
		 * Kept as strings like every rate here, so callers parse them before any arithmetic.
		 */
		private String navdate_rate;
		private String navdate_rate_year ;
		private String pernetvalue;// 基金净值
		private String sharetype;
		public String getFundcode() {
			return fundcode;
		}
		public String getFundname() {
			return fundname;
		}
		public String getHf_incomeratio() {
			return hf_incomeratio;
		}
		public String getHfincomeratio() {
			return hfincomeratio;
		}
		public String getIncomeratio() {
			return incomeratio;
		}
		public String getNavdate() {
			return navdate;
		}
		public String getNavdate_rate() {
			return navdate_rate;
		}
		public String getNavdate_rate_year() {
			return navdate_rate_year;
		}
		public String getPernetvalue() {
			return pernetvalue;
		}
		public String getSharetype() {
			return sharetype;
		}
		public void setFundcode(String fundcode) {
			this.fundcode = fundcode;
		}
		public void setFundname(String fundname) {
			this.fundname = fundname;
		}
		public void setHf_incomeratio(String hf_incomeratio) {
			this.hf_incomeratio = hf_incomeratio;
		}
		public void setHfincomeratio(String hfincomeratio) {
			this.hfincomeratio = hfincomeratio;
		}
		public void setIncomeratio(String incomeratio) {
			this.incomeratio = incomeratio;
		}
		public void setNavdate(String navdate) {
			this.navdate = navdate;
		}
		public void setNavdate_rate(String navdate_rate) {
			this.navdate_rate = navdate_rate;
		}
		public void setNavdate_rate_year(String navdate_rate_year) {
			this.navdate_rate_year = navdate_rate_year;
		}
		public void setPernetvalue(String pernetvalue) {
			this.pernetvalue = pernetvalue;
		}
		public void setSharetype(String sharetype) {
			this.sharetype = sharetype;
		}
		

	}
