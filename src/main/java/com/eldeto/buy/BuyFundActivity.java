/*
 * Lets the user buy a fund either with a bank card (the buy tab) or by converting shares out of a
 * cash-line fund account (the transfer tab). onCreate reads the purchase data from the Intent,
 * initViews binds the views and decides whether a share-type choice is shown, and a simulated
 * buy-tab click requests the bank-card order list. On submit, checkAndFillParams validates the
 * input into the shared params map, then either a fee query runs or a risk dialog is shown. doInUI
 * routes every network reply by its load code (1 order list, 6 fee, 3 order submission, 5
 * deduction status), and the visibility of bankCardLayout acts as the mode flag read throughout.
 */
package com.eldeto.buy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.QueryPrepareOrderBean;
import com.eldeto.bean.Querykkstat;
import com.eldeto.bean.SaveResultBean;
import com.eldeto.bean.Status;
import com.eldeto.bean.TradeFareQueryBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.eldeto.view.CustomDialog;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <br/>申购、转换
 */
public class BuyFundActivity extends ICBCRootActivity {
	
	/** 标记是否从[我的基金]过来的 */
    private boolean fromMyFund;
    
    /** 标记基金风险等级与用户风险评级是否一致 */
    private boolean consistentWithRisk;
    
    /**
     * Filled once from purchaseBean in initViews; feeRateText is later overwritten with the rate
     * from a successful fee-query reply.
     */
    private TextView fundCodeText, fundNameText, riskLevelText, feeRateText, netValueText;

	/**
	 * Its text doubles as state: checkAndFillParams treats an empty value or the placeholder
	 * "请选择银行卡" as no account chosen, and a click opens the wheel picker for the current mode.
	 */
	Button bankCardButton;
	private Button buyTabButton, transferTabButton;
	private EditText amountEdit;

	private EditText recommenderEdit;
    private TextView netValueLabelTextView;
    
    /**
     * The buy and transfer tab handlers keep exactly one of these two visible.
     */
    private Button buyActionButton, transferActionButton;

	/** 标记是否同时支持A\B收费类型 */
	private boolean dualShareType;

	/**
	 * Stays "A" when both share types are offered; for a single-type fund initViews replaces it
	 * with the whole sharetype string, and it is then sent in the fee query and checked for "B".
	 */
	String shareType = "A";
	
	/** 现金快线可用份额 */
	public double cashLineUsableRemainshare;

	/**
	 * Shows the selected cash-line account's usable shares, or "--份" after switching to the buy
	 * tab.
	 */
	private TextView availableShareText;

	/**
	 * Stays null until a fee reply carries a non-empty feerate in its first trade_fare entry; it
	 * is passed unchanged into the confirmation dialog.
	 */
	private String feeRate;// 交易费率

	/** 记录当前的selectedTypeId，用于判断是申购还是转换,默认为申购 */
	private int selectedTypeId;

	private PopupWindow choicePopup;

	/**保存银行卡列表、现金快线弹出选择列表 */
	WheelView wheelView;
	
	/**
	 * Replaced by a new popup on every showWheelPicker call.
	 */
	PopupWindow wheelPopup;
    
	/** 银行卡列表与现金快线账户列表 */
	private ArrayList<QueryPrepareOrderBean.Prepare> prepareOrders;
	/**
	 * Read from the "cashLineFundInfoList" Intent extra and may be null; the transfer tab
	 * auto-selects its first entry.
	 */
	private ArrayList<FundInfo> fundInfoList;
	
	/** 现金快线业务的Layout，以及相关的组件 */
	LinearLayout bankCardLayout;
	
	/** 当前选中的银行卡信息 */
	QueryPrepareOrderBean.Prepare prepareOrder;
	/** 当前选中的现金快线fundInfo账户信息 */
	FundInfo fundInfo;

	/**
	 * Overwritten by every reply that doInUI parses, so it always reflects the latest response.
	 */
	private Status status;
	/**
	 * Comes from the "P_Bean" Intent extra and is dereferenced right away in onCreate and
	 * initViews.
	 */
	private PurchaseBean purchaseBean;

	/** 保存终端要传输的参数 */
	Map<String, String> params;
	/**
	 * Set by a successful order-submission reply (load code 3); the deduction-status handler reads
	 * its first fund_trade entry for the current work date.
	 */
	SaveResultBean saveResult;
	Timer timer = null;
	@SuppressLint("HandlerLeak")
	Handler handler = new BuyFundResultHandler(this);
	/**
	 * Non-cancelable dialog created by showPaymentProgress.
	 */
	ProgressDialog progressDialog2;
	/**
	 * Scheduled to run once, 3000 ms after showPaymentProgress.
	 */
	private TimerTask timerTask;
	/**
	 * Holds the risk-warning dialog that submit shows instead of the fee query when the risks do
	 * not match.
	 */
	FeatureDialog confirmDialog;

