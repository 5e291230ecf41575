/*
 * Screen describing two ways to reset the web trading login password. onCreate fills four text
 * views from the messages array, underlines the fourth, which holds the web address, and makes it
 * clickable. onClick opens that address in a browser through an ACTION_VIEW intent and finishes on
 * the title back button. Every other view goes to the base activity. onResume hides the base
 * confirm button.
 */
package com.eldeto.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.otheractivity.ICBCRootActivity;

public class ForgotPasswordActivity extends ICBCRootActivity {

	/**
	 * Indexes 0 to 3 map in order to the four message text views; entry 3 must stay the same
	 * address that onClick opens.
	 */
	private String[] messages = { "尊敬的投资者：\n您可以通过以下两种方式重置示例基金网上交易登录密码：", "方式一：柜台传真\n投资者可将身份证复印件(本人签名)以及填妥的《开放式基金特殊业务申请书(一)》传真至：010-00000000，免费办理网上交易登陆密码重置业务,该业务的办理需要1-2个工作日。",
			"方式二：请登录示例基金网上交易系统进行密码重置", "https://etrade.fund.example/etrading/" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("忘记密码");
		TextView tv_1 = (TextView) findViewById(R.id.tv_forgotpwd_message_1);
		TextView tv_2 = (TextView) findViewById(R.id.tv_forgotpwd_message_2);
		TextView tv_3 = (TextView) findViewById(R.id.tv_forgotpwd_message_3);
		TextView tv_4 = (TextView) findViewById(R.id.tv_forgotpwd_message_4);
		tv_1.setText(messages[0]);
		tv_2.setText(messages[1]);
		tv_3.setText(messages[2]);
		tv_4.setText(Html.fromHtml("<u>" + messages[3] + "<u>"));
		tv_4.setOnClickListener(this);
		findViewById(R.id.btn_new_back1).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_new_back1:
			finish();
			break;
		case R.id.tv_forgotpwd_message_4:
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://etrade.fund.example/etrading/"));
			startActivity(intent);
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideConfirmButton();
	}
}
