/*
 * Holds a record total as a string and one income summary, both public and initially null.
 */
package com.eldeto.bean;

public class GetAccountInfoByNew$Body {

	public String total_records;
	 
	public GetAccountInfoByNew$NetAndMonthIncome netAndMonthIncome;

}
