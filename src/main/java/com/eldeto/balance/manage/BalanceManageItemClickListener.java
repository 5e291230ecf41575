/*
 * Opens the details screen for a tapped row: the row's item from manage.items travels as the
 * "Bean" extra, and the screen is started for a result with request code 55.
 */
package com.eldeto.balance.manage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BalanceManageItemClickListener implements AdapterView.OnItemClickListener {

	final BalanceManage manage;

	BalanceManageItemClickListener(BalanceManage manage) {
		this.manage = manage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(manage.getActivity(),
				BalanceManageDetailsActivity.class);
		// position indexes manage.items directly, so the list must match the adapter's rows in
		// order; the cast throws ClassCastException if an item is not Serializable.
		intent.putExtra("Bean", (Serializable) manage.items.get(position));
		manage.startActivityForResult(intent, 55);
	}

}
