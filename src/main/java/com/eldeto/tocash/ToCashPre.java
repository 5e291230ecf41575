/*
 * Redemption form for one holding, which is either a cash line FundInfo or a SuperFund passed in
 * the CashBean extra. onCreate picks the kind, and initViews fills the account, the available
 * amount and the prompt for the mode. The submit click checks the amount against the mode's limits
 * and the agreement box. Fast redemption at a bank other than the one named in onClick first
 * queries the trade date; doInUI then asks for confirmation or opens the password dialog.
 * Otherwise the password dialog opens at once. The redemption reply, load code 2, shows an
 * acceptance dialog.
 */
package com.eldeto.tocash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.CheckDateBean;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.QuerySuperMoneyBean;
import com.eldeto.bean.QuerySuperMoneyBean.SuperFund;
import com.eldeto.bean.FundTrade;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.otheractivity.WebViewActivity;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.MoneyUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 快线取现预处理
 */
public class ToCashPre extends ICBCRootActivity implements View.OnClickListener {

	/**
	 * onCreate sets exactly one of superFund and fundInfo, based on the type of the CashBean
	 * extra; isCashLine tells which one.
	 */
	QuerySuperMoneyBean.SuperFund superFund;
	FundInfo fundInfo;

	private TextView tvAccount;
	private TextView protocol;
	private EditText amountEdt;
	private Intent intent;
	/**
	 * Holds the last trimmed amount text read in onClick.
	 */
	String amount;	
	boolean isCashLine;
	private RadioGroup mRgRedemptionType;
	/**
	 * Starts true. It decides the agreement check in onClick and the wording of the acceptance
	 * message in doInUI.
	 */
	boolean fastRedeem = true;

