/*
 * Shows one fund holding, taken from the first entry of the sameFundList extra. It displays the
 * fund's value figure, market value, share count and a paged list of its confirmed trade history,
 * and sends the four bottom buttons to the buy, cash-out, transfer and dividend-method screens.
 * History pages arrive in doInUI with load code 1. The share-balance query made before buying
 * arrives with code 111 and leads on to BuyFundActivity. Pull-to-refresh and load-more disable the
 * buttons until finishRefresh turns them back on. A RESULT_OK from a screen started with request
 * 105 makes this screen call onBackPressed, while request 106 only updates the shown figures.
 */
package com.eldeto.myfund;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.adapter.QueryResultAdapter;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.FundShare.FundInfo;
import com.eldeto.bean.PurchaseBean;
import com.eldeto.bean.QueryResultBean;
import com.eldeto.buy.BuyFundActivity;
import com.eldeto.buy.BuyMoneyFundActivity;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.query.QueryMainDetailsActivity;
import com.eldeto.tocash.FinanceProductsTocashActivity;
import com.eldeto.tocash.ToCashList;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.eldeto.view.mylist.MListView;
import com.eldeto.view.mylist.OnLoadMoreListener;
import com.pellevel.PellevelTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 想要展示的基金的详细信息
 * 可以在该页面进行参与操作
 * 申购
 * <p/>
 * 提现
 * <p/>
 * 紅利方式修改
 * <p/>
 * 轉換（調用轉換接口）
 */
