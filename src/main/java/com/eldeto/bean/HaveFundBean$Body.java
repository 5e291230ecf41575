package com.eldeto.bean;

import java.util.ArrayList;

public class HaveFundBean$Body {

	private ArrayList<HaveFundBean$Body$HaveBean> buy_fund;
	/**
	 * Set independently of buy_fund and never compared to its size.
	 */
	private int total_records;

	public ArrayList<HaveFundBean$Body$HaveBean> getBuy_fund() {
		return buy_fund;
	}

	public int getTotal_records() {
		return total_records;
	}

	public void setBuy_fund(ArrayList<HaveFundBean$Body$HaveBean> buy_fund) {
		this.buy_fund = buy_fund;
	}

	public void setTotal_records(int total_records) {
		this.total_records = total_records;
	}
}
