/*
 * Click handler for one balance row's state button: it flips the adapter's shared selected flag,
 * swaps the button drawable and reports the row's bean with "P" or "A" to the adapter's listener.
 */
package com.eldeto.adapter;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.BalanceQueryResultBean.Body.BalanceBean;

class BalanceClickListener implements View.OnClickListener {
	final BalanceAdapter adapter;
	private final View view;
	private final BalanceBean balance;

	BalanceClickListener(BalanceAdapter adapter, View view, BalanceBean item) {
		this.adapter = adapter;
		this.view = view;
		this.balance = item;
	}

	@Override
	public void onClick(View v) {
		new Message();
		// 在 "A" 与 "P" 之间切换，并通知监听器
		String state = "";
		if (adapter.selected) {
			adapter.selected = false;
			((TextView) view.findViewById(R.id.state))
					.setBackgroundResource(R.drawable.sportsdoors_no);
			state = "P";
		} else {
			adapter.selected = true;
			((TextView) view.findViewById(R.id.state))
					.setBackgroundResource(R.drawable.sportsdoors);
			state = "A";
		}
		// The bean itself is not changed here. The adapter's listener must already be set through
		// setListener, since it is called with no null check.
		adapter.listener.onStateChange(balance, state);
	}

}
