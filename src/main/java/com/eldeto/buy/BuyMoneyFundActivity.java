/*
 * Runs the money-fund purchase screen for two fund lines, chosen by the cashLine flag and switched
 * by two tabs. On start, and whenever a tab has no cached list, it asks the server for purchasable
 * orders under load code 111, keeps one list per line and preselects the first entry. The confirm
 * button fills the shared params map and opens a confirmation dialog. A code 2 reply either hands
 * the first trade's XML to the ChinaPay Initialize activity or starts a progress dialog with a
 * delayed timer task. A code 3 reply picks the final message from the kkstat state.
 */
package com.eldeto.buy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.OperationType;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.QueryNetvalueBean;
import com.eldeto.bean.QueryPrepareOrderBean;
import com.eldeto.bean.QueryPrepareOrderBean.Prepare;
import com.eldeto.bean.Querykkstat;
import com.eldeto.bean.SaveResultBean;
import com.eldeto.bean.SaveResultBean.Body.Save;
import com.eldeto.home.HomeActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * 购买-货币型基金
 * 
 * 
 */
public class BuyMoneyFundActivity extends ICBCRootActivity {

	private LinearLayout currencyTab, superTab;
	private View currencyIndicator, superIndicator;
	private TextView currencyTabText, superTabText;
	Button prepareButton;

	private EditText recommenderEdit;
	private TextView incomeRatioText, navDateText;

	/**
	 * When false, initViews hides the home layout.
	 */
	private boolean fromHome;
	/**
	 * True for the cash line and false for the super line. It selects the fund code, the cached
	 * list, the net value and the names shown. The intent default is true.
	 */
	boolean cashLine;
	private LinearLayout homeLayout;

	EditText amountEdit;

	/**
	 * Cached order lists, one per line. Each stays null until a code 111 reply fills the list for
	 * the line active at that moment, and tab switches then reuse it without a new request.
	 */
	private ArrayList<QueryPrepareOrderBean.Prepare> cashPrepares, superPrepares;
	/**
	 * Null means nothing is chosen, and the confirm button then does nothing.
	 */
	QueryPrepareOrderBean.Prepare selectedPrepare;

	PopupWindow prepareWindow;
	WheelView prepareWheel;

	/**
	 * Progress dialog made non-cancelable in showPaymentProgress.
	 */
	AlertDialog dialog;

	Timer timer = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new MoneyFundResultHandler(this);

	private TimerTask paymentTask;

	/**
	 * Shared request parameters. onClick clears and fills them, showConfirmDialog reads and
	 * removes needPassword, and the code 2 reply reads needChinaPay.
	 */
	Map<String, String> params;

	/**
	 * Rebuilt on each confirm click that passes prepareBuyParams.
	 */
	FeatureDialog confirmDialog;

	/**
	 * Set by the code 2 reply. The code 3 branch reads the work date of its first trade, so a code
	 * 2 reply must arrive first.
	 */
	SaveResultBean saveResult;

	boolean fromMyFund;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle2("购买");
		// 隐藏确定按钮
		hideConfirmButton();

		// These two flags default to false, while isCashLine defaults to true, so the cash line
		// shows unless the intent says otherwise.
		fromMyFund = getIntent().getBooleanExtra("fromMyFund", false);
		fromHome = getIntent().getBooleanExtra("fromHome", false);
		cashLine = getIntent().getBooleanExtra("isCashLine", true);
		// Created before initViews and before any click, because onClick and doInUI both read it.
		params = new HashMap<String, String>();

		initViews();

