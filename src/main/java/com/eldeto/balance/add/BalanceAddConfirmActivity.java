/*
 * A confirmation step whose network response drives the rest of the flow. A successful submit
 * response under load code 1 opens BalanceAddResultActivity with the account, the apply serial and
 * both dates, using request code 22. When that screen returns RESULT_OK, this activity sets
 * RESULT_OK as well and finishes, so the success passes back up the chain. On every resume,
 * onResume hides the inherited confirm button, and confirm_btn2 is used instead.
 */
package com.eldeto.balance.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BalanceAddResultBean;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.bean.MoreTradeAcco.Body.TradeInfos;
import com.eldeto.bean.QueryBean;
import com.eldeto.bean.QueryNetvalueBean;
import com.eldeto.home.HomeActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.MoneyUtil;

/**
 * Confirmation step. It reads the values passed in "B", fills queryBean, and submits it when
 * confirm_btn2 is pressed with the agreement ticked.
 */
public class BalanceAddConfirmActivity extends ICBCRootActivity {
	private TextView startDateView, endDateView, fundTypeView,
			accountView, amountView, agreementView;
	private Button confirmButton2;

	private CheckBox agreeCheckBox;

	private Bundle inputBundle;

	private String amount, protocolDate, currentDate;

	private MoreTradeAcco.Body.TradeInfos selectedAccount;

	private BalanceAddResultBean resultBean;

	private QueryBean queryBean;

	private void initViews() {
		agreementView = (TextView) findViewById(R.id.agreement_view);
		agreementView.setText(Html.fromHtml("<u>" + "《定期不定额协议》" + "</u>"));

		this.confirmButton2 = (Button) findViewById(R.id.confirm_btn2);
		confirmButton2.setOnClickListener(this);

		endDateView = (TextView) findViewById(R.id.end_date);
		this.fundTypeView = (TextView) findViewById(R.id.fund_type_view2);
		this.accountView = (TextView) findViewById(R.id.account_view);

		startDateView = (TextView) findViewById(R.id.tip_view2);
		amountView = (TextView) findViewById(R.id.amount_view);

		this.agreeCheckBox = (CheckBox) findViewById(R.id.agree_check);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));

		// Without the bundle, the views stay blank and queryBean keeps only what its constructor
		// gave it.
		if (null != inputBundle) {
			amount = inputBundle.getString("Money");
			protocolDate = inputBundle.getString("ProtocolDate");
			currentDate = inputBundle.getString("Date");

			selectedAccount = (TradeInfos) inputBundle
					.getSerializable("Bean");

			this.fundTypeView.setText("工银货币");
			startDateView.setText(protocolDate);
			amountView.setText(MoneyUtil.formatAmount(amount) + "元");
			this.endDateView.setText(protocolDate);
			this.accountView.setText(selectedAccount.getNameAndNo());

			// The fund code comes from the home screen's first net value entry. If there is no
			// such entry, the fund code stays unset.
			QueryNetvalueBean.Netvalue item = HomeActivity
					.getFirstNetvalue(this);
			if (null != item) {
				queryBean.setFundcode(item.fundcode);
			}

			queryBean.setTradeacco(selectedAccount.getTradeacco());
			// For a protocol date shaped like yyyy-MM-dd, jyrq gets the last two characters, the
			// day. scjyrq gets the first seven characters with the dash removed, which gives
			// yyyyMM.
			queryBean.setJyrq(protocolDate.substring(
					protocolDate.length() - 2, protocolDate.length()));
			queryBean.setMinbalance(amount);
			queryBean.setScjyrq(protocolDate.substring(0, 7).replace("-", ""));
		}

	}

	@Override
	public void doInUI(Bundle extra) {
		String json = extra.getString("responseData");
		// The response is parsed as a result bean before the load code is read, because
		// checkResponse takes that bean.
		resultBean = JsonUtil.fromJson(json,
				BalanceAddResultBean.class);
		if (!AppUtils.checkResponse(this, resultBean, json)) {
			return;
		}
		switch (extra.getInt("load_code")) {
		case 1:
			// Only the first trade record is read. Its apply serial goes to the result screen as
			// "NO".
			BalanceAddResultBean.Body.AddBean tempBean = resultBean.body
					.getValu_trade().get(0);
			Intent intent = new Intent(this, BalanceAddResultActivity.class);
			intent.putExtra("Bean", this.selectedAccount);
			intent.putExtra("NO", tempBean.getApplyserial());
			intent.putExtra("ProtocolDate", protocolDate);
			intent.putExtra("Date", currentDate);
			this.startActivityForResult(intent, 22);
			break;
		default:
			break;
		}
	}

	/**
	 * Set by AgreeCheckListener whenever the checkbox changes. The confirm click reads the
	 * checkbox directly.
	 */
	boolean agreed = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// Request 22 is the result screen. Its RESULT_OK is passed back so this screen's caller
		// sees success too.
		case 22:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		String url = "?";
		Bundle params = null;
		switch (v.getId()) {
		case R.id.confirm_btn2:
			if (!agreeCheckBox.isChecked()) {
				DialogUtils.showMessageDialog(this, "", "请先阅读并同意下述协议");
				break;
			}
			// url starts as "?" so the common parameters open the query string, and the queryBean
			// fields are appended after them.
			url = TradeUrls.valuTradeUrl + app.buildCommonParams(url) + app.buildTagParams(queryBean);
			params = AppConfig.createArgsBundle(url, 1, null);
			networkRequester.load(this, params);

			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// queryBean must exist and inputBundle must be read before initViews, which fills the one
		// from the other.
		queryBean = new QueryBean();
		inputBundle = getIntent().getBundleExtra("B");
		this.showCancelButton();
		this.setCancelButtonBackground(R.drawable.back);
		this.setCancelButtonText("返回");
		this.setTitle2("智能理财确认");
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideConfirmButton();
	}
}
