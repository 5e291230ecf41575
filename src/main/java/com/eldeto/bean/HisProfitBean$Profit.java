/*
 * Stores one profit record, with fund code, income and profit date all as public strings.
 */
package com.eldeto.bean;

public class HisProfitBean$Profit implements java.io.Serializable {

	public String fundcode;
	public String income;
	public String profitdate;
	
}
