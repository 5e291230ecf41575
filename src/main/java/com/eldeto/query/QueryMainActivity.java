/*
 * Runs a query screen with three tabs: history trades, confirmed trades and dividends. Each tab is
 * fetched page by page from a URL that requestPage builds, and the reply comes back through
 * doInUI, which routes on the load code. onClick drives almost everything. A tab switch resets
 * filters, page and cache and then requests page 1. The paging buttons set requestPage before
 * loadPage, which serves a cached page or requests a missing one. The filter panel collects dates,
 * status, trade account and fund through bottom popups. Shared fields (currentTab, requestPage,
 * currentPage, totalPages and the filter strings) tie each reply to its request, and a reply for a
 * tab other than currentTab is dropped.
 */
package com.eldeto.query;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.BonusAdapter;
import com.eldeto.adapter.QueryResultAdapter;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.HaveFundBean;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.bean.QueryBonusBean;
import com.eldeto.bean.QueryResultBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.JsonUtil;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.NumericWheelAdapter;
import com.eldeto.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 查询页面
 */
public class QueryMainActivity extends ICBCRootActivity {

    /**
     * 历史交易结果
     */
    ArrayList<QueryResultBean.Body.MarketResult> marketResults;
    /**
     * 分红列表
     */
    ArrayList<QueryBonusBean.Body.BonusBean> bonusList;
    /**
     * 持有基金列表
     */
    ArrayList<HaveFundBean.Body.HaveBean> haveFunds;

    /**
     * 持有基金查询结果
     */
    private HaveFundBean haveFundResponse;
    /**
     * 历史交易
     */
    private RadioButton historyTab;
    /**
     * 查询结果列表的父布局
     */
    private View resultView;
    /**
     * 交易账号筛选项
     */
    private LinearLayout progressLayout;
    /**
     * 交易状态筛选项
     */
    private View pageBar;
    /**
     * 交易账号
     */
    TextView tradeAccountText;
    /**
     * 基金名称
     */
    TextView fundNameText;

    /**
     * 日期选择
     */
    PopupWindow dateDialog;
    /**
     * 交易状态
     */
    PopupWindow statusDialog;
    /**
     * 交易账号
     */
    PopupWindow tradeAccountDialog;
    /**
     * 持有基金选择
     */
    PopupWindow fundDialog;
    /**
     * 交易日期滚轮（年）
     */
    WheelView yearWheel;
    /**
     * 交易日期滚轮（月）
     */
    WheelView monthWheel;
    /**
     * 交易日期滚轮（日）
     */
    WheelView dayWheel;
    /**
     * 交易状态滚轮
     */
    WheelView statusWheel;
    /**
     * 交易状态列表
     */
    FilterOption[] statusOptions;
    /**
     * 当前选中的查询标签的 id
     */
    int currentTab = -1;
    /**
     * 请求的页码
     */
    private int requestPage = 1;
    /**
     * 每页请求的记录数
     */
    private int pageSize = 10;
    /**
     * 总页数
     */
    private int totalPages = 1;
    /**
     * 当前页面
     */
    private int currentPage = 1;
    /**
     * 请求起始时间
     */
    String startDate = "";
    /**
     * 请求结束时间
     */
    String endDate = "";
    /**
     * 交易状态
     */
    String confirmFlag = "";
    /**
     * 交易账号
     */
    String tradeAccount = "";
    /**
     * 基金代码
     */
    String fundCode = "";
    /**
     * 请求地址
     */
    String requestUrl = "";

    /**
     * 按页缓存的交易查询结果
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, ArrayList<QueryResultBean.Body.MarketResult>> marketCache = new HashMap<Integer, ArrayList<QueryResultBean.Body.MarketResult>>();
    /**
     * 按页缓存的分红查询结果
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, ArrayList<QueryBonusBean.Body.BonusBean>> bonusCache = new HashMap<Integer, ArrayList<QueryBonusBean.Body.BonusBean>>();

    /**
     * 是否第一次访问
     */
    private boolean firstLoad = false;

    protected String logTag = "QueryMainActivity";

