package com.eldeto;

/**
 * The codes aren't consecutive (0, 9, 2), so compare against these constants and never by
 * position.
 */
public interface FundType {
	int FUND_PRODUCTS = 0;  //基金产品
	int FINANCE_PRODUCTS = 9;   //理财产品s
	int MONEY_FUND = 2;   //货币基金
}
