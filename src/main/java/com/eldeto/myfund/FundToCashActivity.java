/*
 * Redemption entry screen: the user picks a source account, enters a share amount and submits it.
 * onCreate reads "sameFundList" and "fundType", dedupes entries by toString into uniqueFunds,
 * groups them by toString and then sharetype into sharesByType, and gathers entries whose
 * sharetype lacks "B" into shortTermFunds. It then checks the bank-card mode radio, which runs
 * onCheckedChanged when the selection changes. The two mode radios swap the source list, the
 * saleway in cashParams, the minimum hints and the fee views, and the wheel popup lists the source
 * list for the current checkedMode. On submit the amount is checked against available shares,
 * selectedFund limits and currentFund.minshare, cashParams is filled and a confirm dialog opens;
 * doInUI handles the load code 1 reply.
 */
package com.eldeto.myfund;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.FundToCashActivityCashParams;
import com.eldeto.bean.FundTrade;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @description 基金赎回第一页：填写取现信息
 */
public class FundToCashActivity extends ICBCRootActivity implements OnCheckedChangeListener {

	/**
	 * Parsed from the most recent non-empty response in doInUI.
	 */
	private FundTrade fundTrade;
	
	/** 当前选中的赎回方式按钮id */
	int checkedMode = 0;

	private RadioGroup modeGroup;

	private Button selectBankButton;
	private Button bankCardRadio;

	// Field
	ArrayList<FundInfo> uniqueFunds;
	/**
	 * Entries of sameFundList whose sharetype is non-null and has no "B"; the picker lists these
	 * while checkedMode is payModeRadio1.
	 */
	ArrayList<FundInfo> shortTermFunds;
	/**
	 * The source whose shares are shown and whose accounts go into cashParams on submit.
	 */
	FundInfo currentFund;

	/**
	 * True when the current source holds more than one share type; it decides whether the
	 * share-type radios or the plain text are shown.
	 */
	boolean multiFund;
	/**
	 * Outer key is a FundInfo's toString and inner key its sharetype; a later entry with the same
	 * pair replaces an earlier one.
	 */
	Map<String, Map<String, FundInfo>> sharesByType = new HashMap<String, Map<String, FundInfo>>();// 按资金来源-份额类型组织的份额
	Map<String, FundInfo> sharesByFund;// 按份额类型组织的份额

	// View
	Button bankCardButton;// 资金来源选择按钮
	PopupWindow fundPopup;

	WheelView wheelView;

	/**
	 * Built lazily by showFundPicker and set to null on every mode change, so the next open
	 * rebuilds it with the list for the new mode.
	 */
	PopupWindow bankPopup;// 资金来源选择列表
	private Button bankRadioButton;
	/**
	 * Its visibility is swapped with bankRadioButton's: it is shown in payModeRadio1 mode and
	 * hidden in bank-card mode.
	 */
	private Button confirmButton3;
	/** 赎回份额输入框 */
	private EditText amountInput;
	/** 可用份额 */
	private TextView remainView;
	/** 全额赎回 */
	private Button allAmountButton;
	/** 提交按钮 */
	private Button submitCashButton;
	/** 基金名称 */
	private TextView fundNameView;
	/** 份额类型 */
	private TextView payModeText;
	/** 费用类型 */
	private TextView feeTypeView;

	private TextView feeHintView;
	/** 费用信息布局 */
	private LinearLayout feeLayout;

	/** 份额类型选择 */
	private RadioGroup payModeGroup;

	/** 选择的基金信息 */
	private FundInfo selectedFund;
	/**
	 * Read from the intent and -1 when absent; 9 switches available shares to expireshares and
	 * hides the mode choice.
	 */
	private int fundType;
	/**
	 * Created in onCreate before the first mode check, because onCheckedChanged writes saleway
	 * into it.
	 */
	FundToCashActivityCashParams cashParams;

	/** 根据份额类型数量，改变页面显示 */
	protected void refreshSelection() {
		// With more than one share type the "A" entry becomes currentFund and radio0 is checked;
		// with one or none, currentFund stays as set and its sharetype_name is shown.
		if (sharesByFund != null && sharesByFund.size() > 1) {
			multiFund = true;
			currentFund = sharesByFund.get("A");
			payModeGroup.check(R.id.radio0);
		} else {
			multiFund = false;
			payModeText.setText(currentFund.sharetype_name);
		}
		setPayModeVisible(multiFund);
	}