    /**
     * 查询各种历史交易记录
     * 
     * @param page
     *            第几页
     * @param datefrom
     *            起始时间
     * @param end
     *            结束时间
     */
    private void requestPage(int page, String datefrom, String end) {
        // 隐藏筛选页面
        if (detailScroll != null && detailScroll.getVisibility() == View.VISIBLE) {
            // This runs on every query, so a search sent from the filter panel closes it. doInUI
            // then decides whether the list or the empty text shows.
            detailScroll.setVisibility(View.GONE);
        }

        // 请求地址
        String uuidStr = new StringBuilder().append("page_index=").append(page).append("&page_size=")
                .append(pageSize).append("&").append(app.buildCommonParams("?")).toString();
        // uuidStr holds the paging part plus app.buildCommonParams("?"), and each tab appends it
        // after its own filters. For page 2 it starts page_index=2&page_size=10&.
        switch (currentTab) {
        // 历史交易,无需额外参数
        case R.id.query_main_btn_lishi:
            // The history tab ignores dates and filters, so only paging and the common parameters
            // are sent.
            requestUrl = new StringBuilder().append(TradeUrls.historyTradeUrl).append(uuidStr).toString();
            // Load code 1 is shared by the history and confirm tabs. doInUI tells them apart by
            // currentTab when the reply arrives.
            networkRequester.load(this, AppConfig.createArgsBundle(requestUrl, 1, null));
            break;
        // 成交确认
        case R.id.query_main_btn_chenjiao:
            // Empty filter strings are still sent, as empty values. For example, the status 全部
            // sends confirmflag= with nothing after it.
            requestUrl = new StringBuilder().append(TradeUrls.hisConfirmUrl).append("startdate=").append(datefrom)
                    .append("&enddate=").append(end).append("&confirmflag=").append(confirmFlag)
                    .append("&tradeacco=").append(tradeAccount).append("&fundcode=")
                    .append(fundCode).append("&").append(uuidStr).toString();
            networkRequester.load(this, AppConfig.createArgsBundle(requestUrl, 1, null));
            break;
        // 分红查询
        case R.id.query_main_btn_fenghong:
            requestUrl = new StringBuilder().append(TradeUrls.queryBonusUrl).append("startdate=").append(datefrom)
                    .append("&enddate=").append(end).append("&fundcode=").append(fundCode)
                    .append("&").append(uuidStr).toString();
            // Load code 5 routes the reply to the bonus branch of doInUI. No tradeacco or
            // confirmflag is added for this tab, which is why the filter panel hides those two
            // rows here.
            networkRequester.load(this, AppConfig.createArgsBundle(requestUrl, 5, null));
            break;
        }
    }

    /**
     * 在listview展示查询结果
     * 
     * @param items
     */
    private <T> void showList(ArrayList<T> items) {
        // The generic casts below are unchecked, so they depend on callers passing bonus lists on
        // the bonus tab and MarketResult lists on the other two tabs.
        BaseAdapter adapter;
        // 展示分红记录
        if (currentTab == R.id.query_main_btn_fenghong)
            adapter = new BonusAdapter(this, (ArrayList<QueryBonusBean.Body.BonusBean>) items);
        // 展示其他查询结果
        else
            adapter = new QueryResultAdapter(this, (ArrayList<QueryResultBean.Body.MarketResult>) items);
        // 设置适配器
        listView.setAdapter(adapter);

    }

    /**
     * 显示交易账号和交易状态筛选项
     */
    private void showProgress() {
        // progressLayout is the trade-account row and pageBar is the status row. Only the
        // confirm-tab URL uses the values they collect.
        progressLayout.setVisibility(View.VISIBLE);
        pageBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏交易账号和交易状态筛选项
     */
    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        pageBar.setVisibility(View.GONE);
    }

    /**
     * 显示指定请求页的记录
     * 
     * @param page
     */
    private void loadPage(int page) {
        // Callers assign requestPage = page before calling, so the cache lookup by requestPage and
        // the fetch by page use the same number.
        switch (currentTab) {
        case R.id.query_main_btn_lishi:// 显示历史交易记录
        case R.id.query_main_btn_chenjiao:// 显示成交确认记录
            // 如果缓存中无当前页记录，则发出查询请求
            if (marketCache.get(requestPage) == null) {
                // On a cache miss the list is redrawn later in doInUI, which also caches the page
                // if it is non-empty.
                requestPage(page, startDate, endDate);
            } else {
                // A cached page shows at once with no request. Empty pages are never cached, so
                // they are always fetched again.
                marketResults = marketCache.get(page);
                showList(marketResults);
            }
            break;
        // Bonus pages use their own cache, so pages from the two list types never mix under the
        // same page number.
        case R.id.query_main_btn_fenghong:// 显示分红历史记录
            // 如果缓存中无当前页记录，则发出查询请求
            if (bonusCache.get(requestPage) == null) {
                requestPage(page, startDate, endDate);
            } else {
                bonusList = bonusCache.get(page);
                showList(bonusList);
            }
            break;
        }
        // 更新当前页数
        currentPage = requestPage;
        // 更新页面顶部的总页数
        pageIndicator.setText(new StringBuilder().append(currentPage).append("/").append(totalPages).toString());
    }

    /**
     * 详细查询(单独一页)
     */
    private ScrollView detailScroll;
    /**
     * 页面底部的popup的对齐参照物
     */
    private View anchorView;

