/*
 * Drives the home screen. On create it injects views, wires pager listeners and requests the top
 * and bottom ad lists; each start requests the two money-fund net values until they have loaded,
 * and after that only restarts the net-value timer. Every network reply comes back through doInUI,
 * keyed by load code (111 net values, 222 top ads, 333 bottom ads, 444 ad-click report), and fills
 * the pagers, dot rows and static net-value fields. Three single-thread scheduled executors
 * auto-scroll the pagers; onStop shuts them all down, and onStart or a fresh load recreates them.
 */
package com.eldeto.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldeto.IcbcAppcation;
import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.NotificationBean.MsgInfo;
import com.eldeto.bean.QueryAdListBean;
import com.eldeto.bean.QueryNetvalueBean;
import com.eldeto.buy.BuyMoneyFundActivity;
import com.eldeto.TradeUrls;
import com.eldeto.fundsupermarket.FundSupermarketActivity;
import com.eldeto.login.LoginActivity;
import com.eldeto.more.MoreActivity;
import com.eldeto.myfund.MyFundActivity;
import com.eldeto.otheractivity.LoadingBaseActivity;
import com.eldeto.query.QueryMainActivity;
import com.eldeto.tocash.ToCashList;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.user.UserMainActivity;
import com.eldeto.view.HomeMonetaryFundInfoView;
import com.eldeto.view.HomeModelView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页面
 */
public class HomeActivity extends LoadingBaseActivity {

    @ViewInject(R.id.modelView) // 用户段信息view
    private HomeModelView modelView;
    /**
     * 首次启动标记，为true时检查引导页传入的更新数据
     */
    private boolean hasUpdateData;

    /** 净值轮播的数据 */
    public static QueryNetvalueBean.Netvalue firstNetvalue;
    /**
     * Both net values are static, so they outlive one HomeActivity instance. parseNetvalues fills
     * them by fund code, onDestroy sets them back to null, and the static getters treat null as an
     * expired session.
     */
    private static QueryNetvalueBean.Netvalue secondNetvalue;
    /**
     * Stays null until a net-value reply parses fully; onStart uses that null to choose between
     * requesting again and just restarting the scroll timer.
     */
    List<HomeMonetaryFundInfoView> netvalueViews;

    /** 广告信息显示 */
    List<QueryAdListBean.Ad> topAds; // 上方轮播广告
    List<QueryAdListBean.Ad> bottomAds; // 下方轮播广告
    private DisplayImageOptions imageOptions; // 广告图加载配置

    int topPageIndex;
    int bottomPageIndex;
    int scrollIndex;
    int netvaluePageIndex; // 净值图播
    int tickCount; // 点击计数
    @ViewInject(R.id.topAdPager)
    ViewPager topAdPager; // 顶部轮播广告视图控制器
    /**
     * Each timer is replaced rather than reused: startAdScrolling shuts down any previous executor
     * first, and onStop shuts it down and sets the field to null.
     */
    ScheduledExecutorService topAdTimer; // 顶部轮播广告定时服务器
    @ViewInject(R.id.bottomAdPager)
    ViewPager bottomAdPager; // 底部轮播广告视图控制器
    ScheduledExecutorService bottomAdTimer; // 底部轮播广告定时服务器
    @ViewInject(R.id.netvaluePager)
    ViewPager netvaluePager; // 货币基金净值轮播视图控制器
    ScheduledExecutorService netvalueTimer; // 货币基金净值轮播定时服务器
    /**
     * Read from R.dimen.pagerDotSize in initViews and also used as the left margin between dots,
     * so each gap equals one dot width.
     */
    private int pagerDotSize; // 轮播广告滑动点大小

    @ViewInject(R.id.topDots)
    private LinearLayout topDots; // 上方轮播图滑动点
    @ViewInject(R.id.bottomDots)
    private LinearLayout bottomDots; // 下方轮播图滑动点
    @ViewInject(R.id.netvalueDots)
    private LinearLayout netvalueDots; // 净值轮播图滑动点

    @ViewInject(R.id.messageBadge)
    private View messageBadge; // 消息提示

    @SuppressLint("UseSparseArrays")
    private Map<Integer, ImageView> topAdImages = new HashMap<Integer, ImageView>();

