/*
 * Serializable body with an int record count and a list of accounts.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoBean$Body implements Serializable {
	public int total_records;
	public ArrayList<UserInfoBean$UserBean> account;

}
