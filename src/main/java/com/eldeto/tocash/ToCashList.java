/*
 * Shows the redeemable holdings of two accounts, cash line and super cash, in two tabs.
 * requestBalance sends the active tab's share query with load code 1 or 2. doInUI parses the
 * reply, caches that tab's list and formatted sums, and fills the header and list only if that tab
 * is still active. Tab clicks go through loadAccount, which reuses a cached list or queries again.
 * After a successful return for request code 5, isResult makes the next reply pass the refreshed
 * sums back to this screen's caller.
 */
package com.eldeto.tocash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.adapter.ShareAdapter;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.QueryNetvalueBean.Netvalue;
import com.eldeto.bean.QuerySuperMoneyBean;
import com.eldeto.bean.QuerySuperMoneyBean.SuperFund;
import com.eldeto.TradeUrls;
import com.eldeto.home.HomeActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.MoneyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 可以取现的基金列表
 */
public class ToCashList extends ICBCRootActivity {
	
	private ListView mListView;
	private TextView tvEmptyView, tvAccountName, tvCurrentAvailableBalance, tvCurrentMarketValue, tvInterestTitle, tvNetvalueDate;

	private ShareAdapter mAdapter;

	private LinearLayout ll_header, ll_cash_line, ll_super_cash;
	private TextView tvCashLine, tvSuperCash;
	private View vCashLineRed, vSuperCashRed;
	
	/**
	 * These are share lists cached per tab. loadAccount shows a cached list again and queries only
	 * when it is null or empty. An empty response clears that tab's cached list.
	 */
	private ArrayList<FundInfo> mCashLineFund;
	private ArrayList<SuperFund> mSuperFund;
	/**
	 * Formatted sums for each tab, computed in doInUI and read by showFunds; showFunds picks the
	 * pair that matches isCashLine.
	 */
	private String mCurrentAvailableBalance;
	private String mCurrentMarketValue;
	private String mSuperCurrentAvailableBalance;
	private String mSuperCurrentMarketValue;
	/**
	 * Active tab flag: the isCashLine extra sets it in onCreate (default true), and updateTabs or
	 * loadAccount change it on a tab switch.
	 */
	private boolean isCashLine;
	private boolean isResult;	// 重新查询后是否需要把份额回传给上一页面
	
	/**
	 * Comes from the fromHome extra; when false, the account header is hidden.
	 */
	private boolean isFromHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("取现");
		hideConfirmButton();
		
		isFromHome = getIntent().getBooleanExtra("fromHome", false);
		
		isCashLine = getIntent().getBooleanExtra("isCashLine", true);
		
		mListView = (ListView)findViewById(R.id.listview);
		tvEmptyView = (TextView)findViewById(R.id.empty_view);
		tvAccountName = (TextView)findViewById(R.id.tv_account_name);
		tvCurrentAvailableBalance = (TextView)findViewById(R.id.tv_current_available_balance);
		tvCurrentMarketValue = (TextView)findViewById(R.id.tv_current_market_value);
		
		tvInterestTitle = (TextView)findViewById(R.id.tv_interest_title);
		tvNetvalueDate = (TextView)findViewById(R.id.tv_netvalue_date);
		
		ll_header = (LinearLayout)findViewById(R.id.ll_header);
		ll_cash_line = (LinearLayout)findViewById(R.id.ll_cash_line);
		ll_super_cash = (LinearLayout)findViewById(R.id.ll_super_cash);
		
		vCashLineRed = ll_cash_line.findViewById(R.id.v_red);
		vSuperCashRed = ll_super_cash.findViewById(R.id.v_red);

		ll_cash_line.setOnClickListener(this);
		ll_super_cash.setOnClickListener(this);
		
		tvCashLine = (TextView)ll_cash_line.findViewById(R.id.tv_cash_line);
		tvCashLine.setText(R.string.rapidCashLine);
		tvSuperCash = (TextView)ll_super_cash.findViewById(R.id.tv_cash_line);
		tvSuperCash.setText(R.string.superCash);
		
		// The tab markers must match the flag before the net value and the query, because both
		// read isCashLine.
		updateTabs(isCashLine);
		
		if (!isFromHome) {
			ll_header.setVisibility(View.GONE);
		}
		
		// The net value comes from HomeActivity's stored first or second entry, chosen by the
		// active tab.
		showNetValue(isCashLine ? HomeActivity.getFirstNetvalue(this) : HomeActivity.getSecondNetvalue(this));

