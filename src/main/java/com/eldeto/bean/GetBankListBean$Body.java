/*
 * Holds a public list of bank entries and a record total kept as a string.
 */
package com.eldeto.bean;

import java.util.ArrayList;

public class GetBankListBean$Body
{
	public ArrayList<GetBankListBean$Bank> bank_list;
	public String total_records;
}