	/** 初始化各个组件，并为其进行赋值 */
    @SuppressWarnings("deprecation")
    private void initViews() {
    	// Starts hidden, so the screen opens in bank-card mode; GONE means bank-card purchase and
    	// VISIBLE means conversion from a cash-line account, and requestFeeQuery,
    	// checkAndFillParams and showPasswordDialog all branch on it.
    	bankCardLayout = (LinearLayout)findViewById(R.id.ll_buy_fund_chest);
    	bankCardLayout.setVisibility(View.GONE);

        fundCodeText = (TextView) findViewById(R.id.txt_buy_fund_code);
        fundNameText = (TextView) findViewById(R.id.txt_buy_fund_name);
        riskLevelText = (TextView) findViewById(R.id.txt_buy_fund_risk_level);
        feeRateText = (TextView) findViewById(R.id.txt_buy_fund_fee_rate);
        netValueText = (TextView) findViewById(R.id.txt_buy_fund_net_value);
        bankCardButton = (Button) findViewById(R.id.btn_input_sure);
        bankCardButton.setOnClickListener(this);
		buyTabButton = (Button) findViewById(R.id.btn_tab_buy);
		buyTabButton.setOnClickListener(this);
		transferTabButton = (Button) findViewById(R.id.btn_tab_change);
		transferTabButton.setOnClickListener(this);
		amountEdit = (EditText) findViewById(R.id.edt_input_amount);
		FundUtils.setLeftGravity(amountEdit);
		availableShareText = (TextView) findViewById(R.id.txt_addplan_username);
		shareTypeGroup = (RadioGroup) findViewById(R.id.rg_buy_fund_share_type);
		shareTypeGroup.setOnCheckedChangeListener(new FundTypeChangeListener(this));
		shareTypeText = (TextView) findViewById(R.id.txt_buy_fund_share_type);
		
		recommenderEdit = (EditText) findViewById(R.id.edt_buy_fund_recommender);
		FundUtils.setLeftGravity(recommenderEdit);
        netValueLabelTextView = (TextView) findViewById(R.id.txt_buy_fund_net_value_label);
        buyActionButton = (Button) findViewById(R.id.btn_action_sure);
        transferActionButton = (Button) findViewById(R.id.btn_action_sure2);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        

        // Created once and reused; checkAndFillParams clears it at the start of each submit so
        // keys from an earlier attempt do not leak into the next order.
        params = new HashMap<String, String>();

		String sharetype = purchaseBean.getSharetype();

		// Two share types are offered either when coming from the fund list with this fixed fund
		// code or when sharetype contains both letters; for example "AB" gives the choice, while
		// "A" shows the fixed label and copies "A" into shareType.
		if (fromMyFund && "485105".equals(purchaseBean.getFundcode())) {

			dualShareType = true;

		} else if (sharetype.contains("A") && sharetype.contains("B")) {

			dualShareType = true;

		} else {

			dualShareType = false;
			shareType = sharetype;
			shareTypeText.setText(purchaseBean.getSharetype_name());
		}
		
		// Shows the radio group for dual types and the plain label otherwise.
		updateShareTypeView(dualShareType);
		amountEdit.addTextChangedListener(new AmountWatcher());
		
        // 填充基金的信息
        fundCodeText.setText("【" + purchaseBean.getFundcode() + "】");
        fundNameText.setText(purchaseBean.getFundname());
        // Product type "0" shows the latest net value; any other type hides the cash-line section
        // and shows the seven-day annualised yield instead.
        if (purchaseBean.getProductType().equals("0")) {
        	netValueLabelTextView.setText("最新净值(元):");
			netValueText.setText(purchaseBean.getPernetvalue());
		} else {
			findViewById(R.id.cash_line_manage).setVisibility(View.GONE);
			findViewById(R.id.cash_line_manage_title).setVisibility(View.GONE);
			netValueLabelTextView.setText("七日年化收益率:");
			netValueText.setText(purchaseBean.getIncomeratio());
		}
        
        // 判断是否显示现金快线基金账户的选择
        if ((purchaseBean.getFundstateid().equals("1") ||
        		Double.valueOf(cashLineUsableRemainshare) <= 0 || TextUtils.isEmpty(purchaseBean.getMoneyFundMinshare()) || Double.valueOf(purchaseBean.getMoneyFundMinshare()) <= 0) &&
        		!purchaseBean.getSharetype().contains("B")) {
        	findViewById(R.id.cash_line_manage).setVisibility(View.GONE);
			findViewById(R.id.cash_line_manage_title).setVisibility(View.GONE);
		}
        
        // The label and colour change only on a mismatch; on a match the layout's own text stays.
        if (!consistentWithRisk) {
              riskLevelText.setText("高于您的风险等级");
              riskLevelText.setTextColor(getResources().getColorStateList(R.color.BLACK_2));
		}
    }
	