    /**
     * 初始化界面UI
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        // 查询结果listview的父布局
        resultView = findViewById(R.id.query_main_listview_parent);
        // 详细查询（单独一页）
        detailScroll = (ScrollView) findViewById(R.id.query_main_detail_checkboxes);
        // 弹出框的对齐参照物
        anchorView = getWindow().getDecorView();

        // 开始时间和结束时间
        findViewById(R.id.query_main_btn_chooseStartTime).setOnClickListener(this);
        findViewById(R.id.query_main_btn_chooseEndTime).setOnClickListener(this);

        // 交易账号
        progressLayout = (LinearLayout) findViewById(R.id.query_main_text_tradeaccount_parent);
        // These rows, like the other buttons found here, send their clicks to this activity's
        // onClick, which switches on the view id.
        progressLayout.setOnClickListener(this);
        // 基金名称
        findViewById(R.id.query_main_btn_fundname).setOnClickListener(this);

        // 交易状态
        pageBar = findViewById(R.id.query_main_text_status_parent);
        pageBar.setOnClickListener(this);
        // 查询按钮
        findViewById(R.id.query_main_text_condition).setOnClickListener(this);

        // 顶部基金名称（交易账号）信息
        tradeAccountText = (TextView) findViewById(R.id.query_main_text_tradeaccount);
        fundNameText = (TextView) findViewById(R.id.query_main_text_status);
        filterButton = (Button) findViewById(R.id.query_main_btn_detail);
        // The filter button's drawn background is removed, so only its content shows.
        filterButton.setBackgroundColor(Color.TRANSPARENT);
        filterButton.setOnClickListener(this);
        findViewById(R.id.query_main_btn_back).setOnClickListener(this);

        // 翻页按钮
        pageIndicator = (TextView) findViewById(R.id.query_main_text_index);
        findViewById(R.id.query_main_list_first).setOnClickListener(this);
        findViewById(R.id.query_main_list_previous).setOnClickListener(this);
        findViewById(R.id.query_main_list_next).setOnClickListener(this);
        findViewById(R.id.query_main_list_last).setOnClickListener(this);

        emptyText = (TextView) findViewById(R.id.query_result_empty_textview);
        // 查询结果列表
        listView = (ListView) findViewById(R.id.query_main_listview);
        // Item taps go to QueryItemClickListener, which is given this activity.
        listView.setOnItemClickListener(new QueryItemClickListener(this));

        // 历史交易
        historyTab = (RadioButton) findViewById(R.id.query_main_btn_lishi);
        // 成交确认
        RadioButton confirmTab = (RadioButton) findViewById(R.id.query_main_btn_chenjiao);
        // 分红查询
        RadioButton bonusTab = (RadioButton) findViewById(R.id.query_main_btn_fenghong);
        // The three tabs share onClick, which resets filters, page and cache for the tapped tab.
        historyTab.setOnClickListener(this);
        confirmTab.setOnClickListener(this);
        bonusTab.setOnClickListener(this);

        // 初始化记录
        marketResults = new ArrayList<QueryResultBean.Body.MarketResult>();
        // Both lists start empty rather than null. The onClick(historyTab) call right after this
        // sends the first request, so every view above must already be looked up when it runs.
        bonusList = new ArrayList<QueryBonusBean.Body.BonusBean>();

        // 默认显示历史交易
        onClick(historyTab);
    }

    /**
     * 列表引用
     */
    private ListView listView;
    /**
     * 空白记录
     */
    private TextView emptyText;
    /**
     * 高级查询按钮
     */
    private Button filterButton;
    /**
     * 页码显示
     */
    private TextView pageIndicator;

