/*
 * Holds the fee entries as a list, with the record count as text.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class TradeFareQueryBean$Body {
	
	public ArrayList<TradeFareQueryBean$TradeFare> trade_fare;

	public String total_records;
	
	
}
