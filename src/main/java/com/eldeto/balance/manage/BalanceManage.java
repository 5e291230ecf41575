/*
 * Lists the user's plans returned by the list endpoint, leaving out any whose state is "H".
 * Requests go through the inherited helper: doInBackground downloads the URL in "my_path" as UTF-8
 * text into "responseData", and doInUI parses it and routes on load_code. Code 2 is the list load,
 * issued on creation, when the fragment is shown again, and when a result for request 55 returns
 * RESULT_OK. Code 1 is a state change response; on success it writes pendingState into
 * pendingBalance, so both must be set before such a request is sent.
 */
package com.eldeto.balance.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.BalanceAdapter;
import com.eldeto.bean.BalanceModifiBean;
import com.eldeto.bean.BalanceQueryResultBean;
import com.eldeto.bean.BalanceQueryResultBean.Body.BalanceBean;
import com.eldeto.bean.Status;
import com.eldeto.otheractivity.BaseFragment;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;
import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * @title:智能理财
 */
public class BalanceManage extends BaseFragment {

	private View view;
	private ListView listView;
	private TextView emptyView;

	private BalanceQueryResultBean result;
	/**
	 * Full list from the last successful list response, including the "H" entries.
	 */
	ArrayList<BalanceBean> balances;
	private BalanceAdapter adapter;
	private String requestUrl;
	/**
	 * The state written into pendingBalance when a change request (load code 1) succeeds.
	 */
	String pendingState;
	/** The plan whose state change request (load code 1) is pending. */
	BalanceBean pendingBalance;
	/**
	 * The rows given to the adapter (without the "H" entries); row taps index this list.
	 */
	ArrayList<BalanceBean> items;

	private void bindViews() {
		listView = (ListView) view.findViewById(R.id.lv_data);
		emptyView = (TextView) view.findViewById(R.id.tv_empty);
		listView.setOnItemClickListener(new BalanceManageItemClickListener(this));
	}

	/**
	 * Must run after the adapter is created in doInUI, because each list load builds a new
	 * adapter.
	 */
	private void bindAdapterCallback() {
		adapter.setListener(new BalanceManageQueryCallback(this));
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_balance_mange, null);
		bindViews();
		// requestUrl is built once here and reused for every list reload.
		requestUrl = TradeUrls.valuListUrl + app.buildCommonParams("?");
		helper.load(getActivity(),AppConfig.createArgsBundle(requestUrl, 2, null));
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			helper.load(getActivity(),AppConfig.createArgsBundle(requestUrl, 2, null));
		}
	}

	@Override
	protected View createView() {
		return view;
	}

	@Override
	public Bundle doInBackground(Bundle bundle) {
		// "my_path" must hold the full request URL. On any of the caught network or I/O errors,
		// the bundle is returned without "responseData", which doInUI treats as a failed fetch.
		String my_path = bundle.getString("my_path");
		InputStream inputStream = null;
		try {
			inputStream = PellevelUrlConnection
					.getInputStream(getActivity(), my_path);
			String string = new String(
					PellevelTools.inputStreamTobyte(inputStream), "UTF-8");
			bundle.putString("responseData", string);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (NoNetworkActivityException e) {
			e.printStackTrace();
		} catch (HttpServiceErrorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bundle;
	}

	@Override
	public void doInUI(Bundle bundle) {
		String responseData = (String) bundle.get("responseData");
		if (responseData == null || TextUtils.isEmpty(responseData)) {
			DialogUtils.showMessageDialog(getActivity(), "", "获取数据失败");
			return;
		}
		// The response is split into a status part and a body part. Only the status is parsed
		// here, to detect resp_code "100002", which shows a timeout toast and logs the user out
		// before any load code is handled.
		String[] split = app.parseStatusAndBody(responseData);
		Status status = JsonUtil.fromJson(split[0], Status.class);
		if ("100002".equals(status.resp_code)) {
			Toast.makeText(getActivity(), "超时请重新登录", Toast.LENGTH_SHORT).show();
			AppUtils.logoutToLogin(getActivity(), app);
		} else {

			switch (bundle.getInt("load_code")) {
			case 1:
				// The change response is parsed from the whole responseData; resp_code "0" means
				// success.
				BalanceModifiBean result = JsonUtil.fromJson(responseData,
						BalanceModifiBean.class);
				if ("0".equals(result.getStatus().resp_code)) {
					// The new state is written into the plan whose row was changed.
					pendingBalance.setState(pendingState);
					DialogUtils.showMessageDialog(getActivity(),
							"提示", "请求成功，您的请求将在下一个交易日生效");
				} else {
					DialogUtils.showMessageDialog(getActivity(), "",
							result.getStatus().resp_msg);
				}
				break;
			case 2:
				this.result = JsonUtil
						.fromJson(responseData, BalanceQueryResultBean.class);
				if ("0".equals(this.result.getStatus().resp_code)) {
					balances = this.result.getBody().getValu_list();
					// A missing or empty list shows the empty view and leaves the existing adapter
					// in place.
					if (balances == null || balances.size() <= 0) {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
						return;
					}
					ArrayList<BalanceBean> impls = new ArrayList<BalanceBean>();
					// Plans in state "H" are filtered out, and if that removes every entry the
					// empty view is shown as well; each bean must have a non-null state.
					for (BalanceBean bean : balances) {
						if (!bean.getState().equals("H")) {
							impls.add(bean);
						}
					}
					if (impls.size() <= 0) {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
						return;
					}
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					// items is replaced together with the adapter, so row taps index the same list
					// that is displayed.
					items = impls;
					adapter = new BalanceAdapter(getActivity(), impls);
					listView.setAdapter(adapter);
					bindAdapterCallback();
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					DialogUtils.showMessageDialog(getActivity(), "",
							this.result.getStatus().resp_msg);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 55 with RESULT_OK triggers a list reload with load code 2.
		if (resultCode == getActivity().RESULT_OK) {
			switch (requestCode) {
			case 55:
				helper.load(getActivity(),AppConfig.createArgsBundle(requestUrl, 2, null));
				break;

			default:
				break;
			}
		}
	}

}