    @SuppressLint("UseSparseArrays")
    private Map<Integer, ImageView> bottomAdImages = new HashMap<Integer, ImageView>();
    /**
     * Filled and sorted by SplashActivity.parseNotifications; stays null when no announcements
     * arrived, which updateMessageBadge treats as zero unread.
     */
    public static ArrayList<MsgInfo> notificationList; // APP左上角消息提示
    /**
     * Built once in parseNetvalues; the null check there keeps a retried load from adding a second
     * pair of dots.
     */
    View[] netvalueDotViews; // 净值图播滑动提示点
    View[] topDotViews;
    View[] bottomDotViews;
    /**
     * Both dates stay empty until net values load and are passed to UserMainActivity when the
     * user-center view is tapped.
     */
    private String cashLineDate = ""; /* 第一个基金净值日期 */
    private String superCashLineDate = ""; /* 第二个基金净值日期 */

    /**
     * Must run after ViewUtils.inject, since the pagers and dot layouts it touches are injected
     * fields; onCreate keeps that order.
     */
    private void initViews() {
        findViewById(R.id.homeTitle).setOnClickListener(
                new HomeTapCounterListener(this));
        pagerDotSize = getResources().getDimensionPixelSize(R.dimen.pagerDotSize);
        setAdPageListener(topAdPager, true);
        setAdPageListener(bottomAdPager, false);
        netvaluePager.setOnPageChangeListener(new HomePageChangeListener(this));
        // One placeholder serves for loading, an empty URL and failure alike; RGB_565 uses two
        // bytes per pixel instead of four, disk caching is off, and images fade in over 300 ms.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ad_default) // 正在加载的提示图片
                .showImageForEmptyUri(R.drawable.ad_default) // 广告加载地址为空的异常显示图片
                .showImageOnFail(R.drawable.ad_default) // 加载失败的异常显示图片
                .resetViewBeforeLoading(true) // 开始加载前重置视图
                .cacheOnDisk(false) // 禁用磁盘缓存
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    /**
     * 设置广告图播滑动监听
     */
    public void setAdPageListener(ViewPager pager, boolean top) {
        pager.setOnPageChangeListener(new DualPagerPageChangeListener(this, top));
    }

    /**
     * Stores the list as topAds or bottomAds, builds one dot per ad, attaches an adapter over the
     * list and restarts that pager's timer. Dots are made only when there are at least two ads, so
     * a single ad leaves its one dot slot null and shows no dot row. Example: three ads give red,
     * gray, gray, with the last two offset by pagerDotSize.
     */
    private void showAds(List<QueryAdListBean.Ad> ads, boolean top) {
        ViewPager pager = top ? topAdPager : bottomAdPager;
        View[] dots;
        LinearLayout dotLayout;
        Map<Integer, ImageView> adImages;
        if (top) {
            topAds = ads;
            topDotViews = new View[ads.size()];
            dots = topDotViews;
            dotLayout = topDots;
            adImages = topAdImages;
        } else {
            bottomAds = ads;
            bottomDotViews = new View[ads.size()];
            dots = bottomDotViews;
            dotLayout = bottomDots;
            adImages = bottomAdImages;
        }
        for (int i = 0; i < ads.size(); i++) {
            if (ads.size() > 1) {
                dots[i] = new View(this);
                LinearLayout.LayoutParams pager_dots_params = new LinearLayout.LayoutParams(pagerDotSize, pagerDotSize);
                if (i != 0) pager_dots_params.leftMargin = pagerDotSize;
                dots[i].setLayoutParams(pager_dots_params);
                if (i == 0) {
                    dots[i].setBackgroundResource(R.drawable.z_red_half_circle); // 轮播红点
                } else {
                    dots[i].setBackgroundResource(R.drawable.z_gray_half_circle); // 轮播灰点
                }
                dotLayout.addView(dots[i]);
            }
        }
        pager.setAdapter(createAdPagerAdapter(ads, adImages));
        startAdScrolling(top);
    }

    /**
     * 广告轮播图滑动
     */
    public void scheduleAdScroll(ScheduledExecutorService scroller, boolean top) {
        // The first scroll runs three seconds after scheduling and then every three seconds, on
        // the executor's own thread rather than the UI thread.
        scroller.scheduleAtFixedRate(new DualBannerScrollRunner(this, top), 3, 3, TimeUnit.SECONDS);
    }

    /**
     * 广告轮播定时滑动
     */
    private void startAdScrolling(boolean top) {
        // Shutting down the old executor before creating a new one keeps one scroll schedule per
        // pager, even when this is called again from onStart or a later ad reply.
        if (top) {
            if (topAdTimer != null) topAdTimer.shutdown();
            topAdTimer = Executors.newSingleThreadScheduledExecutor();
            scheduleAdScroll(topAdTimer, top);
        } else {
            if (bottomAdTimer != null) bottomAdTimer.shutdown();
            bottomAdTimer = Executors.newSingleThreadScheduledExecutor();
            scheduleAdScroll(bottomAdTimer, top);
        }
    }

    /**
     * 基金净值滑动视图定时滑动
     */
    private void startNetvalueRefresh() {
        // Uses the same replace-then-schedule pattern as the ad timers, with a four-second delay
        // and period.
        if (netvalueTimer != null) netvalueTimer.shutdown();
        netvalueTimer = Executors.newSingleThreadScheduledExecutor();
        netvalueTimer.scheduleAtFixedRate(new AutoScrollRunner(this), 4, 4, TimeUnit.SECONDS);
    }

    final void clearUserSession() {
        // Clears the saved login state, then removes this activity from the application's list and
        // exits the app.
        AppUtils.clearLoginState(app);
        app.removeActivity(this);
        app.exitApp();
    }

    private void showNetworkError() {
        hideProgress();
        // Hides the progress first, then picks the message by connectivity: a network-unavailable
        // text when FundUtils reports no network, otherwise a server-failure text. The two buttons
        // retry or exit through the listed listeners.
        DialogUtils.showCustomDialog(this, "提示", !FundUtils.isNetworkAvailable(this) ? "网络不可用，请检查后重试！"
                : "连接服务器失败，请稍后再试或拨打示例基金客服电话：400-000-0000咨询",
                null, "重试", "退出",
                new HomeRetryDialogListener(this),
                new HomeDismissActionDialogListener(this));
    }

    /**
     * 请求货币基金数据
     */
    final void requestNetvalues() {
        // Asks for both fund codes in one request under load code 111, so the reply reaches doInUI
        // case 111 and then parseNetvalues; progress stays shown until that path hides it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("fundcode", "482002,000677");
        String netvalueUrl = FundUtils.buildUrl(this, TradeUrls.netvalue4Url, params);
        LogUtil.info("HomActivity", "首页货币基金数据请求  = " + netvalueUrl);
        helper.load(this, AppConfig.createArgsBundle(netvalueUrl, 111, null));
        showProgress();
    }

    /**
     * 解析首页净值
     */
    private void parseNetvalues(String responseData) {
        // A null bean, body or list, or an empty list, all lead to the retry dialog; the printlns
        // before that only record which step was missing.
        QueryNetvalueBean bean = JsonUtil.fromJson(responseData, QueryNetvalueBean.class);
        if (bean == null) {
            System.out.println("bean == null");
        } else if (bean.body == null) {
            System.out.println("bean.body == null");
        } else if (bean.body.netvalue == null) {
            System.out.println("bean.body.netvalue == null");
        } else if (bean.body.netvalue.isEmpty()) {
            System.out.println("bean.body.netvalue.isEmpty()");
        }

        if (bean == null || bean.body == null || bean.body.netvalue == null
                || bean.body.netvalue.isEmpty()) { // 数据有问题
            showNetworkError();
        } else {
            // Entries are matched by fund code: null entries and other codes are skipped, and a
            // code that appears twice keeps the later entry.
            for (QueryNetvalueBean.Netvalue netvalue : bean.body.netvalue) {
                if (netvalue == null) {
                    continue;
                }
                if ("482002".equals(netvalue.fundcode)) {
                    firstNetvalue = netvalue;
                } else if ("000677".equals(netvalue.fundcode)) {
                    secondNetvalue = netvalue;
                }
            }
            // Both funds must be present; if either is still null, the retry dialog is shown
            // instead of the pager.
            if (firstNetvalue == null || secondNetvalue == null) {
                showNetworkError();
            } else {
                hideProgress();
                // hasUpdateData is true only until the first onStop, so the update bytes forwarded
                // from the guide screen are checked only when a load succeeds before then.
                if (hasUpdateData) FundUtils.checkUpdate(this, getIntent().getByteArrayExtra("updateData"));
                HomeMonetaryFundInfoView view1 = createNetvalueView(firstNetvalue);
                HomeMonetaryFundInfoView view2 = createNetvalueView(secondNetvalue);
                // 保存两只基金的净值日期
                cashLineDate = firstNetvalue.navdate;
                superCashLineDate = secondNetvalue.navdate;

                // netvalueViews is set before the adapter is created, and once it is non-null
                // onStart treats the data as loaded.
                netvalueViews = new ArrayList<HomeMonetaryFundInfoView>();
                netvalueViews.add(view1);
                netvalueViews.add(view2);
                if (netvalueDotViews == null) {
                    netvalueDotViews = new View[2];
                    netvalueDotViews[0] = new View(this);
                    netvalueDotViews[1] = new View(this);
                    LinearLayout.LayoutParams pager_dots_params = new LinearLayout.LayoutParams(
                            pagerDotSize, pagerDotSize);
                    netvalueDotViews[0].setLayoutParams(pager_dots_params);

                    pager_dots_params = new LinearLayout.LayoutParams(pagerDotSize, pagerDotSize);
                    pager_dots_params.leftMargin = pagerDotSize;
                    netvalueDotViews[1].setLayoutParams(pager_dots_params);
                    netvalueDotViews[0].setBackgroundResource(R.drawable.z_red_half_circle);
                    netvalueDotViews[1].setBackgroundResource(R.drawable.z_gray_half_circle);
                    netvalueDots.addView(netvalueDotViews[0]);
                    netvalueDots.addView(netvalueDotViews[1]);
                }
                // A new adapter and a fresh four-second timer are installed on each successful
                // load.
                HomeBannerPagerAdapter adapter = new HomeBannerPagerAdapter(this);
                netvaluePager.setAdapter(adapter);
                startNetvalueRefresh();
            }
        }
    }

    /**
     * position must be a valid index into ads. The Ad is stored as the view's tag, so the view
     * itself carries the ad it shows. The image loads asynchronously with imageOptions, so
     * initViews must have run first.
     */
    final ImageView createAdImage(List<QueryAdListBean.Ad> ads, ViewGroup container, int position) {
        QueryAdListBean.Ad ad = ads.get(position);
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setTag(ad);
        view.setOnClickListener(new AdClickListener(this));
        ImageLoader.getInstance().displayImage(ad.adImageUrl, view, imageOptions,
                new AdImageLoadFailListener(this));
        return view;
    }

    /**
     * 提交广告点击统计
     */
    void reportAdClick(QueryAdListBean.Ad ad) {
        // A null or empty title is sent as the placeholder text instead; the reply arrives under
        // load code 444 and is only logged.
        Map<String, String> params = new HashMap<String, String>();
        String adTitle = TextUtils.isEmpty(ad.adTitle) ? "无标题" : ad.adTitle;
        params.put("adTitle", adTitle);
        String url = FundUtils.buildUrl(this, TradeUrls.updateCountUrl, params);
        LogUtil.info("HomActivity", "广告统计请求:" + url);
        helper.load(this, false, AppConfig.createArgsBundle(url, 444, null));
    }

    public static QueryNetvalueBean.Netvalue getFirstNetvalue(Activity activity) {
        // When the home screen has not loaded values or has been destroyed, this calls resetApp
        // and still returns null, so callers must handle null.
        if (firstNetvalue == null) resetApp(activity);
        return firstNetvalue;
    }

    public static QueryNetvalueBean.Netvalue getSecondNetvalue(Activity activity) {
        if (secondNetvalue == null) resetApp(activity);
        return secondNetvalue;
    }

    public static void resetApp(Activity activity) {
        // Shows the session-expired toast, then logs out to the login screen through the
        // application object; that object must be an IcbcAppcation or the cast throws.
        FundUtils.showToast(activity, activity.getString(R.string.session_expired));
        AppUtils.logoutToLogin(activity, (IcbcAppcation) activity.getApplication());
    }

    public PagerAdapter createAdPagerAdapter(List<QueryAdListBean.Ad> ads, Map<Integer, ImageView> adImages) {
        return new ImageCachePagerAdapter(this, ads, adImages);
    }

    /**
     * Fills a new info view with the name, yield and income ratio strings as given, and the
     * net-value date formatted by AppUtils.formatDate.
     */
    public HomeMonetaryFundInfoView createNetvalueView(QueryNetvalueBean.Netvalue netvalue) {
        HomeMonetaryFundInfoView view3 = new HomeMonetaryFundInfoView(this);
        view3.fundNameTV.setText(netvalue.fundname);
        view3.yieldTV.setText(netvalue.incomeratio);
        view3.incomeTV.setText(netvalue.hfincomeratio);
        view3.dataTV.setText(AppUtils.formatDate(netvalue.navdate));
        return view3;
    }

    public void updateMessageBadge() {
        // Counts notifications whose isRead is false. Example: three messages with one unread give
        // 1 and a visible badge, while a null or empty list gives 0 and hides it.
        int unreadCount = 0;
        if (notificationList != null && !notificationList.isEmpty())
            for (MsgInfo item : notificationList)
                if (!item.isRead) ++unreadCount;
        messageBadge.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
    }

    public boolean redirectIfNotLoggedIn() {
        // Returning true tells the caller to stop; the login screen is started for a result with
        // request code 0 and fromHome set.
        if (app.isNotLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent.putExtra("fromHome", true), 0);
            return true;
        } else return false;
    }