    /**
     * 根据基金代码、份额类型请求交易定单（银行卡列表）
     */
	private void requestBuyFundList() {
    	// A sharetype of three or more characters is sent as "A", while shorter values such as "A"
    	// or "AB" are sent unchanged.
    	String sharetype = purchaseBean.getSharetype().length() >= 3 ? "A" : purchaseBean.getSharetype();
        // Values are appended as plain text without URL encoding, followed by the common
        // parameters from app.
        String url = new StringBuilder(String.valueOf(TradeUrls.prepareOrderUrl))
        	.append("businflag=").append(purchaseBean.purchaseState)
        	.append("&fundcode=").append(purchaseBean.getFundcode())
        	.append("&sharetype=").append(sharetype)
        	.append("&").append(app.buildCommonParams("?")).toString();

        // Load code 1 sends the reply to the "获取交易定单" branch of doInUI.
        networkRequester.load(this, AppConfig.createArgsBundle(url, 1, null));
        LogUtil.info("PurchaseActivity", "获取基金购买列表请求：" + url);
    }

	final void requestFeeQuery() {

		// In bank-card mode the trade account comes from the selected prepareOrder, otherwise from
		// the selected cash-line fundInfo, so the object for the current mode must already be set;
		// submit only gets here after checkAndFillParams has confirmed this.
		String tradeacco = bankCardLayout.getVisibility() == View.GONE ? prepareOrder.tradeacco : fundInfo.tradeacco;

		// The amount text is sent as typed in requestbala, for either money (buy) or shares
		// (transfer).
		String url = new StringBuilder(String.valueOf(TradeUrls.tradeFareQueryUrl))
			.append("&fundcode=").append(purchaseBean.getFundcode())
			.append("&sharetype=").append(shareType)
			.append("&businflag=").append(purchaseBean.purchaseState)
			.append("&tradeacco=").append(tradeacco)
			// 申购或者转换
			.append("&requestbala=").append(amountEdit.getText().toString())
			.append("&").append(app.buildCommonParams("?")).toString();

		LogUtil.info("PurchaseActivity", "2.49交易费率查询 请求地址：" + url);

		// Load code 6 routes the reply to the fee-query branch of doInUI.
		networkRequester.load(this, AppConfig.createArgsBundle(url, 6, null));
	}
	
	private void showPasswordDialog() {
		// parseBoolean turns a missing key or any value other than "true" into false;
		// checkAndFillParams always sets this key to "false" first.
		boolean needPassword = Boolean.parseBoolean(params.get("needPassword"));
        // The amount is formatted and given the unit "份" on the transfer tab or "元" on the buy
        // tab, so typing 1000 while buying shows the formatted amount followed by 元.
        Dialog dialog = CustomDialog.DialogUtil.createFundSubscribeDialog(
        		BuyFundActivity.this, MoneyUtil.formatAmount(amountEdit.getText().toString())
        		+ (R.id.btn_tab_change == selectedTypeId ? "份" : "元"),
        		purchaseBean.getFundname(), feeRate, needPassword,
        		new TradePasswordConfirmListener(this, needPassword));

		// Hidden under the same condition doInUI uses to skip the fee lookup: a single B-type fund
		// in bank-card mode, B chosen from a dual fund, or the transfer tab.
		View item = dialog.findViewById(R.id.row_valid_date);
        // 隐藏有效期一行
		if ((bankCardLayout.getVisibility() == View.GONE && !dualShareType && purchaseBean.getSharetype().contains("B")) ||
				(dualShareType && "B".equals(shareType)) || R.id.btn_tab_change == selectedTypeId)
			item.setVisibility(View.GONE);
		
		// On the transfer tab the amount row counts shares, so its label is changed.
		if (R.id.btn_tab_change == selectedTypeId) {
			// 修正label
			TextView label = (TextView) dialog.findViewById(R.id.txt_carry_money_label);
			label.setText("购买份额:");
		}
		dialog.show();
	}
	
