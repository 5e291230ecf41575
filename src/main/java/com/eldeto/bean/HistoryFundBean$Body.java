/*
 * Holds a fund's net value history list, a fund code and a record total.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class HistoryFundBean$Body {

	private String fundcode;
	private ArrayList<HistoryFundBean$Body$Market> netvalue ;
	private int total_records;
	
	public String getFundcode() {
		return fundcode;
	}
	public ArrayList<HistoryFundBean$Body$Market> getNetvalue() {
		return netvalue;
	}
	/**
	 * Returns the int total as text, so 12 becomes "12" and an unset total "0".
	 */
	public String getTotal_records() {
		return String.valueOf(total_records);
	}
	public void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}
	public void setNetvalue(ArrayList<HistoryFundBean$Body$Market> netvalue) {
		this.netvalue = netvalue;
		// The fund code follows the first entry of the list
		if (netvalue != null && netvalue.size() > 0) {
			fundcode = netvalue.get(0).getFundcode();
		}
	}
	public void setTotal_records(int total_records) {
		this.total_records = total_records;
	}

}