    @Override
    public void doInUI(Bundle bundle) {
        // Progress is hidden for every reply. An empty body raises the retry dialog only for the
        // net-value request (111); empty ad or click-report replies are dropped silently.
        hideProgress();
        String responseData = bundle.getString("responseData");
        if (TextUtils.isEmpty(responseData)) {
            if (bundle.getInt("load_code") == 111) showNetworkError();
        } else {
            BaseBean baseBean;
            switch (bundle.getInt("load_code")) {
                case 111: // 货币基金净值处理
                    Log.i("HomActivity", "首页货币基金数据Json：" + responseData);
                    parseNetvalues(responseData);
                    break;
                case 222: // 顶部广告请求
                    Log.i("HomActivity", "顶部广告请求Json：" + responseData);
                    QueryAdListBean adRootBean = JsonUtil.fromJson(responseData, QueryAdListBean.class);
                    if (adRootBean != null && adRootBean.body != null
                            && adRootBean.body.ad_list != null && !adRootBean.body.ad_list.isEmpty()) {
                        showAds(adRootBean.body.ad_list, true);
                    } else {
                        LogUtil.error("HomActivity", "没有广告数据");
                    }
                    break;
                case 333: // bottom 广告请求
                    Log.i("HomActivity", "广告请求Json：" + responseData);
                    adRootBean = JsonUtil.fromJson(responseData, QueryAdListBean.class);
                    if (adRootBean != null && adRootBean.body != null
                            && adRootBean.body.ad_list != null && !adRootBean.body.ad_list.isEmpty()) {
                        showAds(adRootBean.body.ad_list, false);
                    } else {
                        LogUtil.error("HomActivity", "没有广告数据");
                    }
                    break;
                case 444:
                    Log.i("HomActivity", "发送广告统计Json：" + responseData);
                    baseBean = JsonUtil.fromJson(responseData, BaseBean.class);
                    if (baseBean != null && baseBean.status != null
                            && !TextUtils.isEmpty(baseBean.status.resp_code)) {
                        // resp_code "0" counts as success; any other code, or a missing status, is
                        // logged as a failure with a new exception for its stack trace.
                        if ("0".equals(baseBean.status.resp_code)) // 成功
                            LogUtil.info("HomActivity", "发送广告统计成功！");
                        else
                            LogUtil.error("HomActivity", "发送广告统计失败",
                                    new Exception());
                    } else {
                        LogUtil.error("HomActivity", "发送广告统计失败",
                                new Exception());
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; it asks for confirmation and leaves the
        // outcome to the two dialog listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出示例基金吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new HomeConfirmDismissListener(this));
        builder.setNegativeButton("取消", new DismissOnlyDialogListener(this));
        FundUtils.showDialogSafely(builder.create());
    }

    @Override
    @OnClick({R.id.quickBuyButton, R.id.quickToCashButton, R.id.moreFundButton,
            R.id.myFundButton, R.id.modelView, R.id.queryButton, R.id.homeMorebtn})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.quickBuyButton: // 快速买基
                // Quick buy also requires both net values to be loaded; if either is null, the tap
                // does nothing.
                if (!redirectIfNotLoggedIn() && firstNetvalue != null && secondNetvalue != null) // 已登录
                {
                    intent = new Intent(this, BuyMoneyFundActivity.class);
                    intent.putExtra("fromHome", true);
                    intent.putExtra("isCashLine", true);
                    startActivity(intent);
                }
                break;
            case R.id.quickToCashButton: // 快速赎回
                if (!redirectIfNotLoggedIn()) // 已登录
                {
                    intent = new Intent(this, ToCashList.class);
                    intent.putExtra("fromHome", true);
                    intent.putExtra("isCashLine", true);
                    startActivity(intent);
                }
                break;
            case R.id.moreFundButton: // 基金超市
                startActivity(new Intent(this, FundSupermarketActivity.class));
                break;
            case R.id.myFundButton: // 我的基金
                if (!redirectIfNotLoggedIn()) // 已登录
                {
                    startActivity(new Intent(this, MyFundActivity.class));
                }
                break;
            case R.id.modelView: // 个人中心
                if (!redirectIfNotLoggedIn()) // 已登录
                {
                    intent = new Intent(this, UserMainActivity.class);
                    // These dates are empty strings if the net values have not loaded yet.
                    intent.putExtra("cashLineDate", cashLineDate);
                    intent.putExtra("superCashLineDate", superCashLineDate);
                    startActivity(intent);
                }
                break;
            case R.id.queryButton:// 交易查询
                if (!redirectIfNotLoggedIn()) // 已登录
                {
                    startActivity(new Intent(this, QueryMainActivity.class));
                }
                break;
            case R.id.homeMorebtn:// 更多
                startActivity(new Intent(this, MoreActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before injection, and injection before initViews.
        // hasUpdateData is set here and cleared in onStop.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        ViewUtils.inject(this); // 注入控制器
        initViews(); // 初始化视图
        hasUpdateData = true;
        requestAds(true); // 请求首页顶部广告
        requestAds(false);// 请求首页底部广告
    }

    private void requestAds(boolean top) {
        // && binds tighter than ||, so this returns early when the requested side already has a
        // non-empty list; replies come back as 222 for top and 333 for bottom.
        if (top && topAds != null && !topAds.isEmpty() || !top && bottomAds != null && !bottomAds.isEmpty())
            return;
        String url = top ? TradeUrls.adListUrl
                : TradeUrls.adList2Url;
        url = FundUtils.buildUrl(this, url, null);
        Log.i("HomActivity", "广告请求地址：" + url);
        if (top)
            helper.load(this, AppConfig.createArgsBundle(url, 222, null));
        else
            helper.load(this, AppConfig.createArgsBundle(url, 333, null));
    }

    @Override
    protected void onDestroy() {
        // Clearing the static values makes getFirstNetvalue and getSecondNetvalue send later
        // callers to login once this screen is gone.
        firstNetvalue = null;
        secondNetvalue = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tap counter restarts at zero on each resume. The name line and badge are refreshed
        // to pick up login or read-state changes made on other screens.
        tickCount = 0;
        if (app.isNotLoggedIn()) {
            modelView.nameView.setText(R.string.unlogin);
        } else {
            String appellation = app.userInfo.customerappellation;
            modelView.nameView.setText(appellation);
        }
        updateMessageBadge();
    }

    @Override
    protected void onStart() {
        // A first start, or a start after a failed load, requests net values; otherwise only the
        // timer stopped by onStop is restarted.
        if (netvalueViews == null) requestNetvalues();
        else startNetvalueRefresh();
        // On the first start hasUpdateData is still true, and showAds starts the ad timers when
        // ads arrive. On later starts onStop has cleared the flag and shut down the timers, so
        // they are recreated here.
        if (!hasUpdateData) {
            startAdScrolling(true);
            startAdScrolling(false);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Clearing the flag here is what limits the guide update check to the first visible
        // session and lets onStart restart the ad timers later.
        hasUpdateData = false;
        if (topAdTimer != null) {
            topAdTimer.shutdown();
            topAdTimer = null;
        }
        if (bottomAdTimer != null) {
            bottomAdTimer.shutdown();
            bottomAdTimer = null;
        }
        if (netvalueTimer != null) {
            netvalueTimer.shutdown();
            netvalueTimer = null;
        }
        super.onStop();
    }

}
