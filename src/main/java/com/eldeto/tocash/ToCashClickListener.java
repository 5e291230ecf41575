/*
 * Opens ToCashPre for one list row, passing the FundInfo or the SuperFund as the serializable
 * "CashBean" extra according to isFund. The result returns to ToCashList under request code 5, and
 * the finish listeners of ToCashPre set it to -1.
 */
package com.eldeto.tocash;

import android.content.Intent;
import android.view.View;

import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.QuerySuperMoneyBean.SuperFund;

import java.io.Serializable;

class ToCashClickListener implements View.OnClickListener {
	final FundItemBinder parent;
	private final boolean isFund;
	private final FundInfo info;
	private final SuperFund fund;

	ToCashClickListener(FundItemBinder parent, boolean isFund, FundInfo info, SuperFund fund) {
		this.parent = parent;
		this.isFund = isFund;
		this.info = info;
		this.fund = fund;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.parent.list, ToCashPre.class);
		intent.putExtra("CashBean", isFund ? (Serializable) info : (Serializable) fund);
		parent.list.startActivityForResult(intent, 5);
	}
}
