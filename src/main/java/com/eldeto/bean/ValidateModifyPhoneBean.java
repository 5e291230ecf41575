/*
 * Base response fields plus a body of validation flags.
 */
package com.eldeto.bean;

public class ValidateModifyPhoneBean extends BaseBean {

	public ValidateModifyPhoneBean$Body body;
}
