/*
 * The final screen of the top-up flow: it reads the account, the apply serial and the dates from
 * the intent extras and only displays them. Pressing done_button returns RESULT_OK, which
 * BalanceAddConfirmActivity passes on before it finishes.
 */
package com.eldeto.balance.add;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldeto.R;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.bean.MoreTradeAcco.Body.TradeInfos;
import com.eldeto.otheractivity.ICBCRootActivity;

public class BalanceAddResultActivity extends ICBCRootActivity {

	private String applySerial, protocolDate, currentDate;

	private TextView startDateView, dateView, titleView2, protocolDateView,
			noView, accountView, fundTypeView;

	private Button doneButton;

	private MoreTradeAcco.Body.TradeInfos selectedAccount;

	private void initViews() {
		this.titleView2 = (TextView) findViewById(R.id.fund_type_view2);
		this.accountView = (TextView) findViewById(R.id.account_view);

		// The field names do not follow the ids. end_date shows the protocol date, range_view and
		// time_view both show the current date, and date_view keeps whatever the layout gives it.
		this.fundTypeView = (TextView) findViewById(R.id.date_view);
		this.startDateView = (TextView) findViewById(R.id.end_date);
		this.noView = (TextView) findViewById(R.id.no_view);

		this.protocolDateView = (TextView) findViewById(R.id.range_view);
		this.dateView = (TextView) findViewById(R.id.time_view);

		this.doneButton = (Button) findViewById(R.id.done_button);
		doneButton.setOnClickListener(this);
		this.noView.setText(applySerial);
		this.startDateView.setText(this.protocolDate);
		this.protocolDateView.setText(this.currentDate);
		this.dateView.setText(this.currentDate);

		// The fund label and the account name are filled in only when an account was passed in the
		// extras.
		if (null != selectedAccount) {
			this.titleView2.setText("工银货币");
			this.accountView.setText(selectedAccount.getNameAndNo());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.done_button:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle2("智能理财结果");
		hideConfirmButton();
		// The extras are read before initViews, because initViews writes them straight into the
		// text views.
		selectedAccount = (TradeInfos) getIntent()
				.getSerializableExtra("Bean");
		applySerial = getIntent().getStringExtra("NO");
		protocolDate = getIntent().getStringExtra("ProtocolDate");
		currentDate = getIntent().getStringExtra("Date");
		initViews();
	}
}
