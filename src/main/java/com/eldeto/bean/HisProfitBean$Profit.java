package com.eldeto.bean;

public class HisProfitBean$Profit {

	/**
	 * All three values, income and profitdate included, are stored unparsed as strings.
	 */
	public String fundcode;
	public String income;
	public String profitdate;
	
}
