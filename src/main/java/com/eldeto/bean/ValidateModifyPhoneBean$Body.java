/*
 * Body of the phone-change check: a text count and flag entries.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class ValidateModifyPhoneBean$Body {
	
	// 总记录数
	public String total_records;
	// 验证标志
	public ArrayList<ValidateModifyPhoneBean$Valu_flag> valu_flag;
}