    /**
     * 校验用户界面的值是否合法，并将校验完成的值填充到交易params中
     * @return 校验通过返回true
     */
	private boolean checkAndFillParams() {
		// Stays false when no bank-card order has loaded yet, so submit then does nothing and
		// shows no message.
		boolean success = false;

		if (prepareOrder != null) {

			params.clear();
			params.put("needPassword", "false");// true表示需要密码
			params.put("needChinaPay", "false");

			// The button's caption is used as the account flag for validation and for
			// FundUtils.prepareBuyParams.
			String traderflag = bankCardButton.getText().toString();
			String money = amountEdit.getText().toString().trim();
			String recommender = recommenderEdit.getText().toString().trim();

			// The recommender is written onto the shared prepareOrder object, so it persists while
			// that card stays selected.
			if (TextUtils.isEmpty(recommender))
				prepareOrder.recommender = "";
			else
				prepareOrder.recommender = recommender;

			if (TextUtils.isEmpty(traderflag) || traderflag.equals("请选择银行卡"))
				DialogUtils.showMessageDialog(this, "提示", "请选择银行卡");
			else if (bankCardLayout.getVisibility() == View.VISIBLE) {// 现金快线

				// With no cash-line account selected, the result stays false and no message is
				// shown.
				if (fundInfo != null) {
					// Checks run in order and stop at the first failure: empty, malformed, not
					// positive, account has no shares, more than the account holds.
					if (TextUtils.isEmpty(money)) {
						DialogUtils.showMessageDialog(this, "提示", "请输入充值金额");
					} else if (!AppUtils.isValidAmount(money)) {
						DialogUtils.showMessageDialog(this, "提示", "输入金额不合法，请重新输入！");
					} else if (Double.parseDouble(money) <= 0) {
						DialogUtils.showMessageDialog(this, "", "申购份额不能小于0.00");
					} else if (Double.valueOf(fundInfo.usable_remainshare) <= 0) {
						DialogUtils.showMessageDialog(this, "", "现金快线该资金来源无份额");
					} else if (Double.parseDouble(money) > Double.parseDouble(fundInfo.usable_remainshare)) {
						DialogUtils.showMessageDialog(this, "", "申购金额不能大于可用份额");
					} else {
						double afterPurchaseUsable = Double.parseDouble(money);
						// Converting the whole balance skips the minimum rules; for example usable
						// 50 with minimum 100 passes when exactly 50 is entered.
						if (afterPurchaseUsable != Double.parseDouble(fundInfo.usable_remainshare)) {
							// When the balance itself is below the money-fund minimum, only a full
							// conversion is allowed.
							if (Double.valueOf(fundInfo.usable_remainshare) < Double.valueOf(purchaseBean.getMoneyFundMinshare()) && afterPurchaseUsable < Double.valueOf(fundInfo.usable_remainshare)) {
								DialogUtils.showMessageDialog(this, "", "现金快线余额小于最小交易份额，请全部转换。");
								return success;
							}
							
							// A partial conversion must still reach the money-fund minimum for the
							// target fund.
							if (afterPurchaseUsable < Double.parseDouble(purchaseBean.getMoneyFundMinshare())) {
								DialogUtils.showMessageDialog(this, "", "转入基金" + purchaseBean.getFundname() + "份额不能少于" + purchaseBean.getMoneyFundMinshare() + "份");
								return success;
							}
							
							// The remainder is rounded half-up to two decimals so double noise
							// such as 1000.3 - 1000.1 = 0.19999… is treated as 0.20 before it is
							// compared with the account's minshare.
							double afterChangeRemain = Double.valueOf(Double.valueOf(fundInfo.usable_remainshare) - Double.valueOf(money));
							BigDecimal data = new BigDecimal(afterChangeRemain);
							afterChangeRemain = data.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
							if (afterChangeRemain < Double.parseDouble(fundInfo.minshare)) {
								DialogUtils.showMessageDialog(this, "", "转出后现金快线余额小于最小持有份额，请全部转换。");
								return success;
							}
						}
						
						// 快速购买的参数
						params.put("businflag", purchaseBean.purchaseState);
						params.put("detail_capitalmode", "01");
						params.put("capsource", "1");
						params.put("busintype", "01");
						params.put("fundcode", purchaseBean.getFundcode());
						params.put("fundacco", app.userInfo.fundacco);// 基金帐号
						params.put("tradeacco", fundInfo.tradeacco);
						params.put("sharetype", purchaseBean.getSharetype());
						params.put("applysum", money);
						params.put("buystate", consistentWithRisk ? "0" : "1");// 判断用户风险等级和基金风险等级是否匹配(0:匹配 1:不匹配)
						if (!TextUtils.isEmpty(prepareOrder.recommender)) {
							params.put("recommender", prepareOrder.recommender);
						}
						success = true;
					}
				}
			} else {
				// 银行卡购买，非现金快线
				success = FundUtils.prepareBuyParams(app, this, params, prepareOrder, false, false, purchaseBean, money, traderflag, dualShareType, shareType, consistentWithRisk);
			}
		}

		return success;
	}
	
