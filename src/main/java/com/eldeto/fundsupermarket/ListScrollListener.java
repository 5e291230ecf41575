/*
 * Scroll listener attached to FundSupermarketActivity's search result list. Both of its callbacks
 * have empty bodies, so scrolling triggers no action.
 */
package com.eldeto.fundsupermarket;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final FundSupermarketActivity outerActivity;

	ListScrollListener(FundSupermarketActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
