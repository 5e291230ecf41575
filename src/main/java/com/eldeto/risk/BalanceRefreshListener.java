/*
 * Forwards page selection from the question ViewPager to RiskSurveyActivity.highlightTab.
 */
package com.eldeto.risk;

import android.support.v4.view.ViewPager;

/**
 * Moves the tab highlight along when the question pages are swiped.
 */
class BalanceRefreshListener implements ViewPager.OnPageChangeListener {
	private final RiskSurveyActivity activity;

	BalanceRefreshListener(RiskSurveyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Only selection is acted on, because the scroll callbacks are empty. The highlight jumps
		// when a page is selected rather than following the drag.
		activity.highlightTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
