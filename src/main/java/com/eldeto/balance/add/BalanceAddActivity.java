/*
 * A fragment screen where the user picks a funding account and enters an amount before going on to
 * the confirmation screen. showTips starts network loads tagged with a load code, 1 for the trade
 * date and 2 for the account list. doInUI receives the responses carrying that load_code and
 * branches on it to parse them. The account picker is a bottom popup wheel. Its confirm and cancel
 * buttons are handled by PickerConfirmListener and PopupDismissListener, which write back into
 * this class's package-visible fields. onClick checks the form and passes the chosen account, the
 * amount and the trade dates to BalanceAddConfirmActivity.
 */
package com.eldeto.balance.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.CheckDateBean;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.bean.MoreTradeAcco.Body.TradeInfos;
import com.eldeto.bean.Status;
import com.eldeto.otheractivity.BaseFragment;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;

import java.util.ArrayList;

public class BalanceAddActivity extends BaseFragment implements View.OnClickListener {
	private View rootView;

	private TextView dateView, tipView, fundTypeView;

	/**
	 * Package-visible so PickerConfirmListener can set its text. The submit check also reads this
	 * text to decide whether an account has been chosen.
	 */
	Button accountButton;

	private Button submitButton;

	private EditText amountInput;

	private String amount;

	/**
	 * The first entry of the last trade-date response. It stays null until that load succeeds, and
	 * submit will not go on without it.
	 */
	private CheckDateBean.Body.TradeDate tradeDate;

	/**
	 * 银行卡列表
	 */
	ArrayList<TradeInfos> tradeInfoList;

	/**
	 * Built on the first picker open and then reused. It is set back to null when the account list
	 * is requested again, so the wheel is rebuilt.
	 */
	PopupWindow pickerPopup;

	WheelView accountWheel;

	TradeInfos selectedAccount;

	/**
	 * The account list is requested only while none is stored, and in that case the popup is
	 * dropped so the next open builds a wheel over the new list. The trade date is requested on
	 * every call, which is what lets onClick retry when it is still missing.
	 */
	private void showTips() {
		if (tradeInfoList == null) {
			String url = TradeUrls.tradeAccoUrl + app.buildCommonParams("?");
			Bundle parmas = AppConfig.createArgsBundle(url, 2, null);
			helper.load(getActivity(), parmas);
			if (pickerPopup != null && pickerPopup.isShowing()) {
				pickerPopup.dismiss();
			}
			pickerPopup = null;
		}

		String url = TradeUrls.tradeDateUrl + app.buildCommonParams("?");
		Bundle parmas = AppConfig.createArgsBundle(url, 1, null);
		helper.load(getActivity(), parmas);
	}

	private void initViews() {
		dateView = (TextView) rootView.findViewById(R.id.date_view);

		tipView = (TextView) rootView.findViewById(R.id.tip_view2);
		fundTypeView = (TextView) rootView.findViewById(R.id.fund_type_view);

		accountButton = (Button) rootView.findViewById(R.id.account_btn);
		amountInput = (EditText) rootView.findViewById(R.id.tradedelegate_outaccoamount);
		amountInput.addTextChangedListener(new AmountWatcher());

		submitButton = (Button) rootView.findViewById(R.id.submit_order_btn);
		submitButton.setOnClickListener(this);
		accountButton.setOnClickListener(this);
		tipView.setOnClickListener(this);
	}

