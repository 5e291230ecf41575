/*
 * Holds the reply of a 智能理财 change request: status plus body.valu_trade_change. The class has only
 * getters, and the list may be null or empty, so check it before reading index 0.
 */
package com.eldeto.bean;

import java.util.ArrayList;

/**
 * 智能理财变更结果（ValuTradeChange）：status 与 body.valu_trade_change[0].applyserial
 */
public class BalanceModifiBean {

	private Status status;
	private Body body;

	public Status getStatus() {
		return status;
	}

	public Body getBody() {
		return body;
	}

	public static class Body {

		private ArrayList<ModifiBean> valu_trade_change;

		public ArrayList<ModifiBean> getValu_trade_change() {
			return valu_trade_change;
		}

		public static class ModifiBean {

			private String applyserial;

			public String getApplyserial() {
				return applyserial;
			}
		}
	}
}
