/*
 * Opens the detail screen for a tapped history row. It reads the owning fragment's records list at
 * the tapped position and passes that entry as the "Bean" extra when starting
 * BalanceQueryDetailsActivity with request code 88.
 */
package com.eldeto.balance.balancequery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BalanceQueryItemClickListener implements OnItemClickListener {

	final BalanceQueryActivity activity;
	BalanceQueryItemClickListener(BalanceQueryActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
			Intent intent = new Intent(activity.getActivity(),BalanceQueryDetailsActivity.class);
			// The position indexes records, the same list the current adapter was built from.
			intent.putExtra("Bean", activity.records.get(position));
			activity.startActivityForResult(intent, 88);
	}

}
