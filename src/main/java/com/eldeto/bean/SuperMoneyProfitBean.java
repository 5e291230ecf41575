/*
 * Base response fields plus a body type with no fields.
 */
package com.eldeto.bean;

//查询货币型基金的收益
public class SuperMoneyProfitBean extends BaseBean {
	
	public SuperMoneyProfitBean$Body body;
}
