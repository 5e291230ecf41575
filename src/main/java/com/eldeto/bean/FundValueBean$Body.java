/*
 * Wraps a list of fund net value entries with a total that is set separately and may differ from
 * the list size; the list starts null.
 */
package com.eldeto.bean;

import java.util.ArrayList;

	public class FundValueBean$Body {

		private ArrayList<FundValueBean$Body$Netvalue> netvalue;
		private int total_records;

		public ArrayList<FundValueBean$Body$Netvalue> getNetvalue() {
			return netvalue;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setNetvalue(ArrayList<FundValueBean$Body$Netvalue> netvalue) {
			this.netvalue = netvalue;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

	}
