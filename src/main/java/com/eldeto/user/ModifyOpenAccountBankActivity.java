/*
 * Shows one bank account, passed in the "BankBean" extra, as a single line of text. It reacts to
 * four buttons: the back button leaves the screen, and the other three each show a short toast
 * with their label.
 */
package com.eldeto.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.R;
import com.eldeto.bean.MoreTradeAcco.Body.TradeInfos;
import com.eldeto.otheractivity.AppBaseActivity;
import com.eldeto.tools.FundUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 类说明: 修改开户行界面
 */
public class ModifyOpenAccountBankActivity extends AppBaseActivity {
	@ViewInject(R.id.bank_address)
	private TextView addressView;
	private TradeInfos bankInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_acct_update_bank);
		// Injection must follow setContentView so addressView resolves against the inflated
		// layout.
		ViewUtils.inject(this);
		bankInfo = (TradeInfos) getIntent().getSerializableExtra("BankBean");
		showBankInfo();
	}

	private void showBankInfo() {
		// The line is the name FundUtils builds from the account's mode id, mode, bank name and
		// number, then two spaces, then "尾号" plus the last four characters. For example, last4
		// "7890" gives name + "  尾号7890", and an empty last4 drops the suffix.
		String name = FundUtils.buildKeyWithPrefix(
				bankInfo.getCapitalmode_id(), bankInfo.getCapitalmode(),
				bankInfo.getBankname(), bankInfo.getBankacco());
		String last4 = FundUtils.getLast4Chars(bankInfo.getBankacco());
		String lastString = TextUtils.isEmpty(last4) ? "" : "尾号" + last4;
		addressView.setText(new StringBuilder(String.valueOf(name)).append("  ")
				.append(lastString).toString());
	}

	@OnClick(value = { R.id.bank_beijing, R.id.bank_xicheng,
			R.id.root_previous, R.id.bank_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.root_previous:// TODO 取消修改
			onBackPressed();
			break;
		case R.id.bank_beijing:// TODO 修改北京
			showToast("北京");
			break;
		case R.id.bank_xicheng:// TODO 修改西城
			showToast("西城");
			break;
		case R.id.bank_submit:// TODO 执行提交动作
			showToast("提交");
			break;
		}
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
