/*
 * One fee entry with fee, rate, discount and payment details, all kept as strings. toString lists
 * every field by name and prints null for any field left unset.
 */
package com.eldeto.bean;

public class TradeFareQueryBean$TradeFare {
	// 手续费
	public String fare;
	// 费率
	public String feerate;
	// 折扣率
	public String discountrate;
	// 资金方式
	public String capitalmode;
	// 支付方式
	public String payway;
	// 支付名称
	public String payname;
	// 支付账号
	public String payacco;
	
	@Override
	public String toString() {
		return "TradeFare [fare=" + fare + ", feerate=" + feerate
				+ ", discountrate=" + discountrate + ", capitalmode="
				+ capitalmode + ", payway=" + payway + ", payname=" + payname
				+ ", payacco=" + payacco + "]";
	}
	
}
