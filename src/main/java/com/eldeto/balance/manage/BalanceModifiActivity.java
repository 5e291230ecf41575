/*
 * Lets the user enter a new retained amount for a plan and sends it on for confirmation. The plan
 * arrives as the "Bean" extra and prefills the account, the next date and the amount field, which
 * starts at its minbalance. On confirm, the trimmed amount is checked for emptiness and format,
 * then passed with the bean to BalanceModifiConfirmActivity for request 99. A RESULT_OK from that
 * screen is returned to this screen's caller, and this screen finishes.
 */
package com.eldeto.balance.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;

/**
 * @title:智能理财变更
 */
public class BalanceModifiActivity extends ICBCRootActivity {

	private TextView tvCurrency;
	private TextView tvAccount;
	private EditText etAmount;
	private Button btnConfirm;
	private TextView tvNextDate;
	private BalanceQueryResultBean.Body.BalanceBean bean;
	private String amount;

	private void bindViews() {
		tvCurrency = (TextView) findViewById(R.id.tv_currency1);
		tvAccount = (TextView) findViewById(R.id.tv_account);
		tvNextDate = (TextView) findViewById(R.id.tv_nextdate1);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		etAmount = (EditText) findViewById(R.id.et_money1);
		// AmountWatcher is attached before the setText below, so the prefilled value also passes
		// through it.
		etAmount.addTextChangedListener(new AmountWatcher());
		btnConfirm.setOnClickListener(this);

		if (bean != null) {
			tvCurrency.setText("工银货币");
			tvAccount.setText(bean.getCapitalmode()
					+ "-"
					+ bean.getBankacco().substring(bean.getBankacco().length() - 4,
							bean.getBankacco().length()));
			tvNextDate.setText(bean.getNextdate());
			etAmount.setText(bean.getMinbalance());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelButtonBackground(R.drawable.backbg);
		setCancelButtonText("返回");
		showCancelButton();
		setTitle2("智能理财变更");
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
			case 99:
				// Passing RESULT_OK up lets the detail screen finish and return its own RESULT_OK
				// in turn.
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
		case R.id.btn_confirm:
			// The amount is trimmed before validation so surrounding spaces do not fail it; an
			// empty field and an invalid format each show a dialog and stop the flow.
			amount = etAmount.getText().toString().trim();
			if (TextUtils.isEmpty(amount)) {
				DialogUtils.showMessageDialog(this, "",
						"请输入银行卡留存金额");
				return;
			}
			if (!AppUtils.isValidAmount(amount)) {
				DialogUtils.showMessageDialog(
						this, "提示",
						"充值金额不合规范,请重新输入,"
								+ "如(0.01)");
				return;
			}
			Intent intent = new Intent(this, BalanceModifiConfirmActivity.class);
			intent.putExtra("Bean", bean);
			intent.putExtra("Money", amount);
			startActivityForResult(intent, 99);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

}