		// 请求可购买列表
		requestFundSources();
	}

	/**
	 * 显示预申请单选择滚轮
	 * 
	 * @param list
	 */
	private void showPrepareWheel(ArrayList<QueryPrepareOrderBean.Prepare> list) {
		// Nothing opens for a null or empty list, for example before the order list for the
		// current line has arrived.
		if (list == null || list.isEmpty()) {
			return;
		}

		prepareWindow = AppUtils.createPopupWindow(this,
				R.layout.popupwindow_date_time,
				R.style.AnimationSlideLeftInLeftOut);
		prepareWheel = (WheelView) prepareWindow.getContentView()
				.findViewById(R.id.time);

		// 点击取消
		prepareWindow.getContentView().findViewById(R.id.cancel)
				.setOnClickListener(new DismissMoneyPopupListener(this));

		// 滚轮数据
		QueryPrepareOrderBean.Prepare[] prepareArray = list
				.toArray(new QueryPrepareOrderBean.Prepare[0]);
		// The wheel shows the Prepare objects in list order, and the confirm listener receives the
		// same list in the same order.
		ArrayWheelAdapter<QueryPrepareOrderBean.Prepare> adapter = new ArrayWheelAdapter<QueryPrepareOrderBean.Prepare>(
				this, prepareArray);
		adapter.setTextSize(2, 18);
		prepareWheel.setViewAdapter(adapter);

		// 选择
		prepareWindow.getContentView().findViewById(R.id.confirm)
				.setOnClickListener(new MoneyFundSelectListener(this, list));

		prepareWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.isActive();
	}

	/**
	 * 弹出支付进度条
	 */
	private void showPaymentProgress() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在进行支付,请稍候...");
		// 点击屏幕不会消失
		dialog.setCancelable(false);
		FundUtils.showDialogSafely(dialog);

		// Each call creates a fresh task and timer, and the task runs only once.
		paymentTask = new MoneyFundTimerTask(this);
		// 延时3秒开始执行任务
		timer = new Timer();
		timer.schedule(paymentTask, 3000);
	}

	/**
	 * 显示确认购买确认框
	 */
	private void showConfirmDialog() {
		// onClick puts needPassword into params as "false" before prepareBuyParams runs. A missing
		// key also parses as false.
		boolean needPassword = Boolean.parseBoolean(params
				.get("needPassword"));
		// 防止后面多传
		params.remove("needPassword");

		// The fund name comes from the current line, not from the selected order.
		String fundName = getString(cashLine ? R.string.cash_line
				: R.string.super_line);

		// 确认对话框
		if (needPassword) {
			confirmDialog = new FeatureDialog(this, String.valueOf(
					MoneyUtil.formatAmount(amountEdit.getText().toString()))
					+ "元", fundName, needPassword);
		} else {
			confirmDialog = new FeatureDialog(this, "请确认以下信息", "购买金额:",
					"基金名称:", String.valueOf(MoneyUtil.formatAmount(amountEdit
							.getText().toString())) + "元", fundName,
					needPassword);
		}
		confirmDialog.titleView.setTextColor(Color.parseColor("#6289f7"));

		// 点击确认并校验密码
		confirmDialog.addButton("确认付款", new MoneyFundConfirmListener(this,
				needPassword));
		confirmDialog.show();
	}

	/**
	 * 请求基金收益资金来源列表
	 */
	private void requestFundSources() {

		// No request is made while no one is logged in, so the lists stay as they were.
		if (!app.isNotLoggedIn()) {
			HashMap<String, String> sourceParams = new HashMap<String, String>();
			sourceParams.put("businflag", "022");
			// The fund code follows the line: 482002 for the cash line and 000677 for the super
			// line.
			sourceParams.put("fundcode", cashLine ? "482002" : "000677");
			sourceParams.put("sharetype", "A");
			String sourcesUrl = FundUtils.buildUrl(this,
					TradeUrls.sourceFundsUrl, sourceParams);
			LogUtil.info("FundSaveActivity", "获取资金来源列表接口:  = " + sourcesUrl);
			// 请求资金来源列表
			networkRequester.load(this, AppConfig.createArgsBundle(sourcesUrl,
					111, null));
			showLoadingDialog();
		}
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// 首页
		homeLayout = (LinearLayout) findViewById(R.id.homeLayout);
		currencyTab = (LinearLayout) findViewById(R.id.currencyTab);
		superTab = (LinearLayout) findViewById(R.id.superTab);
		// Each tab layout has its own indicator and tabText child, found by the same ids inside
		// that tab.
		currencyIndicator = currencyTab.findViewById(R.id.indicator);
		superIndicator = superTab.findViewById(R.id.indicator);

		// 通用
		currencyTab.setOnClickListener(this);
		// 超级
		superTab.setOnClickListener(this);

		currencyTabText = (TextView) currencyTab.findViewById(R.id.tabText);
		currencyTabText.setText(R.string.tab_cash_line);
		superTabText = (TextView) superTab.findViewById(R.id.tabText);
		superTabText.setText(R.string.tab_super_line);

		// 设置货币型基金/超级货币型基金
		setCashMode(cashLine);

		recommenderEdit = (EditText) findViewById(R.id.recommenderEdit);
		// 推荐人 左对齐
		FundUtils.setLeftGravity(recommenderEdit);
		incomeRatioText = (TextView) findViewById(R.id.incomeRatio);
		navDateText = (TextView) findViewById(R.id.navDate);
		prepareButton = (Button) findViewById(R.id.selectButton);
		prepareButton.setOnClickListener(this);
		findViewById(R.id.moneyfundConfirmButton).setOnClickListener(this);

		amountEdit = (EditText) findViewById(R.id.amountEdit);
		FundUtils.setLeftGravity(amountEdit);
		amountEdit.addTextChangedListener(new AmountTextWatcher(this));

		// 显示净值
		showNetValue(cashLine ? HomeActivity.getFirstNetvalue(this)
				: HomeActivity.getSecondNetvalue(this));

		if (!fromHome) {
			// 隐藏
			homeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 请求可购买列表接口的回调
	 * 
	 * @param json
	 */
	private void handlePrepareResponse(String json) {
		QueryPrepareOrderBean queryPrepareOrderBean = JsonUtil.fromJson(json,
				QueryPrepareOrderBean.class);

		// Only a reply that passes the status check is used. An empty order list shows a busy
		// toast and keeps the previous list and selection.
		if (checkResponseStatus(queryPrepareOrderBean, json)) {

			if (queryPrepareOrderBean == null
					|| queryPrepareOrderBean.body == null
					|| queryPrepareOrderBean.body.prepare_order == null
					|| queryPrepareOrderBean.body.prepare_order.isEmpty()) {
				showServerBusyToast();
				return;
			}

			// The list is stored under the line active when the reply arrives, and its first entry
			// becomes the selection.
			if (cashLine) {
				cashPrepares = queryPrepareOrderBean.body.prepare_order;
				selectedPrepare = cashPrepares.get(0);
			} else {
				superPrepares = queryPrepareOrderBean.body.prepare_order;
				selectedPrepare = superPrepares.get(0);
			}

			// 设置基金名称和代码
			prepareButton.setText(selectedPrepare.getNameAndNo());
		}
	}

	/**
	 * True when the last character is a dot: "12." gives true and "12.5" gives false. An empty
	 * string throws StringIndexOutOfBoundsException.
	 */
	final boolean endsWithDot(String num) {
		return num.substring(num.length() - 1, num.length()).equals(".");
	}

	/**
	 * Checks only the first character against a single ASCII digit: "5.0" gives true and ".5"
	 * gives false. An empty string throws.
	 */
	final boolean startsWithDigit(String num) {
		String first = num.substring(0, 1);
		return Pattern.matches("[0-9]", first);
	}

	/**
	 * 重置选择
	 */
	public void resetSelection() {
		// 基金名称与代码
		prepareButton.setText(R.string.click_to_select);
		// 收益率
		incomeRatioText.setText("---");
		// 预申请单
		selectedPrepare = null;
	}

	/**
	 * 显示净值信息
	 * 
	 * @param netvalue
	 */
	public void showNetValue(QueryNetvalueBean.Netvalue netvalue) {
		// A null net value leaves the rate, date, type and code texts unchanged. After
		// resetSelection, the rate then stays "---".
		if (netvalue != null) {
			// 七日收益年化收益率
			incomeRatioText.setText(netvalue.incomeratio);
			// 收益日期
			navDateText.setText("("
					+ AppUtils.formatDate(netvalue.navdate) + ")");
			// 通用货币或超级货币型基金
			((TextView) findViewById(R.id.fundType)).setText(getString(cashLine ? R.string.cash_line
					: R.string.super_line));
			// 【基金代码】
			((TextView) findViewById(R.id.fundNo)).setText("【"
					+ netvalue.fundcode + "】");
		}
	}

	/**
	 * 应用预申请单数据
	 */
	public void applyPrepareOrders(
			ArrayList<QueryPrepareOrderBean.Prepare> prepares, boolean cashLine) {
		// The parameter shadows the field and is copied first, so that resetSelection and
		// showNetValue see the new line.
		this.cashLine = cashLine;

		// 重置选择
		resetSelection();

		// 切换通用货币/超级货币
		setCashMode(cashLine);

		// 显示净值
		showNetValue(cashLine ? HomeActivity.getFirstNetvalue(this)
				: HomeActivity.getSecondNetvalue(this));

		// An empty cache triggers a new request, and its reply fills the list for this line.
		// Otherwise the first cached entry is selected again, so an earlier wheel choice is not
		// kept.
		if (prepares == null || prepares.isEmpty()) {
			requestFundSources();
		}
		else {
			selectedPrepare = prepares.get(0);
			prepareButton.setText(selectedPrepare.getNameAndNo());
		}
	}

	/**
	 * 切换通用货币/超级货币
	 * 
	 * @param cashLine
	 */
	public void setCashMode(boolean cashLine) {
		this.cashLine = cashLine;

		// 设置温馨提示类型
		setWarmPromptType(cashLine ? OperationType.CURRENCY_BUY
				: OperationType.SUPER_BUY);

		// 切换标签选中状态
		currencyIndicator.setVisibility(cashLine ? View.VISIBLE : View.INVISIBLE);
		superIndicator.setVisibility(cashLine ? View.INVISIBLE : View.VISIBLE);
		currencyTabText.setSelected(cashLine);
		superTabText.setSelected(!cashLine);
	}

	@Override
	public void doInUI(Bundle response) {
		super.doInUI(response);

		// 隐藏进度条
		hideProgressDialog();

		final String responseData = response.getString("responseData");
		// Every reply is first parsed as a BaseBean for the shared status check. A failed check
		// stops here for every load code.
		BaseBean baseBean = JsonUtil.fromJson(responseData, BaseBean.class);

		if (!checkResponseStatus(baseBean, responseData)) {
			return;
		}
		// Load codes are 2 for the save result, 3 for the kkstat query and 111 for the order list.
		// Any other code is ignored.
		int flag = response.getInt("load_code");

		switch (flag) {
		case 2:
			LogUtil.info("FundSaveActivity",
					"json = " + app.parseStatusAndBody(responseData)[1]);
			// 将json解析成bean
			saveResult = JsonUtil.fromJson(responseData,
					SaveResultBean.class);

			// An empty trade list shows a busy dialog and skips payment. saveResult stays set but
			// holds no trades.
			if (saveResult.getBody() == null
					|| saveResult.getBody().getFund_trade() == null
					|| saveResult.getBody().getFund_trade().isEmpty()) {
				DialogUtils.showMessageDialog(BuyMoneyFundActivity.this,
						"提示", "服务器忙，请稍后再试_");
				break;
			}

			LogUtil.info("FundSaveActivity", "saveResultBean == null ? "
					+ (saveResult == null));
			// 如果需要跳转银联支付
			boolean needIntent = Boolean.parseBoolean(params
					.get("needChinaPay"));
			if (saveResult.getBody() != null && needIntent) {
				SaveResultBean.Body.Save save = saveResult
						.getBody().getFund_trade().get(0);
				Utils.setPackageName(getPackageName());
				String xml = save.getXmlStr();
				Intent intent = new Intent(this, Initialize.class);
				intent.putExtra("xml", xml);
				startActivity(intent);
			} else {
				showPaymentProgress();
			}
			break;

		case 3: {
			Querykkstat queryKKStat = JsonUtil.fromJson(
					responseData, Querykkstat.class);

			// Only resp_code "0" leads to reading kkstat. Any other code shows resp_msg in a plain
			// dialog.
			if ("0".equals(queryKKStat.status.resp_code)) {
				// 查询成功，根据kkstat提示扣款状态
				if (queryKKStat.getBody() == null
						|| queryKKStat.getBody().getTrade_state() == null
						|| queryKKStat.getBody().getTrade_state().isEmpty()) {
					DialogUtils.showMessageDialog(BuyMoneyFundActivity.this,
							"提示", "服务器忙，请稍后再试_");
					break;
				}
				String message;
				int id;
				// kkstat "2" and any value other than "1" both count as submitted, each with a
				// different hint. "1" shows the server's kkstatName instead. The work-date line is
				// added only when the first saved trade has a work date.
				if (queryKKStat.getBody().getTrade_state()
						.get(0).getKkstat().equals("2")) {
					if (!TextUtils.isEmpty(saveResult.getBody()
							.getFund_trade().get(0).getCurrent_workdate())) {
						message = "您已提交购买申请,请于T+2日在历史交易里查询确认状态。"
								+ "\n当前交易日："
								+ saveResult.getBody()
										.getFund_trade().get(0)
										.getCurrent_workdate();
					} else {
						message = "您已提交购买申请,请于T+2日在历史交易里查询确认状态";
					}
					id = R.drawable.icon_checked;
					// Only the super line reports RESULT_OK to the caller.
					if (!cashLine) {
						setResult(RESULT_OK);
					}

				} else {
					if (queryKKStat.getBody().getTrade_state()
							.get(0).getKkstat().equals("1")) {
						message = queryKKStat.getBody()
								.getTrade_state().get(0).getKkstatName();
						id = R.drawable.shape_rotate_gone;
					} else {
						if (!TextUtils.isEmpty(saveResult.getBody()
								.getFund_trade().get(0).getCurrent_workdate())) {
							message = "您已提交购买申请,稍候请在当日交易查询扣款状态,T+2日在历史交易里查询确认状态。"
									+ "\n当前交易日："
									+ saveResult.getBody()
											.getFund_trade().get(0)
											.getCurrent_workdate();
						} else {
							message = "您已提交购买申请,稍候请在当日交易查询扣款状态,T+2日在历史交易里查询确认状态。";
						}
						id = R.drawable.icon_checked;
						if (!cashLine) {
							setResult(RESULT_OK);
						}
					}
				}
				// This local dialog shadows the progress-dialog field of the same name.
				FeatureDialog dialog = new FeatureDialog(
						BuyMoneyFundActivity.this, id, null, message);
				// 添加一个按钮
				dialog.addButton("确定",
						new MoneyFundExitListener(this, dialog));
				dialog.show();
			} else {
				DialogUtils.showMessageDialog(
						BuyMoneyFundActivity.this, "", queryKKStat.status.resp_msg);
			}
			break;
		}

		case 111:
			handlePrepareResponse(responseData);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 返回成功时清空输入框
		if (requestCode == 13 && resultCode == RESULT_OK) {
			amountEdit.setText("");
			recommenderEdit.setText("");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.currencyTab:
			// Each tab reuses the cached list for its line and requests a new one only when that
			// list is empty.
			applyPrepareOrders(cashPrepares, true);
			break;

		case R.id.superTab:
			applyPrepareOrders(superPrepares, false);
			break;

		case R.id.selectButton:
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			// 显示预申请单选择滚轮
			showPrepareWheel(cashLine ? cashPrepares : superPrepares);
			break;

		case R.id.moneyfundConfirmButton:
			// The click is ignored when no order is selected.
			if (selectedPrepare != null) {
				// 通用货币还是超级货币
				boolean cashLine = this.cashLine;
				// These locals shadow the field, and superLine is always the opposite of cashLine.
				boolean superLine = !this.cashLine;

				// 购买金额
				String amount = amountEdit.getText().toString().trim();
				// 基金名和代码
				String fundNameAndNo = prepareButton.getText().toString();
				String recommender = recommenderEdit.getText().toString().trim();

				if (TextUtils.isEmpty(recommender)) {
					// The recommender is written onto the selected Prepare object itself, as an
					// empty string when the field is blank.
					selectedPrepare.recommender = "";// 推荐人
				} else {
					selectedPrepare.recommender = recommender;// 推荐人
				}

				// 准备参数
				params.clear();
				// params was cleared just above, so no key from an earlier attempt survives. Both
				// defaults are set before prepareBuyParams receives the same map.
				params.put("needPassword", "false");// 默认不需要校验密码
				params.put("needChinaPay", "false");// 默认不需要银联认证
				boolean successFul = FundUtils.prepareBuyParams(app, this, params,
						selectedPrepare, cashLine, superLine, null, amount,
						fundNameAndNo, false, null, true);
				// A false result shows no dialog.
				if (successFul) {
					// 显示确认购买确认框
					showConfirmDialog();
				}
			}
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 银联支付返回结果
		if (Utils.getPayResult() != null
				&& !Utils.getPayResult().equals("")) {
			// A non-empty pay result must be at least 14 characters long. Characters 10 to 13 are
			// compared with "0000": a match starts the payment progress, and anything else shows a
			// failure toast.
			String result = Utils.getPayResult().substring(10, 14);
			// 成功
			if (result.equals("0000")) {
				showPaymentProgress();
			} else {
				showToast("银联认证失败");
			}
			FundUtils.logResultMessage(result);
		}
		// Runs on every resume, whether or not a pay result was present.
		CPGlobaInfo.init();
	}

}