    /**
     * A null or empty list does nothing, so tapping the account button before the order list
     * arrives shows no picker.
     */
    private <T> void showWheelPicker(ArrayList<T> arrayList) {
		if (arrayList != null && !arrayList.isEmpty()) {
			
			wheelPopup = AppUtils.createPopupWindow(BuyFundActivity.this, R.layout.wheel_select_view, R.style.popupAnimation);
			View view = wheelPopup.getContentView();

            wheelView = (WheelView) view.findViewById(R.id.wheel_common);

     		// 为Button绑定各种隐藏监听事件
    		view.findViewById(R.id.btn_popup_cancel).setOnClickListener(new DismissPopupListener(BuyFundActivity.this));
    		
            // 将列表设置给Wheel
            ArrayWheelAdapter<Object> wheel = new ArrayWheelAdapter<Object>(this, arrayList.toArray());
            wheelView.setViewAdapter(wheel);
            
    		// FundSelectListener receives the original list, while the adapter shows an array copy
    		// of it.
    		view.findViewById(R.id.btn_popup_ok).setOnClickListener(new FundSelectListener(this, arrayList));
    		
            // Anchored to the bottom of the activity's root view.
            wheelPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
		}
    }
    
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Hides both keyboards, then validates; a valid order goes to the fee query when the risks
		// match, or to the risk dialog otherwise.
		case R.id.btn_submit:

			hideKeyboard(amountEdit.getWindowToken());
			hideKeyboard(recommenderEdit.getWindowToken());

			if (checkAndFillParams()) {

				if (consistentWithRisk) {
					requestFeeQuery();
				} else {
					confirmDialog = FundUtils.showRiskDialog(this, new CancelPurchaseListener(this));
				}

			}
			break;

		// Restores bank-card mode: hides the cash-line layout, shows the selected card again,
		// clears the amount and requests the card list.
		case R.id.btn_tab_buy:
			updateShareTypeView(dualShareType);
			if (!dualShareType) {
				shareTypeText.setText(purchaseBean.getSharetype_name());
			}
			((TextView) findViewById(R.id.txt_buy_bill_name)).setText("申购金额:");

			selectedTypeId = v.getId();

			// 修改tab字体颜色
			buyTabButton.setTextColor(getResources().getColorStateList(R.color.white));
			transferTabButton.setTextColor(getResources().getColorStateList(R.color.gray));

			buyActionButton.setVisibility(View.VISIBLE);
			transferActionButton.setVisibility(View.INVISIBLE);

			// 申购的时候，隐藏现金快线
			bankCardLayout.setVisibility(View.GONE);
			updateBankCardText();
			// On this tab the hint shows the minimum purchase amount in yuan.
			amountEdit.setHint("最少" + MoneyUtil.formatAmount(purchaseBean.getMinvalue()) + "元");
			amountEdit.setText("");
			availableShareText.setText("--份");

			// 尚未获取银行卡列表时请求
			if (prepareOrders == null) {
				requestBuyFundList();
			}
			break;

		case R.id.btn_tab_change:
			shareTypeText.setVisibility(View.VISIBLE);
			shareTypeGroup.setVisibility(View.GONE);
			shareTypeText.setText("前收费");
			((TextView) findViewById(R.id.txt_buy_bill_name)).setText("转换份额:");
			// Funds whose state is empty and whose subscribe state is "1" cannot convert;
			// re-running the buy-tab handler resets selectedTypeId before the message shows.
			if (purchaseBean.getFundstateid().equals("") && purchaseBean.getSubscribestate().equals("1")) {
				onClick(buyTabButton);
				DialogUtils.showMessageDialog(this, "", "认购的基金状态，只能使用银行卡进行购买");
				return;
			}

			selectedTypeId = v.getId();
			// This fixed fund code uses a 100.00-share minimum in the hint instead of the
			// money-fund minimum.
			if ("485105".equals(purchaseBean.getFundcode())) {// 该基金转换时最小份额为100.00份
				amountEdit.setHint("最少100.00份");
			} else {
				amountEdit.setHint("最少" + MoneyUtil.formatAmount(purchaseBean.getMoneyFundMinshare()) + "份");
			}

