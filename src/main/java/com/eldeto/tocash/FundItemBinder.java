/*
 * Binds the withdraw button of a list row to a FundInfo (cash line) or a SuperFund item, chosen by
 * the runtime type of the row data. The button is enabled with a ToCashClickListener only when the
 * item has a positive usable share. Otherwise the button is made unclickable and greyed out.
 */
package com.eldeto.tocash;

import android.view.View;
import android.widget.Button;

import com.eldeto.R;
import com.eldeto.adapter.ItemActionListener;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.QuerySuperMoneyBean.SuperFund;

class FundItemBinder implements ItemActionListener {
	final ToCashList list;

	FundItemBinder(ToCashList list) {
		this.list = list;
	}

	@Override
	public void onItemAction(View view, Object data) {
		Button button = (Button) view.findViewById(R.id.tocash);
		boolean isCashLine = data instanceof FundInfo;
		final FundInfo fundInfo = isCashLine ? (FundInfo) data : null;
		final SuperFund superFund = isCashLine ? null : (SuperFund) data;

		// Withdrawal is only possible while there is a usable share left
		String remainShare = isCashLine ? fundInfo.usable_remainshare : superFund.usable_remainshare;
		// A null share, or a value such as "0.00" that parses to 0, disables the button.
		if (remainShare != null && Double.parseDouble(remainShare) > 0) {
			button.setClickable(true);
			button.setBackgroundDrawable(list.getResources().getDrawable(R.drawable.but_according1));
			button.setOnClickListener(new ToCashClickListener(this, isCashLine, fundInfo, superFund));
		} else {
			button.setClickable(false);
			button.setBackgroundDrawable(list.getResources().getDrawable(R.drawable.btn_gained_nor));
		}
	}
}
