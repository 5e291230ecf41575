/*
 * Shows a name and a masked card number taken from the launching intent, then lists trade accounts
 * fetched from the server in expandable groups. onCreate binds the views before requestBankCards
 * sends the request with load code 1. The reply arrives in doInUI, which groups the accounts and
 * hands them to TradeAccountAdapter with every group expanded. The confirm button opens
 * AddNewCardActivity, and any RESULT_OK coming back sends the same request again, so the list is
 * rebuilt.
 */
package com.eldeto.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.TradeAccountAdapter;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.bean.MoreTradeAcco.Body.TradeInfos;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 类说明: 我的银行卡界面
 */
public class BankCardActivity extends ICBCRootActivity {
	private TextView nameView, numberView;
	private ExpandableListView expandableList;

	/**
	 * Fills the header from the "Name" and "No" extras. This must run before requestBankCards,
	 * since doInUI sets the adapter on expandableList.
	 */
	private void initViews() {
		nameView = (TextView) findViewById(R.id.bank_tx_cardname);
		numberView = (TextView) findViewById(R.id.bank_tx_cardnumber);
		String name = getIntent().getStringExtra("Name");
		nameView.setText(name);
		String cardNumber = getIntent().getStringExtra("No");
		showMaskedNumber(cardNumber);
		expandableList = (ExpandableListView) findViewById(R.id.bank_explistview);
	}

	/**
	 * Keeps the first three and last four characters once the number is long enough, and otherwise
	 * hides the tail. An empty or null number returns early and leaves the view's text as it was.
	 */
	private void showMaskedNumber(String cardNumber) {
		if (TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(cardNumber)) {
			return;
		}
		StringBuffer xxBuffer = new StringBuffer();
		for (int i = 0; i < 4; i++) {
			xxBuffer.append("*");
		}
		// Example: "6222021234567890" (16 chars) gives "622" + "****" + "7890" = "622****7890".
		// The middle is always four asterisks, whatever the real length.
		if (cardNumber.length() >= 11) {
			numberView.setText(new StringBuilder(cardNumber.substring(0, 3))
					.append(xxBuffer.toString())
					.append(cardNumber.substring(cardNumber.length() - 4))
					.toString());
		} else if (cardNumber.length() > 4) {
			// For 5 to 10 characters the last four are replaced, so "1234567" becomes "123****".
			numberView.setText(new StringBuilder(cardNumber.substring(0,
					cardNumber.length() - 4)).append(xxBuffer.toString())
					.toString());
		} else {
			numberView.setText(cardNumber);
		}
	}

	private TradeAccountAdapter adapter;

	protected void requestBankCards() {
		// The common parameters are appended with "?" as their lead character, and load code 1 is
		// the value doInUI switches on.
		String bankListUrl = TradeUrls.tradeAccoUrl + app.buildCommonParams("?");
		networkRequester
				.load(this,
						AppConfig.createArgsBundle(bankListUrl,
								1, null));
	}

	@Override
	public void doInUI(Bundle msg) {
		String responseData = msg.getString("responseData");
		MoreTradeAcco bankListBean = JsonUtil.fromJson(responseData,
				MoreTradeAcco.class);
		// The status check runs before the load code is read, so a failed reply stops here.
		if (!checkResponseStatus(bankListBean, responseData)) {
			return;
		}
		switch (msg.getInt("load_code")) {
		case 1:
			ArrayList<TradeInfos> bankList = bankListBean.getBody().getTrade_acco();
			// An empty or missing list returns without touching the adapter, so any list already
			// on screen stays.
			if (bankList == null || bankList.size() < 1) {
				return;
			}
			// 判断卡片中是否有储蓄卡，并记录到map中
			LinkedHashMap<String, ArrayList<TradeInfos>> map = new LinkedHashMap<String, ArrayList<TradeInfos>>();
			ArrayList<TradeInfos> tradAccount = new ArrayList<TradeInfos>();
			// Grouping takes two passes. Ids "4", "A", "B" and "J" go under the "储蓄卡" key first,
			// so that group enters the LinkedHashMap ahead of any other. The rest are then grouped
			// by getCapitalmode() in order of first appearance. For example, [P (mode M), Q (id
			// "4"), R (mode M)] gives {"储蓄卡": [Q], M: [P, R]}.
			for (TradeInfos bean : bankList) {
				if (bean.getCapitalmode_id().equals("4")
						|| bean.getCapitalmode_id().equals("A")
						|| bean.getCapitalmode_id().equals("B")
						|| bean.getCapitalmode_id().equals("J")) {
					if (map.get("储蓄卡") == null) {
						ArrayList<TradeInfos> list = new ArrayList<TradeInfos>();
						list.add(bean);
						map.put("储蓄卡", list);
					} else {
						map.get("储蓄卡").add(bean);
					}
				} else {
					tradAccount.add(bean);
				}
			}
			if (tradAccount != null && tradAccount.size() > 0) {
				for (TradeInfos bean2 : tradAccount) {
					if (map.get(bean2.getCapitalmode()) == null) {
						ArrayList<TradeInfos> list2 = new ArrayList<TradeInfos>();
						list2.add(bean2);
						map.put(bean2.getCapitalmode(), list2);
					} else {
						map.get(bean2.getCapitalmode()).add(bean2);
					}
				}
			}
			adapter = new TradeAccountAdapter(this, map);
			expandableList.setAdapter(adapter);

			// The count is read right after setAdapter, before anything is expanded, so each flat
			// item is a group and the loop opens them all.
			int groupCount = expandableList.getCount();
			for (int i = 0; i < groupCount; i++) {
				expandableList.expandGroup(i);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so any returning screen with RESULT_OK triggers a
		// refetch.
		if (resultCode == RESULT_OK) {
			requestBankCards();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			Intent intent = new Intent();
			intent.setClass(BankCardActivity.this, AddNewCardActivity.class);
			// The "Bean" extra this screen received is forwarded unchanged to the add-card screen.
			intent.putExtra("Bean", getIntent().getSerializableExtra("Bean"));
			startActivityForResult(intent, 0);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("我的银行卡");
		setConfirmButtonText("添加银行卡");
		initViews();
		requestBankCards();
	}
}
