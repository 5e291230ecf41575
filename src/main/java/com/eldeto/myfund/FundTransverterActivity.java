/*
 * Runs a form for converting shares of one held fund into a target fund. onCreate reads every
 * account holding the same fund code from the intent, keeps the entries whose share type lacks "B"
 * as source choices, and shows the fund name. Clicks open wheel popups for picking the source
 * account or the target fund, and the max button fills in the usable share. Confirm checks the
 * selections and the amount, then shows the risk dialog or the confirmation dialog depending on
 * `confirmed`. Server replies reach doInUI by load code: 1 fills the target list and 2 reports
 * whether the conversion was submitted.
 */
package com.eldeto.myfund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.FundTransverterActivityCashParams;
import com.eldeto.bean.Status;
import com.eldeto.bean.TransverterBean;
import com.eldeto.fundsupermarket.ChangeIntoActivity;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FundTransverterActivity extends ICBCRootActivity {
	
	/**
	 * Set at the start of every onClick, before the switch, so it holds the id of the latest
	 * clicked view, including ids passed on to the superclass.
	 */
	int clickedId;

	TextView titleView3; // 标题
	private Button confirmButton4; // 确定按钮

	private TextView fundNameView; // 基金名称

	TextView bankCardLabel; // 银行卡标签
	Button bankCardButton; // 银行卡名称

	EditText amountEdit; // 转换份额编辑框

	Button targetFundButton; // 目标基金按钮

	/**
	 * popupWindow always refers to the most recent wheel popup, because each showWheelPopup call
	 * replaces it.
	 */
	PopupWindow popupWindow, secondaryPopup;
	WheelView wheelView;

	private FundShare.FundInfo sourceFund; // 同一代码基金列表中的第一个
	ArrayList<FundShare.FundInfo> sourceFunds; // 同一代码的所有非B类份额基金
	ArrayList<TransverterBean.Body.Target> targetFunds; // 目标基金列表
	/**
	 * Decides which dialog confirm opens: false leads to the risk dialog and true to the final
	 * confirmation dialog.
	 */
	boolean confirmed = false; // 是否已经进行了风险确认
	FeatureDialog dialog; // 风险提示对话框
	TransverterBean.Body.Target targetFund; // 当前选中的目标基金

	FundShare.FundInfo selectedFund; // 用户在当前基金代码的所有收益账户／交易账号中选择的一个

	private Button maxButton; // 最大按钮

	private Status status; // 服务器返回的状态码

	FundTransverterActivityCashParams cashParams;
	
	@Override
	public void onClick(View v) {
		clickedId = v.getId();
		switch (v.getId()) {
		// Confirm checks in this order: bank card, target fund, amount, risk state. The first
		// failing check shows its message and stops the chain.
		case R.id.main_right_btn_confirm:
			hideKeyboard(amountEdit.getWindowToken());
			String bankCard = bankCardButton.getText().toString();
			// The button text is the only record of a selection here, so both an empty text and
			// the untouched prompt text count as nothing chosen.
			boolean bankValid = !TextUtils.isEmpty(bankCard) && !bankCard.equals("请选择银行卡");
			if (bankValid) {
				String targetFund = targetFundButton.getText().toString();
				boolean targetValid = !TextUtils.isEmpty(targetFund) && !targetFund.equals("请选择转入目标基金");
				if (targetValid) {
					if (checkAmount()) {
						if (confirmed) {
							showConfirmDialog();
						} else {
							showRiskDialog();
						}
					}
				} else {
					DialogUtils.showMessageDialog(this, "", "请选择目标基金");
				}
			} else {
				DialogUtils.showMessageDialog(this, "", "请选择资金来源");
			}
			break;
		case R.id.activity_fundtransferter_bank_card_button:
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			super.hideKeyboard(v.getWindowToken());
			// The amount is cleared because the limit it must respect, selectedFund's usable
			// share, can change with the new choice.
			showWheelPopup(sourceFunds, false);
			amountEdit.setText("");
			break;
		case R.id.assets_step4_down: // 最大转投
			if (selectedFund != null) {
				// Rounding down keeps the filled amount within the holding, so "123.456" becomes
				// "123.45" and never "123.46". A non-numeric usable_remainshare makes
				// Double.valueOf throw NumberFormatException.
				DecimalFormat df = new DecimalFormat("##0.00");
				df.setRoundingMode(RoundingMode.DOWN);
				amountEdit.setText(df.format(Double.valueOf(selectedFund.usable_remainshare)));
			} else {
				ChangeIntoActivity.showSelectionError(this, 2);
			}
			break;
		case R.id.activity_fundtransferter_target_fund_button:
			if (selectedFund == null) {
				ChangeIntoActivity.showSelectionError(this, 3);
			} else {
				// targetFunds stays null until a load-code-1 reply with resp_code "0" arrives, and
				// both null and empty lead to the same message.
				if (targetFunds == null || targetFunds.size() < 1) {
					DialogUtils.showMessageDialog(this, "", "暂时没有可转换基金");
				} else {
					hideKeyboard(v.getWindowToken());
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					showWheelPopup(targetFunds, true);
				}
			}
			break;
		default:
			super.onClick(v);

		}
	}

	/**
	 * 选择相应项目.
	 * 
	 * @param data
	 *            数据
	 * @param large
	 *            是否使用大号字体
	 * @param <T>
	 *            泛型
	 */
	private <T> void showWheelPopup(final ArrayList<T> data, final boolean large) {
		// A new popup and wheel are built on every call, and the cancel and confirm listeners
		// receive this activity rather than the list.
		popupWindow = AppUtils.createPopupWindow(this, R.layout.layout_class_tree, R.style.dialog);
		wheelView = (WheelView) popupWindow.getContentView().findViewById(R.id.id_class_wheel);
		// 关闭pop
		popupWindow.getContentView().findViewById(R.id.id_class_btn_cancel).setOnClickListener(new DismissDialogListener(this));
		// The wheel shows the items in list order, taken from data.toArray().
		ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(this, data.toArray());
		if (large) {
			adapter.setTextSize(2, 18);
		}
		wheelView.setViewAdapter(adapter);
		popupWindow.getContentView().findViewById(R.id.id_class_btn_confirm).setOnClickListener(new TransverterClickListener(this));
		popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setWarmPromptType(OperationType.ROLL_OUT);
		super.onCreate(savedInstanceState);
		setTitle2("转换信息填写");
		hideConfirmButton();
		sourceFunds = new ArrayList<FundShare.FundInfo>();
		@SuppressWarnings("unchecked")
		ArrayList<FundShare.FundInfo> originFundList = (ArrayList<FundShare.FundInfo>) getIntent().getSerializableExtra("sameFundList"); // 我的基金列表中的所有同一代码的收益账号／交易账号
		// sourceFund is the first entry of the unfiltered list, and it supplies the fund name
		// shown on screen and in the confirm dialog. Without a list it stays null.
		if (originFundList != null && !originFundList.isEmpty()) {
			sourceFund = originFundList.get(0);
			for (FundShare.FundInfo fi : originFundList) {
				// Entries with a null sharetype are dropped as well as B-type ones, so a list of
				// types [A, B, null] leaves only the A entry as a source choice.
				if (fi != null && fi.sharetype != null && !fi.sharetype.contains("B")) {
					sourceFunds.add(fi);
				}
			}
		}
		initViews();
		cashParams = new FundTransverterActivityCashParams();
	}

	/**
	 * 初始化控件.
	 */
	private void initViews() {
		titleView3 = (TextView) findViewById(R.id.tw_title_3);
		confirmButton4 = (Button) findViewById(R.id.main_right_btn_confirm);
		confirmButton4.setOnClickListener(this);
		fundNameView = (TextView) findViewById(R.id.activity_fundtransferter_fund_name_view);
		bankCardButton = (Button) findViewById(R.id.activity_fundtransferter_bank_card_button);
		bankCardButton.setOnClickListener(this);
		bankCardLabel = (TextView) findViewById(R.id.activity_fundtransferter_bank_card_label);
		amountEdit = (EditText) findViewById(R.id.activity_fundtransferter_amount_edit);
		FundUtils.setLeftGravity(amountEdit);
		amountEdit.addTextChangedListener(new AmountWatcher());
		targetFundButton = (Button) findViewById(R.id.activity_fundtransferter_target_fund_button);

		targetFundButton.setOnClickListener(this);
		maxButton = (Button) findViewById(R.id.assets_step4_down);
		maxButton.setOnClickListener(this);

		// With no intent list, sourceFund is null and the fund name view keeps its layout text.
		if (sourceFund != null) {
			fundNameView.setText(sourceFund.fundname);
		}
	}

	/**
	 * 显示风险对话框.
	 */
	private void showRiskDialog() {
		// The returned dialog is kept in the dialog field, and its cancel listener is given this
		// activity.
		dialog = FundUtils.showRiskDialog(this, new TransverterCancelClickListener(this));
	}

	/**
	 * 显示确认信息对话框.
	 */
	final void showConfirmDialog() {
		// sourceFund and targetFund must both be non-null here, since their fund names are read
		// directly. The amount is formatted and suffixed with "份".
		FeatureDialog dialog2 = new FeatureDialog(this, "请确认以下信息", "转换份额:", MoneyUtil.formatAmount(amountEdit.getText().toString().trim())
				+ "份", "转出基金:", "转入基金:", sourceFund.fundname, targetFund.getFundname());
		dialog2.addButton("确认付款", new TransverterConfirmClickListener(this, dialog2));
		dialog2.show();
	}

	/**
	 * 校验金额.
	 * 
	 * @return 校验结果，true或者false
	 */
	private boolean checkAmount() {
		// The method needs selectedFund and, unless the whole usable share is converted,
		// targetFund as well. Each rejection shows its own message and returns false.
		boolean valid = false;
		String amount = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(amount)) {
			DialogUtils.showMessageDialog(this, "提示", "请输入转换份额");
			return valid;
		}
		if (!AppUtils.isValidAmount(amount) || Double.parseDouble(amount) <= 0) {
			DialogUtils.showMessageDialog(this, "提示", "输入金额不合法，请重新输入！");
			return valid;
		}
		if (Double.parseDouble(amount) > Double.parseDouble(selectedFund.usable_remainshare)) {
			DialogUtils.showMessageDialog(this, "", "转换金额不能大于可用份额");
			return valid;
		}
		// Converting exactly the usable share is accepted at once and skips every minimum-share
		// rule. For example, 100 of 100.00 usable returns true.
		if (Double.parseDouble(amount) == Double.parseDouble(selectedFund.usable_remainshare)) {
			return true;
		}
		double remainShare = Double.parseDouble(selectedFund.usable_remainshare) - Double.parseDouble(amount);
		// Rounds the double subtraction to two places half up, so 100.3 − 100.1, which yields
		// 0.20000000000000284, becomes 0.2 before the comparison with minshare.
		remainShare = new BigDecimal(remainShare).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		// When the whole holding is below the target's minimum, no partial amount can pass. With
		// 50 usable and a minimum of 100, entering 30 asks the user to convert everything.
		if (Double.valueOf(selectedFund.usable_remainshare) < Double.valueOf(targetFund.getMinshare())) {
			DialogUtils.showMessageDialog(this, "", selectedFund.fundname + "余额小于最小交易份额，请全部转换。");
			return valid;
		}
		if (Double.parseDouble(amount) < Double.parseDouble(targetFund.getMinshare())) {
			DialogUtils.showMessageDialog(this, "", "转入基金“" + targetFund.getFundname() + "”,最低购买份额不能低于" + targetFund.getMinshare() + "份");
			return valid;
		}
		// A partial conversion must leave at least the source's minshare behind. With 1000 usable,
		// a minshare of 100 and an amount of 950, the remainder is 50 and the amount is rejected.
		if (remainShare < Double.parseDouble(selectedFund.minshare)) {
			DialogUtils.showMessageDialog(this, "", "转出后基金“" + selectedFund.fundname + "”,少于最少保留份额" + selectedFund.minshare + "份,请全部转出");
			return valid;
		}
		return true;
	}

	/**
	 * 发送目标基金列表请求.
	 */
	final void requestTargetFunds() {
		// "fundcode=" is appended straight after targetFundsUrl, so that URL must already end in a
		// query separator. Load code 1 routes the reply to case 1 of doInUI.
		StringBuilder builder = new StringBuilder();
		builder.append(TradeUrls.targetFundsUrl);
		builder.append("fundcode=").append(selectedFund.fundcode);
		builder.append("&fundacco=").append(selectedFund.fundacco);
		builder.append("&sharetype=").append("A");
		builder.append("&tradeacco=").append(selectedFund.tradeacco);
		builder.append("&businflag=").append("036");
		builder.append("&").append(app.buildCommonParams("?"));
		networkRequester.load(this, AppConfig.createArgsBundle(builder.toString(), 1, null));
	}

	@Override
	public void doInUI(Bundle args) {
		super.doInUI(args);
		String encResponseData = args.getString("responseData"); // 获取数据
		// An empty reply stops here, before any parsing.
		if (TextUtils.isEmpty(encResponseData)) {
			DialogUtils.showMessageDialog(this, "", "获取数据失败");
			return;
		}

		// parseStatusAndBody gives the status JSON at index 0 and the body JSON at index 1. The
		// session check below runs before the load-code switch, so it applies to both requests.
		status = JsonUtil.fromJson(app.parseStatusAndBody(encResponseData)[0], Status.class);
		if ("100002".equals(status.resp_code)) {
			FundUtils.showToast(this, getString(R.string.toast_failure_in_revalidate_session));
			AppUtils.logoutToLogin(this, app);
			return;
		}

		switch (args.getInt("load_code")) {
		case 1:
			TransverterBean.Body bodyOfTran = JsonUtil.fromJson(app.parseStatusAndBody(encResponseData)[1], TransverterBean.Body.class);
			TransverterBean transverterBean = new TransverterBean();
			transverterBean.setStatus(status);
			transverterBean.setBody(bodyOfTran);
			// targetFunds is replaced only when resp_code is "0". Any other code shows the server
			// message and keeps the previous list.
			if (transverterBean != null && "0".equals(transverterBean.getStatus().resp_code)) {
				targetFunds = transverterBean.getBody().getTarget_fund();
			} else {
				DialogUtils.showMessageDialog(this, "", status.resp_msg);
			}
			break;
		case 2:
			// Load code 2 carries the result of submitting the conversion. "1036" gets a fixed
			// questionnaire message, and any other failure shows resp_msg.
			if ("0".equals(status.resp_code)) { // 成功提交
				FeatureDialog dialog = new FeatureDialog(FundTransverterActivity.this, R.drawable.ic_dialog_success, null, "您已提交转换申请!");
				dialog.addButton("确定", new TransverterBackClickListener(this, dialog));
				dialog.show();
			} else {
				if ("1036".equals(status.resp_code)) {
					DialogUtils.showMessageDialog(this, "", "您的风险问卷调查问卷已过期，请到我的账户中完成风险问卷调查！");
				} else {
					DialogUtils.showMessageDialog(this, "", status.resp_msg);
				}
			}
			break;
		default:
			break;
		}
	}
}
