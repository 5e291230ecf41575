/*
 * Sends a state change for a balance plan: onStateChange records the plan and new state on manage,
 * builds a query URL from the plan's fields plus the common parameters, and passes it to
 * manage.helper under load code 1.
 */
package com.eldeto.balance.manage;

import com.eldeto.AppConfig;
import com.eldeto.adapter.StateChangeListener;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.TradeUrls;

class BalanceManageQueryCallback implements
		StateChangeListener<BalanceQueryResultBean.Body.BalanceBean> {

	final BalanceManage manage;

	BalanceManageQueryCallback(BalanceManage manage) {
		this.manage = manage;
	}

	@Override
	public void onStateChange(BalanceQueryResultBean.Body.BalanceBean item,
			String state) {
		// The new state and its plan are stored on manage before the request is sent, because the
		// reply arrives later.
		manage.pendingState = state;
		manage.pendingBalance = item;
		// jyrq is the last two characters of nextdate; a nextdate shorter than two characters
		// makes substring throw StringIndexOutOfBoundsException.
		String tempurl = TradeUrls.valuTradeChangeUrl + "tradeacco="
				+ item.getTradeacco() + "&xyh=" + item.getXyh() + "&state="
				+ state + "&jyrq="
				+ item.getNextdate().substring(item.getNextdate().length() - 2, item.getNextdate().length())
				+ "&minbalance=" + item.getMinbalance() + "&"
				+ manage.app.buildCommonParams("?");
		manage.helper.load(manage.getActivity(),
				AppConfig.createArgsBundle(tempurl, 1, null));
	}
}
