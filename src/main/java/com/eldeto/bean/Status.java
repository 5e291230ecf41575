/*
 * Carries the response code, message and timestamp as plain, unchecked serializable strings.
 */
package com.eldeto.bean;

import java.io.Serializable;

public class Status implements Serializable{

	private static final long serialVersionUID = -3149458641378114999L;
	// 响应编码
	public String resp_code;
	// 响应信息
	public String resp_msg;
	// 响应时间戳
	public String resp_timestamp;
}
