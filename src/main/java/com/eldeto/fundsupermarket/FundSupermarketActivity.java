/*
 * Fund market screen with three category tabs, a grouped expandable list and a flat search list.
 * Picking a tab sets sortType and calls showMarket. showMarket shows the groups cached in
 * fundsByType or, on the first visit, requests them with load code 111. doInUI routes that
 * response to parseMarketResponse, which sorts it, caches it in fundsByType and infosByType and
 * fills the expandable list. Typed search text is handled by SearchTextWatcher, which calls
 * filterFunds over infosByType for the current tab. A response is cached under whatever sortType
 * is current when it arrives.
 */
package com.eldeto.fundsupermarket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.FundGroupAdapter;
import com.eldeto.adapter.FundListAdapter;
import com.eldeto.bean.QueryMarketBean;
import com.eldeto.bean.QueryMarketBean.Body.Funds;
import com.eldeto.bean.QueryMarketBean.Body.Funds.FundInfos;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.view.InputTextLayout;
import com.pellevel.PellevelTools;
import com.pellevel.listener.PellevelLoadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FundSupermarketActivity extends ICBCRootActivity implements
		PellevelLoadListener {
	private String TAG = "FundSupermarketActivity";
	private LinearLayout tabContainer;// 标签容器
	private TextView tabIncome;
	private TextView tabNetValue;
	private TextView tabYield7d;
	private TextView sortLabelLeft;
	private TextView sortLabelRight;
	ListView fundListView;
	FundListAdapter listAdapter;
	FundGroupAdapter marketAdapter;
	private Button searchButton;// 搜索按钮
	InputTextLayout searchLayout;// 带输入的自定义控件
	EditText searchInput;// 自定义控件里的编辑框
	ExpandableListView expandableList;
	/**
	 * Search results for the current tab, rebuilt on every filterFunds call that gets past its
	 * guard.
	 */
	ArrayList<QueryMarketBean.Body.Funds.FundInfos> filteredInfos;

	/**
	 * 当前类型下含有基金信息的分组
	 */
	private ArrayList<QueryMarketBean.Body.Funds> fundsList;

	/**
	 * Flattened fund infos from every non-empty group, keyed by sortType (0, 2 or 9). filterFunds
	 * searches this map.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, ArrayList<QueryMarketBean.Body.Funds.FundInfos>> infosByType = new HashMap<Integer, ArrayList<QueryMarketBean.Body.Funds.FundInfos>>();
	/**
	 * Groups that contain at least one fund, keyed by sortType. When an entry is present,
	 * showMarket skips the network request for that tab.
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, ArrayList<QueryMarketBean.Body.Funds>> fundsByType = new HashMap<Integer, ArrayList<QueryMarketBean.Body.Funds>>();
	/**
	 * showMarket maps this value to the request's fundtypeid: 0 sends 2, 2 sends 3 and 9 sends 1.
	 */
	int sortType = 9; // 当前选中标签对应的类型：0、2、9
	private String lastRequest;// 记录上一次请求的URL
	/**
	 * Start time of the latest market request. It is passed with lastRequest to
	 * FundUtils.logRequestTime when the response arrives.
	 */
	long lastRequestTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, because a window feature has to be requested before any
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		hideContentFrame();
		bindViews();
		// Simulates a tap on the net-value tab to select type 0 and load it. This runs after
		// bindViews because onClick needs those views, and before bindListeners, so the search
		// watcher is not attached yet.
		onClick(tabNetValue);
		bindListeners();
	}

	private void bindViews() {
		tabContainer = (LinearLayout) findViewById(R.id.fund_seller_rg);
		searchLayout = (InputTextLayout) findViewById(R.id.fs_search_input_ll);
		searchLayout.setInputTextHint("基金代码/基金名称");
		searchInput = (EditText) searchLayout.findViewById(R.id.search_input);
		searchInput.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.navi_search_icon_s, 0, 0, 0);
		searchInput.setCompoundDrawablePadding(PellevelTools.dip2px(5.0F));
		searchButton = (Button) findViewById(R.id.head_search_btn);
		searchButton.setOnClickListener(this);
		findViewById(R.id.head_collection_btn).setOnClickListener(this);
		fundListView = (ListView) findViewById(R.id.fs_filter_lv);
		sortLabelLeft = (TextView) findViewById(R.id.fs_info_left);
		sortLabelRight = (TextView) findViewById(R.id.fs_info_right);
		tabYield7d = (TextView) findViewById(R.id.fs_tab_7);
		tabYield7d.setOnClickListener(this);
		tabIncome = (TextView) findViewById(R.id.fs_tab_ten);
		tabIncome.setOnClickListener(this);
		tabNetValue = (TextView) findViewById(R.id.fs_tab_nine);
		tabNetValue.setOnClickListener(this);
		listAdapter = new FundListAdapter(this, null);
		fundListView.setAdapter(listAdapter);
		expandableList = ((ExpandableListView) findViewById(R.id.fsMarketLv));

		fundListView.setOnScrollListener(new ListScrollListener(this));
		// Any touch on the search result list hides the soft keyboard.
		fundListView.setOnTouchListener(new HideKeyboardTouchListener(this));
	}

	private void bindListeners() {
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		fundListView.setOnItemClickListener(new FundItemClickListener(this));
		expandableList.setOnChildClickListener(new FundChildClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// marketAdapter stays null until a market has been shown, which is why it is checked here.
		if (marketAdapter != null) {
			marketAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.head_collection_btn:
			startActivity(new Intent(this, CollectionActivity.class));
			break;
		case R.id.head_search_btn:
			// The search button toggles. If the bar is open, the text is cleared, the bar is
			// hidden and the grouped list returns. Otherwise the button only shows the bar, and
			// the switch to the flat list waits for typed text.
			hideKeyboard(searchButton.getWindowToken());
			if (searchLayout.getVisibility() == View.VISIBLE) {
				searchInput.setText("");
				searchLayout.setVisibility(View.GONE);
				fundListView.setVisibility(View.GONE);
				expandableList.setVisibility(View.VISIBLE);
			} else {
				searchLayout.setVisibility(View.VISIBLE);
			}
			break;
		// The 7-day tab and the income tab share the same column labels; only sortType differs
		// between them.
		case R.id.fs_tab_7:
			sortLabelLeft.setText("七日年化收益率");
			sortLabelRight.setText("万份收益");
			sortType = 9;
			highlightTab(v);
			showMarket(sortType);
			break;
		case R.id.fs_tab_ten:
			sortLabelLeft.setText("七日年化收益率");
			sortLabelRight.setText("万份收益");
			sortType = 2;
			highlightTab(v);
			showMarket(sortType);
			break;
		case R.id.fs_tab_nine:
			sortLabelLeft.setText("最新净值(元)");
			sortLabelRight.setText("日涨幅");
			sortType = 0;
			highlightTab(v);
			showMarket(sortType);
			break;
		}
	}

	/**
	 * 将未选中的变成小字体，选中变成大字体
	 */
	private void highlightTab(View v) {
		int count = tabContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			TextView tvTab = (TextView) tabContainer.getChildAt(i);
			if (v == tabContainer.getChildAt(i)) {
				tvTab.setTextColor(getResources().getColor(
						R.color.fs_info_color_gray));
				tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelOffset(R.dimen.text_size_17));
			} else {
				tvTab.setTextColor(getResources().getColor(
						R.color.fs_info_color_gray));
				tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelOffset(R.dimen.text_size_16));
			}
		}

	}
	
	/**
	 * 从网络获取基金信息
	 */
	private void requestMarket(int type) {
		String url;
		Map<String, String> map = new HashMap<String, String>();
		map.put("fundtypeid", String.valueOf(type));
		url = FundUtils.buildUrl(this, TradeUrls.fundStateUrl, map);
		lastRequest = url;
		LogUtil.info(TAG, "基金超市请求： " + url);
		showLoadingDialog();
		lastRequestTime = System.currentTimeMillis();
		FundUtils.logStartTime(this);
		networkRequester.load(this, AppConfig.createArgsBundle(url, 111, null));
	}

	/**
	 * 显示某种基金列表
	 */
	private void showMarket(int type) {
		if (fundsByType.get(type) != null) {
			marketAdapter = new FundGroupAdapter(fundsByType.get(type), type);
			expandableList.setAdapter(marketAdapter);
			int groupSize = expandableList.getCount();
			// Expanding each index from 0 to getCount()-1 opens every group, so funds are visible
			// without extra taps.
			for (int i = 0; i < groupSize; i++) {
				expandableList.expandGroup(i);
			}
			if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
				filterFunds(searchInput.getText().toString().trim());
			}
		} else {
			switch (type) {
			case 0:
				requestMarket(2);
				break;
			case 2:
				requestMarket(3);
				break;
			case 9:
				requestMarket(1);
				break;
			}
		}
	}

	/**
	 * 搜索栏根据输入查找
	 * 
	 * @param input
	 *            输入的查找内容
	 */
	final void filterFunds(String input) {
		if (TextUtils.isEmpty(input) || infosByType.get(sortType) == null
				|| infosByType.isEmpty()) {
			return;
		}
		filteredInfos = new ArrayList<QueryMarketBean.Body.Funds.FundInfos>();
		for (FundInfos mfi : infosByType.get(sortType)) {
			if (mfi.getFundcode().contains(input)
					|| mfi.getFundname().contains(input)) {
				filteredInfos.add(mfi);
			}
		}
		listAdapter.setFunds(filteredInfos, sortType);
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 解析网络请求获取的信息
	 */
	private void parseMarketResponse(String result) {
		QueryMarketBean bean = JsonUtil.fromJson(result, QueryMarketBean.class);
		if (checkResponseStatus(bean, result)) {
			fundsList = new ArrayList<QueryMarketBean.Body.Funds>();
			ArrayList<FundInfos> infos = new ArrayList<FundInfos>();
			// The group list is cached before it is filled. The groups added afterwards still
			// appear in the cache, because the same list object is stored.
			fundsByType.put(sortType, fundsList);
			ArrayList<Funds> fundsReceived = bean.getBody().getFunds();
			for (int i = 0; i < fundsReceived.size(); i++) {
				Funds item = fundsReceived.get(i);
				ArrayList<FundInfos> list = item.getFundinfos();
				if (list == null || list.isEmpty()) {
					continue;
				}
				// 每种基金进行一次排序
				Collections.sort(list, new FundInfoComparator(this));
				fundsList.add(item);
				infos.addAll(list);
			}
			if (fundsList == null && fundsList.isEmpty()) {
				LogUtil.error(TAG, "没有相关数据", new Exception());
				return;// 没有匹配的基金时直接返回
			}
			infosByType.put(sortType, infos);
			if (sortType == 0) {
				Collections.sort(fundsList, new FundOrderComparator(this));
			}
			marketAdapter = new FundGroupAdapter(fundsList, sortType);
			expandableList.setAdapter(marketAdapter);
			int groupSize = expandableList.getCount();
			for (int i = 0; i < groupSize; i++) {
				expandableList.expandGroup(i);
			}
			// Re-runs an active search so that the flat list reflects the newly loaded data.
			if (!TextUtils.isEmpty(searchInput.getText().toString().trim())
					&& infosByType.get(sortType) != null) {
				filterFunds(searchInput.getText().toString().trim());
			}
		}
	}

	@Override
	public void doInUI(Bundle response) {
		super.doInUI(response);
		String result = response.getString("responseData");
		// The progress dialog is hidden for every response, before its load code is checked.
		hideProgressDialog();
		switch (response.getInt("load_code")) {
		case 111:
			FundUtils.logRequestTime(this, lastRequestTime, lastRequest);
			// An empty result is treated as a failure: with no network the user gets a toast, and
			// otherwise a message dialog.
			if (TextUtils.isEmpty(result)) {
				if (!FundUtils.isNetworkAvailable(this)) {
					FundUtils.showToast(this, getString(R.string.network_error));
				} else {
					DialogUtils.showMessageDialog(this, "", "获取数据失败");
				}
			} else {
				parseMarketResponse(result);
			}
			break;
		default:
			break;
		}
	}
}
