/*
 * Shows the account's total assets and a pie breakdown of held products. onCreate reads the
 * UserInfoBean$UserBean passed as the "Bean" extra for the totals and configures the renderer. On
 * its first run, onResume builds the chart and requests the held funds under load code 1. doInUI
 * groups the reply by bigfundtype, drops repeated fund codes within a type, and fills the per-type
 * counts, the total and three slices. The chart and the saved instance state share series and
 * renderer, so a restored pair is what the chart is built on.
 */
package com.eldeto.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.HaveFundBean;
import com.eldeto.bean.HaveFundBean.Body;
import com.eldeto.bean.HaveFundBean.Body.HaveBean;
import com.eldeto.bean.UserInfoBean$UserBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.MoneyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 其它产品
 */
@SuppressLint("SimpleDateFormat")
public class OtherProductsActivity extends ICBCRootActivity implements
        View.OnClickListener {
    private TextView totalCapitalView;//总金额
    private TextView dateView;//数据时间
    private TextView totalRevenueView;//总盈亏
    private TextView totalCountView;

    private TextView wealthCountView;//理财
    private TextView currencyFundCountView;//货币
    private TextView fundCountView;//其他基金

    private Button detailButton;
    private LinearLayout contentLayout;
    private TextView emptyTextView;

    /**
     * Maps each bigfundtype to its products, unique by fund code within a type. The map is kept
     * between loads and replaced only when a reply lists products.
     */
    private HashMap<String, ArrayList<Body.HaveBean>> productsByType;
    /**
     * Lists types in first-seen order, one name per key of productsByType; the count loop relies
     * on this to index it by position.
     */
    private ArrayList<String> typeNames;
    /**
     * Holds the group being started for a newly seen type; it is used only while productsByType is
     * being built.
     */
    private ArrayList<HaveBean> currentGroup;

    private UserInfoBean$UserBean userBean;

    GraphicalView chartView;
    /**
     * Holds the pie data. Each value is matched by position to a color renderer added in the same
     * addChartSlice call.
     */
    CategorySeries series = new CategorySeries("");
    private DefaultRenderer renderer = new DefaultRenderer();

    /**
     * Appends a slice and its renderer together so the two lists stay the same length, then
     * repaints. chartView must already exist, which onResume ensures by creating it before
     * requesting products.
     */
    private void addChartSlice(String title, double value, int color) {
        series.add(title, value);
        SimpleSeriesRenderer r = new SimpleSeriesRenderer();
        r.setColor(color);
        renderer.addSeriesRenderer(r);
        chartView.repaint();
    }

    /**
     * 请求产品
     */
    private void requestProducts() {
        String url = TradeUrls.queryFundUrl
                + app.buildCommonParams("?");
        networkRequester.load(this, AppConfig.createArgsBundle(url, 1, null));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        wealthCountView = (TextView) findViewById(R.id.wealthCountView);//理财
        currencyFundCountView = (TextView) findViewById(R.id.currencyFundCountView);//货币
        fundCountView = (TextView) findViewById(R.id.fundCountView);//其它基金
        totalCapitalView = (TextView) findViewById(R.id.totalCapitalVie);//总资产
        dateView = (TextView) findViewById(R.id.dateView);
        totalRevenueView = (TextView) findViewById(R.id.totalRevenueView);//总盈亏
        totalCountView = (TextView) findViewById(R.id.totalCountView);//理财+货币+基金=总数

        detailButton = (Button) findViewById(R.id.detailButton);
        detailButton.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.descriptionlayout);
        emptyTextView = (TextView) findViewById(R.id.other_empty_textView);

        // The totals come from the caller's bean, not from the products reply.
        if (userBean != null) {
            totalCapitalView.setText(MoneyUtil.formatAmount(userBean.totalcapital)
                    + "元");
            totalRevenueView.setText(userBean.elsefund_totalrevenue);
        }

        // Stamps the device's current date as year-month-day in parentheses.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        dateView.setText("(" + date + ")");

        configureChart();
    }

    /**
     * 设置表格是否可见
     *
     * @param visibility
     */
    private void setContentVisible(int visibility) {
        // The argument applies to the empty text, and the content layout gets the opposite.
        // VISIBLE shows the empty text, hides the table and puts placeholders in the total fields;
        // GONE shows the table.
        emptyTextView.setVisibility(visibility);
        contentLayout.setVisibility(visibility == View.VISIBLE ? View.GONE
                : View.VISIBLE);
        if (visibility == View.VISIBLE) {
            totalCapitalView.setText("---");
            totalCountView.setText("---");
        }
    }

    /**
     * 配置表格
     */
    private void configureChart() {
        // Runs from initViews in onCreate, so the renderer is set up before createChart uses it in
        // onResume. A renderer restored in onRestoreInstanceState replaces this instance before
        // the chart is built.
        renderer.setStartAngle(180);
        renderer.setPanEnabled(false);  //设置是否可以平移
        renderer.setDisplayValues(false);
        renderer.setZoomEnabled(false); //缩放不可用
        renderer.setShowLabels(false);//不显示标签
        renderer.setShowLegend(false);
    }

    private void createChart() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
        // Binds the objects the series and renderer fields hold at this moment. That is why
        // onRestoreInstanceState, which runs before onResume, must swap them first.
        chartView = ChartFactory.getPieChartView(this, series, renderer);
        renderer.setClickEnabled(true);
        chartView.setOnClickListener(new ChartClickListener(this));
        layout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public void doInUI(Bundle response) {
        HaveFundBean products = null;

        String jsonString = response.getString("responseData");
        products = JsonUtil.fromJson(jsonString, HaveFundBean.class);

        if (!checkResponseStatus(products, jsonString)) {
            return;
        }

        switch (response.getInt("load_code")) {
            case 1:
                // Grouping runs only when the reply lists products. Otherwise productsByType keeps
                // what an earlier reply left, or stays null.
                if (products.getBody().getBuy_fund() != null
                        && products.getBody().getBuy_fund().size() > 0) {
                    productsByType = new HashMap<String, ArrayList<Body.HaveBean>>();
                    typeNames = new ArrayList<String>();
                    for (HaveBean bean : products.getBody().getBuy_fund()) {
                        String bigfundtype = bean.getBigfundtype();
                        // The first bean of a type starts its group without a check. Later beans
                        // of that type are added only if no bean already in the group has an
                        // equal, non-null fund code.
                        if (productsByType.get(bigfundtype) == null) {
                            typeNames.add(bigfundtype);
                            currentGroup = new ArrayList<HaveBean>();
                            currentGroup.add(bean);
                            productsByType.put(bigfundtype, currentGroup);
                        } else {
                            // 去掉重复的数据
                            ArrayList<HaveBean> list = productsByType.get(bigfundtype);
                            if (list != null && !list.isEmpty()) {
                                boolean has = false;
                                for (int i = 0, size = list.size(); i < size && !has; i++) {
                                    HaveBean haveBean = list.get(i);
                                    if (haveBean != null && haveBean.getFundcode() != null &&
                                            bean != null && haveBean.getFundcode().equals(bean.getFundcode())) {
                                        has = true;
                                    }
                                }
                                if (!has) {
                                    list.add(bean);
                                }
                            }
                        }
                    }
                }

                // Counts are group sizes after de-duplication. For example, type "1" with 2
                // products and type "3" with 1 give 2 wealth products, 1 currency fund and a total
                // of 3.
                if (productsByType != null && productsByType.size() > 0) {
                    setContentVisible(View.GONE);
                    int caifinum = 0;
                    int currencyfundnum = 0;
                    int fundnum = 0;

                    int wealthVisible = 0;
                    int currencyFundVisible = 0;
                    int fundVisible = 0;

                    // Indexing typeNames by position works because it holds one entry per map key.
                    // Types other than "1", "2" and "3" count toward neither the total nor the
                    // chart.
                    for (int i = 0; i < productsByType.size(); i++) {
                        String currentType = typeNames.get(i);
                        if (currentType.equals("1")) {
                            // 理财
                            wealthVisible = 1;
                            caifinum = productsByType.get(currentType).size();
                            wealthCountView.setText("理财产品：" + caifinum + "个");
                        } else if (currentType.equals("2")) {
                            // 其他基金
                            fundVisible = 1;
                            fundnum = productsByType.get(currentType).size();
                            fundCountView.setText("基金产品：" + fundnum + "个");
                        } else if (currentType.equals("3")) {
                            // 货币
                            currencyFundVisible = 1;
                            currencyfundnum = productsByType.get(currentType).size();
                            currencyFundCountView.setText("货币基金：" + currencyfundnum + "个");
                        }
                    }
                    totalCountView.setText(String.valueOf(caifinum + fundnum
                            + currencyfundnum) + "个");


                    // Clearing both lists keeps slices and colors paired. All three slices are
                    // added on every load, so a missing type gets a zero slice in its fixed
                    // position and color.
                    series.clear();
                    renderer.removeAllRenderers();
                    addChartSlice("短期理财", caifinum,
                            getResources().getColor(R.color.product_deposit));
                    addChartSlice("货币基金", currencyfundnum,
                            getResources().getColor(R.color.product_currency_fund));
                    addChartSlice("其他基金", fundnum,
                            getResources().getColor(R.color.product_have_fund));

                    // Only the types present in the reply show a count row; the rows for absent
                    // types are hidden.
                    wealthCountView.setVisibility(wealthVisible == 1 ? View.VISIBLE : View.GONE);
                    currencyFundCountView.setVisibility(currencyFundVisible == 1 ? View.VISIBLE : View.GONE);
                    fundCountView.setVisibility(fundVisible == 1 ? View.VISIBLE : View.GONE);
                } else {
                    // Reached when no reply so far has produced a product group.
                    setContentVisible(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click, including detailButton's, goes only to the superclass handler, because no
        // id has a case here.
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("账户总资产");
        hideConfirmButton();

        // Null when the caller passed no "Bean" extra, and initViews then leaves the totals unset.
        userBean = (UserInfoBean$UserBean) getIntent().getSerializableExtra("Bean");

        initViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Swaps in the saved pie data and renderer after onCreate. chartView is null in a
        // recreated instance, so onResume then builds the chart on them and requests fresh
        // products, whose reply clears and refills them.
        series = (CategorySeries) savedInstanceState.getSerializable("current_series");
        renderer = (DefaultRenderer) savedInstanceState.getSerializable("current_renderer");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chart is built and the first request sent once per instance; later resumes only
        // redraw.
        if (chartView == null) {
            createChart();
            requestProducts();
        } else {
            chartView.repaint();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the live pie data and renderer, so a recreated instance can show them before its
        // new reply arrives.
        outState.putSerializable("current_series", series);
        outState.putSerializable("current_renderer", renderer);
    }
}
