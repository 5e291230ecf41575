/*
 * Extends the base bean with one public body field holding account income data.
 */
package com.eldeto.bean;

public class GetAccountInfoByNew extends BaseBean {

	public GetAccountInfoByNew$Body body;
}