			amountEdit.setText("");
			// 修改tab字体颜色
			transferTabButton.setTextColor(getResources().getColorStateList(R.color.white));
			buyTabButton.setTextColor(getResources().getColorStateList(R.color.gray));

			// For this fixed fund code the tab falls back to the buy tab; otherwise it enters
			// cash-line mode, resets the button caption and auto-selects the first cash-line
			// account, which replaces that caption.
			if (!purchaseBean.getFundcode().equals("482002")) {
				buyActionButton.setVisibility(View.INVISIBLE);
				transferActionButton.setVisibility(View.VISIBLE);
				bankCardLayout.setVisibility(View.VISIBLE);
				bankCardButton.setText("请选择银行卡");
				
				if (fundInfoList != null && !fundInfoList.isEmpty()) {
					fundInfo = fundInfoList.get(0);
					showFundInfo(fundInfo);
				}
			} else {
				onClick(buyTabButton);
				DialogUtils.showMessageDialog(this, "", "货币基金只能使用银行卡进行购买");
			}
			break;

		// Picks from the bank-card orders in bank-card mode and from the cash-line accounts
		// otherwise, after closing the keyboard and any open choice popup.
		case R.id.btn_input_sure:

			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

			if (choicePopup != null && choicePopup.isShowing())
				choicePopup.dismiss();

			if (bankCardLayout.getVisibility() == View.GONE)
				showWheelPicker(prepareOrders);
			else
				showWheelPicker(fundInfoList);

			break;

