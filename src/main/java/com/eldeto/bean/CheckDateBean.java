/*
 * Trade-date reply: body.trade_date holds entries with the current and next work dates, a
 * fast-cash flag and a message. The body and the list may be null, so check them before reading
 * index 0.
 */
package com.eldeto.bean;

import java.util.ArrayList;

/**
 * 交易日查询（getTradeDate.json）
 */
public class CheckDateBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Body body;

	public Body getBody() {
		return body;
	}

	public static class Body {

		private ArrayList<TradeDate> trade_date;

		public ArrayList<TradeDate> getTrade_date() {
			return trade_date;
		}

		public static class TradeDate {
			/** 当前交易日 */
			private String currentWorkdate;
			/** 下一交易日 */
			private String nextWorkdate;
			/** 是否支持快速取现，0 不支持 */
			private int supportFastTrade;
			private String message;

			public String getCurrentWorkdate() {
				return currentWorkdate;
			}

			public String getNextWorkdate() {
				return nextWorkdate;
			}

			/**
			 * An int stays 0 when never set, and 0 reads as no fast cash.
			 */
			public int getSupportFastTrade() {
				return supportFastTrade;
			}

			public String getMessage() {
				return message;
			}
		}
	}
}