	private void showAccountPicker() {

		// There is nothing to pick until doInUI has stored at least one filtered account.
		if (this.tradeInfoList == null || this.tradeInfoList.size() < 1) {
			return;
		}

		if (pickerPopup == null) {
			pickerPopup = AppUtils.createPopupWindow(getActivity(),
					R.layout.old_page_account_picker, R.style.UM_Animation_Push_Bottom);

			accountWheel = (WheelView) pickerPopup.getContentView().findViewById(R.id.wheel_1);
			pickerPopup.getContentView().findViewById(R.id.cancel_btn)
					.setOnClickListener(new PopupDismissListener(this));

			TradeInfos[] tradeInfoArr = this.tradeInfoList
					.toArray(new TradeInfos[0]);
			ArrayWheelAdapter<TradeInfos> fundAdapter = new ArrayWheelAdapter<TradeInfos>(
					getActivity(), tradeInfoArr);

			accountWheel.setViewAdapter(fundAdapter);
		}
		// The confirm listener is attached on every open and replaces the previous one. The wheel
		// and the cancel listener are set only when the popup is built.
		pickerPopup.getContentView().findViewById(R.id.confirm_btn)
				.setOnClickListener(new PickerConfirmListener(this));
		pickerPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected View createView() {
		return rootView;
	}

	@Override
	public void doInUI(Bundle extra) {
		String json = extra.getString("responseData");
		// The status part of the response is checked first; if the check fails, the method returns
		// before either load code is handled.
		Status status = JsonUtil.fromJson(app.parseStatusAndBody(json)[0], Status.class);
		if (!AppUtils.checkResponse(getActivity(), new BaseBean(status), json)) {
			return;
		}

		switch (extra.getInt("load_code")) {
		case 1:
			CheckDateBean dateBean = JsonUtil.fromJson(json, CheckDateBean.class);
			ArrayList<CheckDateBean.Body.TradeDate> tempList = dateBean.getBody()
					.getTrade_date();
			// Only the first trade-date entry is used. Its next workdate is shown in the tip view
			// and later sent on as the protocol date.
			if (tempList != null && tempList.size() > 0) {
				this.tradeDate = tempList.get(0);
				tipView.setText(this.tradeDate.getNextWorkdate());
			}
			break;
		case 2:
			MoreTradeAcco moreBean = JsonUtil.fromJson(json, MoreTradeAcco.class);
			ArrayList<TradeInfos> tradeInfo = moreBean.getBody().getTrade_acco();
			// An empty or missing account list returns before tradeInfoList is replaced, so the
			// earlier list and picker stay as they were.
			if (tradeInfo == null || tradeInfo.size() < 1) {
				break;
			}
			tradeInfoList = new ArrayList<TradeInfos>();
			// 只保留工行卡账户
			for (TradeInfos item : tradeInfo) {
				if (item.getBankserial().equals("002") && item.getCapitalmode_id().equals("4")) {
					tradeInfoList.add(item);
				}
			}
			// The first matching account becomes the default selection. When none match, a dialog
			// is shown and the list stays empty, so showAccountPicker returns without opening.
			if (tradeInfoList != null && tradeInfoList.size() > 0) {
				accountButton.setText(tradeInfoList.get(0).getNameAndNo());
				selectedAccount = tradeInfoList.get(0);
				if (null != selectedAccount) {
					this.fundTypeView.setText("工银货币");
					accountButton.setText(selectedAccount.getNameAndNo());
				}
			} else {
				DialogUtils.showMessageDialog(getActivity(), "",
						"余额理财暂只支持工行卡，请在网上交易新增工行卡并签订转账协议");
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Activity activity = getActivity();
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm;
		switch (v.getId()) {
		case R.id.submit_order_btn:
			// Checks run in this order, and the first failure shows its dialog: account chosen
			// (read from the button text), amount present, amount in a valid format. Without a
			// trade date yet, it is requested again instead.
			amount = amountInput.getText().toString().trim();
			if (TextUtils.isEmpty(accountButton.getText().toString())) {
				DialogUtils.showMessageDialog(getActivity(), "", "请选择资金来源");
				break;
			}
			if (TextUtils.isEmpty(amount)) {
				DialogUtils.showMessageDialog(getActivity(), "", "请输入银行卡留存金额");
				break;
			}

			if (!AppUtils.isValidAmount(amount)) {
				DialogUtils.showMessageDialog(getActivity(), "提示", "充值金额不合规范,请重新输入,如(0.01)");
				break;
			}

			// Account and amount have passed by this point. A missing trade date starts a new
			// load, and the user has to tap submit again.
			if (tradeDate == null) {
				showTips();
				break;
			}

			Intent intent2 = new Intent(getActivity(),
					BalanceAddConfirmActivity.class);
			// BalanceAddConfirmActivity reads these keys from the bundle stored under "B". Date
			// holds the current workdate and ProtocolDate the next one.
			Bundle b = new Bundle();
			b.putSerializable("Bean", this.selectedAccount);
			b.putString("Money", amount);
			b.putString("ProtocolDate", tradeDate.getNextWorkdate());
			b.putString("Date", tradeDate.getCurrentWorkdate());
			intent2.putExtra("B", b);
			// Request code 91 has no case of its own in onActivityResult.
			this.startActivityForResult(intent2, 91);
			break;
		case R.id.account_btn:
			// Hides the soft keyboard opened by the amount field before the popup is shown at the
			// bottom.
			imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
			showAccountPicker();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is inflated and its views wired before super.onCreateView runs, because
		// createView returns this rootView.
		rootView = inflater.inflate(R.layout.balance_page_add, null);
		initViews();
		showTips(); // 加载当前列表
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment is shown again, the loads run again and the trade date is
		// refreshed.
		if (hidden) {
			return;
		}
		showTips();
	}

}
