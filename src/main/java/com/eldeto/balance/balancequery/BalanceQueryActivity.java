/*
 * Shows a paged list of history records fetched from the server, with first, previous, next and
 * last buttons. A button tap sets requestedPage and calls loadPage. loadPage shows a page already
 * held in pageCache, or else writes the page number into queryParams and calls fetchHistory, which
 * starts a load with code 1 through the inherited helper. doInUI receives the response, caches the
 * records under their page number, recomputes totalPages from the total record count and rebinds
 * the list. Tapping a row goes to BalanceQueryItemClickListener, which reads the tapped entry from
 * records.
 */
package com.eldeto.balance.balancequery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.HistoryAdapter;
import com.eldeto.bean.QueryHis;
import com.eldeto.bean.QueryHisResultBean;
import com.eldeto.bean.QueryHisResultBean.Body.HisBean;
import com.eldeto.otheractivity.BaseFragment;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @title:流水明细
 */
public class BalanceQueryActivity extends BaseFragment implements
		OnClickListener {

	private View view;
	private ListView listView;
	private TextView emptyView;

	private QueryHisResultBean result;
	/**
	 * Rows currently bound to the list; it is package-visible so BalanceQueryItemClickListener can
	 * look up the tapped position in it.
	 */
	ArrayList<HisBean> records;
	private HistoryAdapter adapter;
	private String queryUrl = TradeUrls.hisValuQueryUrl;
	private QueryHis queryParams = new QueryHis();

	/** 当前页 */
	private int currentPage = 1;
	/** 总页数 */
	private int totalPages = 1;
	/** 每页显示条数 */
	private int pageSize = 20;

	/**
	 * Page chosen by the latest button tap; onClick sets it before calling loadPage, and both
	 * loadPage and doInUI compare against it.
	 */
	private int requestedPage = 1;

	/** The page that the latest fetchHistory call asked for. */
	private int fetchingPage = 1;

	/**
	 * Records already received for each page, keyed by 1-based page number; doInUI fills it only
	 * when a page has at least one record, so an empty page is fetched again each time it is
	 * requested.
	 */
	private HashMap<Integer, ArrayList<HisBean>> pageCache = new HashMap<Integer, ArrayList<HisBean>>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated layout is kept in view, which createView hands back, and the first page is
		// requested right away.
		view = inflater.inflate(R.layout.activity_balance_query, null);
		initViews();
		fetchHistory();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/** 加载指定页 */
	private void loadPage(int page) {
		// The page number goes into the query before the cache check, so that a fetch, if one is
		// needed, asks for this page.
		queryParams.setPageno(page + "");
		// A cache hit shows the stored records without a network call; every caller passes page
		// equal to requestedPage, so both lookups use the same key.
		if (pageCache.get(requestedPage) == null) {
			fetchHistory();
		} else {
			records = pageCache.get(page);
			listView.setAdapter(new HistoryAdapter(getActivity(), records));
			currentPage = requestedPage;
			((TextView) view.findViewById(R.id.tv_page)).setText(currentPage
					+ "/" + totalPages);
		}
	}

	private void fetchHistory() {
		fetchingPage = requestedPage;
		// The URL is the history endpoint, then the common parameters starting with "?", then
		// parameters built from queryParams, which carries the page number; load code 1 is the
		// value doInUI switches on.
		String urlString = queryUrl + app.buildCommonParams("?")
				+ app.buildTagParams(queryParams);
		helper.load(getActivity(),AppConfig.createArgsBundle(urlString, 1, null));
	}

	/** 初始化控件 */
	private void initViews() {
		view.findViewById(R.id.btn_first_page).setOnClickListener(this);
		view.findViewById(R.id.btn_previos_page).setOnClickListener(this);
		view.findViewById(R.id.btn_next_page).setOnClickListener(this);
		view.findViewById(R.id.btn_last_page).setOnClickListener(this);

		listView = (ListView) view.findViewById(R.id.lv_data);
		emptyView = (TextView) view.findViewById(R.id.tv_empty);
		listView.setOnItemClickListener(new BalanceQueryItemClickListener(this));
	}

	@Override
	protected View createView() {
		return view;
	}

	@Override
	public void doInUI(Bundle bundle) {
		String responseData = bundle.getString("responseData");
		// A missing or empty body means the request failed, so the list and footer are hidden and
		// an error dialog is shown.
		if (TextUtils.isEmpty(responseData)) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			view.findViewById(R.id.footbar).setVisibility(View.GONE);
			DialogUtils.showMessageDialog(getActivity(), "", "获取数据失败");
			return;
		}
		result = JsonUtil.fromJson(responseData, QueryHisResultBean.class);
		// A failed response (checkResponse false) hides the list and footer.
		if (!AppUtils.checkResponse(getActivity(), result, responseData)) {
			listView.setVisibility(View.GONE);
			view.findViewById(R.id.footbar).setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			return;
		}
		switch (bundle.getInt("load_code")) {
		case 1:
			// A response for any page other than the most recently requested one is dropped, so a
			// slow earlier request cannot overwrite a newer page.
			if (fetchingPage != requestedPage) {
				break;
			}
			records = result.body.getHis_valu();
			// Only a non-empty page advances currentPage and is cached; an empty result shows the
			// empty view, but the page count and adapter below are still updated.
			if (records != null && records.size() > 0) {
				currentPage = requestedPage;
				pageCache.put(currentPage, records);
				listView.setVisibility(View.VISIBLE);
				view.findViewById(R.id.footbar).setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				view.findViewById(R.id.footbar).setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}

			int totalRecords = result.body.getTotal_records();
			// Ceiling division: 45 records with pageSize 20 gives 45/20 = 2, plus 1 for the
			// remainder 5, so 3 pages; 40 records gives exactly 2.
			int count = totalRecords / pageSize;

			if (totalRecords % pageSize > 0) {
				count++;
			}
			totalPages = count;

			((TextView) view.findViewById(R.id.tv_page)).setText(currentPage
					+ "/" + totalPages);

			adapter = new HistoryAdapter(getActivity(), records);
			listView.setAdapter(adapter);
			currentPage = requestedPage;
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each paging button first checks currentPage against 1 or totalPages; at the limit it
		// shows a message dialog instead of loading.
		switch (v.getId()) {
		case R.id.btn_first_page:
			if (currentPage != 1) {
				requestedPage = 1;
				loadPage(1);
			} else {
				DialogUtils.showMessageDialog(getActivity(),
						"提示", "已是首页");
			}
			break;
		case R.id.btn_previos_page:
			if (currentPage > 1) {
				requestedPage = currentPage - 1;
				loadPage(currentPage - 1);
			} else {
				DialogUtils.showMessageDialog(getActivity(),
						"提示", "已是首页");
			}
			break;
		case R.id.btn_next_page:
			if (currentPage < totalPages) {
				requestedPage = currentPage + 1;
				loadPage(currentPage + 1);
			} else {
				DialogUtils.showMessageDialog(getActivity(),
						"提示", "已是末页");
			}
			break;
		case R.id.btn_last_page:
			if (currentPage != totalPages) {
				requestedPage = totalPages;
				loadPage(totalPages);
			} else {
				DialogUtils.showMessageDialog(getActivity(),
						"提示", "已是末页");
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment becomes visible again, it refetches the page currently set in
		// queryParams and bypasses pageCache.
		if (!hidden) {
			fetchHistory();
		}
	}

}
