/*
 * Shows the holding of one of two money funds, chosen by the "isCashLine" extra, with two tabs:
 * profit for the past month and a paged list of trade records. onCreate reads the mode, creates
 * requestHelper, binds the views, asks for the income ratio and month income (load code 111), and
 * opens the profit tab. Every reply comes back through doInUI, which checks the status once and
 * then switches on the load code: 111, 1 for trades or 2 for profit. Buy and redeem start other
 * screens; the redeem result updates the shown balance and is passed on to this screen's caller.
 */
package com.eldeto.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.MarketResultAdapter;
import com.eldeto.adapter.ProfitAdapter;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.GetAccountInfoByNew;
import com.eldeto.bean.HisProfitBean$Body;
import com.eldeto.bean.HisProfitBean$Profit;
import com.eldeto.bean.QueryResultBean;
import com.eldeto.bean.QueryResultBean.Body.MarketResult;
import com.eldeto.bean.UserInfoBean$UserBean;
import com.eldeto.buy.BuyMoneyFundActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tocash.ToCashList;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.PellevelLoader;
import com.eldeto.tools.MoneyUtil;
import com.eldeto.view.mylist.MListView;
import com.eldeto.view.mylist.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类说明: 我的现金快线、超级现金快线界面
 */
public class MyMoneyFundActivity extends ICBCRootActivity implements
		OnLoadMoreListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Created in initViews on the UI thread; refresh and load-more tasks are posted through it.
	 */
	private Handler handler;
	String refreshTime;
	private MListView listView;
	private MarketResultAdapter tradeAdapter;
	private ArrayList<QueryResultBean.Body.MarketResult> tradeList;
	private int pageSize = 10;
	/**
	 * When true, the next trade reply replaces tradeList instead of appending to it.
	 */
	boolean refreshing;
	/**
	 * Page number sent as page_index when the trade tab is selected.
	 */
	int pageIndex = 1;
	private RadioGroup tabGroup;
	private Button buyButton, redeemButton;
	private ListView profitListView;
	private ArrayList<HisProfitBean$Profit> profitList;
	private ProfitAdapter profitAdapter;
	private PellevelLoader requestHelper;
	/**
	 * True for the first fund and false for the "超级" variant. It picks the fund code, the profit
	 * URL and the title prefix.
	 */
	private boolean cashLine;
	private String cashLineDate = "";
	private String superCashLineDate = "";
	private TextView emptyView;

	/**
	 * Type 1 asks for profit and type 2 for trade records, both with the fund code chosen by
	 * cashLine. startDate is used only by type 2, where it is sent as page_index.
	 */
	final void requestData(int startDate, int type, boolean isRefresh) {
		String fundcode = cashLine ? "482002" : "000677";
		String enddate, startdate;
		switch (type) {
		case 1:// 请求收益
			// The range runs one month back from the server's date, via
			// AppUtils.addMonths(enddate, -1).
			enddate = app.getServerDate();
			startdate = AppUtils.addMonths(enddate, -1);
			LogUtil.info("MyMoneyFundActivity", "startdate = " + startdate
					+ "&enddate=" + enddate);
			Map<String, String> hisProfitParams = new HashMap<String, String>();
			hisProfitParams.put("startdate", startdate);
			hisProfitParams.put("enddate", enddate);
			hisProfitParams.put("fundcode", fundcode);
			hisProfitParams.put("fundacco", app.userInfo
					.get48StartFundacco());
			String hisProfitUrl = FundUtils.buildUrl(this,
					cashLine ? TradeUrls.hisProfitQueryUrl
							: TradeUrls.superMoneyProfitUrl, hisProfitParams);
			LogUtil.info("MyMoneyFundActivity",
					(cashLine ? "" : "超级") + "现金快线历史收益查询请求 = "
							+ hisProfitUrl);
			requestHelper.load(MyMoneyFundActivity.this, AppConfig
					.createArgsBundle(hisProfitUrl,
							2, null));
			break;
		case 2:// 请求交易
			Map<String, String> histryTradeParams = new HashMap<String, String>();
			histryTradeParams.put("page_index", String.valueOf(startDate));
			histryTradeParams.put("page_size", String.valueOf(pageSize));
			histryTradeParams.put("fundcode", fundcode);
			String requestUrl = FundUtils.buildUrl(this,
					TradeUrls.historyTradeUrl, histryTradeParams);
			// Unlike the profit request, this load passes isRefresh on to PellevelLoader.
			requestHelper.load(MyMoneyFundActivity.this, isRefresh,
					AppConfig.createArgsBundle(requestUrl,
							1, null));
			LogUtil.info("MyMoneyFundActivity",
					(cashLine ? "" : "超级") + "现金快线交易记录查询请求 = " + requestUrl);
			break;
		}
	}

	private void requestNetValue() {
		Map<String, String> netparams = new HashMap<String, String>();
		netparams.put("fundCode", cashLine ? "482002" : "000677");
		String accountInfoUrl = FundUtils.buildUrl(this,
				TradeUrls.accountInfoByNewUrl, netparams);

		LogUtil.info("MyMoneyFundActivity", "2.64\t获取基金净值和当月收益："
				+ accountInfoUrl);

		// Uses the inherited networkRequester rather than requestHelper. It shows a loading dialog
		// that doInUI hides when any reply arrives.
		networkRequester.load(this, AppConfig.createArgsBundle(accountInfoUrl,
				111, null));
		showLoadingDialog();
	}

	@Override
	public void doInUI(Bundle msg) {
		LogUtil.info("MyMoneyFundActivity", "收到数据了");
		hideProgressDialog();
		String responseData = msg.getString("responseData");
		// An empty reply is treated as a network failure and shown as a toast before any parsing.
		if (TextUtils.isEmpty(responseData) || responseData == null) {
			AppConfig.showToast(this, "网络不可用，请检查后登录！");
			return;
		}
		// Only the shared status fields are parsed here; each case below parses the same text
		// again into its own bean.
		BaseBean bean = JsonUtil.fromJson(responseData, BaseBean.class);
		if (!checkResponseStatus(bean, responseData)) {
			return;
		}
		switch (msg.getInt("load_code")) {
		case 111:
			GetAccountInfoByNew moneyBean = JsonUtil.fromJson(responseData,
					GetAccountInfoByNew.class);
			// If any level is missing, the rate and income views stay unchanged.
			if (moneyBean == null
					|| moneyBean.body == null
					|| moneyBean.body.netAndMonthIncome == null
					|| moneyBean.body.netAndMonthIncome.incomeratio == null
					|| moneyBean.body.netAndMonthIncome.monthIncome == null) {
				return;
			}
			((TextView) findViewById(R.id.capital_odds))
					.setText(moneyBean.body.netAndMonthIncome.incomeratio);
			((TextView) findViewById(R.id.capital_money))
					.setText(moneyBean.body.netAndMonthIncome.monthIncome);
			break;
		case 1:
			// The list's refresh and load-more indicators stop on every trade reply, including an
			// empty one.
			stopRefresh();
			QueryResultBean tradeResultBean = JsonUtil.fromJson(responseData,
					QueryResultBean.class);
			ArrayList<MarketResult> tradeResultList = tradeResultBean.getBody()
					.getHistory_trade();
			if (tradeResultList == null || tradeResultList.size() < 1) {
				// An empty page shows the "没有交易记录" dialog only when nothing is listed yet, so an
				// empty later page just ends loading.
				if (tradeList.size() < 1) {
					DialogUtils.showMessageDialog(this, "", "没有交易记录");
				}
				refreshing = false;
				return;
			}
			if (refreshing)
				tradeList.clear();
			for (MarketResult result : tradeResultList) {
				tradeList.add(result);
			}
			// The adapter is built on the first non-empty reply. After that it is only notified,
			// since the same tradeList object is kept.
			if (tradeAdapter == null) {
				tradeAdapter = new MarketResultAdapter(this, tradeList);
				listView.setAdapter(tradeAdapter);
			} else {
				tradeAdapter.notifyDataSetChanged();
			}
			refreshing = false;
			break;
		case 2:
			String[] responses = app.parseStatusAndBody(responseData);
			// parseStatusAndBody splits the reply, and index 1 holds the body JSON. The adapter is
			// set even when his_profit is null or empty; in that case the empty view then replaces
			// the list.
			profitList = JsonUtil.fromJson(responses[1], HisProfitBean$Body.class).his_profit;
			profitAdapter = new ProfitAdapter(this, profitList);
			profitListView.setAdapter(profitAdapter);
			if (profitList == null || profitList.isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
				profitListView.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to true when the extra is absent.
		cashLine = getIntent().getBooleanExtra("isCashLine", true);
		cashLineDate = getIntent().getStringExtra("cashLineDate");
		superCashLineDate = getIntent().getStringExtra("superCashLineDate");
		// requestHelper must exist before selectHistoryTab, which sends the profit request through
		// it.
		requestHelper = PellevelLoader.create(this);
		setTitle2((cashLine ? "" : "超级") + "现金快线可用份额");
		hideConfirmButton();
		initViews();
		requestNetValue();
		selectHistoryTab();
	}

	/**
	 * 初始化控件
	 */
	@SuppressLint("SimpleDateFormat")
	private void initViews() {
		profitListView = (ListView) findViewById(R.id.profit_my_money_fund);
		buyButton = (Button) findViewById(R.id.money_fund_buy);
		redeemButton = (Button) findViewById(R.id.money_fund_redeem);
		tradeList = new ArrayList<QueryResultBean.Body.MarketResult>();
		emptyView = (TextView) findViewById(R.id.myfund_empty);
		listView = (MListView) findViewById(R.id.my_money_fund_list);
		listView.setPullLoadEnable(true);
		findViewById(R.id.money_fund_buy).setOnClickListener(this);
		findViewById(R.id.money_fund_redeem).setOnClickListener(this);
		listView.setXListViewListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.moneyFundTab);
		tabGroup.setOnCheckedChangeListener(this);
		handler = new Handler();

		// The "Total" extra supplies the balance; without it, the cut-off date label and the
		// balance keep their layout values.
		UserInfoBean$UserBean userInfo = (UserInfoBean$UserBean) getIntent()
				.getSerializableExtra("Total");
		if (userInfo != null) {
			if (cashLine)
				((TextView) findViewById(R.id.cashline_date))
						.setText("(截止日期"
								+ AppUtils.formatDate(cashLineDate) + ")");
			else
				((TextView) findViewById(R.id.cashline_date))
						.setText("(截止日期"
								+ AppUtils.formatDate(superCashLineDate) + ")");
			showTotalCapital(cashLine ? userInfo.moneyfund_totalcapital
					: userInfo.superfund_totalcapital);
		}
	}

	private void stopRefresh() {
		listView.stopLoadMore();
		listView.stopRefresh();
		listView.setRefreshTime(refreshTime);
	}

	/**
	 * Opens the profit tab. It clears old rows, shows buy and hides redeem, highlights this tab's
	 * label, swaps the lists and requests the last month's profit.
	 */
	private void selectHistoryTab() {
		emptyView.setVisibility(View.GONE);
		profitListView.setVisibility(View.VISIBLE);
		// Clearing is skipped while profitList is null, which is its state before the first profit
		// reply.
		if (profitList != null && profitList.size() > 0) {
			profitList.clear();
			profitAdapter.notifyDataSetChanged();
		}
		buyButton.setVisibility(View.VISIBLE);
		redeemButton.setVisibility(View.INVISIBLE);
		((RadioButton) findViewById(R.id.tab_capital_history))
				.setTextColor(getResources().getColorStateList(
						R.color.gyrx_color_11));
		((RadioButton) findViewById(R.id.tab_capital_list))
				.setTextColor(getResources().getColorStateList(
						R.color.gyrx_color_7));
		listView.setVisibility(View.GONE);
		profitListView.setVisibility(View.VISIBLE);
		requestData(0, 1, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 0 comes from the redeem screen. A non-empty "availableBalance" updates
			// the balance, and the same result is handed to this screen's caller.
			case 0:
				if (data == null)
					return;
				String canAvailable = data.getStringExtra("availableBalance");
				if (!TextUtils.isEmpty(canAvailable)) {
					showTotalCapital(canAvailable);
					setResult(resultCode, data);
				}
				break;
			// Request code 1 comes from buying in "超级" mode and only passes RESULT_OK upward; in
			// the other mode, buying is started without a result.
			case 1:
				setResult(resultCode);
				break;
			}
		}
	}

	/**
	 * The amount goes through MoneyUtil.formatAmount, then AppUtils.formatAmount, and is shown
	 * with the " 份" unit.
	 */
	public void showTotalCapital(String availableMoney) {
		((TextView) findViewById(R.id.cashline_balance))
				.setText(AppUtils.formatAmount(MoneyUtil.formatAmount(availableMoney))
						+ " 份");
	}

	@Override
	public void onRefresh() {
		// Posting with zero delay runs the task on the UI thread after the current callback
		// returns.
		handler.postDelayed(new RefreshTask(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreTask(this), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.money_fund_buy:// 买入
			Intent buyIntent = new Intent(this, BuyMoneyFundActivity.class);
			buyIntent.putExtra("isCashLine", cashLine);
			if (cashLine) {
				startActivity(buyIntent);
			} else {
				startActivityForResult(buyIntent, 1);
			}
			break;
		case R.id.money_fund_redeem:// 赎回
			Intent intent = new Intent(this, ToCashList.class);
			intent.putExtra("isCashLine", cashLine);
			startActivityForResult(intent, 0);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_capital_history:// 历史收益
			selectHistoryTab();
			break;
		case R.id.tab_capital_list:
			emptyView.setVisibility(View.GONE);
			// Old trade rows are dropped before the new request, which fetches page pageIndex with
			// isRefresh true.
			if (tradeList != null && tradeList.size() > 0) {
				tradeList.clear();
				if (tradeAdapter != null) {
					tradeAdapter.notifyDataSetChanged();
				}
			}
			((RadioButton) findViewById(R.id.tab_capital_list))
					.setTextColor(getResources().getColorStateList(
							R.color.gyrx_color_11));
			((RadioButton) findViewById(R.id.tab_capital_history))
					.setTextColor(getResources().getColorStateList(
							R.color.gyrx_color_7));
			buyButton.setVisibility(View.INVISIBLE);
			redeemButton.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			profitListView.setVisibility(View.GONE);
			requestData(pageIndex, 2, true);
			break;
		}
	}
}
