/*
 * Holds one reply of historical market rows, each giving one fund's values for one date as strings
 * in public fields with no accessors. total_records is a String here, unlike the int counts in the
 * other reply beans.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class QueryFundMarketHisBean extends BaseBean {
	public Body body;

	public static class Body {
		public String total_records;

		public ArrayList<MarketHis> market;

		public static class MarketHis {
			public String fundcode;
			public String fundname;
			public String sharetype;
			public String fundtotalshare;
			public String pernetvalue;
			public String navdate;
			public String fundstate;
			public String income;
			public String incomeratio;
			public String hx_hf_incomeratio;
			public String hx_f_incomeratio;
			public String hf_incomeratio;
		}
	}
}
