/*
 * Extends the base bean with a public body holding the bank list.
 */
package com.eldeto.bean;

public class GetBankListBean extends BaseBean {

	public GetBankListBean$Body body;
}
