/*
 * Orders market history records newest first by navdate. Dashes are removed and the remaining
 * digits are parsed as an int, so a YYYY-MM-DD value becomes the number YYYYMMDD and compares in
 * date order. The later date returns -1 and therefore sorts first. A navdate with anything other
 * than digits and dashes makes parseInt throw NumberFormatException.
 */
package com.eldeto.fundsupermarket;

import com.eldeto.bean.QueryFundMarketHisBean;

import java.util.Comparator;

class NavdateComparator implements Comparator<QueryFundMarketHisBean.Body.MarketHis> {
	final FundDetailsActivity outerActivity;

	NavdateComparator(FundDetailsActivity activity) {
		outerActivity = activity;
	}

	/**
	 * 按日期排序
	 */
	public int compareNavdateDesc(QueryFundMarketHisBean.Body.MarketHis o1,
			QueryFundMarketHisBean.Body.MarketHis o2) {
		String navdate1 = o1.navdate.replace("-", "");
		String navdate2 = o2.navdate.replace("-", "");
		if (Integer.parseInt(navdate1) > Integer.parseInt(navdate2)) {
			return -1;
		} else if (Integer.parseInt(navdate1) < Integer.parseInt(navdate2)) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(QueryFundMarketHisBean.Body.MarketHis lhs,
			QueryFundMarketHisBean.Body.MarketHis rhs) {
		return compareNavdateDesc(lhs, rhs);
	}
}
