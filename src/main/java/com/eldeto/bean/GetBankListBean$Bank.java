/*
 * Describes one bank entry through five public string fields, among them alias, name and serial.
 */
package com.eldeto.bean;

public class GetBankListBean$Bank 
{  
	public String alias ;
	public String bankname;
	public String bankserial;
	public String capitalmode;
	public String capitalmode_prefix;
	
}
