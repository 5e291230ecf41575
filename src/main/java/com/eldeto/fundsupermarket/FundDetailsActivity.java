/*
 * Shows one fund's detail screen, built from the PurchaseBean passed in the intent: header values
 * laid out by product type, a follow toggle stored through FundCollectionDao, a details tab, and a
 * paged market-history tab, plus entry points for buying and trading. Each network request carries
 * a load code (2 intro, 1 history, 4 transfer-in list, 111 share query), and doInUI branches on
 * that code when the response arrives. Some fields are set before a request and read in its
 * response: startDate/endDate for history paging and riskAccordant for buying, while introLoaded
 * and adapterCreated stop repeat loads. Buying and trading need a login and pass a risk-level
 * check whose warning dialog lets the user go on with the risk flag set to false.
 */
package com.eldeto.fundsupermarket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.MarketHisAdapter;
import com.eldeto.bean.ChangeIntoResultBean;
import com.eldeto.bean.FundInfomationBean;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.MarketQuery;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.QueryFundMarketHisBean;
import com.eldeto.bean.Status;
import com.eldeto.buy.BuyFundActivity;
import com.eldeto.buy.BuyMoneyFundActivity;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.login.LoginActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FundDetailsActivity extends ICBCRootActivity {

	private ScrollView scrollView;

	// 基金详情
	private PurchaseBean purchaseBean;
	/**
	 * Status parsed from the latest response in doInUI; the intro, transfer-in and timeout
	 * branches read it.
	 */
	private Status status;
	private FundCollectionDao favoriteManager;
	private MarketQuery marketQuery;
	/**
	 * Transfer-in shares grouped by fundcode, rebuilt on each load-code-4 response.
	 */
	private HashMap<String, ArrayList<FundShare.FundInfo>> fundShareGroups;
	private ArrayList<FundShare.FundInfo> fundShareList;
	private ArrayList<FundShare.FundInfo> selectedFundShares;
	private ArrayList<ChangeIntoResultBean> changeIntoResults;

	private Button buyButton;
	private Button followButton;
	private Button detail_indicator, history_indicator;
	private TextView fundCodeTitle;
	private TextView fundNameTitle;
	private TextView netValueText;
	private TextView totalNetValueText;
	private TextView dayIncreaseText;
	private TextView netValueLabel;
	private TextView totalValueLabel;
	private TextView dayIncreaseLabel;

	private Button tradeButton;
	private Button historyTabButton;
	private Button detailTabButton;

	private LinearLayout introLayout; // 封装展示详情信息布局的线性布局管理器

	private TextView fundTitleText;
	private TextView fundCodeText;
	private TextView investTargetText;
	private TextView investScopeText;
	private TextView performanceText;
	private TextView operationCycleText; // 基金运作周期
	/**
	 * Date window of the last history request; computeStartDate and requestMarketHistory both
	 * derive the next window from these two fields.
	 */
	private String startDate;
	private String endDate;

	/**
	 * Set only after a successful intro response with at least one entry, so later taps on the
	 * details tab reuse the shown layout instead of requesting again.
	 */
	private boolean introLoaded = false;
	PullToRefreshListView historyList;
	private MarketHisAdapter historyAdapter;

	/**
	 * False until the first history page has an adapter; it also decides whether
	 * requestMarketHistory starts from the server date or continues backward from startDate.
	 */
	private boolean adapterCreated;
	/**
	 * Risk-consistency flag kept between queryAvailableBalance and the load-code-111 response,
	 * which passes it to openBuyFund.
	 */
	private boolean riskAccordant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		setTitle2("产品详情");
		purchaseBean = (PurchaseBean) getIntent().getSerializableExtra("Bean");
		favoriteManager = new FundCollectionDao(this);
		initViews();
		marketQuery = new MarketQuery();
		// Selects the details tab and fires the first intro request; it must run after initViews
		// because it uses the tab buttons, historyList and introLayout.
		onClick(detailTabButton);
		scrollView.setEnabled(false);

	}

	/** 标题栏：返回按钮 */
	private void initTitleBar() {
		findViewById(R.id.goback_Btn).setOnClickListener(this);
	}

	/** 初始化组件引用 */
	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.fund_details_scroll_view);
		
		detail_indicator = (Button) findViewById(R.id.detail_indicator);
		history_indicator = (Button) findViewById(R.id.history_indicator);
		fundCodeTitle = (TextView) findViewById(R.id.header_title_fundcode);
		fundNameTitle = (TextView) findViewById(R.id.fundDetail_fundname);
		followButton = (Button) findViewById(R.id.btn_follow);
		followButton.setOnClickListener(this);
		buyButton = (Button) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(this);
		// Subscription state "1" labels the button as subscribe, any other value as buy;
		// showRiskWarning uses the same test for its continue label.
		buyButton.setText("1".equals(purchaseBean.subscribestate) ? "认购"
				: "购买");
		netValueText = (TextView) findViewById(R.id.netValue);
		totalNetValueText = (TextView) findViewById(R.id.accumulatedNetValue);
		dayIncreaseText = (TextView) findViewById(R.id.whole_day_increase);

		netValueLabel = (TextView) findViewById(R.id.netValue_hint);
		totalValueLabel = (TextView) findViewById(R.id.accumulatedNetValue_hint);
		dayIncreaseLabel = (TextView) findViewById(R.id.whole_day_increase_hint);
		tradeButton = (Button) findViewById(R.id.btn_trade);
		tradeButton.setOnClickListener(this);
		historyTabButton = (Button) findViewById(R.id.btn_history);
		historyTabButton.setOnClickListener(this);
		detailTabButton = (Button) findViewById(R.id.btn_details);
		detailTabButton.setOnClickListener(this);

		introLayout = (LinearLayout) findViewById(R.id.fund_details_container);

		performanceText = (TextView) findViewById(R.id.performance_comparison_benchmark);
		fundCodeText = (TextView) findViewById(R.id.fund_code_of_details_tab);
		fundTitleText = (TextView) findViewById(R.id.fund_title_text);
		operationCycleText = (TextView) findViewById(R.id.operation_cycle);
		
		investTargetText = (TextView) findViewById(R.id.investment_objective);
		investScopeText = (TextView) findViewById(R.id.investment_scope);
		initRefreshList();
		if (purchaseBean != null) {
			// Fund state id "1" hides the trade button before the product-type rules, which can
			// only hide it further.
			if (purchaseBean.getFundstateid().equals("1")) {
				tradeButton.setVisibility(View.GONE);
			}
			fundCodeTitle.setText("【" + purchaseBean.getFundcode() + "】");
			fundNameTitle.setText(purchaseBean.getFundname());
			// 按产品类型显示净值或收益信息，并设置日涨幅字体的颜色
			switch (Integer.parseInt(purchaseBean.getProductType())) {
			case 9: 
			case 2:
				// 显示七日年化收益率，万份收益
				if (Integer.parseInt(purchaseBean.getProductType()) == 9
						|| "000677".equals(purchaseBean.getFundcode())) {
					tradeButton.setVisibility(View.GONE);
				}
				netValueText.setText(purchaseBean.getIncomeratio());
				totalNetValueText.setText(purchaseBean.getHfincomeratio());
				dayIncreaseText.setText(purchaseBean.getDayinc());
				netValueLabel.setText("七日年化收益率");
				totalValueLabel.setText("万份收益(元)");
				dayIncreaseLabel.setText("日涨幅");
				dayIncreaseText.setVisibility(View.GONE);
				dayIncreaseLabel.setVisibility(View.GONE);
				break;
			case 0:
				netValueText.setText(purchaseBean.getPernetvalue());
				totalNetValueText.setText(purchaseBean.getTotalnetvalue());
				String dayinc = purchaseBean.getDayinc();
				// A value such as "-0.35" is drawn green, while "1.2", "0" or text that does not
				// parse is drawn red; a parse failure is also logged as a warning.
				try {
					if (Float.parseFloat(dayinc) < 0) {
						dayIncreaseText.setTextColor(Color
								.parseColor("#009944"));
					} else {
						dayIncreaseText.setTextColor(Color.RED);
					}
				} catch (Exception e) {
					LogUtil.warn("", "", new Exception("日涨幅格式有误，dayinc = "
							+ dayinc));
					dayIncreaseText.setTextColor(Color.RED);
				}

				dayIncreaseText.setText(dayinc + "%");
				netValueLabel.setText("最新净值(元)");
				totalValueLabel.setText("累计净值(元)");
				dayIncreaseLabel.setText("日涨幅");
				break;
			default:
				break;
			}

			// The label doubles as state: the follow branch of onClick reads this exact text to
			// choose between adding and removing, so the strings must match.
			if (favoriteManager.isCollected(purchaseBean.getFundcode())) {
				followButton.setText("取消关注");
			} else {
				followButton.setText("关注");
			}

		}
	}

	private void initRefreshList() {
		historyList = (PullToRefreshListView) findViewById(R.id.fund_history_list);
		// Pulling past the end of the list fires the refresh listener, and scrolling is locked
		// while a refresh runs.
		historyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		historyList.setScrollingWhileRefreshingEnabled(false);
		historyList.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * Moves startDate one day past endDate, so the next requestMarketHistory computes the same
	 * window again: its new end is startDate minus a day, which is the old endDate, and its start
	 * is one month before that.
	 */
	private void computeStartDate() {
		startDate = AppUtils.addDays(endDate, 1);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.goback_Btn:
			FundDetailsActivity.this.finish();
			break;
		case R.id.btn_follow:
			// Toggles on the current label, not on a database lookup; both branches update the
			// label and show a confirmation dialog.
			if ("关注".equals(followButton.getText().toString())) {
				favoriteManager.addPurchaseFund(purchaseBean,
						purchaseBean.getProductType());
				followButton.setText("取消关注");
				DialogUtils.showMessageDialog(FundDetailsActivity.this, "提示",
						"关注成功");

			} else {
				favoriteManager.removeFund(purchaseBean.getFundcode());
				followButton.setText("关注");
				DialogUtils.showMessageDialog(FundDetailsActivity.this, "提示",
						"取消关注成功");
			}
			// The same result code is set after both adding and removing.
			setResult(1122);
			break;
		case R.id.btn_buy:
			// Buying is allowed when either declare state or subscribe state is "1"; otherwise the
			// dialog names the fund's current state.
			if (!purchaseBean.getDeclarestate().equals("1")
					&& !purchaseBean.getSubscribestate().equals("1")) {
				showMessageDialog(("该基金处于“" + purchaseBean.getFundstate() + "”,不能进行购买"));
			} else {
				if (app.userInfo == null) {
					intent.setClass(this, LoginActivity.class);
					intent.putExtra("LoginCode", "75");
					startActivity(intent);
				} else {
					intent = new Intent();
					// These two codes skip the risk check and the share query and open
					// BuyMoneyFundActivity; isCashLine is true only for 482002.
					if ("482002".equals(purchaseBean.getFundcode())
							|| "000677".equals(purchaseBean.getFundcode())) {
						intent.setClass(this, BuyMoneyFundActivity.class);
						intent.putExtra("isCashLine","482002".equals(purchaseBean.getFundcode()));
						startActivity(intent);
					} else if(!app.userInfo.isAccordWithTheFundRisk(purchaseBean
							.getFundrisklevel())){
							showRiskWarning(1);
					}else {
						
						// The risk check passed, so the balance query runs with consistent set to
						// true.
						queryAvailableBalance(true);
					}
				}
			}
			break;
		case R.id.btn_trade:
			if (purchaseBean.declarestate.equals("1")
					|| purchaseBean.subscribestate.equals("1")) {
				// The outer test lets subscription-only funds through, but declare "0" with
				// subscribe "1" still blocks trading; only declare state "1" reaches login or the
				// transfer-in request.
				if (purchaseBean.declarestate.equals("0")
						&& purchaseBean.subscribestate.equals("1")) {
					showMessageDialog(("该基金处于“" + purchaseBean.getFundstate() + "”,不能进行交易"));
				} else {
					if (app.userInfo == null) {
						Intent tradeIntent = new Intent(FundDetailsActivity.this,
								LoginActivity.class);
						tradeIntent
								.putExtra("LoginCode", "75");
						startActivity(tradeIntent);
					} else {
						openTransactionPage();
					}
				}
			} else {
				showMessageDialog(("该基金处于“" + purchaseBean.getFundstate() + "”,不能进行交易"));
			}
			break;
		case R.id.btn_details:
			detail_indicator.setVisibility(View.VISIBLE);
			history_indicator.setVisibility(View.INVISIBLE);
			detailTabButton
					.setBackgroundResource(R.color.common_table_btn_pressed);
			historyTabButton
					.setBackgroundResource(R.color.common_table_btn_default);
			detailTabButton.setTextColor(getResources().getColorStateList(
					R.color.select_btn_text_white));
			historyTabButton.setTextColor(getResources().getColorStateList(
					R.color.select_btn_text_red));
			historyList.setVisibility(View.GONE);
			// The URL is built on every tap, but the request (load code 2) is sent only while the
			// intro has not loaded.
			String reqUrl = new StringBuilder(TradeUrls.fundIntroUrl).append(
					"fundcode=").append(purchaseBean.getFundcode()).append("&")
					.append(app.buildCommonParams("?")).toString();
			LogUtil.info("QueryFundDetailsActivity", "详细信息请求接口 ：" + reqUrl);
			if (!introLoaded) {
				networkRequester.load(this,
						AppConfig.createArgsBundle(reqUrl,
								2, null));
			} else {
				introLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_history:
			detail_indicator.setVisibility(View.INVISIBLE);
			history_indicator.setVisibility(View.VISIBLE);
			historyTabButton
					.setBackgroundResource(R.color.common_table_btn_pressed);
			detailTabButton
					.setBackgroundResource(R.color.common_table_btn_default);
			historyTabButton.setTextColor(getResources().getColorStateList(
					R.color.select_btn_text_white));
			detailTabButton.setTextColor(getResources().getColorStateList(
					R.color.select_btn_text_red));
			introLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			// Only the first visit requests history; later visits show the list already filled.
			if (!adapterCreated) {
				requestMarketHistory();
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void showMessageDialog(String msg) {
		final FeatureDialog dialog = new FeatureDialog(FundDetailsActivity.this,R.drawable.ic_launcher, null, msg);
		dialog.addButton("确认", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void doInUI(Bundle b) {
		// Runs for every load code; an empty response finishes a pending history refresh and
		// reopens the same window before showing a failure dialog.
		hideProgressDialog();
		String responseJsons = (String) b.get("responseData");

		if (TextUtils.isEmpty(responseJsons)) {
			if (b.getInt("load_code") == 1) {
				historyList.onRefreshComplete();
				// 下一次查询仍请求本次的时间段
				computeStartDate();
			}
			DialogUtils.showMessageDialog(this, "", "获取数据失败");
			return;
		}

		String[] data = app.parseStatusAndBody(responseJsons);
		status = JsonUtil.fromJson(data[0], Status.class);
		// Resp code 100002 ends the session for any load code, before the per-code handling.
		if("100002".equals(status.resp_code)){
			Toast.makeText(this, "超时请重新登录", Toast.LENGTH_SHORT).show();
			AppUtils.logoutToLogin(this, app);
			return;
		}
		switch (b.getInt("load_code")) {
		case 2:// 基金详细信息页接口
			// The body comes from index 1 of the split response, while the status is the one
			// parsed above.
			FundInfomationBean.Body fundInfomationBeans = JsonUtil.fromJson(
					app.parseStatusAndBody(responseJsons)[1],
					FundInfomationBean.Body.class);
			FundInfomationBean fundInfomation = new FundInfomationBean();
			fundInfomation.setStatus(status);
			fundInfomation.setBody(fundInfomationBeans);
			if ("0".equals(status.resp_code)) {
				// A success with an empty intro list shows nothing and leaves introLoaded false,
				// so the next details tap asks again.
				if (fundInfomation.getBody().getFund_intro() != null
						&& fundInfomation.getBody().getFund_intro().size() > 0) {
					introLayout.setVisibility(View.VISIBLE);
					introLoaded = true;
					FundInfomationBean.Body.Infomation info = (FundInfomationBean.Body.Infomation) fundInfomation
							.getBody().getFund_intro().get(0);
					fundTitleText.setText(info.getFundname() + "("
							+ info.getFundShortname() + ")");
					fundCodeText.setText("基金代码:  " + info.getFundcode());
					investTargetText.setText("投资目标:\n  "
							+ info.getInvestTarget());
					investScopeText.setText("投资范围:\n"
							+ info.getInvestScope());
					performanceText.setText("业绩比较基准:\n  "
							+ info.getPerformance());
					// The operating-cycle text comes from tradeWarn and is hidden when that is
					// empty.
					if (TextUtils.isEmpty(info.tradeWarn)) {
						operationCycleText.setVisibility(View.GONE);
					} else {
						operationCycleText.setVisibility(View.VISIBLE);
						operationCycleText.setText("基金的运作周期:\n  "
								+ info.tradeWarn);
					}
				}
			} else {
				DialogUtils.showMessageDialog(this, "", status.resp_msg);
			}

			break;
		case 1: // 请求市场历史走势
			historyList.onRefreshComplete();
			// History is parsed from the whole response, so its own status object is checked here
			// rather than the shared status field.
			QueryFundMarketHisBean result = JsonUtil.fromJson(responseJsons,
					QueryFundMarketHisBean.class);
			// Each failure below calls computeStartDate so the next pull repeats the failed window
			// instead of skipping a month.
			if (result == null || (result != null && result.status == null)) {
				showServerBusyToast();

				// 下一次查询仍请求本次的时间段
				computeStartDate();
				break;
			}

			if (TextUtils.isEmpty(result.status.resp_code)) {
				showServerBusyToast();

				// 下一次查询仍请求本次的时间段
				computeStartDate();
				break;
			}

			if (!"0".equals(result.status.resp_code)) {
				DialogUtils.showMessageDialog(this, "", result.status.resp_msg);

				// 下一次查询仍请求本次的时间段
				computeStartDate();
				break;
			}

			if (result.body == null) {
				showServerBusyToast();

				// 下一次查询仍请求本次的时间段
				computeStartDate();
				break;
			}

			// An empty page also reopens the window; total_records "0" shows a centered
			// no-more-data toast, and a missing count ends silently.
			if (result.body.market == null || result.body.market.isEmpty()) {
				computeStartDate();

				if (result.body.total_records == null) {
					break;
				}
				int total = 0;
				boolean success = true;
				try {
					total = Integer.parseInt(result.body.total_records);
				} catch (Exception e) {
					LogUtil.error("QueryFundDetailsActivity", "获取历史数据记录条数解析失败! total_records = "
							+ result.body.total_records, e);
					success = false;
				}
				// For example "0" parses to zero and shows no-more-data, while "5" or an
				// unparsable count falls through to the server-busy toast.
				if (success && total == 0) {
					Toast toast = Toast.makeText(FundDetailsActivity.this,
							"没有更多的数据了!", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					showServerBusyToast();
				}
				break;
			}
			showMarketHistory(result.body.market);
			break;
		case 4: // 获取转入基金列表
			FundShare.Body bodys = JsonUtil.fromJson(
					app.parseStatusAndBody(responseJsons)[1],
					FundShare.Body.class);
			FundShare bean = new FundShare();
			bean.status = status;
			bean.body = bodys;
			// Groups transfer-in shares so a fund offered with several share types is picked once;
			// changeIntoResults gets one entry per distinct code, taken from its first occurrence.
			if (bean.body != null && "0".equals(status.resp_code)) {
				fundShareGroups = new HashMap<String, ArrayList<FundShare.FundInfo>>();
				fundShareList = bean.body.fund_share;
				changeIntoResults = new ArrayList<ChangeIntoResultBean>();
				// 现在逻辑是假如可以转入的几个基金属于同一只基金的时候只需要选择一次就可以
				if (fundShareList != null && fundShareList.size() > 0) {
					// For entries A1, A2, B1 the groups become A:[A1, A2] and B:[B1], and
					// changeIntoResults holds A and B; selectedFundShares is rebuilt for each new
					// code, so it ends holding only B1.
					for (FundShare.FundInfo fundInfo : fundShareList) {
						String fundcode = fundInfo.fundcode;
						if (fundShareGroups.get(fundcode) == null) {
							ChangeIntoResultBean resultBean = new ChangeIntoResultBean();
							resultBean.setFundcode(fundInfo.fundcode);
							resultBean.setFundname(fundInfo.fundname);
							resultBean.setSharetype(fundInfo.sharetype);
							resultBean.setSharetype_name(fundInfo.sharetype_name);
							resultBean.setMinvalue(fundInfo.minvalue);
							resultBean.setMaxvalue(fundInfo.maxvalue);
							changeIntoResults.add(resultBean);
							selectedFundShares = new ArrayList<FundShare.FundInfo>();
							selectedFundShares.add(fundInfo);
							ArrayList<FundShare.FundInfo> list = new ArrayList<FundShare.FundInfo>();
							for (int i = 0; i < fundShareList.size(); i++) {
								if (fundcode.equals(fundShareList.get(i).fundcode)) {
									list.add(fundShareList.get(i));
								}
							}
							fundShareGroups.put(fundcode, list);
						}
					}
					if (fundShareGroups != null && !fundShareGroups.isEmpty()) {
						// fundShareList is the response's own list, so clearing it changes
						// bean.body too; it is refilled with the first entry of each group in
						// HashMap key order, so the response order is not kept.
						fundShareList.clear();
						for (String code : fundShareGroups.keySet()) {
							ArrayList<FundShare.FundInfo> arrayList = fundShareGroups
									.get(code);
							fundShareList.add(arrayList.get(0));
						}
					}
					// This response only follows openTransactionPage, which onClick calls after
					// confirming userInfo is set; a risk mismatch asks first, otherwise the
					// transfer-in screen opens with consistent true.
					if (!app.userInfo.isAccordWithTheFundRisk(purchaseBean
							.getFundrisklevel())) {
						showRiskWarning(2);
					} else {
						Intent chao = new Intent();
						openChangeIntoActivity(chao, true);
						startActivity(chao);
					}
				} else {
					DialogUtils.showMessageDialog(this, "", "暂时没有可以转入的基金");
				}
			} else {
				DialogUtils.showMessageDialog(this, "", status.resp_msg);
			}
			break;

		case 111: // 查询份额
			// Share query sent by queryAvailableBalance; checkResponseStatus must pass before the
			// body is read.
			FundShare share = JsonUtil.fromJson(responseJsons, FundShare.class);

			if(checkResponseStatus(share, responseJsons)){
				if(share != null && share.body != null && share.body.fund_share != null){
					// An empty share list means no holdings, so buying opens with a null list and
					// zero shares.
					if(share.body.fund_share.isEmpty()){
						LogUtil.info("QueryFundDetailsActivity", "用户没有购买现金宝");
						openBuyFund(riskAccordant, null, 0);
						return;
					}
					
					ArrayList<FundShare.FundInfo> fundShare = share.body.fund_share;
					// Adds up the usable shares, for example "100.5" and "20" give 120.5; a null
					// entry aborts with a busy toast, and an unparsable value is caught below.
					double sumRemainShare = 0;
					try {
						for(FundShare.FundInfo fundInfo : fundShare){
							if(fundInfo.usable_remainshare == null){
								LogUtil.error("QueryFundDetailsActivity", "获取现金宝份额出错，某一条记录为null", new Exception());
								showServerBusyToast();
								return;
							} else {
								sumRemainShare += Double.parseDouble(fundInfo.usable_remainshare);
							}
						}
						
						openBuyFund(riskAccordant, fundShare, sumRemainShare);
					} catch (Exception e) {
						LogUtil.error("QueryFundDetailsActivity", "获取现金宝份额出错", e);
						showServerBusyToast();
					}
				} else {
					LogUtil.error("QueryFundDetailsActivity", "我的基金详情页获取份额数据失败");
					showServerBusyToast();
				}
			}
			
			break;
		default:
			break;
		}
	}

	private void showMarketHistory(ArrayList<QueryFundMarketHisBean.Body.MarketHis> market) {

		// Each batch is sorted with NavdateComparator before use; appended batches are sorted only
		// among themselves, not merged with rows already shown.
		Collections.sort(market, new NavdateComparator(this));

		if (!adapterCreated) {
			// The first batch creates the adapter and sets adapterCreated, which moves
			// requestMarketHistory into its continue-backward mode.
			historyAdapter = new MarketHisAdapter(market,
					purchaseBean.getProductType());
			historyList.setAdapter(historyAdapter);
			adapterCreated = true;
		} else {
			historyAdapter.getRecords().addAll(market);
			historyAdapter.notifyDataSetChanged();
		}
	}

	private void openTransactionPage() {
		// Requests the funds the user can transfer from; the response arrives in doInUI under load
		// code 4.
		StringBuilder sbUrl = new StringBuilder(TradeUrls.sourceFundsUrl);
		sbUrl.append("fundcode=").append(purchaseBean.getFundcode());
		sbUrl.append("&businflag=").append("036");
		sbUrl.append("&").append(app.buildCommonParams("?"));
		String reqUrl = sbUrl.toString();
		networkRequester.load(this, AppConfig.createArgsBundle(reqUrl, 4, null));
	}

	/**
	 * Only fills the intent; both callers start it themselves.
	 */
	private void openChangeIntoActivity(Intent intent, boolean consistent) {
		intent.setClass(FundDetailsActivity.this, ChangeIntoActivity.class);
		intent.putExtra("P_Bean", purchaseBean);
		intent.putExtra("from_market", true);
		intent.putExtra("consistentWithTheRisk", consistent);
	}

	/**
	 * The cash-line list and share total are null and 0 when there are no holdings or the product
	 * type is 9.
	 */
	public void openBuyFund(boolean consistent, ArrayList<FundShare.FundInfo> cashLineFundInfoList, double cashLineUsablaRemainShare){
		Intent intent = new Intent(this, BuyFundActivity.class);
		intent.putExtra("P_Bean", purchaseBean);
		intent.putExtra("consistentWithTheRisk", consistent);
		intent.putExtra("cashLineFundInfoList", cashLineFundInfoList);
		intent.putExtra("cashLineUsableRemainshare", cashLineUsablaRemainShare);
		
		startActivity(intent);
	}
	
	/** buyState: 1 为购买，2 为转换 */
	private void showRiskWarning(final int buyState) {
		final FeatureDialog dialog = new FeatureDialog(FundDetailsActivity.this,
				R.drawable.icon, null, "该基金风险等级高于您的账户风险等级\n是否去修改您的账户风险等级",
				"提示");
		dialog.addStyledButton("放弃", new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		}, R.drawable.pop_comfirm_btn_bg, R.color.wihter);

		// Label is continue-convert for state 2, otherwise continue-subscribe or continue-buy
		// depending on subscribestate.
		dialog.addButton(buyState == 2?"继续转换":("1".equals(purchaseBean.subscribestate)?"继续认购":"继续购买"), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (buyState == 1) {
					queryAvailableBalance(false);
				} else {
					Intent chao = new Intent();
					openChangeIntoActivity(chao, false);
					startActivity(chao);

				}
			}
		});
		dialog.show();
	}
	
	/**
	 * Stores the flag first because the load-code-111 response reads riskAccordant rather than a
	 * parameter.
	 */
	private void queryAvailableBalance(boolean consistent) {
		riskAccordant = consistent;
		// Type 9 products open the buy screen at once with no holdings data; other types query
		// shares with query_type 4 under load code 111 and show a loading dialog.
		if ("9".equals(purchaseBean.getProductType())) {
			openBuyFund(consistent, null, 0);
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("query_type", "4");
			String currencyUrl = FundUtils.buildUrl(FundDetailsActivity.this, TradeUrls.fundShareUrl, map);
			Log.i("QueryFundDetailsActivity", "首页份额查询请求：" + currencyUrl);
			networkRequester.load(this,
					AppConfig.createArgsBundle(currencyUrl, 111, null));
			showLoadingDialog();
		}
	}

	/** 请求行情历史数据，每月获取一次 */
	final void requestMarketHistory() {
		// Pages walk backward one month at a time: the first ends on server date S and starts one
		// month before S, and each later page ends the day before the previous start and starts
		// one month earlier.
		if (!adapterCreated) {
			endDate = app.getServerDate();
		} else {
			endDate = AppUtils.addDays(startDate, -1);
		}
		startDate = AppUtils.addMonths(endDate, -1);
		LogUtil.info("QueryFundDetailsActivity", "start = " + startDate);
		LogUtil.info("QueryFundDetailsActivity", "end = " + endDate);
		marketQuery.setFundcode(purchaseBean.getFundcode());
		marketQuery.setStartdate(startDate);
		marketQuery.setEnddate(endDate);
		String requestUrl = app.buildQueryString(TradeUrls.queryMarketUrl,
				marketQuery);
		LogUtil.info("QueryFundDetailsActivity", "获取历史收益url = " + requestUrl);
		// The boolean passed to the loader is true only for the first page.
		networkRequester.load(this, !adapterCreated,
				AppConfig.createArgsBundle(requestUrl, 1, null));
	}

}
