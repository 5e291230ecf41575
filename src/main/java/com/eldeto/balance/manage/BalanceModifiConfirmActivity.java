/*
 * Confirms a change to a balance plan's amount, sends it, and opens the result screen. onCreate
 * reads the plan ("Bean") and the amount ("Money") from the launching intent. initViews then fills
 * the labels and copies the plan's key fields into modifyBean. The confirm button sends the
 * request under load code 1, and doInUI parses the reply; on resp_code "0" it starts
 * BalanceModifiResultActivity with request code 77. When that screen returns RESULT_OK, this one
 * also finishes with RESULT_OK, so success is passed back to its own caller.
 */
package com.eldeto.balance.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.bean.BalanceModifiBean;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.bean.ModifyBean;
import com.eldeto.bean.Status;
import com.eldeto.TradeUrls;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.MoneyUtil;

public class BalanceModifiConfirmActivity extends ICBCRootActivity {
	private ModifyBean modifyBean;
	/**
	 * Base URL; onClick appends the common and tagged parameters to it on each send.
	 */
	private String requestUrl = TradeUrls.valuTradeChangeConfirmUrl;
	private BalanceQueryResultBean.Body.BalanceBean balance;
	private TextView tvCurrency;
	private TextView tvAccount;
	private TextView tvNextDate;
	private TextView tvAmount;
	/**
	 * Amount from the "Money" extra: it is shown, sent as minbalance, and written into balance
	 * after a successful reply.
	 */
	private String money;
	private Button btnConfirm;
	/**
	 * Last parsed confirm reply; doInUI sets it and reads it only within the same call.
	 */
	private BalanceModifiBean response;
	private TextView tvMinCharge;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		tvMinCharge = (TextView) findViewById(R.id.tv_min_charge);
		tvCurrency = (TextView) findViewById(R.id.tv_currency);
		tvAccount = (TextView) findViewById(R.id.tv_account);
		tvNextDate = (TextView) findViewById(R.id.tv_next_date);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		tvAmount = (TextView) findViewById(R.id.tv_amount);
		// Runs even when no plan was passed, so the amount label is filled either way.
		tvAmount.setText(MoneyUtil.formatAmount(money));
		btnConfirm.setOnClickListener(this);
		// Without a plan, the other labels stay empty and modifyBean carries only the minbalance
		// set on click.
		if (balance != null) {
			String date = balance.getNextdate();
			tvCurrency.setText("工银货币");
			// Shows the capital mode followed by the last four characters of the bank account; an
			// account number shorter than four characters makes substring throw.
			tvAccount.setText(balance.getCapitalmode()
					+ balance.getBankacco().substring(
							balance.getBankacco().length() - 4,
							balance.getBankacco().length()));
			tvNextDate.setText(date);
			tvMinCharge.setText(MoneyUtil.formatAmount(balance.getMincharge()));
			modifyBean.setTradeacco(balance.getTradeacco());
			// jyrq is the last two characters of nextdate, cut the same way as in
			// BalanceManageQueryCallback.
			modifyBean.setJyrq(date.substring(date.length() - 2, date.length()));
			modifyBean.setXyh(balance.getXyh());
			modifyBean.setState(balance.getState());
		}
	}

	/**
	 * Handles a network reply. An empty body shows a failure dialog, resp_code "100002" logs the
	 * user out, and otherwise load_code chooses the handler.
	 */
	@Override
	public void doInUI(Bundle data) {
		String response = data.getString("responseData");
		if (TextUtils.isEmpty(response)) {
			DialogUtils.showMessageDialog(this, "", "获取数据失败");
		} else {
			// The status is parsed from the first element that parseStatusAndBody returns, before
			// the full body is mapped.
			Status status = JsonUtil.fromJson(
					app.parseStatusAndBody(response)[0], Status.class);
			if ("100002".equals(status.resp_code)) {
				Toast.makeText(this, "超时请重新登录", Toast.LENGTH_SHORT).show();
				AppUtils.logoutToLogin(this, app);
			} else {
				// Only load code 1 has a case; a reply with any other code is ignored.
				switch (data.getInt("load_code")) {
				case 1:
					this.response = JsonUtil.fromJson(response,
							BalanceModifiBean.class);
					if ("0".equals(this.response.getStatus().resp_code)) {
						// Only the first valu_trade_change entry is used; an empty list makes
						// get(0) throw.
						BalanceModifiBean.Body.ModifiBean tempbean = (BalanceModifiBean.Body.ModifiBean) this.response
								.getBody().getValu_trade_change().get(0);
						Intent intent = new Intent(this,
								BalanceModifiResultActivity.class);
						intent.putExtra("Order", tempbean.getApplyserial());
						// The new amount is written into the plan so that the result screen shows
						// it as the minimum balance.
						balance.setMinbalance(money);
						intent.putExtra("Bean", balance);
						intent.putExtra("RelTime",
								this.response.getStatus().resp_timestamp);
						// Request code 77 is what onActivityResult waits for before finishing this
						// screen.
						startActivityForResult(intent, 77);
					} else {
						DialogUtils.showMessageDialog(this, "",
								this.response.getStatus().resp_msg);
					}

					break;
				}
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from request 77 closes this screen; a cancelled result screen leaves the
		// user here.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 77:
				setResult(Activity.RESULT_OK);
				finish();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// minbalance is set on every click before the parameters are built, so they carry the
			// current amount.
			modifyBean.setMinbalance(money);
			// The URL is the base, then the common parameters, then modifyBean's tagged parameters.
			String tempurl = requestUrl + app.buildCommonParams("?")
					+ app.buildTagParams(modifyBean);
			networkRequester.load(this,
					AppConfig.createArgsBundle(tempurl, 1, null));
			break;

		// All other views, such as the title bar buttons, go to the base class.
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
		setTitle2("变更详情");
		hideConfirmButton();
		// modifyBean must exist before initViews, which writes the plan's fields into it.
		modifyBean = new ModifyBean();
		balance = (BalanceQueryResultBean.Body.BalanceBean) getIntent()
				.getSerializableExtra("Bean");
		money = getIntent().getStringExtra("Money");
		// Called last because it needs both balance and money from the intent.
		initViews();
	}
}