	/* 初始化 */
	private void initViews() {
		// This must run after onCreate has set isCashLine and the matching bean, because every
		// branch below dereferences fundInfo or superFund.
		TextView fundTitle = (TextView)findViewById(R.id.tv_fund_title);
		TextView money = (TextView)findViewById(R.id.tv_money);
		tvAccount = (TextView)findViewById(R.id.tv_account);
		// For super cash, the first entry of orignalTradeAccoList names the account, so that list
		// must be non-empty.
		tvAccount.setText(isCashLine ? fundInfo.toString() : superFund.orignalTradeAccoList.get(0).getNameAndNo());
		protocol = (TextView)findViewById(R.id.tv_protocol);
		protocol.setOnClickListener(this);
		String tmp = MoneyUtil.formatAmount(isCashLine ? fundInfo.usable_remainshare : superFund.usable_remainshare);
		money.setText(tmp + "元");
		fundTitle.setText(isCashLine ? R.string.cashLineFundName : R.string.superCashFundName);

		amountEdt = (EditText)findViewById(R.id.edt_amount);
		FundUtils.setLeftGravity(amountEdt);//调整对齐方式
		amountEdt.addTextChangedListener(new AmountWatcher());

		mRgRedemptionType = (RadioGroup)findViewById(R.id.rg_redemption_type);
		mRgRedemptionType.setOnCheckedChangeListener(new ModeChangeListener(this));
		// The initial prompt type comes from the checked radio button and the account kind. For
		// example, fast redeem on cash line gives CURRENCY_T_ADD_ZERO_EDEMPTION, and standard
		// redemption on super cash gives SUPER_EDEMPTION.
		setWarmPromptType(mRgRedemptionType.getCheckedRadioButtonId() == R.id.rb_fast_redeem ? isCashLine ? OperationType.CURRENCY_T_ADD_ZERO_EDEMPTION : OperationType.SUPER_T_ADD_ZERO : isCashLine ? OperationType.CURRENCY_REDEMPTION
				: OperationType.SUPER_EDEMPTION);

		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	/** 输入密码交易信息对话框 */
	final void showPasswordDialog() {
		// The dialog shows the formatted amount from the edit box as shares, together with the
		// fund name. CashSubmitListener handles the confirm button.
		String fundName = isCashLine ? fundInfo.fundname : superFund.fundname;
		FeatureDialog dialog = new FeatureDialog(this, "请输入交易密码", "赎回份额:", "基金名称:", MoneyUtil.formatAmount(amountEdt.getText().toString().trim()) + "份", fundName, true);
		dialog.contentView.setTextColor(Color.parseColor("#6289f7"));
		dialog.addButton("确定", new CashSubmitListener(this, dialog));
		dialog.show();
	}

	private boolean checkStandardAmount(String amount) {
		double temp = Double.parseDouble(amount);
		double min = 0.01d;
		double maxAmount = Double.parseDouble(isCashLine ? fundInfo.usable_remainshare : superFund.usable_remainshare);
		// The 0.01 minimum applies only when at least 0.01 is available. With 0.003 available, an
		// entry of 0.005 skips this check and fails on the availability check below.
		if (temp < min && maxAmount >= min) {
			DialogUtils.showMessageDialog(ToCashPre.this, "提示", "取现金额不合规范,取现金额不能小于0.01元");
			return false;
		}

		// The 50,000,000 cap is checked before the available balance, so an amount over both
		// limits reports the cap.
		double max = 50000000.0d;
		if (temp > max) {
			DialogUtils.showMessageDialog(ToCashPre.this, "提示", "取现金额不合规范, 单笔取现金额不能大于50,000,000");
			return false;
		} else if (temp > maxAmount) {
			DialogUtils.showMessageDialog(ToCashPre.this, "提示", "超出可取现金额,请重新输入");
			return false;
		}
		return true;
	}

	/**
	 * 检查快速取现的份额是否不小于最小值、不超过单笔上限和账户可用份额
	 * 
	 * @param amount
	 *            输入的份额
	 */
	private boolean checkFastAmount(String amount) {
		double temp = Double.parseDouble(amount);
		double min = 0.01d;
		double maxAmount = Double.parseDouble(isCashLine ? fundInfo.usable_remainshare : superFund.usable_remainshare);
		if (temp < min && maxAmount >= min) {
			DialogUtils.showMessageDialog(ToCashPre.this, "提示", "取现金额不合规范,取现金额不能小于0.01元");
			return false;
		}

		// This has the same shape as checkStandardAmount, but the single-transaction cap is 50000.
		// For example, 60000 with 100000 available fails here, while the standard path accepts it.
		double max = 50000;
		if (temp > max) {
			DialogUtils.showMessageDialog(ToCashPre.this, "提示", "快速取现份额不合规范,单笔金额不能大于50000元");
			return false;
		} else if (temp > maxAmount) {
			DialogUtils.showMessageDialog(ToCashPre.this, "提示", "取现金额不合规范,取现金额不能大于可用金额,请重新输入");
			return false;
		}
		return true;
	}

	@Override
	public void doInUI(Bundle bundle) {
		super.doInUI(bundle);
		
		// Load code 1 is the trade-date query sent from onClick; code 2 carries the redemption
		// result, parsed as FundTrade.
		int tag = bundle.getInt("load_code");
		String msg = bundle.getString("responseData");

		BaseBean baseBean = JsonUtil.fromJson(msg, BaseBean.class);
		if (!checkResponseStatus(baseBean, msg)) {
			return;
		}

		switch (tag) {
		case 1:
			ArrayList<CheckDateBean.Body.TradeDate> maps= JsonUtil.fromJson(msg, CheckDateBean.class).getBody().getTrade_date();
			// Only the first trade date entry is used. An empty or null list shows nothing and
			// leaves the user on the form.
			if (maps != null && maps.size() > 0) {
				CheckDateBean.Body.TradeDate firstMap = maps.get(0);
				// When supportFastTrade is 0, the server's message is shown as a confirm dialog
				// whose buttons go to DialogClickListener. Any other value goes straight to the
				// password dialog.
				if (firstMap.getSupportFastTrade() == 0) {
					DialogUtils.showConfirmDialog(ToCashPre.this, "提示", firstMap.getMessage(), "确定", "取消", new DialogClickListener(this));
				}else{
					showPasswordDialog();
				}
			}
			break;

		case 2:
			FundTrade toCashResultBean = JsonUtil.fromJson(msg, FundTrade.class);

			// The text depends on fastRedeem, and both versions end with current_workdate from the
			// first fund_trade entry.
			msg = fastRedeem ? "您的快速取现申请已被受理。所属交易日:" + toCashResultBean.body.getFund_trade().get(0).getCurrent_workdate() : "您的取现申请已被受理，请于T+2日查询结果。所属交易日:" + toCashResultBean.body.getFund_trade().get(0).getCurrent_workdate();
			FeatureDialog featureDialog = new FeatureDialog(this, R.drawable.complete_logo, null, msg);
			featureDialog.addButton("确定", new FinishClickListener(this, featureDialog));
			// The button, cancel and dismiss each get a Finish listener, so every way of closing
			// the acceptance dialog goes through them.
			featureDialog.setOnCancelListener(new FinishOnCancelListener(this));
			featureDialog.setOnDismissListener(new FinishOnDismissListener(this));
			featureDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("取现申请");

		showCancelButton();
		hideConfirmButton();

		intent = getIntent();
		Serializable serializable = intent.getSerializableExtra("CashBean");
		// A FundInfo extra selects cash line mode; anything else is cast to SuperFund.
		isCashLine = serializable instanceof FundInfo;
		fundInfo = isCashLine ? (FundInfo)serializable : null;
		superFund = isCashLine ? null : (SuperFund)serializable;

		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 12 passes the child screen's result code on to this screen's caller.
		if (requestCode == 12) {
			setResult(resultCode);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			CheckBox mCheckBox = (CheckBox)findViewById(R.id.ckb_agree);
			amount = amountEdt.getText().toString().trim();

			// The checks run in order: empty input, then format, then the limit for the chosen
			// mode, then the agreement box, then the bank.
			if (amount == null || amount.equals("")) {
				DialogUtils.showMessageDialog(ToCashPre.this, "提示", "请输入取现金额");
				return;
			} else if (!AppUtils.isValidAmount(amount)) {
				DialogUtils.showMessageDialog(ToCashPre.this, "提示", "取现金额不合规范,请重新输入");
				return;
			}

			// The limit check follows the checked radio button, while the agreement check below
			// follows fastRedeem.
			boolean amountValid = mRgRedemptionType.getCheckedRadioButtonId() == R.id.rb_fast_redeem ? checkFastAmount(amount) : checkStandardAmount(amount);
			if (amountValid) {
				// The agreement box is required for fast redemption only.
				if (fastRedeem && !mCheckBox.isChecked()) {
					DialogUtils.showMessageDialog(ToCashPre.this, "", "请先阅读并同意下述协议");
					return;
				}
				String bankName = isCashLine ? fundInfo.bankname : superFund.orignalTradeAccoList.get(0).bankname;
				// The bank name must match exactly. A match, or any standard redemption, skips the
				// trade-date query and opens the password dialog directly.
				if(mRgRedemptionType.getCheckedRadioButtonId() == R.id.rb_fast_redeem &&
						!"中国工商银行".equals(bankName)){
					// Fast redemption asks for the trade date first (load code 1).
					networkRequester.load(this, AppConfig.createArgsBundle(TradeUrls.tradeDateUrl + app.buildCommonParams("?"), 1, null));
				}else{
					showPasswordDialog();
				}
			}
				

			break;
		case R.id.tv_protocol:
			// Opens the agreement page in WebViewActivity, passing the page name in the html
			// extra.
			Intent intent = new Intent(ToCashPre.this, WebViewActivity.class);
			intent.putExtra("html", "agree.html");
			startActivity(intent);
			break;

		default:
			super.onClick(view);
			break;
		}
	}
}