    /**
     * 显示日期选择对话框
     * 
     * @param dateFlag
     *            点击的日期按钮 id
     */
    private void showDatePicker(final int dateFlag) {
        // 首次显示时创建日期对话框
        if (dateDialog == null) {
            // 年月日列表填充
            dateDialog = AppUtils.createPopupWindow(this, R.layout.container, R.style.mystyle);
            // The popup and its wheels are built only on the first call. Later calls only rebind
            // the OK button and show the popup.
            yearWheel = (WheelView) dateDialog.getContentView().findViewById(R.id.container_year);
            monthWheel = (WheelView) dateDialog.getContentView().findViewById(R.id.container_month);
            dayWheel = (WheelView) dateDialog.getContentView().findViewById(R.id.container_day);
            // 点击空白处隐藏对话框
            dateDialog.getContentView().findViewById(R.id.scrollview_parent)
                    .setOnClickListener(new DateDialogCloseListener(this));
            // 监听年月改变事件，自动调整取值范围
            WheelChangeRefreshListener yearMonthListener = new WheelChangeRefreshListener(this);
            // One listener serves both the year and month wheels, so a change to either recomputes
            // the month and day ranges.
            yearWheel.addChangingListener(yearMonthListener);
            monthWheel.addChangingListener(yearMonthListener);

            // 年份选项[从2005-今天]
            int minYear = 2005;
            // The device year is kept only as a fallback for when the server date's year prefix
            // parses as 0.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            String today = app.getServerDate();
            // maxYear comes from the first four characters of app.getServerDate(); the
            // Calendar year is used only when they parse as 0. A non-numeric prefix throws
            // NumberFormatException.
            int maxYear = Integer.parseInt(today.substring(0, 4));
            if (maxYear == 0)
                maxYear = currentYear;
            // Year items run from minYear to maxYear inclusive, so item index i means year 2005 +
            // i. syncDateWheels relies on the same offset when it counts days.
            NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, minYear, maxYear, "%d年");
            // The newest year is selected first. The OK listener is then rebound on every call
            // with the current dateFlag, so one popup serves both the start-date and end-date
            // buttons.
            yearWheel.setViewAdapter(yearAdapter);
            // 默认选中当前年份
            yearWheel.setCurrentItem(maxYear - minYear);
            // 自动调整月日取值范围
            syncDateWheels(yearWheel, monthWheel, dayWheel);
        }
        // 对话框中点击确认后，记录更新并且popupWindow对话框隐藏
        dateDialog.getContentView().findViewById(R.id.container_bottom_filter_ok)
                .setOnClickListener(new DateConfirmClickListener(this, dateFlag));
        // 显示日期对话框
        dateDialog.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示查询结果列表
     */
    private void showResultList() {
        resultView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏查询结果列表
     */
    private void hideResultList() {
        resultView.setVisibility(View.GONE);
    }

    /**
     * 请求持有的基金列表
     */
    private void requestHaveFunds() {
        // Load code 24 makes doInUI rebuild haveFunds with a leading 全部 entry. That reply does not
        // open the fund popup, so the user has to tap again.
        requestUrl = new StringBuilder().append(TradeUrls.queryFundUrl).append(app.buildCommonParams("?")).toString();
        networkRequester.load(this, AppConfig.createArgsBundle(requestUrl, 24, null));
    }

    /**
     * 选择持有份额的基金
     */
    private void showFundDialog() {
        // The wheel adapter is set only while the popup is first built, from the haveFunds list
        // present at that moment.
        if (fundDialog == null) {
            fundDialog = AppUtils.createPopupWindow(this, R.layout.popup_string_list, R.style.mystyle);
            WheelView holdFundsWheel = (WheelView) fundDialog.getContentView().findViewById(
                    R.id.comm_data_dialog_wheel);
            // 点击空白处隐藏对话框
            fundDialog.getContentView().findViewById(R.id.scrollview_parent)
                    .setOnClickListener(new PopupDismissClickListener(this));

            // 添加持有基金名称列表
            if (haveFunds == null || haveFunds.isEmpty()) {
                // With no funds loaded, this returns before the OK button is bound or the popup is
                // shown.
                return;
            } else {
                holdFundsWheel.setViewAdapter(new ArrayWheelAdapter<HaveFundBean.Body.HaveBean>(this,
                        haveFunds.toArray(new HaveFundBean.Body.HaveBean[0])));
            }
        }
        // 为确定选择按钮添加监听器
        fundDialog.getContentView().findViewById(R.id.container_bottom_filter_ok)
                .setOnClickListener(new FundPickConfirmListener(this));
        // Like the other popups, this is anchored to the window's decor view and pinned to the
        // bottom edge.
        fundDialog.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择交易状态 预置列表-滚轮也只有一个
     * **/
    private void showStatusDialog() {
        // The status popup and its fixed option list are created once and then reused.
        if (statusDialog == null) {
            statusDialog = AppUtils.createPopupWindow(this, R.layout.popup_string_list, R.style.mystyle);
            statusWheel = (WheelView) statusDialog.getContentView().findViewById(R.id.comm_data_dialog_wheel);
            // 点击空白处隐藏对话框
            statusDialog.getContentView().findViewById(R.id.scrollview_parent)
                    .setOnClickListener(new StatusDialogCloseListener(this));
            // 请求参数及描述
            statusOptions = new FilterOption[] { new FilterOption(this).setCode("").setLabel("全部"),
                    new FilterOption(this).setCode("1").setLabel("确认成功"),
                    new FilterOption(this).setCode("0").setLabel("确认失败"),
                    new FilterOption(this).setCode("9").setLabel("已受理待确认"),
                    new FilterOption(this).setCode("3").setLabel("实时确认成功"),
                    new FilterOption(this).setCode("4").setLabel("已撤销交易") };

            // The option order is also the wheel's item order. The first option has an empty code,
            // the same value confirmFlag holds after a tab reset, where the label is also set to
            // 全部.
            ArrayWheelAdapter<FilterOption> statusAdapter = new ArrayWheelAdapter<FilterOption>(this, statusOptions);
            statusWheel.setViewAdapter(statusAdapter);
        }
        // 为确定选择按钮添加监听器
        statusDialog.getContentView().findViewById(R.id.container_bottom_filter_ok)
                .setOnClickListener(new ItemSelectListener(this));
        // 显示PopupWindow
        statusDialog.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 交易账号下拉选择对话框
     * */
    private void showTradeAccountDialog() {
        // The popup is built from tradeAccounts as it stands at first open. onResume drops it
        // after logout, so the next open builds a new one.
        if (tradeAccountDialog == null) {
            tradeAccountDialog = AppUtils.createPopupWindow(this, R.layout.popup_string_list, R.style.mystyle);
            WheelView accountsWheel = (WheelView) tradeAccountDialog.getContentView().findViewById(R.id.comm_data_dialog_wheel);
            // 点击空白处隐藏对话框
            tradeAccountDialog.getContentView().findViewById(R.id.scrollview_parent)
                    .setOnClickListener(new TradeAccountDialogCloseListener(this));
            // tradeAccounts is non-null here because both callers reach this method only after the
            // list has been filled: onClick checks it and doInUI case 2 fills it.
            ArrayWheelAdapter<MoreTradeAcco.Body.TradeInfos> tradeinfosAdapter = new ArrayWheelAdapter<MoreTradeAcco.Body.TradeInfos>(this,
                    tradeAccounts.toArray(new MoreTradeAcco.Body.TradeInfos[0]));
            accountsWheel.setViewAdapter(tradeinfosAdapter);
        }
        // 为确定选择按钮添加监听器
        tradeAccountDialog.getContentView().findViewById(R.id.container_bottom_filter_ok)
                .setOnClickListener(new TradeAccountConfirmListener(this));
        // 显示PopupWindow
        tradeAccountDialog.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 交易账号列表
     * */
    ArrayList<MoreTradeAcco.Body.TradeInfos> tradeAccounts;

    /**
     * 获取指定年，月的日期数
     * 
     * @param year
     *            年
     * @param month
     *            月
     * @return 日期数（28，29，30,31）
     */
    int getDaysInMonth(int year, int month) {
        // The calendar starts at the current moment. The day is set to 1 before the maximum is
        // read, so a current day of 31 cannot push month index 1 forward into the month after it.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);// 年
        // The month is zero-based, as the wheels use it. Month index 1 gives 29 in a leap year and
        // 28 otherwise.
        cal.set(Calendar.MONTH, month);// 月，取值为0-11

        cal.set(Calendar.DAY_OF_MONTH, 1);// 月内第一天
        // 该月的最大天数
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据所选年月调整月、日滚轮的取值范围，不超过今天
     * 
     * @param year
     *            年
     * @param month
     *            月
     * @param day
     *            日
     */
    void syncDateWheels(WheelView year, WheelView month, WheelView day) {
        Calendar cal = Calendar.getInstance();

        // 今天的年月日
        int todayYear = cal.get(Calendar.YEAR);
        // "Today" here comes from the device clock, while the year wheel's upper end came from the
        // server date.
        int todayMonth = cal.get(Calendar.MONTH);
        int todayDate = cal.get(Calendar.DAY_OF_MONTH);

        // 当前选中的月份，未选择时取当前月份(0-11)
        int curMonth = cal.get(Calendar.MONTH);
        // Until the month wheel has an adapter, the current month is kept as the default
        // selection.
        if (month.getViewAdapter() != null && month.getCurrentItem() >= 0)
            curMonth = month.getCurrentItem();

        // 选中今年时，最大月份为当前的月份；其他年份最大12月
        int minMonthItem = 12;
        // The selected year counts as this year when its item text, formatted as %d年, contains
        // today's year number.
        if (year.getItemText().toString().contains(String.valueOf(todayYear))) {
            // Months stop at the current one. For example, with todayMonth 3 (zero-based) the
            // wheel gets items 1 to 4, and a previously chosen index above 3 drops to 3.
            minMonthItem = todayMonth + 1;

            // 如果原来所选的月份已经大于目前最大的月份，设置为当前月份
            if (curMonth > todayMonth)
                curMonth = todayMonth;
        }

        // Rebuilding the adapter resets the wheel, so the saved index is put back right after.
        month.setViewAdapter(new NumericWheelAdapter(this, 1, minMonthItem, "%d月"));
        month.setCurrentItem(curMonth);

        // 当前选中日期从0开始，而天数应该从1开始
        int curDate = cal.get(Calendar.DAY_OF_MONTH) - 1;
        // The day count below uses the year index plus 2005 and the month index just corrected.
        // That is why the month wheel has to be updated before this point.
        if (day.getViewAdapter() != null && day.getCurrentItem() >= 0)
            curDate = day.getCurrentItem();

        // 取得所选月份的天数，年份滚轮从2005年开始
        int minDateItem = getDaysInMonth(year.getCurrentItem() + 2005, month.getCurrentItem());

        // 当前选中年份为今年
        if (year.getItemText().toString().contains(String.valueOf(todayYear))) {
            // 当前选中月份为本月
            if (month.getItemText().toString().contains(String.valueOf(todayMonth + 1))) {
                // 最大日期为今天
                minDateItem = todayDate;
                // 确保当前日期不大于至多能选中的天数
                if (curDate > todayDate - 1)
                    curDate = todayDate - 1;
            }
        }
        // 确保当前日期不大于至多能选中的天数
        if (curDate > minDateItem - 1)
            curDate = minDateItem - 1;

        // 参数分别为:  卷轴对象  开始值 终止值   显示格式
        day.setViewAdapter(new NumericWheelAdapter(this, 1, minDateItem, "%d日"));
        // Worked example: if today is the 15th and the current year and month are selected, the
        // day wheel holds 1 to 15 and a prior index of 20 becomes 14. In an earlier 30-day month,
        // index 30 would clamp to 29.
        day.setCurrentItem(curDate);
    }

    @Override
    public void doInUI(Bundle bundle) {
        // 解析数据
        String response = bundle.getString("responseData");
        // Every reply is first parsed as a BaseBean for checkResponseStatus. The typed parse for
        // each load code happens only if that check passes.
        BaseBean baseBean = JsonUtil.fromJson(response, BaseBean.class);
        // 检查返回状态
        int code = bundle.getInt("load_code");
        // The load code is the second argument given to createArgsBundle when the request was
        // sent.
        if (checkResponseStatus(baseBean, response)) {
            switch (code) {
            /** 历史交易、成交确认查询结果 */
            case 1:
                // A history or confirm reply that arrives after the user moved to the bonus tab is
                // dropped, so it cannot overwrite the bonus list or its page count.
                if (currentTab == R.id.query_main_btn_fenghong)
                    break;
                QueryResultBean bean = JsonUtil.fromJson(response, QueryResultBean.class);
                // One response type serves both tabs. The body field read depends on currentTab:
                // com_firm for the confirm tab, history_trade otherwise.
                marketResults = currentTab == R.id.query_main_btn_chenjiao ? bean.getBody().getCom_firm()
                        : bean.getBody().getHistory_trade();

                // 显示查询结果
                if (marketResults != null && marketResults.size() > 0) {
                    // 更新当前页面
                    currentPage = requestPage;
                    // 缓存当前页记录
                    marketCache.put(requestPage, marketResults);
                    // 展示结果
                    listView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    // A non-empty page is cached under requestPage, the number that was asked for,
                    // so paging back to it skips the network.
                    showResultList();
                } else {
                    // An empty page is not cached, so returning to it always sends a new request.
                    listView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    hideResultList();
                }// 计算总页数
                // Ceiling division: 23 records with pageSize 10 give 2 plus 1 = 3 pages; 0 records
                // give 1 page.
                int total = bean.getBody().getTotal_records();
                // totalPages comes from the server's total_records, not from the size of this
                // page.
                totalPages = total / pageSize;
                if (total % pageSize > 0 || total == 0) {
                    totalPages++;
                }
                // 更新页面顶部的总页数
                pageIndicator.setText(new StringBuilder().append(currentPage).append("/").append(totalPages).toString());
                // 展示历史查询结果
                showList(marketResults);
                // 更新当前页码
                currentPage = requestPage;
                break;
            /** 交易账号查询结果 */
            case 2:
                MoreTradeAcco tradeAccoResp = JsonUtil.fromJson(response, MoreTradeAcco.class);
                // 实例化交易账号集合
                tradeAccounts = new ArrayList<MoreTradeAcco.Body.TradeInfos>();
                // 首先添加[全部]
                MoreTradeAcco.Body.TradeInfos allInfo = new MoreTradeAcco.Body.TradeInfos();
                allInfo.setBankname("全部");
                // 全部 goes first with an empty tradeacco, so picking it sends tradeacco= with no
                // value, the same as after a tab reset.
                allInfo.setTradeacco("");
                tradeAccounts.add(allInfo);
                // 其次添加返回的info
                for (MoreTradeAcco.Body.TradeInfos info : tradeAccoResp.getBody().getTrade_acco()) {
                    tradeAccounts.add(info);
                }
                // 显示交易账户对话框
                if (tradeAccounts != null && !tradeAccounts.isEmpty()) {
                    // The list always holds at least the 全部 entry here. The popup opens straight
                    // from the reply because this request is sent only from a tap on the account
                    // row while no list was loaded.
                    showTradeAccountDialog();
                }
                break;
            /** 分红查询结果 */
            case 5:
                // This mirrors the check in case 1: a bonus reply is ignored unless the bonus tab
                // is still selected.
                if (currentTab != R.id.query_main_btn_fenghong)
                    break;
                QueryBonusBean bonusBean = JsonUtil.fromJson(response, QueryBonusBean.class);
                bonusList = bonusBean.getBody().getBonu();

                // 显示查询结果
                if (bonusList != null && bonusList.size() > 0) {
                    // 更新当前页面
                    currentPage = requestPage;
                    // 缓存当前页记录
                    bonusCache.put(requestPage, bonusList);
                    // 展示结果
                    listView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    showResultList();
                } else {
                    listView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    hideResultList();
                }// 计算总页数
                // This is the same ceiling rule as case 1: exactly 10 records give 1 page and 11
                // give 2.
                int num = bonusBean.getBody().getTotal_records();
                totalPages = num / pageSize;
                if (num % pageSize > 0 || num == 0) {
                    totalPages++;
                }
                // 更新页面顶部的总页数
                pageIndicator.setText(new StringBuilder().append(currentPage).append("/").append(totalPages).toString());
                // 展示历史查询结果
                showList(bonusList);
                // 更新当前页码
                currentPage = requestPage;
                break;
            /** 持有基金查询结果 */
            case 24:
                // The raw response is kept because onClick checks its buy_fund list, not
                // haveFunds, to decide whether funds were loaded.
                haveFundResponse = JsonUtil.fromJson(response, HaveFundBean.class);
                haveFunds = new ArrayList<HaveFundBean.Body.HaveBean>();
                // 首先添加[全部]
                HaveFundBean.Body.HaveBean allFund = new HaveFundBean.Body.HaveBean();
                // An empty fund code stands for 全部, matching the reset value of fundCode.
                allFund.setFundcode("");
                allFund.setFundname("全部");
                haveFunds.add(allFund);
                // 添加返回来的其他基金
                for (HaveFundBean.Body.HaveBean fund : haveFundResponse.getBody().getBuy_fund()) {
                    // contains() compares with HaveBean's equals, so an entry equal to one already
                    // added is skipped.
                    if (!haveFunds.contains(fund))
                        haveFunds.add(fund);
                }
                break;
            }
        } else {
            // 没有数据
            switch (code) {
            // When the status check fails, only list replies (codes 1 and 5) change the screen,
            // switching to the empty text. Other codes leave the views as they are.
            case 1:
                listView.setVisibility(View.GONE);
                hideResultList();
                emptyText.setVisibility(View.VISIBLE);
                break;
            case 5:
                listView.setVisibility(View.GONE);
                hideResultList();
                emptyText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * 请求码 555 返回成功且当前为历史交易时，重新查询
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 555 with RESULT_OK triggers a reload, and only while the history tab
        // is shown. onClick(historyTab) resets the page and cache, so page 1 is fetched again.
        if (requestCode == 555 && resultCode == RESULT_OK) {
            // 重新执行一次查询操作
            if (currentTab == R.id.query_main_btn_lishi) {
                onClick(historyTab);
            }
        }
    }

    // 查询类型选择和日期选择、查询结果回调函数
    @Override
    public void onClick(View v) {
        // Ids not handled below fall through to the superclass's onClick.
        switch (v.getId()) {
        // 返回按钮
        case R.id.query_main_btn_back:
            // 关闭详细查询页面
            if (detailScroll.getVisibility() == View.VISIBLE) {
                // Back first closes the filter panel and restores the list; only with the panel
                // closed does it leave the screen.
                findViewById(R.id.query_main_detail_checkboxes).setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                showResultList();
            } else {
                finish();
            }
            break;
        // 高级查询按钮（标题栏和筛选栏）
        case R.id.confirm_button:
        // The title-bar confirm button and the filter button both toggle the same panel.
        case R.id.query_main_btn_detail:
            // 如果持有基金返回数据异常，重新请求
            if (haveFundResponse == null || haveFundResponse.getBody() == null
                    || haveFundResponse.getBody().getBuy_fund() == null || haveFundResponse.getBody().getBuy_fund().isEmpty()) {
                // Missing held funds are requested as soon as the panel is toggled, so the fund
                // popup can have data by the time it is tapped.
                requestHaveFunds();
            }
            // 当前是详细选项，点击后可来回隐藏
            if (detailScroll.getVisibility() == View.VISIBLE) {
                detailScroll.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                showResultList();
                // 没有记录时显示空白提示
                if (currentTab == R.id.query_main_btn_fenghong ? (bonusList == null || bonusList.isEmpty())
                        : (marketResults == null || marketResults.isEmpty())) {
                    // The empty text comes back only when the current tab's list has nothing to
                    // show.
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
            // 当前是显示列表的
            else {
                // 显示详细查询页面，隐藏列表
                detailScroll.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                hideResultList();
                emptyText.setVisibility(View.GONE);
                // On the bonus tab the account and status rows are hidden, because that tab's URL
                // carries neither parameter.
                if (currentTab == R.id.query_main_btn_fenghong) {
                    hideProgress();
                } else {
                    showProgress();
                }
            }
            break;
        // 查询类型标签
        // 历史交易
        case R.id.query_main_btn_lishi:
            // Each tab switch resets to page 1 and clears that tab's cache, so pages fetched under
            // another tab or filter set are not reused.
            firstLoad = false;
            currentTab = v.getId();
            findViewById(R.id.query_main_detail_checkboxes).setVisibility(View.GONE);
            // The history tab has no filters, so both filter buttons are hidden. INVISIBLE keeps
            // their space in the layout.
            filterButton.setVisibility(View.INVISIBLE);
            confirmButton.setVisibility(View.INVISIBLE);
            startDate = "";
            endDate = "";
            // 更新当前页请求
            requestPage = 1;
            // 清空原来的缓存
            marketCache.clear();
            requestPage(requestPage, startDate, endDate);
            break;
        // 成交确认
        case R.id.query_main_btn_chenjiao:
            firstLoad = false;
            currentTab = v.getId();
            filterButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            // 请求参数清空，日期显示恢复为提示语
            requestPage = 1;
            startDate = "";
            endDate = "";
            confirmFlag = "";
            tradeAccount = "";
            fundCode = "";
            // These placeholder strings are the same ones the query button compares against to
            // detect that no date was chosen.
            String dateText = "请选择起始日期";
            ((TextView) findViewById(R.id.query_main_text_startDate)).setText(dateText);
            dateText = "请选择结束日期";
            ((TextView) findViewById(R.id.query_main_text_endDate)).setText(dateText);
            ((TextView) findViewById(R.id.query_main_text_confirmstatus)).setText("全部");
            fundNameText.setText("全部");
            // Labels and fields are reset together, so what the panel shows matches the empty
            // parameters sent next.
            tradeAccountText.setText("全部");
            // 清空原来的缓存
            marketCache.clear();
            requestPage(requestPage, startDate, endDate);
            break;
        // 分红查询
        case R.id.query_main_btn_fenghong:
            firstLoad = false;
            currentTab = v.getId();
            filterButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            // 请求参数清空，日期显示恢复为提示语
            requestPage = 1;
            startDate = "";
            endDate = "";
            fundCode = "";
            // This reuses the dateText local declared in the case above, since all switch cases
            // share one scope. It is assigned before use here.
            dateText = "请选择起始日期";
            ((TextView) findViewById(R.id.query_main_text_startDate)).setText(dateText);
            dateText = "请选择结束日期";
            ((TextView) findViewById(R.id.query_main_text_endDate)).setText(dateText);
            ((TextView) findViewById(R.id.query_main_text_confirmstatus)).setText("全部");
            fundNameText.setText("全部");
            tradeAccountText.setText("全部");
            // Only the bonus cache is cleared here. The history and confirm tabs clear marketCache
            // themselves when selected.
            bonusCache.clear();
            // 发送分红查询请求
            requestPage(requestPage, startDate, endDate);
            break;
            
        // 开始和结束时间
        case R.id.query_main_btn_chooseStartTime:
        case R.id.query_main_btn_chooseEndTime:
            // 挑选日期对话框
            showDatePicker(v.getId());
            break;
        // 基金名称
        case R.id.query_main_btn_fundname:
            // With funds loaded the popup opens. Otherwise the tap only sends the request, and a
            // later tap opens the popup.
            if (haveFundResponse != null && !haveFundResponse.getBody().getBuy_fund().isEmpty()) {
                showFundDialog();
            } else {
                requestHaveFunds();
            }
            break;
        // 交易账号
        case R.id.query_main_text_tradeaccount_parent:
            // The size check passes once a reply has added at least the 全部 entry.
            if (tradeAccounts != null && tradeAccounts.size() >= 1) {
                showTradeAccountDialog();
            } else {
                String url = new StringBuilder().append(TradeUrls.tradeAccoUrl).append(app.buildCommonParams("?")).toString();
                // Load code 2 makes doInUI build the account list and open its popup.
                networkRequester.load(this, AppConfig.createArgsBundle(url, 2, null));
            }
            break;
        // 交易状态
        case R.id.query_main_text_status_parent:
            // The status popup needs no request; its options are fixed in showStatusDialog.
            showStatusDialog();
            break;
            
        // 翻页按钮
        case R.id.query_main_list_first:
            if (currentPage == 1) {
                DialogUtils.showMessageDialog(this, "提示", "已是首页");
            } else {
                // 保存请求信息
                requestPage = 1;
                // requestPage is set first because loadPage and doInUI read that field, not the
                // argument, for the cache key and page counter.
                loadPage(1);
            }
            break;
        case R.id.query_main_list_previous:
            if (currentPage > 1) {
                // 保存请求信息
                requestPage = currentPage - 1;
                // Previous and next move one page from currentPage, the page last shown.
                loadPage(currentPage - 1);
            } else {
                DialogUtils.showMessageDialog(this, "提示", "已是首页");
            }
            break;
        case R.id.query_main_list_last:
            if (currentPage == totalPages) {
                DialogUtils.showMessageDialog(this, "提示", "已是末页");
            } else {
                // 保存请求信息
                requestPage = totalPages;
                // Jumping to the last page uses totalPages from the last reply. An uncached last
                // page is requested.
                loadPage(totalPages);
            }
            break;
        case R.id.query_main_list_next:
            if (currentPage < totalPages) {
                // 保存请求信息
                requestPage = currentPage + 1;
                loadPage(currentPage + 1);
            } else {
                DialogUtils.showMessageDialog(this, "提示", "已是末页");
            }
            break;
        // 详细选项的查询按钮
        case R.id.query_main_text_condition:
            // 获取起始时间和结束时间
            String startTime = ((TextView) findViewById(R.id.query_main_text_startDate)).getText().toString();

            String endTime = ((TextView) findViewById(R.id.query_main_text_endDate)).getText().toString();

            // 如果开始时间晚于结束时间，提示用户并且返回
            if (!"请选择起始日期".equals(startTime) && !"请选择结束日期".equals(endTime)) {
                // The dates are compared only when both were picked, by converting each with
                // AppUtils.dateToInt. A start after the end stops the query with a message.
                if (AppUtils.dateToInt(startTime) > AppUtils.dateToInt(endTime)) {
                    DialogUtils.showMessageDialog(this, "提示", "开始时间不能晚于结束时间,请重新选择!");
                    return;
                }
            }
            // 更新请求的起止日期
            startDate = "请选择起始日期".equals(startTime) ? "" : startTime;
            // Placeholders become empty parameters, so an unpicked bound is sent as startdate= or
            // enddate= with no value.
            endDate = "请选择结束日期".equals(endTime) ? "" : endTime;

            // 清空原来的缓存
            marketCache.clear();
            // Both caches are dropped, since any cached page belongs to the old date range.
            bonusCache.clear();
            requestPage = 1;
            // 发出请求
            requestPage(requestPage, startDate, endDate);
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("查询");
        setConfirmButtonText("高级查询");
        // initViews runs after the title bar is set up and ends by selecting the history tab,
        // which sends the first request.
        setConfirmButtonBackground(R.drawable.core_blue_btn_def);

        // 初始化UI界面
        initViews();
        firstLoad = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After logout the account popup is dismissed and discarded, so the next open builds a new
        // one from tradeAccounts.
        if (app.isNotLoggedIn()) {
            if (tradeAccountDialog != null && tradeAccountDialog.isShowing())
                tradeAccountDialog.dismiss();
            tradeAccountDialog = null;
        }

        if (currentTab == R.id.query_main_btn_lishi) {
        }

        firstLoad = false;
    }
}
