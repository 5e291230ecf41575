/*
 * Shows the outcome of a balance plan change, built from the plan bean, order number and response
 * time sent by the confirm screen. Its finish button returns RESULT_OK, which also makes the
 * confirm screen finish. The back key is consumed and the cancel button is hidden, so this button
 * is the exit the class provides.
 */
package com.eldeto.balance.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.MoneyUtil;

public class BalanceModifiResultActivity extends ICBCRootActivity {

	/**
	 * Stored in onCreate before initViews, which reads every extra from it.
	 */
	private Intent intent;
	private TextView tvCurrency;
	private TextView tvCapitalMode;
	private TextView tvBankAccount;
	private TextView tvFormattedDate;
	private TextView tvNextDate;
	private TextView tvMinBalance;
	private TextView tvOrderNo;
	private TextView tvRelTime;
	private TextView tvTradeDate;
	private Button btnConfirm;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		tvCurrency = (TextView) findViewById(R.id.tv_result_currency);
		// The capital mode label is the view with id tv_account.
		tvCapitalMode = (TextView) findViewById(R.id.tv_account);
		tvBankAccount = (TextView) findViewById(R.id.tv_bank_account);
		tvFormattedDate = (TextView) findViewById(R.id.tv_formatted_date);
		tvNextDate = (TextView) findViewById(R.id.tv_result_next_date);
		tvMinBalance = (TextView) findViewById(R.id.tv_min_balance);
		tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
		tvRelTime = (TextView) findViewById(R.id.tv_rel_time);
		tvTradeDate = (TextView) findViewById(R.id.tv_trade_date);
		btnConfirm = (Button) findViewById(R.id.btn_finish);
		btnConfirm.setOnClickListener(this);
		BalanceQueryResultBean.Body.BalanceBean tempbean = (BalanceQueryResultBean.Body.BalanceBean) intent
				.getSerializableExtra("Bean");
		String order = intent.getStringExtra("Order");
		String reltime = intent.getStringExtra("RelTime");
		// Every label, including the order number and time, is filled only when a plan bean was
		// passed.
		if (tempbean != null) {
			tvCapitalMode.setText(tempbean.getCapitalmode());
			tvFormattedDate.setText(AppUtils.formatDate(tempbean.getNextdate()));
			tvNextDate.setText(tempbean.getNextdate());
			tvMinBalance.setText(MoneyUtil.formatAmount(tempbean
					.getMinbalance()));
			tvOrderNo.setText(order);
			// Keeps the first ten characters of the response timestamp; a null or shorter value
			// throws here.
			tvRelTime.setText(reltime.substring(0, 10));
			tvTradeDate.setText(tempbean.getTradedate());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			setResult(Activity.RESULT_OK);
			finish();
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelButtonBackground(R.drawable.back_button);
		setCancelButtonText("返回");
		showCancelButton();
		// Called after showCancelButton, so the cancel button ends up hidden.
		hideCancelButton();
		setTitle2("变更结果");
		hideConfirmButton();
		intent = getIntent();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so it never reaches the base class.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