public class MyFundDetailsActivity extends ICBCRootActivity implements
        AdapterView.OnItemClickListener, OnLoadMoreListener {
    /**
     * All four buttons are disabled together while a history page is loading, and are re-enabled
     * in finishRefresh.
     */
    private Button buyButton, cashButton, transferButton, allocationButton;
    /**
     * This is the first element of sameFundList. Every eligibility check and the purchase bean
     * read from it.
     */
    private FundInfo currentFund;
    private TextView remainShareView;
    /**
     * Holds the history rows gathered across all loaded pages. onItemClick indexes into it with
     * position - 1.
     */
    private ArrayList<QueryResultBean.Body.MarketResult> marketResults;
    /**
     * pageNo is the page last requested. loadedCount is the row count before the latest page was
     * appended, and it is used to scroll the list to where the new rows begin.
     */
    private int pageSize = 10, pageNo = 1, loadedCount = 0;
    private QueryResultAdapter fundAdapter;
    private MListView fundListView;
    private TextView emptyView, valueLabel, valueView, marketValueView;
    /**
     * Comes from the fundType extra and is -1 when the extra is absent. Type 0 shows net value and
     * keeps the allocation button. Type 9 has its own buy and cash-out paths and hides the
     * transfer button.
     */
    private int fundType;
    private ArrayList<FundInfo> sameFundList;
    /**
     * onRefresh sets this so the next non-empty history page replaces marketResults instead of
     * being appended. It is cleared after every history response.
     */
    private boolean refreshing;
    /**
     * Holds the HH:mm:ss time of the last pull-to-refresh, which finishRefresh shows on the list.
     */
    private String refreshTime;
    /**
     * queryFundBalance keeps the value here so the asynchronous code-111 response can pass it on
     * to openBuy.
     */
    private boolean riskConsistent;

    /**
     * Starts BuyFundActivity with a purchase bean built from currentFund plus the cash-line share
     * data. fundList is null and cashRemainshare is 0 when no shares were fetched, as for type 9
     * or an empty share list. Request 105 means a successful buy also makes this screen leave.
     */
    public void openBuy(ArrayList<FundInfo> fundList, boolean riskConsistent, double cashRemainshare) {
        Intent buyIntent = new Intent(this, BuyFundActivity.class);
        buyIntent.putExtra("P_Bean", buildPurchaseBean());
        buyIntent.putExtra("fromMyFund", true);
        buyIntent.putExtra("consistentWithTheRisk", riskConsistent);
        buyIntent.putExtra("cashLineFundInfoList", fundList);
        buyIntent.putExtra("cashLineUsableRemainshare", cashRemainshare);
        startActivityForResult(buyIntent, 105);
    }

    private void openCash() {
        // The checks run in order. Any withdrawstate other than "1", null included, blocks
        // cash-out before the fund-code checks are reached.
        if (!"1".equals(currentFund.withdrawstate)) {
            DialogUtils.showMessageDialog(this, "", "该基金处于“" + currentFund.fundstate + "”，不能进行取现。");
        } else if ("482002".equals(currentFund.fundcode)) {
            Intent to_cash = new Intent(this, ToCashList.class);
            to_cash.putExtra("isCashLine", true);
            startActivityForResult(to_cash, 106);
        } else if ("000677".equals(currentFund.fundcode)) {
            Intent to_cash = new Intent(this, ToCashList.class);
            to_cash.putExtra("isCashLine", false);
            startActivityForResult(to_cash, 106);
        } else if (fundType == 9) {
            Intent to_cash = new Intent(this, FinanceProductsTocashActivity.class);
            to_cash.putExtra("sameFundList", sameFundList);
            to_cash.putExtra("licaiTotal", currentFund.totalUsableRemainshare);
            startActivityForResult(to_cash, 105);
        } else {//其他基金的取现
            Intent to_cash = new Intent(this, FundToCashActivity.class);
            to_cash.putExtra("fundType", fundType);
            to_cash.putExtra("sameFundList", sameFundList);
            startActivityForResult(to_cash, 105);
        }
    }

    /**
     * Shown from startBuy when the account's risk check fails for this fund. Each of its two
     * buttons gets a listener built with this activity and the dialog.
     */
    private void showRiskDialog() {
        final FeatureDialog risk_dialog = new FeatureDialog(this,
                R.drawable.dialog_btn_left_image_style,
                null,
                "该基金风险等级高于您的账户风险等级\n是否去修改您的账户风险等级",
                "提示");
        risk_dialog.addStyledButton("放弃",
                new CancelDialogListener(this, risk_dialog),
                R.drawable.blue_style,
                R.color.text_black);
        risk_dialog.addButton("继续购买",
                new ConfirmDetailsDialogListener(this, risk_dialog));
        risk_dialog.show();
    }

    /**
     * Copies the purchase-related fields of currentFund into a new PurchaseBean. The product type
     * is fundType as a string, for example "0" or "9", and the purchase state and title bar text
     * are fixed values.
     */
    private PurchaseBean buildPurchaseBean() {
        PurchaseBean bean = new PurchaseBean();
        bean.setFundcode(currentFund.fundcode);
        bean.setFundname(currentFund.fundname);
        bean.setFundrisklevel(currentFund.fundrisklevel);
        bean.setFundrisklevelName(currentFund.fundrisklevelName);
        bean.setSharetype(currentFund.sharetype);
        bean.setSharetype_name(currentFund.sharetype_name);
        bean.setPernetvalue(currentFund.pernet_value);
        bean.setProductType(fundType + "");//去购买页面的购买类型
        bean.purchaseState = "022";
        bean.setTitleBar("基金申购");
        bean.setMinshare(currentFund.minshare);
        bean.setFundstateid(currentFund.fundstateid);
        bean.setDeclarestate(currentFund.declarestate);
        bean.setSubscribestate(currentFund.subscribestate);
        bean.setWithdrawstate(currentFund.withdrawstate);
        bean.setSetbonustate(currentFund.setbonustate);
        bean.setIncomeratio(currentFund.incomeratio);
        bean.setMinvalue(currentFund.minvalue);
        bean.setMaxvalue(currentFund.maxvalue);
        bean.setMoneyFundMinshare(currentFund.moneyFundMinshare);
        bean.setSaleminshare(currentFund.saleminshare);
        bean.setSalemaxshare(currentFund.salemaxshare);
        bean.setMoneyFundSalemaxshare(currentFund.moneyFundSalemaxshare);
        bean.setMoneyFundSaleminshare(currentFund.moneyFundSaleminshare);
        return bean;
    }

    /**
     * Type 9 skips the share query and opens the buy screen at once with no fund list. Other types
     * send a share query with query_type 4, tagged with load code 111, and doInUI continues to
     * openBuy when the response arrives.
     */
    void queryFundBalance(boolean riskConsistent) {
        this.riskConsistent = riskConsistent;
        if (fundType == 9) {
            openBuy(null, riskConsistent, 0);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("query_type", "4");
            String share_url = FundUtils.buildUrl(this, TradeUrls.fundShareUrl, params);
            Log.i("MyFundDetailsActivity", "首页份额查询请求：" + share_url);
            networkRequester.load(this, AppConfig.createArgsBundle(share_url, 111, null));
            showLoadingDialog();
        }
    }

    private void setButtonsEnabled(boolean enable) {
        transferButton.setEnabled(enable);
        buyButton.setEnabled(enable);
        cashButton.setEnabled(enable);
        allocationButton.setEnabled(enable);
    }

    /**
     * The checks run in order. The fund must accept declaration or subscription, the two fixed
     * fund codes go straight to BuyMoneyFundActivity, a risk mismatch shows the dialog, and only
     * otherwise is the balance queried.
     */
    public void startBuy() {
        // Buying is blocked only when neither declarestate nor subscribestate is "1". Either one
        // being "1" is enough.
        if (!"1".equals(currentFund.declarestate) && !"1".equals(currentFund.subscribestate)) {
            DialogUtils.showMessageDialog(this, "", "该基金处于“" + currentFund.fundstate + "”,不能进行购买");
        } else if ("482002".equals(currentFund.fundcode) || "000677".equals(currentFund.fundcode)) {
            Intent intent = new Intent(this, BuyMoneyFundActivity.class);
            intent.putExtra("fromMyFund", true);
            // isCashLine is true for 482002 and false for 000677.
            intent.putExtra("isCashLine", "482002".equals(currentFund.fundcode));
            startActivityForResult(intent, 105);
        } else if (!app.userInfo.isAccordWithTheFundRisk(currentFund.fundrisklevel)) {
            showRiskDialog();
        } else {
            queryFundBalance(true);
        }
    }

    //基金转换
    public void openTransfer() {
        // Transfer needs withdrawstate "1". FundUtils.checkConvertibleFund then decides, and when
        // it returns false nothing is started here.
        if (!"1".equals(currentFund.withdrawstate)) {
            DialogUtils.showMessageDialog(this, "", "该基金处于“" + currentFund.fundstate + "”，不能进行转换。");
        } else if (FundUtils.checkConvertibleFund(this, sameFundList)) {
            Intent transferIntent = new Intent(this, FundTransverterActivity.class);
            transferIntent.putExtra("sameFundList", sameFundList);
            startActivityForResult(transferIntent, 105);
        }
    }

    public void openAllocation() {
        if (!"1".equals(currentFund.setbonustate)) {
            DialogUtils.showMessageDialog(this, "", "该基金处于“" + currentFund.fundstate + "”，不能进行分红方式的修改。");
        } else {
            // This is started without a request code, so finishing AllocationMethodActivity never
            // reaches onActivityResult in this class.
            Intent allocation_intent = new Intent(this, AllocationMethodActivity.class);
            allocation_intent.putExtra("sameFundList", sameFundList);
            startActivity(allocation_intent);
        }
    }

    /**
     * Must run after currentFund and fundType are set, because it reads both to decide which
     * buttons and labels to show.
     */
    private void initViews() {
        marketResults = new ArrayList<QueryResultBean.Body.MarketResult>();
        buyButton = (Button) findViewById(R.id.fund_details_bottom_buy_button);
        cashButton = (Button) findViewById(R.id.fund_details_bottom_cash_button);
        transferButton = (Button) findViewById(R.id.fund_details_bottom_transfer_button);
        allocationButton = (Button) findViewById(R.id.fund_details_bottom_allocation_button);

        buyButton.setOnClickListener(this);
        cashButton.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        allocationButton.setOnClickListener(this);
        emptyView = (TextView) findViewById(R.id.market_empty_view);

        valueLabel = (TextView) findViewById(R.id.fund_details_value_label);
        valueView = (TextView) findViewById(R.id.fund_details_nav_tv);
        marketValueView = (TextView) findViewById(R.id.fund_details_market_value_tv);
        remainShareView = (TextView) findViewById(R.id.fund_details_remain_share_tv);

        fundListView = (MListView) findViewById(R.id.fund_details_history_list_view);
        fundListView.setOnItemClickListener(this);
        fundListView.setPullLoadEnable(true);
        fundListView.setXListViewListener(this);


        // Only fundType 0 keeps the dividend-method button.
        if (fundType != 0) {
            allocationButton.setVisibility(View.GONE);
        }
        // With the transfer button gone, buy and cash get fixed 130x35 dp sizes with zero weight
        // and a 35 dp gap before cash, instead of sharing the row by weight.
        if (fundType == 9 || "000677".equals(currentFund.fundcode)) {//理财产品和000677基金不展示转换按钮
            transferButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(PellevelTools.dip2px(130),
                    PellevelTools.dip2px(35));
            lp.weight = 0;
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(PellevelTools.dip2px(130),
                    PellevelTools.dip2px(35));
            lp2.weight = 0;
            lp2.leftMargin = PellevelTools.dip2px(35);
            buyButton.setLayoutParams(lp);
            cashButton.setLayoutParams(lp2);
        }
        // Type 0 shows pernet_value under one label, and every other type shows hfincomeratio
        // under the other label.
        valueLabel.setText(fundType == 0 ? "最新净值：" : "万份收益：");
        valueView.setText(fundType == 0 ? currentFund.pernet_value : currentFund.hfincomeratio);
        marketValueView.setText(MoneyUtil.formatThousands(currentFund.totalMarketvalue) + "元");
        // Type 9 counts totalExpireshares, and the other types count totalUsableRemainshare. Both
        // are shown thousands-formatted.
        remainShareView.setText(MoneyUtil.formatThousands(fundType == 9 ? currentFund.totalExpireshares : currentFund.totalUsableRemainshare) + "份");
    }

    /**
     * Builds the history URL by hand from the page number, pageSize sent under applyrecordno, the
     * fund code and the app's common parameters. The response comes back to doInUI with load code
     * 1. Nothing is sent when currentFund is null.
     */
    private void loadHistory(int page) {
        if (currentFund != null) {
            final StringBuilder urlBuilder = new StringBuilder(TradeUrls.hisConfirmUrl);
            urlBuilder.append("pageno=").append(page).append("&applyrecordno=").append(pageSize).append("&fundcode=").append(currentFund.fundcode).append("&").append(app.buildCommonParams("?"));
            LogUtil.info("MyFundDetailsActivity", "历史交易请求地址： " + urlBuilder.toString());
            networkRequester.load(this, AppConfig.createArgsBundle(urlBuilder.toString(), 1, null));
        }
    }

    @Override
    public void doInUI(Bundle response) {
        super.doInUI(response);
        hideProgressDialog();
        QueryResultBean bean;
        String json = response.getString("responseData");
        // Dispatches on load_code. 1 is a history page, 111 is the share balance used for buying,
        // and any other code is ignored.
        switch (response.getInt("load_code")) {
            case 1:
                bean = JsonUtil.fromJson(json, QueryResultBean.class);
                if (checkResponseStatus(bean, json)) {
                    ArrayList<QueryResultBean.Body.MarketResult> temp = bean.getBody().getCom_firm();
                    // A non-empty page is appended, after the list is cleared if this is a
                    // refresh. A page shorter than pageSize turns off load-more: for example, 7
                    // rows with pageSize 10 means no further page is asked for.
                    if (temp != null && temp.size() > 0) {
                        if (refreshing) {
                            marketResults.clear();
                        }
                        for (QueryResultBean.Body.MarketResult cBean : temp) {
                            marketResults.add(cBean);
                        }
                        fundListView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (temp.size() < pageSize) {
                            fundListView.setPullLoadEnable(false);
                        }
                        // The adapter is rebuilt over the whole list on every page.
                        // setSelection(loadedCount) then scrolls to the first new row, for example
                        // 10 after a full first page, before loadedCount moves up to the new size,
                        // here 20 after a second full page.
                        fundAdapter = new QueryResultAdapter(this, marketResults, false);
                        fundListView.setAdapter(fundAdapter);
                        fundListView.setSelection(loadedCount);
                        loadedCount = marketResults.size();
                    } else {
                        // An empty page ends paging. The empty view replaces the list only when no
                        // rows were ever loaded, so earlier pages stay visible.
                        fundListView.setPullLoadEnable(false);
                        if (marketResults.size() < 1) {
                            fundListView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        fundListView.noMoreData();
                    }
                    finishRefresh();
                    refreshing = false;
                } else {
                    // A failed status keeps any rows already shown and still ends the refresh, so
                    // the buttons become usable again.
                    if (marketResults.size() < 1) {
                        fundListView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    finishRefresh();
                    refreshing = false;
                }
                break;
            case 111:
                FundShare shares = JsonUtil.fromJson(json, FundShare.class);
                if (checkResponseStatus(shares, json)) {
                    // A missing body or share list is treated as a server error. An empty list
                    // means there are no holdings, and the buy screen opens without any.
                    if (shares.body == null || shares.body.fund_share == null) {
                        LogUtil.error("MyFundDetailsActivity", "我的基金详情页获取份额数据失败");
                        showServerBusyToast();
                    } else if (shares.body.fund_share.isEmpty()) {
                        LogUtil.info("MyFundDetailsActivity", "用户没有购买现金宝");
                        openBuy(null, riskConsistent, 0);
                    } else {
                        // Sums usable_remainshare over all entries. For example, "100.5" and "20"
                        // give 120.5. A null entry or an unparsable number stops with the busy
                        // toast, and the buy screen is not opened.
                        double sum = 0;
                        try {
                            for (FundInfo temp : shares.body.fund_share) {
                                if (temp.usable_remainshare == null) {
                                    LogUtil.error("MyFundDetailsActivity", "获取现金宝份额出错，某一条记录为null", new Exception());
                                    showServerBusyToast();
                                    return;
                                }
                                sum += Double.parseDouble(temp.usable_remainshare);
                            }
                            openBuy(shares.body.fund_share, riskConsistent, sum);
                        } catch (Exception e) {
                            LogUtil.error("MyFundDetailsActivity", "获取现金宝份额出错", e);
                            showServerBusyToast();
                        }
                    }
                } else {
                    showServerBusyToast();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onRefresh() {
        setButtonsEnabled(false);
        fundListView.setPullLoadEnable(true);
        refreshing = true;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        refreshTime = timeFormat.format(new Date());
        pageNo = 1;
        loadedCount = 0;
        loadHistory(pageNo);
    }

    @Override
    public void onLoadMore() {
        setButtonsEnabled(false);
        // pageNo is incremented before the request is sent, and doInUI appends the returned rows
        // to marketResults.
        pageNo++;
        loadHistory(pageNo);
    }

    /**
     * Runs after every history response, whether it succeeded or not. It re-enables the buttons,
     * stops both list indicators and shows the last refresh time.
     */
    private void finishRefresh() {
        setButtonsEnabled(true);
        fundListView.stopRefresh();
        fundListView.stopLoadMore();
        fundListView.setRefreshTime(refreshTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and it is passed on to this screen's own caller before the
        // switch.
        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            switch (requestCode) {
                // Request 106 returns updated balance strings. Each one replaces its view only
                // when it is non-empty.
                case 106:
                    if (data != null) {
                        String availableBalance = data.getStringExtra("availableBalance");
                        String marketValue = data.getStringExtra("marketValue");
                        if (!TextUtils.isEmpty(marketValue)) {
                            marketValueView.setText(marketValue);
                        }
                        if (!TextUtils.isEmpty(availableBalance)) {
                            remainShareView.setText(availableBalance);
                        }
                    }
                    break;
                // Request 105 is used by buy, general cash-out and transfer. Its success makes
                // this screen call onBackPressed, and the case falls through to default, which
                // does nothing.
                case 105:
                    setResult(RESULT_OK);
                    onBackPressed();
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the title-bar back button and the four bottom buttons. Any other id is ignored.
        switch (v.getId()) {
            case R.id.titlebar_back_btn:
                finish();
                break;
            case R.id.fund_details_bottom_buy_button:
                startBuy();
                break;
            case R.id.fund_details_bottom_cash_button:
                openCash();
                break;
            case R.id.fund_details_bottom_transfer_button:
                openTransfer();
                break;
            case R.id.fund_details_bottom_allocation_button:
                openAllocation();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideConfirmButton();
        // The extra must hold a non-empty list whose first entry is non-null, because initViews
        // reads currentFund before the null check below.
        sameFundList = (ArrayList<FundInfo>) getIntent().getSerializableExtra("sameFundList");
        currentFund = sameFundList.get(0);
        // When the extra is absent, fundType is -1, so the allocation button is hidden and the
        // non-zero label is used.
        fundType = getIntent().getIntExtra("fundType", -1);
        initViews();
        if (currentFund != null) {
            setTitle2(currentFund.fundname);
            loadHistory(pageNo);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent details = new Intent(this, QueryMainDetailsActivity.class);
        details.putExtra("TypeId", R.id.query_main_btn_chenjiao);
        // Subtracts 1 from the clicked position, so position 1 opens marketResults.get(0).
        details.putExtra("Bean", marketResults.get(position - 1));
        details.putExtra("fromMyFund", true);
        startActivity(details);
    }

}
