/*
 * Withholding status reply. TradeState is nested in Querykkstat itself rather than in Body, so it
 * is referenced as Querykkstat.TradeState.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代扣状态查询结果：body.trade_state[0].kkstat（"2" 成功，"1" 失败，其他为处理中）
 */
public class Querykkstat extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Body body;

	public Body getBody() {
		return body;
	}

	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;

		private ArrayList<TradeState> trade_state;

		/**
		 * Null until set, so check it before reading index 0.
		 */
		public ArrayList<TradeState> getTrade_state() {
			return trade_state;
		}
	}

	public static class TradeState implements Serializable {
		private static final long serialVersionUID = 1L;

		/** 代扣状态 */
		private String kkstat;
		/** 代扣状态说明（失败原因） */
		private String kkstatName;

		public String getKkstat() {
			return kkstat;
		}

		public String getKkstatName() {
			return kkstatName;
		}
	}
}
