/*
 * Shows the latest net values of the funds the user follows. onCreate opens FundCollectionDao and
 * calls loadFavorites, which reads the stored fund codes and either shows the empty view or
 * requests their net values under load code 1. doInUI fills the list from that reply, and a result
 * code of 1122 reloads it.
 */
package com.eldeto.fundsupermarket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.NetValueAdapter;
import com.eldeto.bean.FundValueBean;
import com.eldeto.bean.FundValueBean$Body$Netvalue;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;

import java.util.ArrayList;

public class CollectionActivity extends ICBCRootActivity {
	
	/**
	 * Passed to NetValueAdapter as its display mode.
	 */
	private int viewMode = 1;
	FundCollectionDao favoriteStore;
	ArrayList<FundValueBean$Body$Netvalue> netValues;
	private TextView emptyView;
	private ListView listView;
	private NetValueAdapter adapter;
	private String requestUrl;
	
	private void initViews(){
		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listView);
		listView.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
	}
	
	/**
	 * The codes are joined with commas, the last comma is dropped and & is appended before the
	 * common parameters, so codes A and B give fundcode=A,B&.
	 */
	private void loadFavorites(int loadProtocolType){//查询所有关注基金的净值
		emptyView.setVisibility(View.GONE);
		ArrayList<String> collectedFunds = favoriteStore.getCollectedFundCodes();
		// With no followed funds, the list is hidden and the empty view shown, and no request is
		// sent.
		if (collectedFunds == null || collectedFunds.size() < 1) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			String fundcode = "";
			for (String code : collectedFunds) {
				fundcode += code + ",";
			}
			fundcode = fundcode.substring(0, fundcode.length() - 1);
			fundcode += "&";
			requestUrl = TradeUrls.netvalueUrl + "fundcode=" + fundcode + app.buildCommonParams("?");
			LogUtil.info("CollectionActivity", "查询关注产品信息请求地址：" + requestUrl);
			networkRequester.load(this, AppConfig.createArgsBundle(requestUrl, 1, null));
		}
	}
	
	@Override
	public void doInUI(Bundle transfer) {
		super.doInUI(transfer);
		int load_code = transfer.getInt("load_code");
		String responseStr = transfer.getString("responseData");
		FundValueBean fundValueBean = JsonUtil.fromJson(responseStr, FundValueBean.class);
		// The list changes only when checkResponseStatus accepts the reply.
		boolean normalResponse = checkResponseStatus(fundValueBean, responseStr);
		if (normalResponse) {
			switch (load_code) {
			case 1://关注产品信息
				// A missing or empty net value list shows the server-busy toast and keeps the
				// previous adapter.
				if (fundValueBean == null
						|| fundValueBean.getBody() == null
						|| fundValueBean.getBody().getNetvalue() == null
						|| fundValueBean.getBody().getNetvalue().isEmpty()) {
					showServerBusyToast();
				} else {
					netValues = fundValueBean.getBody().getNetvalue();
					adapter = new NetValueAdapter(this, netValues, viewMode);
					listView.setAdapter(adapter);
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		favoriteStore = new FundCollectionDao(this);
		setTitle2("关注产品");
		hideConfirmButton();
		initViews();
		loadFavorites(0);
	}
	
	@Override
	protected void onStart() {
		// The adapter is null until the first reply arrives; after that it is refreshed each time
		// the activity starts again.
		if (adapter != null)
			adapter.notifyDataSetChanged();
		super.onStart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1122 reloads the list; any other result leaves it as it is.
		if(resultCode == 1122){
			loadFavorites(0);
		}
	}
	
}
