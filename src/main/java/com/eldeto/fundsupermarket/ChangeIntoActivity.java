/*
 * Lets the user convert fund shares they already hold into the fund passed in the P_Bean intent
 * extra. onCreate reads that target fund, binds the views and requests the convertible holdings
 * under load code 1. doInUI groups the returned shares by fund code into convertBeans and
 * fundGroups. Clicks open wheel popups to pick a source fund and then one of its share entries,
 * fill in the maximum amount, or run the submit checks that end in a confirmation dialog. doInUI
 * also handles load code 2, the reply to a submitted conversion.
 */
package com.eldeto.fundsupermarket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.CashParams;
import com.eldeto.bean.ChangeIntoResultBean;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.FundShare.Body;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.Status;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.MoneyUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ChangeIntoActivity extends ICBCRootActivity {//转入申请,并具有转换信息填写功能

	private Status status;
	TextView infoView;
	private Button submitButton;
	/**
	 * Read from the consistentWithTheRisk extra, which defaults to true; when false, submit shows
	 * the risk dialog instead of the confirmation.
	 */
	private boolean riskConsistent;
	/**
	 * Holds the holdings from the load-code-1 reply; after grouping it keeps only the first share
	 * entry of each fund code.
	 */
	private ArrayList<FundInfo> shareList;
	/**
	 * Recreated for each newly seen fund code during grouping, so it ends up holding only the
	 * first share of the last new code.
	 */
	private ArrayList<FundInfo> selectedFunds;
	ArrayList<FundInfo> fundList;// 当前所选基金下可供选择的份额列表
	HashMap<String, ArrayList<FundInfo>> fundGroups;// 按基金代码分组的持有份额信息
	FundInfo selectedFund;
	private TextView fundNameView;
	TextView amountView;
	Button fundButton, bankCardButton;
	private Button maxButton;
	EditText amountInput;
	PopupWindow wheelPopup;
	PopupWindow secondPopup;
	WheelView wheelView;
	ArrayList<ChangeIntoResultBean> convertBeans;// 转出基金列表
	ChangeIntoResultBean convertBean;// 转出的基金
	PurchaseBean purchaseBean;// 要转入的基金
	/**
	 * Set to the id of every clicked view before dispatch, including ids that are passed on to the
	 * superclass.
	 */
	int lastClickedId;
	CashParams cashParams;
	/**
	 * Assigned only on the risk-mismatch path in onClick; showConfirmDialog builds its own local
	 * dialog.
	 */
	FeatureDialog confirmDialog;

	/**
	 * Numbers 1, 2 and 3 pick the three prompts; any other number leaves the text empty but still
	 * shows the dialog with its single 确定 button.
	 */
	public static void showSelectionError(final Activity ctx, int checkNumber) {// 选择报错相关弹窗:转换信息填写界面里的对于未选择基金、银行卡的弹窗
		String errorText = "";
		switch (checkNumber) {
		case 1:
			errorText = "请先选择转换基金";
			break;
		case 2:
			errorText = "请先选择银行卡";
			break;
		case 3:
			errorText = "请先选择资金来源";
			break;
		default:
			break;
		}
		AlertDialog bankCardErrorDialog = new AlertDialog.Builder(ctx).setMessage(errorText).setNegativeButton("确定", new DialogDismissListener()).create();
		FundUtils.showDialogSafely(bankCardErrorDialog);
	}

	/**
	 * A null or empty list returns without building a popup, so the previous wheelView stays in
	 * place. Otherwise a new popup is inflated on each call, its cancel and select buttons get
	 * listeners holding this activity, and it is shown at the bottom of the root view.
	 */
	private <T> void showWheelPopup(ArrayList<T> arrayList, boolean isChoose) {// 根据传来的列表显示基金列表
		if (arrayList == null || arrayList.size() < 1) {
			return;
		}
		wheelPopup = AppUtils.createPopupWindow(this, R.layout.layout_wheelview, R.style.WheelPopupTheme);
		wheelView = (WheelView) wheelPopup.getContentView().findViewById(R.id.id_wheelview);
		wheelPopup.getContentView().findViewById(R.id.cancelBtn).setOnClickListener(new PopupDismissListener(this));//取消
		ArrayWheelAdapter<?> entries = new ArrayWheelAdapter<>(this, arrayList.toArray());
		// Only the fund wheel, where isChoose is true, gets the larger text size.
		if (isChoose) {
			entries.setTextSize(2, 18);
		}
		wheelView.setViewAdapter(entries);
		wheelPopup.getContentView().findViewById(R.id.selectBtn).setOnClickListener(new PickerConfirmListener(this));//选择
		wheelPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Registers this activity as the click handler for the submit, bank card, fund and max
	 * buttons, so all four reach onClick. purchaseBean must already be read for the fund name to
	 * appear here.
	 */
	private void initViews() {
		infoView = (TextView) this.findViewById(R.id.textView2);
		submitButton = (Button) this.findViewById(R.id.btnBottom);
		submitButton.setOnClickListener(this);
		fundNameView = (TextView) this.findViewById(R.id.convertCodeName);

		bankCardButton = (Button) this.findViewById(R.id.convertBankCard);
		bankCardButton.setOnClickListener(this);
		amountView = (TextView) this.findViewById(R.id.offerMoneys);
		amountInput = (EditText) this.findViewById(R.id.editConvertAmount);
		FundUtils.setLeftGravity(amountInput);
		amountInput.addTextChangedListener(new AmountWatcher());
		fundButton = (Button) this.findViewById(R.id.chooseCode);
		fundButton.setOnClickListener(this);
		maxButton = (Button) this.findViewById(R.id.maxAmountBtn);
		maxButton.setOnClickListener(this);
		if (purchaseBean != null) {
			fundNameView.setText(purchaseBean.getFundname());
		}
	}

	/**
	 * Shows the amount with thousands grouping plus 份, along with the source and target fund
	 * names, so convertBean and purchaseBean must both be set.
	 */
	final void showConfirmDialog() {
		FeatureDialog confirmDialog = new FeatureDialog(this, "请确认以下信息", "转换份额:", MoneyUtil.formatThousands(amountInput.getText().toString().trim()) + "份", "转出基金:", "转入基金:",
				convertBean.getFundname(), purchaseBean.getFundname());
		confirmDialog.addButton("确认付款", new ChangeIntoSubmitListener(this, confirmDialog));
		confirmDialog.show();
	}

	/**
	 * Checks run in order, and the first failure shows its message and returns false. An amount
	 * equal to the usable shares passes at once and skips the minimum checks. With usable 1000,
	 * minvalue 100 and minshare 50: 1000 passes, 1200 exceeds usable, 60 is below minvalue, 980
	 * leaves 20 (under minshare) and is refused, and 500 passes.
	 */
	private boolean validateInput() {// 验证用户输入
		boolean result = false;
		String intendAmount = amountInput.getText().toString().trim();
		if (TextUtils.isEmpty(intendAmount)) {
			DialogUtils.showMessageDialog(this, "提示", "请输入转换金额");
		} else if (!AppUtils.isValidAmount(intendAmount) || Double.parseDouble(intendAmount) <= 0) {
			DialogUtils.showMessageDialog(this, "提示", "输入金额不合法，请重新输入！");
		} else if (Double.parseDouble(intendAmount) > Double.parseDouble(selectedFund.usable_remainshare)) {// 转换份额大于持有
			DialogUtils.showMessageDialog(this, "", "转换金额不能大于可用份额");
		} else if (Double.parseDouble(intendAmount) == Double.parseDouble(selectedFund.usable_remainshare)) {// 全部转出都转入
			result = true;
		} else if (Double.parseDouble(selectedFund.usable_remainshare) < Double.valueOf(convertBean.getMinvalue())
				&& Double.parseDouble(intendAmount) < Double.valueOf(selectedFund.usable_remainshare)) {// 小于起投金额必须全部转出
			DialogUtils.showMessageDialog(this, "", "可用份额少于最小交易份额，请全部转换。");
		} else if (Double.parseDouble(intendAmount) < Double.parseDouble(convertBean.getMinvalue())) {// 转入基金起投金额不够
			DialogUtils.showMessageDialog(this, "", "转入基金“" + purchaseBean.getFundname() + "”,转入份额不能少于" + convertBean.getMinvalue() + "份");
		} else if ((Double.parseDouble(selectedFund.usable_remainshare) - Double.parseDouble(intendAmount)) < Double.parseDouble(selectedFund.minshare)) {
			DialogUtils.showMessageDialog(this, "", "转出后基金“" + convertBean.getFundname() + "”,少于最少保留份额" + selectedFund.minshare + "份,请全部转出");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Asks for the holdings that can go into purchaseBean's fund, with businflag 036 and the
	 * common parameters; load code 1 routes the reply to the grouping branch below.
	 */
	private void requestFundInfo() {// 初始化加载基金信息 可以转入的基金
		String fundURL = TradeUrls.sourceFundsUrl + "fundcode=" + purchaseBean.getFundcode() + "&businflag=036" + "&" + app.buildCommonParams("?");
		networkRequester.load(this, AppConfig.createArgsBundle(fundURL, 1, null));
	}

	private void showNoFundDialog() {// 没有转入基金
		FeatureDialog moneyDialog = new FeatureDialog(this, R.drawable.icon_nofund, null, "暂时没有可以转入的基金");
		moneyDialog.addButton("确定", new FinishClickListener(this, moneyDialog));
		moneyDialog.show();
	}

	@Override
	public void doInUI(Bundle transfer) {
		super.doInUI(transfer);
		// load_code says which request answered: 1 for the holdings list, 2 for a submitted
		// conversion.
		int loadCode = transfer.getInt("load_code");
		String responseStr = transfer.getString("responseData");
		if (TextUtils.isEmpty(responseStr)) {
			DialogUtils.showMessageDialog(this, "", "获取数据失败");
		} else {
			// Element 0 of the split reply is the status and element 1 is the body. The status is
			// checked before the load code, so an expired login logs out for either request.
			status = JsonUtil.fromJson(app.parseStatusAndBody(responseStr)[0], Status.class);
			if ("100002".equals(status.resp_code)) {
				FundUtils.showToast(this, getString(R.string.loginExpire));
				AppUtils.logoutToLogin(this, app);
			} else {
				switch (loadCode) {
				case 1:
					Body body = JsonUtil.fromJson(app.parseStatusAndBody(responseStr)[1], Body.class);
					FundShare fundShare = new FundShare();
					fundShare.status = status;
					fundShare.body = body;
					// A missing body or a non-zero status shows the server message and leaves the
					// earlier lists untouched.
					if (body == null || !"0".equals(fundShare.status.resp_code)) {
						DialogUtils.showMessageDialog(this, "", status.resp_msg);
						break;
					}
					fundGroups = new HashMap<String, ArrayList<FundInfo>>();
					shareList = fundShare.body.fund_share;
					convertBeans = new ArrayList<ChangeIntoResultBean>();
					if (shareList != null && shareList.size() > 0) {
						// Only the first share of each fund code creates a ChangeIntoResultBean;
						// later shares with that code find their group already present and are
						// skipped. Example: shares A1, A2 and B1 give convertBeans [A, B] and
						// fundGroups {A: [A1, A2], B: [B1]}.
						for (FundInfo fi : shareList) {
							String fundcode = fi.fundcode;
							ArrayList<FundInfo> fis = fundGroups.get(fundcode);
							if (fis == null) {
								ChangeIntoResultBean bean = new ChangeIntoResultBean();
								bean.setFundcode(fi.fundcode);
								bean.setFundname(fi.fundname);
								bean.setSharetype(fi.sharetype);
								bean.setSharetype_name(fi.sharetype_name);
								bean.setMinvalue(fi.minvalue);
								bean.setMaxvalue(fi.maxvalue);
								convertBeans.add(bean);
								selectedFunds = new ArrayList<FundInfo>();
								selectedFunds.add(fi);
								ArrayList<FundInfo> fundInfos = new ArrayList<FundInfo>();
								for (FundInfo fi2 : shareList) {
									if (fundcode.equals(fi2.fundcode)) {
										fundInfos.add(fi2);
									}
								}
								fundGroups.put(fundcode, fundInfos);
							}
						}
						// shareList is rebuilt with one entry per code in HashMap key order, so
						// its order can differ from the reply.
						if (fundGroups != null && !fundGroups.isEmpty()) {
							shareList.clear();
							Set<String> keys = fundGroups.keySet();
							for (String key : keys) {
								shareList.add(fundGroups.get(key).get(0));
							}
						}
					} else {
						showNoFundDialog();
					}
					break;
				case 2:
					// 0 shows the success dialog, 1036 shows the expired risk questionnaire
					// message, and anything else shows the server message.
					if ("0".equals(status.resp_code)) {
						FeatureDialog dialog = new FeatureDialog(this, R.drawable.icon_red, null, "您已提交转入申请");
						dialog.addButton("确定", new ResultBackListener(this, dialog));
						dialog.show();
					} else if ("1036".equals(status.resp_code)) {
						DialogUtils.showMessageDialog(this, "", "您的风险问卷调查问卷已过期，请到我的账户中完成风险问卷调查！");
					} else {
						DialogUtils.showMessageDialog(this, "", status.resp_msg);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		lastClickedId = v.getId();
		switch (v.getId()) {
		case R.id.maxAmountBtn:// 点击显示全部可转买入份额
			if (selectedFund != null) {
				// Two decimals, so 1234.567 usable shares fill in as "1234.56".
				DecimalFormat precison = new DecimalFormat("##0.00");
				precison.setRoundingMode(RoundingMode.DOWN);
				amountInput.setText(precison.format(Double.valueOf(selectedFund.usable_remainshare)));
			} else {
				showSelectionError(this, 2);
			}
			break;
		// Needs a source fund first; it then clears the shown amount and opens the wheel over
		// fundList, the share entries of that fund.
		case R.id.convertBankCard:// 选择银行卡
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
			// Any open popup is dismissed before a new one is built, so only one wheel shows at a
			// time.
			if (wheelPopup != null && wheelPopup.isShowing()) {
				wheelPopup.dismiss();
			}
			if (convertBean == null) {
				showSelectionError(this, 1);
			} else {
				amountView.setText("0.00");
				showWheelPopup(fundList, false);
			}
			break;
		case R.id.chooseCode://选择基金
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
			if (wheelPopup != null && wheelPopup.isShowing()) {
				wheelPopup.dismiss();
			}
			// Picking a fund clears the share choice, the amount and the input, because they
			// belonged to the previous fund.
			bankCardButton.setText("请选择银行卡");
			amountView.setText("0.00");
			selectedFund = null;
			amountInput.setText("");
			showWheelPopup(convertBeans, true);
			break;
		case R.id.btnBottom:
			// Submit compares the button captions with their placeholder texts, then runs
			// validateInput, then checks risk consistency. The confirmation appears only when all
			// three pass.
			String selectedConvertCode = fundButton.getText().toString();
			if (TextUtils.isEmpty(selectedConvertCode) || selectedConvertCode.equals("请选择已有基金")) {// 未选择基金（已有）
				DialogUtils.showMessageDialog(this, "", "请选择基金");
			} else {
				String selectedBank = bankCardButton.getText().toString();
				if (TextUtils.isEmpty(selectedBank) || selectedBank.equals("请选择银行卡")) {
					DialogUtils.showMessageDialog(this, "", "请选择资金来源");
				} else if (!validateInput()) {

				} else if (!riskConsistent) {// 风险问卷不一致
					confirmDialog = FundUtils.showRiskDialog(this, new DialogCancelClickListener(this));
					break;
				} else {
					showConfirmDialog();// 显示信息的真正弹窗
				}
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWarmPromptType(OperationType.INTO);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// purchaseBean is read before initViews and requestFundInfo because both of them use it.
		purchaseBean = (PurchaseBean) intent.getSerializableExtra("P_Bean");
		boolean fromMarket = intent.getBooleanExtra("from_market", false);
		if (fromMarket) {
			setTitle2("转入");
		} else {
			setTitle2("转换信息填写");
		}
		initViews();
		cashParams = new CashParams();
		requestFundInfo();
		riskConsistent = intent.getBooleanExtra("consistentWithTheRisk", true);
	}
}
