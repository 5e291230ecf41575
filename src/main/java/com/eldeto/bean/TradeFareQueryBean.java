/*
 * Extends Status directly and adds only a body of fee entries.
 */
package com.eldeto.bean;

//手续费查询
public class TradeFareQueryBean extends Status {
	public TradeFareQueryBean$Body body;
	
}
