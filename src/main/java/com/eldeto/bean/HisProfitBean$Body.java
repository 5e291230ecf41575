/*
 * Holds a public list of daily profit records with a separate integer total; the body is
 * serializable.
 */
package com.eldeto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HisProfitBean$Body implements Serializable {

	private static final long serialVersionUID = 3375317183292562674L;

	public  ArrayList<HisProfitBean$Profit> his_profit;

	public int total_records;

}