		requestBalance();
	}
	
	private void requestBalance() {
		// resetViews runs first, so the header shows placeholders and the list is empty until the
		// reply arrives.
		resetViews();
		
		if (isCashLine) {
			Map<String, String> mMapParams = new HashMap<String, String>();
			// Cash line uses the fund share query with query_type 4 and load code 1; super cash
			// uses its own query with load code 2. doInUI switches on these codes.
			mMapParams.put("query_type", "4");
			String url = FundUtils.buildUrl(this, TradeUrls.fundShareUrl, mMapParams);
			Log.i("ToCashList", "取现模块现金快线份额查询请求：" + url);
			networkRequester.load(this, AppConfig.createArgsBundle(url, 1, null));
		} else {
			String url = FundUtils.buildUrl(this, TradeUrls.querySuperMoneyUrl, null);
			Log.i("ToCashList", "取现模块超级现金快线份额查询请求：" + url);
			networkRequester.load(this, AppConfig.createArgsBundle(url, 2, null));
		}
	}
	
	/**
	 * 更新tab
	 */
	public void updateTabs(boolean boo_cash_line) {
		// Storing the flag here makes later replies, titles and the net value follow the chosen
		// tab. The red marker and the selected state go to exactly one of the two tabs.
		isCashLine = boo_cash_line;
		vCashLineRed.setVisibility(boo_cash_line ? View.VISIBLE : View.INVISIBLE);
		vSuperCashRed.setVisibility(!boo_cash_line ? View.VISIBLE : View.INVISIBLE);
		tvAccountName.setText(boo_cash_line ? "现金快线账户：" : "超级现金快线账户：");
		tvCashLine.setSelected(boo_cash_line);
		tvSuperCash.setSelected(!boo_cash_line);
	}

	public void showFunds(ArrayList fundShares) {
		// The callers pass the active tab's list, so the sums read here belong to the same tab as
		// the rows.
		tvCurrentMarketValue.setText((isCashLine ? mCurrentMarketValue : mSuperCurrentMarketValue) + " 元 ");
		tvCurrentAvailableBalance.setText((isCashLine ? mCurrentAvailableBalance : mSuperCurrentAvailableBalance) + " 元 ");
		// A new adapter is built on each call, with rows bound by FundItemBinder, and the empty
		// view is swapped for the list.
		mAdapter = new ShareAdapter(fundShares, this);
		mAdapter.setListener(new FundItemBinder(this));
		mListView.setAdapter(mAdapter);
		tvEmptyView.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
	}

	/**
	 * 在列表中选择现金快线或超级现金快线，已有份额数据时直接显示，否则重新查询
	 * @param boo_cash_line
	 */
	public void loadAccount(ArrayList<?> data, boolean boo_cash_line) {
		this.isCashLine = boo_cash_line;
		
		// resetViews clears the previous tab's values before the tab markers and net value switch
		// to the new flag.
		resetViews();
		updateTabs(boo_cash_line);
		showNetValue(boo_cash_line ? HomeActivity.getFirstNetvalue(this) : HomeActivity.getSecondNetvalue(this));
		
		// A cached non-empty list is shown without a network call. A null or empty list triggers
		// requestBalance, which is how a tab whose last reply was empty gets queried again.
		if (data != null && !data.isEmpty()) {
			showFunds(data);
		}
		
                else {
			requestBalance();
		}
	}

	public void showNetValue(Netvalue share) {
		// A null net value leaves the date, title and code that were shown before. The fund title
		// follows isCashLine, so the flag must already be set.
		if (share != null) {
			tvNetvalueDate.setText("(" + AppUtils.formatDate(share.navdate) + ")");
			((TextView)findViewById(R.id.tv_fund_title)).setText(getString(isCashLine ? R.string.cashLineFundName : R.string.superCashFundName));
			((TextView)findViewById(R.id.tv_fundcode)).setText("【" + share.fundcode + "】");
		}
	}
	
	private void updateProfitTitle() {
		tvInterestTitle.setText(isCashLine ? "利息(元)" : "昨日收益(元)");
	}
	
	public void resetViews() {
		// The placeholders "---" stay until the reply for the active tab fills them; clearing the
		// adapter empties the list.
		updateProfitTitle();
		tvCurrentMarketValue.setText("---");
		tvCurrentAvailableBalance.setText("---");
		mListView.setAdapter(null);
	}

	@Override
	public void doInUI(Bundle bundle) {
		super.doInUI(bundle);
		
		// load_code echoes the code that requestBalance passed to createArgsBundle.
		int loadCode = bundle.getInt("load_code");
		String response = bundle.getString("responseData");
		BaseBean baseBean = JsonUtil.fromJson(response, BaseBean.class);
		// Every reply is first checked through the base envelope, and a failed check ends handling
		// here.
		if (!checkResponseStatus(baseBean, response)) {
			return;
		}
		
		switch (loadCode) {
		case 1:
			FundShare shareBean = JsonUtil.fromJson(response, FundShare.class);
			// A null bean, a null body or an empty fund_share list counts as no holdings and goes
			// to the else branch.
			if (shareBean != null && shareBean.body != null && shareBean.body.fund_share != null && !shareBean.body.fund_share.isEmpty()) {
				double sum = 0.0;
				mCashLineFund = shareBean.body.fund_share;
			
				// The available balance adds up usable_remainshare over all entries and skips
				// nulls; for example, "100.5" and "20" give 120.5. A non-numeric value makes
				// parseDouble throw NumberFormatException.
				for (FundInfo fundInfo : mCashLineFund) {
					if (fundInfo.usable_remainshare != null) {
						sum += Double.parseDouble(fundInfo.usable_remainshare);
					}
				}
				
				// The market value comes only from the first entry's totalcapital, not from a sum
				// over entries.
				mCurrentMarketValue = AppUtils.formatAmount(MoneyUtil.formatThousands(String.valueOf(mCashLineFund.get(0).totalcapital)));
				mCurrentAvailableBalance = AppUtils.formatAmount(MoneyUtil.formatThousands(String.valueOf(sum)));

				// onActivityResult sets isResult. The first successful reply after that returns
				// the new sums to the caller and clears the flag.
				if (isResult) {
					isResult = false;
					Intent data = new Intent();
					data.putExtra("marketValue", mCurrentMarketValue);
					data.putExtra("availableBalance", mCurrentAvailableBalance);
					setResult(RESULT_OK, data);
				}
				
				// The list is cached either way but shown only if the cash line tab is still
				// active, because the user may have switched tabs while the request was pending.
				if (isCashLine) {
					showFunds(mCashLineFund);
				}
			} else {
				// Clearing the cache makes the next switch to this tab query again. The empty
				// state with "0.00元" appears only if this tab is active.
				mCashLineFund = null;
				isResult = false;
				if (isCashLine) {
					tvEmptyView.setVisibility(View.VISIBLE);
					tvCurrentMarketValue.setText("0.00元");
					tvCurrentAvailableBalance.setText("0.00元");
					mListView.setVisibility(View.GONE);
				}
			}
			
			break;

		case 2:
            // Only element 1 of parseStatusAndBody is parsed, and it is parsed straight into Body
            // rather than the full envelope.
            response = app.parseStatusAndBody(response)[1];
			QuerySuperMoneyBean.Body queryDivideMoneyBean = JsonUtil.fromJson(response, QuerySuperMoneyBean.Body.class);
			if (queryDivideMoneyBean != null && queryDivideMoneyBean.super_fund != null && !queryDivideMoneyBean.super_fund.isEmpty()) {
				mSuperFund = queryDivideMoneyBean.super_fund;
				
				// Unlike case 1, the market value here sums totalcapital over the entries. Both
				// totals skip entries whose usable_remainshare is null, so entries (1000, 800) and
				// (500, null) give total 1000 and sum 800.
				double total = 0.0;
				double sum = 0.0;
				for (SuperFund superFund : mSuperFund) {
					if (superFund.usable_remainshare != null) {
						total += Double.parseDouble(superFund.totalcapital);
						sum += Double.parseDouble(superFund.usable_remainshare);
					}
				}

				mSuperCurrentMarketValue = AppUtils.formatAmount(MoneyUtil.formatThousands(String.valueOf(total)));
				mSuperCurrentAvailableBalance = AppUtils.formatAmount(MoneyUtil.formatThousands(String.valueOf(sum)));
				
				if (isResult) {
					isResult = false;
					Intent data = new Intent();
					data.putExtra("marketValue", mSuperCurrentMarketValue);
					data.putExtra("availableBalance", mSuperCurrentAvailableBalance);
					setResult(RESULT_OK, data);
				}
				
				// As in case 1, the list is cached regardless, but it is shown only while the
				// super cash tab is active.
				if (!isCashLine) {
					showFunds(mSuperFund);
				}
			} else {
				// The next switch to super cash will query again, and the zero state shows only if
				// that tab is active.
				mSuperFund = null;
				isResult = false;
				if (!isCashLine) {
					tvEmptyView.setVisibility(View.VISIBLE);
					tvCurrentMarketValue.setText("0.00元");
					tvCurrentAvailableBalance.setText("0.00元");
					mListView.setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful return for request code 5 sets the result code at once and queries again.
		// isResult then makes doInUI call setResult a second time with the new sums attached.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			isResult = true;
			setResult(resultCode);
			requestBalance();
		}
	}

	@Override
	public void onClick(View view) {
		// Each tab click passes that tab's cached list, which may be null, to loadAccount. Any
		// other id goes to the base class.
		switch (view.getId()) {
		case R.id.ll_cash_line:
			loadAccount(mCashLineFund, true);
			break;
		case R.id.ll_super_cash:
			loadAccount(mSuperFund, false);
			break;

		default:
			super.onClick(view);
			break;
		}
	}
}
