/*
 * Extends the base bean with a public body of historical profit records.
 */
package com.eldeto.bean;

public class HisProfitBean extends BaseBean {

	private static final long serialVersionUID = 494835795634862482L;

	public HisProfitBean$Body body;
	
}
