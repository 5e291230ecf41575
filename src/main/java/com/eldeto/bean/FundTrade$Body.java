/*
 * Groups a list of trade records with a total count; the count is stored as given and never
 * derived from the list, so the two can disagree, and the list starts null.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class FundTrade$Body {
    private ArrayList<FundTrade$Body$Fund_Trade> fund_trade;
    private int total_records ;
	public ArrayList<FundTrade$Body$Fund_Trade> getFund_trade() {
		return fund_trade;
	}
	public int getTotal_records() {
		return total_records;
	}
	public void setFund_trade(ArrayList<FundTrade$Body$Fund_Trade> fund_trade) {
		this.fund_trade = fund_trade;
	}
	public void setTotal_records(int total_records) {
		this.total_records = total_records;
	}
}
