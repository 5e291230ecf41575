/*
 * Displays one history record, passed in the intent extra "Bean", as read-only text fields.
 * onCreate sets up the title bar and reads the serializable HisBean. bindData then looks up the
 * views and, when the bean is present, fills the fields from its getters, formatting the amount
 * through MoneyUtil and the date through AppUtils.
 */
package com.eldeto.balance.balancequery;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.QueryHisResultBean.Body.HisBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.MoneyUtil;

public class BalanceQueryDetailsActivity extends ICBCRootActivity {

	private TextView tvCurrency;
	private TextView tvAccountMode;
	private TextView tvFundCode;
	private TextView tvApplySerial;
	private TextView tvBusinessFlag;
	private TextView tvShareType;
	private TextView tvAmount;
	private TextView tvBankAccount;
	private TextView tvConfirmFlag;
	private TextView tvConfirmStatus;
	private TextView tvConfirmDate;
	private TextView tvSpare;
	private TextView tvErrorInfo;
	private HisBean bean;

	/**
	 * The views are looked up before the null check, so with no bean the screen shows the layout's
	 * default texts.
	 */
	private void bindData() {
		tvCurrency = (TextView) findViewById(R.id.tv_currency);
		tvAccountMode = (TextView) findViewById(R.id.tv_account);
		tvFundCode = (TextView) findViewById(R.id.tv_code);
		tvApplySerial = (TextView) findViewById(R.id.tv_total_code);
		tvBusinessFlag = (TextView) findViewById(R.id.tv_busin);
		tvShareType = (TextView) findViewById(R.id.tv_sharetype);
		tvAmount = (TextView) findViewById(R.id.tv_max_chag);
		tvBankAccount = (TextView) findViewById(R.id.tv_bankacco);
		tvConfirmFlag = (TextView) findViewById(R.id.tv_confirm);
		tvConfirmStatus = (TextView) findViewById(R.id.tv_confirm_statue);
		tvConfirmDate = (TextView) findViewById(R.id.tv_confirm_date);
		tvSpare = (TextView) findViewById(R.id.tv_spare);
		tvErrorInfo = (TextView) findViewById(R.id.error_info);

		if (bean != null) {
			tvCurrency.setText("工银货币");
			tvAccountMode.setText(bean.getCapitalmode());
			tvFundCode.setText(bean.getFundcode());
			tvApplySerial.setText(bean.getApplyserial());
			tvBusinessFlag.setText(bean.getBusinflagStr());
			tvShareType.setText(bean.getSharetype());
			tvAmount.setText(MoneyUtil.formatAmount(bean.getTradeconfirmsum()));
			// The bank account line is the capital mode joined by "--" to the last four characters
			// of bankacco; for a bankacco ending 1234 it reads "<mode>--1234". With no account,
			// only the capital mode is shown.
			String bankacco = bean.getBankacco();
			if (!TextUtils.isEmpty(bankacco)) {
				tvBankAccount.setText(bean.getCapitalmode()
						+ "--"
						+ bankacco.substring(bankacco.length() - 4,
								bankacco.length()));
			} else {
				tvBankAccount.setText(bean.getCapitalmode());
			}

			// The confirm flag field and the confirm status field both display the value of
			// getConfirmflag.
			tvConfirmFlag.setText(bean.getConfirmflag());
			tvConfirmStatus.setText(bean.getConfirmflag());
			tvConfirmDate.setText(AppUtils.formatDate(bean.getConfirmdate()));
			tvErrorInfo.setText(bean.getErrorparticular());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showCancelButton();
		setCancelButtonText("返回");
		setCancelButtonBackground(R.drawable.backbg);
		setTitle2("历史详情");
		hideConfirmButton();
		// The bean must be read before bindData, which fills the views from it.
		bean = (HisBean) getIntent().getSerializableExtra("Bean");
		bindData();
	}

}