	/** 显示费用信息 */
	private void setFundLayoutVisible(boolean visible) {
		
		// The transfer-fee row, fee layout and fee hint are always toggled together.
		if (visible) {
			findViewById(R.id.linearlayout_transfer_fee).setVisibility(View.VISIBLE);
			feeLayout.setVisibility(View.VISIBLE);
			feeHintView.setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.linearlayout_transfer_fee).setVisibility(View.GONE);
			feeLayout.setVisibility(View.GONE);
			feeHintView.setVisibility(View.GONE);
		}
	}

	/** 是否显示份额类型选择 */
	private void setPayModeVisible(boolean visible) {
		if (visible) {
			payModeText.setVisibility(View.GONE);
			payModeGroup.setVisibility(View.VISIBLE);
		} else {
			payModeText.setVisibility(View.VISIBLE);
			payModeGroup.setVisibility(View.GONE);
		}
	}

	/** 初始化界面，包括（输入框和基金名称） */
	private void initViews() {
		feeTypeView = (TextView) findViewById(R.id.tv_profit);
		modeGroup = (RadioGroup) findViewById(R.id.payModeGroup);
		// The listener is registered here; onCreate checks a mode afterwards, so this must run
		// first.
		modeGroup.setOnCheckedChangeListener(this);
		selectBankButton = (Button) findViewById(R.id.payModeRadio0);
		selectBankButton.setOnClickListener(this);
		bankCardRadio = (Button) findViewById(R.id.payModeRadio1);
		bankCardRadio.setOnClickListener(this);
		allAmountButton = (Button) findViewById(R.id.all_amount_button);
		allAmountButton.setOnClickListener(this);
		submitCashButton = (Button) findViewById(R.id.submit_cash_button);
		submitCashButton.setOnClickListener(this);
		fundNameView = (TextView) findViewById(R.id.fundName_textview);
		bankCardButton = (Button) findViewById(R.id.bank_card_button);
		bankCardButton.setOnClickListener(this);
		remainView = (TextView) findViewById(R.id.remain_money_textview);

		payModeText = (TextView) findViewById(R.id.pay_mode_text);
		feeLayout = (LinearLayout) findViewById(R.id.linearlayout_fee);

		feeHintView = (TextView) findViewById(R.id.textView_tip);
		feeHintView.setVisibility(View.GONE);
		feeLayout.setVisibility(View.GONE);
		findViewById(R.id.linearlayout_transfer_fee).setVisibility(View.GONE);
		amountInput = (EditText) findViewById(R.id.transfer_amount_edittext);
		FundUtils.setLeftGravity(amountInput);
		amountInput.addTextChangedListener(new AmountWatcher());
		bankRadioButton = (Button) findViewById(R.id.bank_radio_button);
		confirmButton3 = (Button) findViewById(R.id.confirm_radio_button);
		// selectedFund is set in onCreate before initViews, so the hint and name are filled on
		// first display.
		if (selectedFund != null) {
			amountInput.setHint("最少" + selectedFund.saleminshare + "份");
			bankCardButton.setText("请选择银行卡");
			fundNameView.setText(selectedFund.fundname);
		}
		

		payModeGroup = (RadioGroup) findViewById(R.id.pay_mode_radio_group);
		payModeGroup.setOnCheckedChangeListener(new ShareTypeCheckListener(this));
	}

	
	
	/** 显示资金来源选择列表 */
	private void showFundPicker() {

		// The list is fixed when the popup is built; only a mode change, which nulls bankPopup,
		// makes it pick the other list.
		if (bankPopup == null) {
			// 根据选择的赎回方式，判断选择列表内容
			FundInfo[] fundNames = (R.id.payModeRadio1 == checkedMode) ? shortTermFunds
					.toArray(new FundInfo[] {}) : uniqueFunds.toArray(new FundInfo[] {});

			bankPopup = AppUtils.createPopupWindow(this, R.layout.wheel_view, R.style.Animations_SmileUp);
			wheelView = (WheelView) bankPopup.getContentView().findViewById(R.id.wheelview_wv);

			View popupViewCancle = bankPopup.getContentView().findViewById(R.id.pwcancle);
			popupViewCancle.setOnClickListener(new PopupDismissClickListener(this));

			ArrayWheelAdapter<FundInfo> adapter = new ArrayWheelAdapter<FundInfo>(this, fundNames);
			wheelView.setViewAdapter(adapter);
		}

		// 确定按钮
		View popupViewOk = bankPopup.getContentView().findViewById(R.id.pwok);
		// The confirm listener is attached on every open, including reopening the cached popup.
		popupViewOk.setOnClickListener(new FundPickerConfirmListener(this));
		bankPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	/** 更新资金来源及可用份额 */
	final void updateRemainText() {

		// 资金来源按钮显示当前选择基金的名称和账号信息
		bankCardButton.setText(currentFund.getNameAndNo());
		// fundType为9时显示"到期可用份额"
		if (fundType == 9) {
			// Needs currentFund non-null; every caller in this class first sets it from a
			// non-empty list.
			remainView.setText(MoneyUtil.formatThousands(currentFund.expireshares));
		} else {
			remainView.setText(MoneyUtil.formatThousands(currentFund.usable_remainshare));
		}

	}

	@Override
	public void doInUI(Bundle response) {
		super.doInUI(response);
		String responseString = response.getString("responseData");
		// An empty response only shows an error dialog; fundTrade keeps its previous value.
		if (TextUtils.isEmpty(responseString))
			DialogUtils.showMessageDialog(FundToCashActivity.this, "提示", "获取数据失败");
		else {
			fundTrade = JsonUtil.fromJson(responseString, FundTrade.class);
			// This check runs before the load_code switch, so an expired token logs out for any
			// request.
			if("100002".equals(fundTrade.status.getResp_code())){//token过期
				FundUtils.showToast(this, getString(R.string.login_expired));
				AppUtils.logoutToLogin(this, app);
				return ;
			}
			switch (response.getInt("load_code")) {
			case 1:
				if ("0".equals(fundTrade.status.getResp_code())) {
					// The trade date is read from the first fund_trade entry of the body.
					FeatureDialog dialog = new FeatureDialog(this, R.drawable.icon_success, null, "您的取现申请已被受理，请于T+2日查询结果。"+"所属交易日:"+fundTrade.body.getFund_trade().get(0).getCurrent_workdate());
					dialog.addButton("完成", new FundToCashExitListener(this, dialog));
					dialog.show();
				} else if ("1036".equals(fundTrade.status.getResp_code())) {
					DialogUtils.showMessageDialog(this, "", "您的风险问卷调查问卷已过期，请到我的账户中完成风险问卷调查！");
				} else {
					FeatureDialog dialog = new FeatureDialog(this, R.drawable.icon_error, null, fundTrade.status.getResp_msg());
					dialog.addButton("确定", new PopupDismissDialogCancelListener(this, dialog));
					dialog.show();
				}
				break;
			}
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		// If the sources cannot be converted, re-checking radio0 runs this method again for the
		// bank-card case, and the return leaves checkedMode and the other views of this case
		// untouched.
		case R.id.payModeRadio1:
			if (FundUtils.checkConvertibleFund(this, uniqueFunds) == false) {
				modeGroup.check(R.id.payModeRadio0);
				return;
			}
			setPayModeVisible(false);
			checkedMode = checkedId;
			bankCardRadio.setTextColor(getResources().getColor(R.color.blue));
			selectBankButton.setTextColor(Color.BLACK);
			payModeText.setText("前收费");
			feeTypeView.setText("前收费");
			
			
			
			// For this fund code, a message is shown, the bank-card mode is checked again and the
			// rest of the case is skipped. That branch resets checkedMode and the fee texts above.
			if(selectedFund.fundcode.equals("482002")){
				DialogUtils.showMessageDialog(this, "", "货币基金只能使用银行卡进行赎回");
				modeGroup.check(R.id.payModeRadio0);
				return;
			}


			bankRadioButton.setVisibility(View.INVISIBLE);
			confirmButton3.setVisibility(View.VISIBLE);

			// Dropping the popup forces showFundPicker to rebuild it from shortTermFunds.
			if (bankPopup != null) {
				bankPopup = null;
			}
			setFundLayoutVisible(true);
			cashParams.setSaleway("1");
			bankCardButton.setText("请选择银行卡");
			remainView.setText("--");
			amountInput.setText("");
			amountInput.setHint("最少" + selectedFund.moneyFundSaleminshare + "份");
			// With no short-term source, currentFund keeps its previous value while the screen
			// shows the placeholder and "--".
			if (shortTermFunds != null && !shortTermFunds.isEmpty()) {
				currentFund = shortTermFunds.get(0);
				updateRemainText();
			}
			break;
		case R.id.payModeRadio0:// 银行卡
			// Dropping the popup makes the next open rebuild it from uniqueFunds.
			if (bankPopup != null) {
				bankPopup = null;
			}
			checkedMode = checkedId;
			bankRadioButton.setVisibility(View.VISIBLE);
			confirmButton3.setVisibility(View.INVISIBLE);

			setFundLayoutVisible(false);
			cashParams.setSaleway("0");
			bankCardButton.setText("请选择银行卡");// 资金来源
			selectBankButton.setTextColor(getResources().getColor(R.color.blue));
			bankCardRadio.setTextColor(Color.BLACK);
			remainView.setText("--");
			payModeText.setText("--");
			feeTypeView.setText("--");// 费用类型
			amountInput.setText("");// 份额
			setPayModeVisible(false);
			amountInput.setHint("最少" + selectedFund.saleminshare + "份");

			if (uniqueFunds != null && !uniqueFunds.isEmpty()) {
				currentFund = uniqueFunds.get(0);
				// Share types are looked up with the same toString key that grouped them in
				// onCreate.
				sharesByFund = sharesByType.get(currentFund.toString());
				refreshSelection();
				updateRemainText();
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.all_amount_button:// 全部
			// The placeholder text stays only while no source has been set; updateRemainText
			// replaces it with the source's name and number.
			if(bankCardButton.getText().toString().equals("请选择银行卡")){
				DialogUtils.showMessageDialog(FundToCashActivity.this, "", "请先选择资金来源");
				return ;
			}
			// RoundingMode.DOWN truncates, so 1234.567 shares fill in as "1234.56" and the amount
			// never rounds up past what is held.
			DecimalFormat dFormat = new DecimalFormat("##0.00");
			dFormat.setRoundingMode(RoundingMode.DOWN);
			if (fundType == 9) {
				amountInput.setText(dFormat.format(Double.valueOf(currentFund.expireshares)));
			} else {
				amountInput.setText(dFormat.format(Double.valueOf(currentFund.usable_remainshare)));
			}
			break;

		case R.id.bank_card_button:// 资金来源选择
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					v.getWindowToken(), 0); //强制隐藏键盘
			showFundPicker();
			break;

		case R.id.submit_cash_button:
			hideKeyboard(v.getWindowToken());
			// The keyboard is hidden first so any dialog below is not covered by it.
			String amount = amountInput.getText().toString().trim();
			if ( bankCardButton.getText().toString().equals("请选择银行卡")  ){
				DialogUtils.showMessageDialog(FundToCashActivity.this, "", "请先选择资金来源");
			} else if (TextUtils.isEmpty(amount))
				DialogUtils.showMessageDialog(FundToCashActivity.this, "提示", "请输入充值金额");
			else if (!AppUtils.isValidAmount(amount) || Double.valueOf(amount) <= 0)
				DialogUtils.showMessageDialog(FundToCashActivity.this, "提示", "输入金额不合法，请重新输入！");
			else   {
				// fundType为9时使用"到期可用份额"
				String availableAmount = currentFund.usable_remainshare;
				String availableAmountDesc = "可用份额";
				if (fundType == 9) {
					availableAmount = currentFund.expireshares;
					availableAmountDesc = "到期可用份额";
				}

				// Remaining shares after this redemption, rounded half-up to two decimals, e.g.
				// 1000 - 250.5 = 749.50.
				double purchase = Double.parseDouble(availableAmount) - Double.parseDouble(amount);
				BigDecimal b = new BigDecimal(purchase);
				double remainingShare = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				// An amount exactly equal to the available shares is a full redemption and skips
				// the min/max and minimum-holding checks below.
				if (Double.parseDouble(amount) > Double.parseDouble(availableAmount)) {// 大于可用份额
					DialogUtils.showMessageDialog(FundToCashActivity.this, "", "单笔赎回份额不得大于" + availableAmountDesc);
				} else if (Double.parseDouble(amount) == Double.parseDouble(availableAmount)) {// 等于可用份额
					cashParams.setApplysum(amount);
					cashParams.setFundacco(currentFund.fundacco);
					cashParams.setFundcode(currentFund.fundcode);
					cashParams.setSharetype(currentFund.sharetype);
					cashParams.setTradeacco(currentFund.tradeacco);
					// Bank-card mode (anything other than payModeRadio1) asks for the trade
					// password; the other mode only asks for confirmation.
					boolean networkPayment = R.id.payModeRadio1 == checkedMode ? false : true;
					String hint = networkPayment ? "请输入交易密码" : "请确认以下信息";
					showConfirmDialog(networkPayment, hint);

				} else {// 小于可用份额
					// payModeRadio1 checks against selectedFund's moneyFund limits; bank-card mode
					// uses saleminshare and salemaxshare.
					if(checkedMode == R.id.payModeRadio1 ){
						
						// Holdings below the minimum may only be redeemed in full, so any smaller
						// amount is refused here.
						if (Double.valueOf(availableAmount) < Double.valueOf(selectedFund.moneyFundMinshare)&&Double.parseDouble(amount) < Double.valueOf(availableAmount)) {//可用份额小于货币基金的最小赎回份额
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "可用份额少于最小赎回份额，请全部赎回。");
							return;
						}
						else if (Double.parseDouble(availableAmount) < Double.valueOf(selectedFund.moneyFundSaleminshare)) {//可用份额小于货币基金的最小赎回增额
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "可用份额少于最小赎回份额，请全部赎回。");
							return;
						} else if (Double.parseDouble(amount) < Double.valueOf(selectedFund.moneyFundSaleminshare) ) {// 小于货币基金最小赎回增额
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "最小赎回份额不得小于"
									+ selectedFund.moneyFundSaleminshare);
							return;
						} else if (Double.parseDouble(amount) > Double.valueOf(selectedFund.moneyFundSalemaxshare)) {// 大于货币基金最大赎回份额
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "最大赎回份额不得大于"
									+ selectedFund.moneyFundSalemaxshare);
							return;
						}
						
					}else{
						if (Double.valueOf(availableAmount) < Double.valueOf(selectedFund.saleminshare)&&Double.parseDouble(amount) < Double.valueOf(availableAmount)) {//可用份额小于最小赎回份额
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "可用份额少于最小赎回份额，请全部赎回。");
							return;
						}
						else if (Double.parseDouble(amount) < Double.valueOf(selectedFund.saleminshare) ) {
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "最小赎回份额不得小于"
									+ selectedFund.saleminshare);
							return;
							} else if (Double.parseDouble(amount) > Double.valueOf(selectedFund.salemaxshare)) {//大于最大赎回份额
							DialogUtils.showMessageDialog(FundToCashActivity.this, "", "最大赎回份额不得大于"
									+ selectedFund.salemaxshare);
							return;
						}
					}
					// The rest must not fall below currentFund.minshare, e.g. available 1000,
					// minshare 100 and amount 950 leave 50, which is refused.
					if (remainingShare >= Double.parseDouble(currentFund.minshare)) {// 剩余份额不小于最小持有份额
						cashParams.setApplysum(amount);
						cashParams.setFundacco(currentFund.fundacco);
						cashParams.setFundcode(currentFund.fundcode);
						cashParams.setSharetype(currentFund.sharetype);
						cashParams.setTradeacco(currentFund.tradeacco);
						boolean networkPayment = R.id.payModeRadio1 == checkedMode ? false : true;
						String hint = networkPayment ? "请输入交易密码" : "请确认以下信息";
						showConfirmDialog(networkPayment, hint);

					}
					else {
						DialogUtils.showMessageDialog(FundToCashActivity.this, "", "最小持有份额不得小于" + currentFund.minshare
								+ "份,建议全部赎回。");
					}
				}

			}
			break;

		// Other clicks go to the base class.
		default:
			super.onClick(v);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideConfirmButton();
		setTitle2("填写取现信息");

		ArrayList<FundInfo> sameFundList = (ArrayList<FundInfo>) getIntent().getSerializableExtra("sameFundList");
		fundType = getIntent().getIntExtra("fundType", -1);
		// 赎回的基金
		selectedFund = sameFundList.get(0);
		uniqueFunds = new ArrayList<FundInfo>();

		// 如果有相同的资金来源则去重，得到唯一的资金列表
		for (FundInfo fundInfo : sameFundList) {

			// Entries that are null or have an empty toString are left out; for duplicates the
			// first occurrence is kept, found by a linear scan.
			if (fundInfo != null && !TextUtils.isEmpty(fundInfo.toString())) {
				boolean duplicated = false;
				for (int i = 0; i < uniqueFunds.size() && duplicated == false; i++) {
					if (fundInfo.toString().equals(uniqueFunds.get(i).toString())) {
						duplicated = true;
						LogUtil.info("FundToCashActivity", "有相同的资金来源");
					}
				}
				if (duplicated == false)
					uniqueFunds.add(fundInfo);
			}
		}

		// Every entry is grouped here, including those the dedupe above treated as duplicates, so
		// one source can map several share types.
		for (int i = 0; i < sameFundList.size(); i++) {
			FundInfo fundInfo = sameFundList.get(i);
			String key = fundInfo.toString();
			Map<String, FundInfo> map = sharesByType.get(key);
			if (map == null) {
				map = new HashMap<String, FundInfo>();
				map.put(fundInfo.sharetype, fundInfo);
				sharesByType.put(key, map);
			} else {
				map.put(fundInfo.sharetype, fundInfo);
			}
		}

		// 份额类型不含B的资金来源
		shortTermFunds = new ArrayList<FundInfo>();
		if (sameFundList != null && !sameFundList.isEmpty()) {
			for (FundInfo fundInfo : sameFundList) {
				if (fundInfo != null && (fundInfo.sharetype != null && fundInfo.sharetype.contains("B") == false)) {
					shortTermFunds.add(fundInfo);
				}
			}
		}
		initViews();
		cashParams = new FundToCashActivityCashParams();

		// Runs after the lists, views and cashParams are ready, since it can set onCheckedChanged
		// off, which uses all of them.
		modeGroup.check(R.id.payModeRadio0);

		
		// Short-term redemption hides the mode group and the transfer section, so the user stays
		// in the bank-card mode checked above.
		if (fundType == 9) {// 短期理财赎回时隐藏赎回方式选择
			findViewById(R.id.payModeGroup).setVisibility(View.GONE);
			findViewById(R.id.transfer_money_lay).setVisibility(View.GONE);
			setWarmPromptType(OperationType.SHORT_TERM_REDEMPTION);
		} else {
			setWarmPromptType(OperationType.FUND_REDEMPTION);
		}

		// Re-selects the first unique source so the shares and remaining text reflect it after the
		// mode setup.
		if (uniqueFunds != null && !uniqueFunds.isEmpty()) {

			currentFund = uniqueFunds.get(0);
			sharesByFund = sharesByType.get(currentFund.toString());
			refreshSelection();
			updateRemainText();
		}
	}
	
	/** 显示确认赎回信息 */
	private void showConfirmDialog(boolean passwordMode, String message) {
		// The dialog shows the formatted amount read from the input at this moment and
		// selectedFund's name; passwordMode decides whether a password is asked.
		FeatureDialog feeaturedialog = new FeatureDialog(this ,message ,"赎回份额:" ,"基金名称:" ,MoneyUtil.formatAmount(amountInput.getText().toString().trim())+"份",selectedFund.fundname, passwordMode);
		feeaturedialog.addButton("确定", new TradePasswordConfirmListener(this,feeaturedialog));
		feeaturedialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