		default:
			super.onClick(v);
		}
	}
	
	/**
	 * 更新银行卡信息
	 */
	private void updateBankCardText() {
		if (prepareOrder == null)
			bankCardButton.setText("请选择银行卡");
		else
			bankCardButton.setText(prepareOrder.getNameAndNo());
	}

	/**
	 * Runs for each network reply; the reply is split by app into a status part and a body part,
	 * and a not-logged-in status code logs the user out before any load code is handled.
	 */
	@Override
	public void doInUI(Bundle bundle) {

		super.doInUI(bundle);

		String content = bundle.getString("responseData");
		if (TextUtils.isEmpty(content)) {
			DialogUtils.showMessageDialog(this, "提示", "获取数据失败");
		} else {

			String[] datas = app.parseStatusAndBody(content);
			status = JsonUtil.fromJson(datas[0], Status.class);

			if ("100002".equals(status.resp_code)) {// 账户未登录，退出登录
				FundUtils.showToast(this, getString(R.string.account_not_logged_in));
				AppUtils.logoutToLogin(this, app);
			} else {
				
				int loadCode = bundle.getInt("load_code");
				switch (loadCode) {
				case 6:// 费率查询

					if ("0".equals(status.resp_code)) {

						// For B-type shares or a conversion the fee is not parsed and the
						// confirmation opens directly, so feeRate keeps its previous value,
						// possibly null.
						if (bankCardLayout.getVisibility() == View.GONE && !dualShareType && purchaseBean.getSharetype().contains("B") ||
								(dualShareType && "B".equals(shareType)) || R.id.btn_tab_change == selectedTypeId) {
							showPasswordDialog();
							return;
						}

						TradeFareQueryBean fare = null;
						try {
							// The whole reply text is parsed as a fee bean; a parse failure is
							// logged and no dialog follows.
							fare = JsonUtil.fromJson(content, TradeFareQueryBean.class);
						} catch (Exception e) {
							LogUtil.error("PurchaseActivity", "Gson解析数据时发生异常", e);
							e.printStackTrace();
							return;
						}

						// Every level down to the first trade_fare entry is checked; a missing
						// level or an empty feerate shows the busy message.
						if (fare != null && fare.body != null && fare.body.trade_fare != null && !fare.body.trade_fare.isEmpty() && fare.body.trade_fare.get(0) != null){
							
							if (!TextUtils.isEmpty(fare.body.trade_fare.get(0).feerate)) {
								feeRate = fare.body.trade_fare.get(0).feerate;
								feeRateText.setText(feeRate);
								showPasswordDialog();
							} else {
								DialogUtils.showMessageDialogWithButton(this, "提示", "服务器忙，请稍后再试_", "确定");
							}
						} else {
							DialogUtils.showMessageDialogWithButton(this, "提示", "服务器忙，请稍后再试_", "确定");
						}

					} else {
						DialogUtils.showMessageDialog(this, "", status.resp_msg);
					}
					break;

				case 3:// 提交交易订单

					LogUtil.info("PurchaseActivity", "s.resp_code = " + status.resp_code);

					// Only needChinaPay "true" in params opens the payment activity with the first
					// fund_trade entry's XML; otherwise the payment progress and its delayed task
					// start.
					if ("0".equals(status.resp_code)) {
						
						if (choicePopup != null && choicePopup.isShowing()) {
							choicePopup.dismiss();
						}
						
						saveResult = JsonUtil.fromJson(content, SaveResultBean.class);
						
						if (saveResult != null && saveResult.getBody() != null && Boolean.parseBoolean(params.get("needChinaPay"))) {

							// Recorded in params after the order succeeds and before the payment
							// activity opens.
							params.put("ischinapaymobilesdkpay", "1");

							SaveResultBean.Body.Save save = saveResult.getBody().getFund_trade().get(0);

							// 设置包名
							Utils.setPackageName(getPackageName());
							String xml = save.getXmlStr();
							LogUtil.info("PurchaseActivity", "报文： " + xml);
							// 发送CP请求
							Intent intent = new Intent(BuyFundActivity.this,
									Initialize.class);
							intent.putExtra("xml", xml);
							startActivity(intent);
						} else {
							showPaymentProgress();
						}

					} else if ("1036".equals(status.resp_code)) {
						DialogUtils.showMessageDialog(this, "", "您的风险问卷调查问卷已过期，请到我的账户中完成风险问卷调查！");
					} else {
						DialogUtils.showMessageDialog(this, "", status.resp_msg);
					}
					break;

				case 5:// 代扣状态查询
					
					if ("0".equals(status.resp_code)) {
						
						Querykkstat kkstat = JsonUtil.fromJson(content, Querykkstat.class);
						
						// The status nested in the parsed bean is checked after the outer status
						// passed.
						if ("0".equals(kkstat.status.resp_code)) {
							
							// The break exits the switch, so no result dialog is built from an
							// empty state list.
							if (kkstat.getBody() == null || kkstat.getBody().getTrade_state() == null
									|| kkstat.getBody().getTrade_state().isEmpty()) {
								DialogUtils.showMessageDialog(this, "提示", "服务器忙，请稍后再试_");
								break;
							}
							String succeed = kkstat.getBody().getTrade_state().get(0).getKkstat();
							
							int iconId;
							String result;
							LogUtil.info("PurchaseActivity", "succeed = " + succeed);
							LogUtil.info("PurchaseActivity", "kkstat = " + kkstat.getBody().getTrade_state().get(0).getKkstat());
							// kkstat "2" and any value other than "1" both report a submitted
							// order, differing in whether the deduction status must still be
							// checked; "1" reports failure with the server's reason or "支付失败". The
							// current work date comes from saveResult, so this reply expects an
							// earlier successful submission.
							if (succeed.equals("2")) {
								result = TextUtils.isEmpty(saveResult.getBody().getFund_trade().get(0).getCurrent_workdate()) ?
										"您已提交购买申请,请于T+2日在历史交易里查询确认状态" :
											"您已提交购买申请,请于T+2日在历史交易里查询确认状态。\n当前交易日：" + saveResult.getBody().getFund_trade().get(0).getCurrent_workdate();
								iconId = R.drawable.tips_success;
							}
							// 判断代扣交易状态 （1-代扣失败）
							else if ("1".equals(kkstat.getBody().getTrade_state().get(0).getKkstat())) {
								// 返回错误原因.
								String reason = kkstat.getBody().getTrade_state().get(0).getKkstatName();
								result = TextUtils.isEmpty(reason) ? "支付失败" : reason;
								iconId = R.drawable.tips_error;
							} else {
								result = TextUtils.isEmpty(saveResult.getBody().getFund_trade().get(0).getCurrent_workdate()) ?
										"您已提交购买申请,稍候请在当日交易查询扣款状态,T+2日在历史交易里查询确认状态。" :
											"您已提交购买申请,稍候请在当日交易查询扣款状态,T+2日在历史交易里查询确认状态。\n当前交易日：" + saveResult.getBody().getFund_trade().get(0).getCurrent_workdate();
								iconId = R.drawable.tips_success;
							}

							// Confirming the dialog runs ExitAfterPurchaseListener for this
							// activity and dialog.
							FeatureDialog dialog = new FeatureDialog(this, iconId, null, result);
							dialog.addButton("确定", new ExitAfterPurchaseListener(this, dialog));
							dialog.show();
						} else {
							DialogUtils.showMessageDialog(this, "", kkstat.status.resp_msg);
						}
					} else {
						DialogUtils.showMessageDialog(this, "", status.resp_msg);
					}
					break;

				case 1:// 获取交易定单
					
					// The order list is parsed from the body part only and wrapped with the
					// already-parsed status.
					QueryPrepareOrderBean.Body body = JsonUtil.fromJson(datas[1], QueryPrepareOrderBean.Body.class);
					QueryPrepareOrderBean orderBean = new QueryPrepareOrderBean();
					orderBean.status = status;
					orderBean.body = body;

					if ("0".equals(status.resp_code)) {// 成功
						
						prepareOrders = orderBean.body.prepare_order;
						if (prepareOrders == null || prepareOrders.isEmpty()) {
							Toast.makeText(this, "没有获取到基金列表的数据，请稍后再试！", Toast.LENGTH_SHORT).show();
						} else {
							
							// The first card is selected automatically and shown on the button.
							prepareOrder = prepareOrders.get(0);
							
							if (prepareOrder != null) {
								updateBankCardText();
								// When the cash-line minimum and balance are both positive, the
								// first card's issupmoneyfund flag decides the section's
								// visibility, which can show it again after initViews hid it.
								if (!TextUtils.isEmpty(purchaseBean.getMoneyFundMinshare())
										&& cashLineUsableRemainshare > 0 && Double.valueOf(purchaseBean.getMoneyFundMinshare()) > 0) {
									int visibility = prepareOrder.issupmoneyfund.equals("1") ? View.VISIBLE : View.GONE;
									findViewById(R.id.cash_line_manage).setVisibility(visibility);
									findViewById(R.id.cash_line_manage_title).setVisibility(visibility);
								}

							}
						}
					} else {
						DialogUtils.showMessageDialog(this, "", status.resp_msg);
					}
					break;
				}
			}
		}
	}

	/**
	 * A null account leaves the button caption and share count unchanged.
	 */
	@SuppressWarnings("deprecation")
	void showFundInfo(FundInfo fundInfo) {
		if (fundInfo != null) {
			bankCardButton.setText(fundInfo.getNameAndNo());
			// The usable share count is formatted with thousands separators and followed by " 份".
			availableShareText.setText("" + MoneyUtil.formatThousands(fundInfo.usable_remainshare) + " 份");
		}
	}
	
	/**
	 * Both are assigned in initViews before updateShareTypeView first reads them.
	 */
	private RadioGroup shareTypeGroup;
	private TextView shareTypeText;

	/** 同时支持A\B收费类型时显示选择框，否则显示收费类型文本 */
	private void updateShareTypeView(boolean dualShareType2) {

		if (dualShareType2) {
			shareTypeText.setVisibility(View.GONE);
			shareTypeGroup.setVisibility(View.VISIBLE);
		} else {
			shareTypeText.setVisibility(View.VISIBLE);
			shareTypeGroup.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A new dialog, Timer and BuyFundTimerTask are made on each call, and the previous references
	 * are overwritten; the task runs once after 3000 ms.
	 */
	private void showPaymentProgress() {
		progressDialog2 = new ProgressDialog(BuyFundActivity.this);
		progressDialog2.setMessage("正在进行支付,请稍候...");
		progressDialog2.setCancelable(false);
		FundUtils.showDialogSafely(progressDialog2);
		
		timerTask = new BuyFundTimerTask(this);
		timer = new Timer();
		timer.schedule(timerTask, 3000);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The Intent extras must be read before initViews, which depends on purchaseBean,
		// fromMyFund, consistentWithRisk and cashLineUsableRemainshare.
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		purchaseBean = (PurchaseBean) intent.getSerializableExtra("P_Bean");
		cashLineUsableRemainshare = intent.getDoubleExtra("cashLineUsableRemainshare", 0);
		fundInfoList = (ArrayList<FundInfo>) intent.getSerializableExtra("cashLineFundInfoList");// 现金快线的资金来源列表
		// Subscribe state "1" selects the subscription prompt; any other value selects the
		// non-currency purchase prompt.
		setWarmPromptType("1".equals(purchaseBean.subscribestate) ? OperationType.SUBSCRIPTION : OperationType.NON_CURRENCY_BUY);
		fromMyFund = intent.getBooleanExtra("fromMyFund", false);
		// Defaults to true, so without the extra the risks are treated as matching and submit goes
		// straight to the fee query.
		consistentWithRisk = intent.getBooleanExtra("consistentWithTheRisk", true);
		hideConfirmButton();
		setTitle2(purchaseBean.getTitleBar());
		initViews();
		// 默认为申购，模拟点击一次即刻初始化页面
		onClick(buyTabButton);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// A non-empty pay result must hold at least 14 characters; characters 10 to 13 equal to
		// "0000" start the payment progress, and any other value shows the failure toast.
		if (!TextUtils.isEmpty(Utils.getPayResult())) {
			String result = Utils.getPayResult().substring(10, 14);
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
