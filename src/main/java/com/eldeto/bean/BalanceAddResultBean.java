/*
 * Holds the result of a request that creates trade entries. Its status comes from BaseBean, and
 * its public body carries a reported total plus a list of entries, each with an application serial
 * and an agreement number.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BalanceAddResultBean extends BaseBean {

	public static class Body implements Serializable {
		private int total_records;
		private ArrayList<AddBean> valu_trade;

		public int getTotal_records() {
			return total_records;
		}

		public ArrayList<AddBean> getValu_trade() {
			return valu_trade;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		public void setValu_trade(ArrayList<AddBean> valu_trade) {
			this.valu_trade = valu_trade;
		}

		/**
		 * Serializable so that the ArrayList in Body can be serialized along with the bean.
		 */
		public static class AddBean implements Serializable {
			private String applyserial;// 申请编号
			private String xyh;// 协议号

			public String getApplyserial() {
				return applyserial;
			}

			public String getXyh() {
				return xyh;
			}

			public void setApplyserial(String applyserial) {
				this.applyserial = applyserial;
			}

			public void setXyh(String xyh) {
				this.xyh = xyh;
			}
		}
	}

	public Body body;

}
