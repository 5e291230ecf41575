/*
 * Pairs an income ratio and a monthly income, both kept as public strings.
 */
package com.eldeto.bean;

public class GetAccountInfoByNew$NetAndMonthIncome
{
	public String  incomeratio;
	public String  monthIncome;
 }
