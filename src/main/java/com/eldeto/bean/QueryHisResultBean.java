/*
 * Models a history reply whose public body holds a list of history records and a separately stored
 * count. Each record is a flat set of string fields with a plain getter and setter apiece, so
 * dates and amounts reach callers in whatever text form was set. Body and its record class are
 * Serializable, so the whole body can travel as one object.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryHisResultBean extends BaseBean {
	private static final long serialVersionUID = -5995749894439927732L;

	public Body body;

	public static class Body implements Serializable {
		/**
		 * Stays null until setHis_valu is called; the getter returns this same list instance, so
		 * changes made through it alter the bean.
		 */
		private ArrayList<HisBean> his_valu;

		/**
		 * Defaults to 0 and is set independently, so nothing here makes it match the size of
		 * his_valu.
		 */
		private int total_records;

		public ArrayList<HisBean> getHis_valu() {
			return his_valu;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setHis_valu(ArrayList<HisBean> his_valu) {
			this.his_valu = his_valu;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		/**
		 * One history record; nothing here checks or parses the values, and any field left unset
		 * reads as null.
		 */
		public static class HisBean implements Serializable {
			/**
			 * applydate and confirmdate are plain strings, so comparing or sorting by them depends
			 * on the text layout the caller supplied.
			 */
			private String applydate; // 申请日期

			private String applyserial;

			private String balancecoin; // 实际金额/份额

			private String bankacco; // 银行账号

			private String businflagStr; // 业务类型

			private String callingcode; // 呼叫代码

			private String capitalmode; // 资金方式

			private String confirmdate; // 确认日期

			private String confirmflag; // 确认状态

			private String errorparticular; // 错误说明

			private String fundacco; // 基金账号

			private String fundcode; // 基金代码

			private String fundname; // 基金名称

			private String sharetype; // 收益模式

			private String taconfirmserial;

			private String tradeacco;

			private String tradeconfirmsum; // 确认金额

			/**
			 * Each getter returns the stored reference unchanged, with no formatting or default in
			 * place of null.
			 */
			public String getApplydate() {
				return applydate;
			}

			public String getApplyserial() {
				return applyserial;
			}

			public String getBalancecoin() {
				return balancecoin;
			}

			public String getBankacco() {
				return bankacco;
			}

			public String getBusinflagStr() {
				return businflagStr;
			}

			public String getCallingcode() {
				return callingcode;
			}

			public String getCapitalmode() {
				return capitalmode;
			}

			public String getConfirmdate() {
				return confirmdate;
			}

			public String getConfirmflag() {
				return confirmflag;
			}

			public String getErrorparticular() {
				return errorparticular;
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

			public String getSharetype() {
				return sharetype;
			}

			public String getTaconfirmserial() {
				return taconfirmserial;
			}

			public String getTradeacco() {
				return tradeacco;
			}

			public String getTradeconfirmsum() {
				return tradeconfirmsum;
			}

			/**
			 * Every setter stores its argument unchanged, null included, and no setter depends on
			 * another, so they can be called in any order.
			 */
			public void setApplydate(String applydate) {
				this.applydate = applydate;
			}

			public void setApplyserial(String applyserial) {
				this.applyserial = applyserial;
			}

			public void setBalancecoin(String balancecoin) {
				this.balancecoin = balancecoin;
			}

			public void setBankacco(String bankacco) {
				this.bankacco = bankacco;
			}

			public void setBusinflagStr(String businflagStr) {
				this.businflagStr = businflagStr;
			}

			public void setCallingcode(String callingcode) {
				this.callingcode = callingcode;
			}

			public void setCapitalmode(String capitalmode) {
				this.capitalmode = capitalmode;
			}

			public void setConfirmdate(String confirmdate) {
				this.confirmdate = confirmdate;
			}

			public void setConfirmflag(String confirmflag) {
				this.confirmflag = confirmflag;
			}

			public void setErrorparticular(String errorparticular) {
				this.errorparticular = errorparticular;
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

			public void setSharetype(String sharetype) {
				this.sharetype = sharetype;
			}

			public void setTaconfirmserial(String taconfirmserial) {
				this.taconfirmserial = taconfirmserial;
			}

			public void setTradeacco(String tradeacco) {
				this.tradeacco = tradeacco;
			}

			public void setTradeconfirmsum(String tradeconfirmsum) {
				this.tradeconfirmsum = tradeconfirmsum;
			}

		}
	}
}
