/*
 * Handles pull-to-refresh on FundDetailsActivity's history list. Pulling from the end requests
 * more market history, while pulling from the start only writes a log line. Any other mode does
 * nothing.
 */
package com.eldeto.fundsupermarket;

import android.widget.ListView;

import com.eldeto.tools.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final FundDetailsActivity outerActivity;

	PullRefreshListener(FundDetailsActivity activity) {
		outerActivity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The mode is read from the activity's historyList rather than from refreshView.
		PullToRefreshBase.Mode mode = outerActivity.historyList.getCurrentMode();
		if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
			LogUtil.info("QueryFundDetailsActivity", "PULL_FROM_START");
		} else if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
			LogUtil.info("QueryFundDetailsActivity", "PULL_FROM_END");
			outerActivity.requestMarketHistory();
		}
	}
}
