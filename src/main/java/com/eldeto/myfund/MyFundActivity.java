/*
 * Shows the user's fund holdings grouped by fund code under three tabs that request fund types 9,
 * 2 and 0. A tab click sets fundType, enlarges that tab's text and sends the request. onCreate
 * clicks defaultTab, so the first load uses type 0. The reply arrives in doInUI under load code
 * 111. handleFundShare then groups the records by fundcode, writes the group totals into every
 * record, and lists the first record of each code in sorted order. An OK result for request code
 * 2000 reloads the current type.
 */
package com.eldeto.myfund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.FundShareAdapter;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MyFundActivity extends ICBCRootActivity {
	/**
	 * The starting 9 is overwritten before the first request, because onCreate's performClick on
	 * defaultTab sets it to 0.
	 */
	int fundType = 9; // 当前选择的基金类型
	private TextView allTab;
	private TextView secondTab;

	private TextView defaultTab;

	private ListView fundListView; // 基金列表
	private TextView emptyView; // 空白页面
	ArrayList<FundShare.FundInfo> fundList; // 每个基金代码的第一条记录
	/**
	 * Maps each fundcode to all records with that code, in reply order. It is rebuilt on every
	 * successful reply and remains available to the item click listener, which receives this
	 * activity.
	 */
	HashMap<String, ArrayList<FundShare.FundInfo>> fundsByCode;

	/**
	 * lastRequest and requestTime are recorded when a request is sent, so the elapsed time can be
	 * logged when load code 111 returns.
	 */
	private String lastRequest;
	long requestTime;

	private int activeTextSize, inactiveTextSize;

	private FundShareAdapter adapter; // 基金列表适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getDimensionPixelOffset returns pixels, which is why highlightTab passes unit 0
		// (TypedValue.COMPLEX_UNIT_PX) to setTextSize.
		activeTextSize = this.getResources().getDimensionPixelOffset(R.dimen.font_size_tab_activated);
		inactiveTextSize = getResources().getDimensionPixelOffset(R.dimen.font_size_tab_inactivated);
		setTitle2("我的基金");
		hideConfirmButton();
		initViews();

		defaultTab.performClick();
	}

	/**
	 * Only the clicked tab gets the active size. Any view other than allTab or defaultTab is
	 * treated as secondTab.
	 */
	private void highlightTab(View btn) {
		if (btn == allTab) {
			allTab.setTextSize(0, activeTextSize);
			defaultTab.setTextSize(0, inactiveTextSize);
			secondTab.setTextSize(0, inactiveTextSize);
		} else if (btn == defaultTab) {
			allTab.setTextSize(0, inactiveTextSize);
			defaultTab.setTextSize(0, activeTextSize);
			secondTab.setTextSize(0, inactiveTextSize);
		} else {
			secondTab.setTextSize(0, activeTextSize);
			defaultTab.setTextSize(0, inactiveTextSize);
			allTab.setTextSize(0, inactiveTextSize);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		emptyView = (TextView) findViewById(R.id.activity_my_fund_empty_view);
		emptyView.setVisibility(View.GONE);

		allTab = (TextView) findViewById(R.id.main_nav_matchinggoodsbutton);

		secondTab = (TextView) findViewById(R.id.main_nav_fundbutton);

		defaultTab = (TextView) findViewById(R.id.main_nav_movieticketbutton);

		allTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		defaultTab.setOnClickListener(this);

		fundListView = (ListView) findViewById(R.id.activity_my_fund_list_view);
		fundListView.setOnItemClickListener(new FundItemClickListener(this));
	}

	private void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
		fundListView.setVisibility(View.GONE);
	}

	/**
	 * 获取基金请求
	 */
	private void requestFundList(int fundType) {

		Map<String, String> args = new HashMap<String, String>();
		args.put("query_type", "1");
		args.put("fundtype", fundType + "");
		String url = FundUtils.buildUrl(this, TradeUrls.sourceFundsUrl, args);
		lastRequest = url;
		LogUtil.info("TradeMainActivity", "获取我的基金请求： " + url);
		// The loading dialog shown here is hidden in doInUI before the load code is examined.
		showLoadingDialog();
		networkRequester.load(this, AppConfig.createArgsBundle(url, 111, null));

		requestTime = System.currentTimeMillis();
		FundUtils.logStartTime(this);
	}

	/**
	 * 处理基金信息
	 * 
	 * @param responseData
	 *            服务器相应返回的基金数据
	 */
	private void handleFundShare(String responseData) {
		// Each fund code is grouped on its first appearance by scanning the whole list again.
		// Records A(10), B(5), A(2.5) give group A with a total usable share of 12.5, written into
		// both A records as "12.5", and group B with 5.
		FundShare fundShare = JsonUtil.fromJson(responseData, FundShare.class);
		if (checkResponseStatus(fundShare, responseData)) {
			if (fundShare.body == null || fundShare.body.fund_share == null || fundShare.body.fund_share.isEmpty()) {
				showEmptyView();
				return;
			}

			ArrayList<FundInfo> fundShareList = fundShare.body.fund_share;
			fundsByCode = new HashMap<String, ArrayList<FundInfo>>();
			for (FundInfo fi : fundShareList) {
				String fundCode = fi.fundcode;
				if (fundsByCode.get(fundCode) == null) {
					ArrayList<FundInfo> sameFunds = new ArrayList<FundInfo>(); // 含有相同项的列表
					double total_usable_remainshare = 0;
					double totalMarketValue = 0;
					double totalExpireShares = 0;
					try {
						for (FundInfo fi2 : fundShareList) {
							if (fundCode.equals(fi2.fundcode)) {
								total_usable_remainshare = total_usable_remainshare
										+ Double.parseDouble(fi2.usable_remainshare);
								totalMarketValue = totalMarketValue + Double.parseDouble(fi2.marketvalue);
								totalExpireShares = totalExpireShares + Double.parseDouble(fi2.expireshares);
								sameFunds.add(fi2);
							}
						}
					} catch (Exception e) {
						// If any usable share, market value or expiring-share value in a group
						// fails to parse, the method returns before the list view is updated.
						showServerBusyToast();
						LogUtil.error("TradeMainActivity", "", e);
						return;
					}
					for (FundInfo fi3 : sameFunds) {
						fi3.totalUsableRemainshare = String.valueOf(total_usable_remainshare);
						fi3.totalMarketvalue = String.valueOf(totalMarketValue);
						fi3.totalExpireshares = String.valueOf(totalExpireShares);
					}
					fundsByCode.put(fundCode, sameFunds);
				}
			}
			if (fundsByCode != null && !fundsByCode.isEmpty()) {
				fundList = new ArrayList<FundInfo>();
				// Only the first record of each group is listed. HashMap iteration order is
				// undefined, so the display order comes from the sort below.
				for (String key : fundsByCode.keySet()) {
					fundList.add(fundsByCode.get(key).get(0));
				}
			}
			Collections.sort(fundList, new FundInfoComparator(this));
			emptyView.setVisibility(View.GONE);
			fundListView.setVisibility(View.VISIBLE);
			adapter = new FundShareAdapter(this, fundList, fundType);
			fundListView.setAdapter(adapter);
		}
	}

	@Override
	public void doInUI(Bundle args) {
		String encResponseData = args.getString("responseData");
		// The progress dialog is hidden for every load code, before the switch.
		hideProgressDialog();

		switch (args.getInt("load_code")) {
		case 111:
			FundUtils.logRequestTime(this, requestTime, lastRequest);
			if (TextUtils.isEmpty(encResponseData)) {
				// An empty reply leads to a no-connection toast or a server-busy toast, depending
				// on whether the network is available.
				if (!FundUtils.isNetworkAvailable(this)) {
					FundUtils.showToast(this, getString(R.string.toast_no_internet_connection));
				} else {
					showServerBusyToast();
				}
			} else {
				Log.i("TradeMainActivity", "首页货币基金数据Json：" + encResponseData);
				handleFundShare(encResponseData);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request code 2000 triggers a reload, using the fundType
		// already selected.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2000:
				requestFundList(fundType);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_nav_matchinggoodsbutton:
			fundType = 9;
			highlightTab(v);
			break;
		case R.id.main_nav_fundbutton:
			fundType = 2;
			highlightTab(v);
			break;
		case R.id.main_nav_movieticketbutton:
			fundType = 0;
			highlightTab(v);
			break;
		default:
			super.onClick(v);
		}

		// The request is sent after the switch and only for the three tab ids, so clicks passed on
		// to the superclass never trigger a reload.
		if (v.getId() == R.id.main_nav_matchinggoodsbutton || v.getId() == R.id.main_nav_fundbutton
				|| v.getId() == R.id.main_nav_movieticketbutton) {
			requestFundList(fundType);
		}
	}

}
