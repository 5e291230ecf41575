/*
 * Reply of the UnionPay message request. body is a public field with no getter, and each
 * ContentXML pairs a message with its merchant order id.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 银联报文请求（chinapayOpenacco.json）的返回：body.xmlstrs 为待提交银联的报文
 */
public class PayResultBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	public Body body;

	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Null until set, so check it before iterating.
		 */
		private List<ContentXML> xmlstrs;

		public List<ContentXML> getXmlstrs() {
			return xmlstrs;
		}

		/**
		 * 一条报文：提交银联的 xml 与商户订单号（查询认证结果用）
		 */
		public static class ContentXML implements Serializable {
			private static final long serialVersionUID = 1L;
			private String xmlStr;
			private String merOrderId;

			public String getXmlStr() {
				return xmlStr;
			}

			public String getMerOrderId() {
				return merOrderId;
			}
		}
	}
}
