/*
 * Login reply: base response fields plus a body of user accounts.
 */
package com.eldeto.bean;

/**
 * 登陆
 *
 */
public class UserInfoBean extends BaseBean {
	public UserInfoBean$Body body;
}
