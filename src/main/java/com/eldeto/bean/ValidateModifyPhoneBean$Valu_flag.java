package com.eldeto.bean;

/**
 * Compare as text, for example "1".equals(flag), so that a null flag reads as not successful.
 */
public class ValidateModifyPhoneBean$Valu_flag {
	
	// 验证标志 1：成功 0：失败
	public String flag;
}
