/*
 * Holds a list of held funds plus a separate total count, nested as body and entries under a base
 * bean. Each entry carries strings for fund code, name, type, risk level, state, trade account and
 * usable remaining share. Entries compare equal and hash by fund code alone, so a set or a
 * contains check treats two entries for the same fund, even on different trade accounts, as one.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class HaveFundBean extends BaseBean {

	private static final long serialVersionUID = -6166738461493902037L;

	private Body body;

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public static class Body {

		private ArrayList<HaveBean> buy_fund;
		private int total_records;

		public ArrayList<HaveBean> getBuy_fund() {
			return buy_fund;
		}

		public int getTotal_records() {
			return total_records;
		}

		public void setBuy_fund(ArrayList<HaveBean> buy_fund) {
			this.buy_fund = buy_fund;
		}

		public void setTotal_records(int total_records) {
			this.total_records = total_records;
		}

		public static class HaveBean {

			private String bigfundtype;
			private String bigfundtypeName;
			private String fundcode;
			private String fundname;
			private String fundrisklevel;
			private String fundrisklevelName;
			private String fundstate;// 基金状态
			private String fundtype;
			private String fundtypeName;
			private String tradeacco;
			private String usable_remainshare;

			/**
			 * Two entries are equal when both fund codes are null or the codes match by
			 * String.equals; every other field is ignored, so entries with code 000001 on trade
			 * accounts A and B are equal. The getClass check keeps a subclass instance from ever
			 * equalling a HaveBean.
			 */
			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (obj == null) {
					return false;
				}
				if (getClass() != obj.getClass()) {
					return false;
				}
				HaveBean other = (HaveBean) obj;
				if (fundcode == null) {
					if (other.fundcode != null) {
						return false;
					}
				} else if (!fundcode.equals(other.fundcode)) {
					return false;
				}
				return true;
			}

			public String getBigfundtype() {
				return bigfundtype;
			}

			public String getBigfundtypeName() {
				return bigfundtypeName;
			}

			public String getFundcode() {
				return fundcode;
			}

			public String getFundname() {
				return fundname;
			}

			public String getFundrisklevel() {
				return fundrisklevel;
			}

			public String getFundrisklevelName() {
				return fundrisklevelName;
			}

			public String getFundstate() {
				return fundstate;
			}

			public String getFundtype() {
				return fundtype;
			}

			public String getFundtypeName() {
				return fundtypeName;
			}

			public String getTradeacco() {
				return tradeacco;
			}

			public String getUsable_remainshare() {
				return usable_remainshare;
			}

			/**
			 * Matches equals by hashing only the fund code: 31 * 1 plus the code's hash, or 31
			 * when the code is null, so equal entries always share a hash. Changing fundcode after
			 * an entry is stored in a HashSet or as a HashMap key leaves it under its old hash.
			 */
			@Override
			public int hashCode() {
				final int prime = 31;
				int result = 1;
				result = prime * result
						+ ((fundcode == null) ? 0 : fundcode.hashCode());
				return result;
			}

			public void setBigfundtype(String bigfundtype) {
				this.bigfundtype = bigfundtype;
			}

			public void setBigfundtypeName(String bigfundtypeName) {
				this.bigfundtypeName = bigfundtypeName;
			}

			public void setFundcode(String fundcode) {
				this.fundcode = fundcode;
			}

			public void setFundname(String fundname) {
				this.fundname = fundname;
			}

			public void setFundrisklevel(String fundrisklevel) {
				this.fundrisklevel = fundrisklevel;
			}

			public void setFundrisklevelName(String fundrisklevelName) {
				this.fundrisklevelName = fundrisklevelName;
			}

			public void setFundstate(String fundstate) {
				this.fundstate = fundstate;
			}

			public void setFundtype(String fundtype) {
				this.fundtype = fundtype;
			}

			public void setFundtypeName(String fundtypeName) {
				this.fundtypeName = fundtypeName;
			}

			public void setTradeacco(String tradeacco) {
				this.tradeacco = tradeacco;
			}

			public void setUsable_remainshare(String usable_remainshare) {
				this.usable_remainshare = usable_remainshare;
			}

			/**
			 * Returns only the fund name, so the result is null when no name has been set.
			 */
			@Override
			public String toString() {
				return fundname;
			}

		}
	}
}
