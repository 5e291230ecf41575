/*
 * Purchase order reply: body.fund_trade is read at index 0, which gives the application number,
 * the trade date and the UnionPay message used for payment.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购买下单结果：body.fund_trade[0]（申请编号、当前交易日、银联报文）
 */
public class SaveResultBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Body body;

	public Body getBody() {
		return body;
	}

	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;

		private ArrayList<Save> fund_trade;

		/**
		 * Null until set, so check that it is non-empty before reading index 0.
		 */
		public ArrayList<Save> getFund_trade() {
			return fund_trade;
		}

		public static class Save implements Serializable {
			private static final long serialVersionUID = 1L;

			/** 申请编号 */
			private String applyserial;
			/** 当前交易日 */
			private String current_workdate;
			/** 银联支付报文 */
			private String xmlStr;

			public String getApplyserial() {
				return applyserial;
			}

			public String getCurrent_workdate() {
				return current_workdate;
			}

			public String getXmlStr() {
				return xmlStr;
			}
		}
	}
}
