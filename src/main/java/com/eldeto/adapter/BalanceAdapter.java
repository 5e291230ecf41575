/*
 * Shows a list of balance rows, each with its capital mode, its formatted minimum balance and a
 * state button. The button's drawable sets state "A" apart from every other state. Each bind puts
 * a new BalanceClickListener on that button. The listener reads and flips the adapter's shared
 * selected flag and reports the new state through the StateChangeListener given to setListener.
 */
package com.eldeto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.BalanceQueryResultBean.Body.BalanceBean;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;

public class BalanceAdapter extends BaseAdapter {
	/**
	 * Package-private so BalanceClickListener can read and flip it. getView overwrites it on every
	 * bind, so it holds the state of the row bound last rather than of any particular row.
	 */
	boolean selected = false;
	private ArrayList<BalanceBean> balances;
	private Context context;
	private LayoutInflater inflater;
	StateChangeListener listener;

	public BalanceAdapter(Context context, ArrayList<BalanceBean> list) {
		super();
		this.balances = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setListener(StateChangeListener listener) {
		this.listener = listener;

	}

	@Override
	public int getCount() {
		if (null != balances && 0 < balances.size()) {
			return balances.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return balances.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int i, View conView, ViewGroup parent) {

		if (null == conView) {
			conView = this.inflater.inflate(R.layout.balance_row_item, null);
		}

		BalanceBean item = this.balances.get(i);
		TextView title = (TextView) conView.findViewById(R.id.item_name);
		TextView money = (TextView) conView.findViewById(R.id.money);
		TextView state = (TextView) conView.findViewById(R.id.state);

		title.setText(item.getCapitalmode());
		money.setText(MoneyUtil.formatAmount(item.getMinbalance()));

		// A new listener on each bind ties the recycled view to the bean now shown in it, not to
		// the bean it showed before.
		state.setOnClickListener(new BalanceClickListener(this, conView, item));
		if (item.getState().equals("A")) {
			state.setBackgroundResource(R.drawable.sportsdoors);
			selected = true;
		} else {
			state.setBackgroundResource(R.drawable.sportsdoors_no);
			selected = false;
		}

		return conView;
	}

}
