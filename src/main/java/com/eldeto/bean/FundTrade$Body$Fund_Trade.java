/*
 * Holds one trade record as a serializable pair of strings, an apply serial and a current work
 * date, each changed only through its setter and returned as set.
 */
package com.eldeto.bean;

import java.io.Serializable;

	public class FundTrade$Body$Fund_Trade implements Serializable{
		private static final long serialVersionUID = 1L;
		private String applyserial;
    	private String current_workdate;
		public String getApplyserial() {
			return applyserial;
		}
		public String getCurrent_workdate() {
			return current_workdate;
		}
		public void setApplyserial(String applyserial) {
			this.applyserial = applyserial;
		}
		public void setCurrent_workdate(String current_workdate) {
			this.current_workdate = current_workdate;
		}
    }
