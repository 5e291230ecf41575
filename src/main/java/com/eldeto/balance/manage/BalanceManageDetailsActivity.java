/*
 * Shows one plan, passed as the "Bean" extra, with a modify button that opens
 * BalanceModifiActivity for request 66. When that screen returns RESULT_OK, this activity also
 * returns RESULT_OK and finishes, passing the result back up the chain to the screen that opened
 * it.
 */
package com.eldeto.balance.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.MoneyUtil;

/**
 * @title:智能理财详情
 */
public class BalanceManageDetailsActivity extends ICBCRootActivity {

	private TextView tvCurrency;
	private TextView tvMode;
	private TextView tvAccount;
	private TextView tvNextDate;
	private TextView tvTradeDate;
	private TextView tvMaxCharge;
	private TextView tvMinBalance;
	private TextView tvState;
	private Button btnModify;
	private BalanceQueryResultBean.Body.BalanceBean bean;

	/**
	 * Besides looking up views, this method fills them from bean when it is present, so onCreate
	 * must read the bean first.
	 */
	private void bindViews() {
		tvCurrency = (TextView) findViewById(R.id.tv_currency);
		tvMode = (TextView) findViewById(R.id.tv_sharetype);
		tvAccount = (TextView) findViewById(R.id.tv_account);
		tvMaxCharge = (TextView) findViewById(R.id.tv_max_chag);
		tvMinBalance = (TextView) findViewById(R.id.tv_more_monoy);
		tvNextDate = (TextView) findViewById(R.id.tv_nextdate);
		tvTradeDate = (TextView) findViewById(R.id.tv_scjyy);
		tvState = (TextView) findViewById(R.id.tv_state);
		btnModify = (Button) findViewById(R.id.btn_modify);
		btnModify.setOnClickListener(this);

		if (bean != null) {
			tvCurrency.setText("工银货币");
			// The account text is the capital mode, a hyphen and the last four characters of
			// bankacco; a bankacco ending 5678 gives "<mode>-5678". bankacco must be non-null and
			// at least four characters long.
			tvAccount.setText(bean.getCapitalmode()
					+ "-"
					+ bean.getBankacco().substring(bean.getBankacco().length() - 4,
							bean.getBankacco().length()));
			tvNextDate.setText(bean.getNextdate());
			tvTradeDate.setText(AppUtils.formatDate(bean.getScjyy()));
			// Both amounts are formatted by MoneyUtil and followed by the yuan unit text.
			tvMaxCharge.setText(MoneyUtil.formatAmount(bean.getMaxcharge())
					+ "元");
			tvMinBalance.setText(MoneyUtil.formatAmount(bean.getMinbalance())
					+ "元");
			// State "A" shows as enabled, and every other value shows as paused; the state must be
			// non-null.
			if (bean.getState().equals("A")) {
				tvState.setText("启用");
			} else {
				tvState.setText("暂停");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showCancelButton();
		setCancelButtonText("返回");
		setCancelButtonBackground(R.drawable.backbg);
		setTitle2("智能理财详情");
		hideConfirmButton();
		bean = (BalanceQueryResultBean.Body.BalanceBean) getIntent()
				.getSerializableExtra("Bean");
		bindViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 66:
				// Propagates the successful modify result to whichever screen started this one.
				setResult(RESULT_OK);
				finish();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_modify:
			Intent intent = new Intent(this, BalanceModifiActivity.class);
			intent.putExtra("Bean", bean);
			startActivityForResult(intent, 66);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

}
