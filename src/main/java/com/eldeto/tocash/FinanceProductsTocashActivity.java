/*
 * Drives a redemption screen for one fund, offering normal redemption against a chosen fund
 * account's expiring shares and scheduled redemption against short-term holdings grouped by
 * trading account. onCreate reads the passed list, removes duplicates into fundList and picks the
 * first entry as currentFund. Switching to the scheduled tab requests short-term share detail
 * once, and parseShortFundList groups the reply into fundsByAccount, from which setupDateOptions
 * builds the date choices. A submit runs onSubmitClicked's checks, then a password dialog, then
 * submitRedemption, which builds one request URL for load code 333 or 444. doInUI routes each
 * returned bundle by its load_code (111, 222, 333, 444) to the matching handler.
 */
package com.eldeto.tocash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.FundShare;
import com.eldeto.bean.QueryShortFundShareBean;
import com.eldeto.bean.QueryShortFundShareBean.ShortFund;
import com.eldeto.otheractivity.LoadingBaseActivity;
import com.eldeto.tools.AmountWatcher;
import com.eldeto.tools.AppUtils;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.eldeto.tools.RsaCrypto;
import com.pellevel.adapters.ArrayWheelAdapter;
import com.eldeto.view.WheelView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 我的理财提现 - 我要提现
public class FinanceProductsTocashActivity extends LoadingBaseActivity {

    @ViewInject(R.id.anchor_layout) private LinearLayout layoutAnchor;       // 弹窗显示位置的父布局
    @ViewInject(R.id.normal_tab)    private LinearLayout normalTab;       // 普通赎回入口
    @ViewInject(R.id.advance_tab)   private LinearLayout advanceTab;      // 预约赎回入口
    @ViewInject(R.id.tocash_fee)    private LinearLayout feeLayout;       // 仅预约赎回时显示的布局
    @ViewInject(R.id.bank)          private Button bankButton;            // 资金来源Button
    @ViewInject(R.id.tocash_date)   Button dateButton;              // 日期弹出按钮
    @ViewInject(R.id.title)         private TextView titleText;                           // 标题
    @ViewInject(R.id.tocash_fund)   private TextView fundNameText;         // 基金名字
    @ViewInject(R.id.tocash_text_left)  private TextView amountText;            // 赎回份额
    @ViewInject(R.id.tocash_amount)     private TextView amountLabel;             // 可用份额
    @ViewInject(R.id.tocash_text_right) EditText amountEdit;    // 输入框

    /**
     * True for normal redemption and false for scheduled redemption. It is assigned only through
     * setRedeemMode, and it chooses which share source, URL and load code the submit path uses.
     */
    boolean normalMode = true;
    private View normalView;            // 普通赎回Tab的选中标记
    private View advanceView;           // 预约赎回Tab的选中标记

    /**
     * Trimmed input captured by onSubmitClicked after validation and read by submitRedemption as
     * applysum.
     */
    private String applyAmount;         // 赎回份额

    PopupWindow fundPopup;             // 资金来源弹窗
    PopupWindow datePopup;             // 日期弹窗
    WheelView dateWheel;

    ArrayList<FundShare.FundInfo> fundList;               // 资金来源列表
    WheelView fundWheel;
    /**
     * First element of the intent's list. It supplies the name, the min/max redemption, the
     * minimum holding and the usable share limits, while currentFund supplies the account
     * identifiers sent on submit.
     */
    private FundShare.FundInfo selectedFund;        // 传入的基金信息

    ArrayList<String> dateLabels;                           // 赎回日期选项
    ArrayList<ShortFund> accountFunds;                      // 当前选中的资金来源所有基金的短期理财赎回信息
    /**
     * Created lazily in parseShortFundList only when at least one record survives filtering. A
     * null or empty map therefore means either not yet fetched or nothing usable, and the advance
     * tab fetches again in both cases.
     */
    private Map<String, ArrayList<ShortFund>> fundsByAccount;   // 短期理财份额信息，按交易账号分类
    FundShare.FundInfo currentFund;                   // 当前选中的资金来源
    /**
     * Defaults to the first entry of accountFunds in setupDateOptions. Its remainshares and
     * enddate feed the scheduled-mode checks and the hopedate parameter.
     */
    ShortFund selectedShortFund;                    // 当前选择的日期对应的短期资金的信息

    /**
     * Does nothing on null. Otherwise it shows the account label and its expireshares as the
     * available amount.
     */
    void showFundInfo(FundShare.FundInfo fundShareInfo) {
        if (fundShareInfo != null) {
            bankButton.setText(fundShareInfo.getNameAndNo());
            setRemainShares(fundShareInfo.expireshares);
        }
    }

    /**
     * Proceeds only when checkResult accepts the parsed bean and the raw reply. A null list gives
     * the busy toast and an empty list gives the no-available dialog. A non-empty list is
     * filtered, grouped and passed to setupDateOptions even if every record was dropped, in which
     * case setupDateOptions shows the no-available dialog.
     */
    private void parseShortFundList(String response) {
        QueryShortFundShareBean queryShortFundShareBean = JsonUtil.fromJson(response,
                QueryShortFundShareBean.class);
        if (checkResult(queryShortFundShareBean, response)) {
            if (queryShortFundShareBean != null && queryShortFundShareBean.body != null
                    && queryShortFundShareBean.body.short_fund != null) {
                if (!queryShortFundShareBean.body.short_fund.isEmpty()) {
                    for (ShortFund shortFund : queryShortFundShareBean.body.short_fund) {
                        if (shortFund != null) {
                            // 跳过工作日与到期日相同或剩余份额不大于0的记录
                            try {
                                // A record is dropped when workDay or enddate is empty, when the
                                // two are equal, or when remainshares is not above zero; for
                                // example remainshares "0.00" parses to 0 and is skipped.
                                if (TextUtils.isEmpty(shortFund.workDay)
                                        || TextUtils.isEmpty(shortFund.enddate)
                                        || shortFund.workDay.equals(shortFund.enddate)) {
                                    continue;
                                }
                                if (Double.valueOf(shortFund.remainshares) <= 0) {
                                    continue;
                                }
                            } catch (NumberFormatException e) {
                                // An unparseable remainshares is logged with the fund's name, code
                                // and end date, and only that record is skipped instead of the
                                // whole list.
                                LogUtil.error(
                                        "FinanceProductsTocashActivity",
                                        "fundname = " + shortFund.fundname + ",fundcode = "
                                                + shortFund.fundcode + "，到期日为'" + shortFund.enddate
                                                + "'的理财产品的可用份额数据有误，remainshares = "
                                                + shortFund.remainshares, e);
                                continue;
                            }
                            if (fundsByAccount == null) {
                                fundsByAccount = new HashMap<String, ArrayList<ShortFund>>();
                            }
                            // Records are appended under their tradeacco in reply order, so one
                            // account key can collect several maturity dates and the date wheel
                            // later lists them in that same order.
                            String key = shortFund.tradeacco;
                            ArrayList<ShortFund> featureFundList = fundsByAccount.get(key);
                            if (featureFundList == null) {
                                featureFundList = new ArrayList<ShortFund>();
                                fundsByAccount.put(key, featureFundList);
                            }
                            featureFundList.add(shortFund);
                        }
                    }
                    setupDateOptions();
                } else {
                    showNoAvailableDialog();
                }
            } else {
                showBusyToast();
            }
        }
    }

    /**
     * 提交赎回申请
     */
    final void submitRedemption(String password) {
        Map<String, String> params = new HashMap<String, String>();
        // In test mode the password is RSA-encrypted with the key read from the pubkey.pem asset
        // before it is added. An IOException shows an encryption-failure dialog and returns before
        // any request is sent or progress is shown.
        if (AppConfig.testMode) {
            InputStream publicKeyInputStream = null;
            try {
                publicKeyInputStream = getAssets().open("pubkey.pem");
                password = RsaCrypto.encrypt(password, publicKeyInputStream);
                publicKeyInputStream.close();
                params.put("tradepassword", password);
            } catch (IOException e) {
                e.printStackTrace();
                DialogUtils.showMessageDialog(this, "提示", "加密失败");
                return;
            }
        } else {
            params.put("tradepassword", password);
        }
        // Relies on applyAmount and currentFund, and in scheduled mode on selectedShortFund,
        // already being set by onSubmitClicked and setupDateOptions. All parameters end up inside
        // one URL built by FundUtils.buildUrl.
        params.put("applysum", applyAmount);
        params.put("fundacco", currentFund.fundacco);
        params.put("fundcode", currentFund.fundcode);
        params.put("saleway", "0");
        params.put("sharetype", currentFund.sharetype);
        params.put("tradeacco", currentFund.tradeacco);
        // Normal mode adds the user's identity type and number and loads with code 333. Scheduled
        // mode sends the chosen record's raw enddate string as hopedate and loads with code 444.
        // Both codes match cases in doInUI.
        if (normalMode) {
            params.put("identity_type", app.userInfo.id_type);
            params.put("identityno", app.userInfo.idno);
            String requestAddress = FundUtils.buildUrl(this, TradeUrls.saleUrl, params);
            // 请求地址中带有交易密码，只记录接口地址
            LogUtil.info("FinanceProductsTocashActivity", "普通赎回接口请求：" + TradeUrls.saleUrl);
            helper.load(this,
                    AppConfig.createArgsBundle(requestAddress, 333, null));
        } else {
            params.put("hopedate", selectedShortFund.enddate);
            String requestAddress = FundUtils.buildUrl(this, TradeUrls.hopeSaleUrl, params);
            // 请求地址中带有交易密码，只记录接口地址
            LogUtil.info("FinanceProductsTocashActivity", "预约赎回接口请求：" + TradeUrls.hopeSaleUrl);
            helper.load(this,
                    AppConfig.createArgsBundle(requestAddress, 444, null));
        }
        // The progress indicator shown here is hidden again in doInUI.
        showProgress();
    }

    /**
     * 提交(预约)赎回申请后的数据解析
     */
    private void handleSubmitResponse(String response) {
        // Empty text gives a failure dialog. Unparseable JSON or a missing status or resp_code
        // gives the busy toast.
        if (TextUtils.isEmpty(response)) {
            DialogUtils.showMessageDialog(this, "", "获取数据失败");
        } else {
            BaseBean resp = JsonUtil.fromJson(response, BaseBean.class);
            if (resp != null && resp.status != null && !TextUtils.isEmpty(resp.status.resp_code)) {
                // Code 100002 toasts the string resource message and sends the user back to login
                // through AppUtils.logoutToLogin.
                if ("100002".equals(resp.status.resp_code)) {
                    FundUtils.showToast(this, getString(R.string.d100002Msg));
                    AppUtils.logoutToLogin(this, app);
                } else if ("0".equals(resp.status.resp_code)) {
                    // Code 0 means the request was accepted. The success dialog is made
                    // non-cancelable, so its single button, handled by ExitConfirmListener, is the
                    // only way out.
                    FeatureDialog inputPasswordDialog = new FeatureDialog(this,
                            R.drawable.dialog_success, null, "您的取现申请已被受理，请于T+2日查询结果");
                    inputPasswordDialog.addButton("完成", new ExitConfirmListener(this, inputPasswordDialog));
                    inputPasswordDialog.setCancelable(false);
                    inputPasswordDialog.show();
                } else if ("1036".equals(resp.status.resp_code)) {
                    // Code 1036 shows a fixed questionnaire-expired message, and any other code
                    // shows the server's resp_msg.
                    DialogUtils.showMessageDialog(this, "", "您的风险问卷调查问卷已过期，请到我的账户中完成风险问卷调查！");
                } else {
                    FeatureDialog dialog = new FeatureDialog(this, R.drawable.dialog_warning, null, resp.status.resp_msg);
                    dialog.addButton("确定", new DialogCancelListener(this, dialog));
                    dialog.show();
                }
            } else {
                showBusyToast();
            }
        }
    }

    /**
     * Must run after ViewUtils.inject and after selectedFund is set, because it reads selectedFund
     * for the hint and the name. It also starts the screen in normal mode.
     */
    private void initViews() {
        titleText.setText("填写取现信息");
        normalView = normalTab.findViewById(R.id.tab_flag);
        advanceView = advanceTab.findViewById(R.id.tab_flag);
        ((TextView) normalTab.findViewById(R.id.content)).setText("普通赎回");
        ((TextView) advanceTab.findViewById(R.id.content)).setText("预约赎回");
        setRedeemMode(true);
        FundUtils.setLeftGravity(amountEdit);
        amountEdit.addTextChangedListener(new AmountWatcher());
        // With saleminshare "100" the hint reads 最少100份.
        amountEdit.setHint("最少" + selectedFund.saleminshare + "份");
        fundNameText.setText(selectedFund.fundname);
    }

    /**
     * 可预约赎回的日期区间选项
     */
    @SuppressLint("SimpleDateFormat")
    final void setupDateOptions() {
        // Clears the amount label and the input first, so normal-mode values never remain beside a
        // scheduled date.
        resetInput();
        if (fundsByAccount == null || fundsByAccount.isEmpty()) {
            showNoAvailableDialog();
        } else {
            // 根据账号确定应该赎回的基金
            accountFunds = fundsByAccount.get(currentFund.tradeacco);
            // Only records for currentFund's trading account are offered. A missing key shows the
            // no-available dialog and leaves the previous dateLabels and selectedShortFund
            // untouched.
            if (accountFunds == null || accountFunds.isEmpty()) {
                showNoAvailableDialog();
            } else {
                dateLabels = new ArrayList<String>();
                // dateLabels is filled index for index with accountFunds, so position i in the
                // labels stands for accountFunds.get(i).
                for (ShortFund f : accountFunds) {
                    String date = null;
                    try {
                        // Each yyyyMMdd end date is reformatted as yyyy-MM-dd for display. A value
                        // that fails to parse is shown unchanged and logged.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyyMMdd");
                        date = DateFormat.format("yyyy-MM-dd",
                                sdf.parse(f.enddate)).toString();
                    } catch (ParseException e) {
                        date = f.enddate;
                        LogUtil.error("FinanceProductsTocashActivity", "日期格式有误: " + f.enddate, e);
                    }
                    dateLabels.add(date);
                }
                // The first record becomes the default choice, setting both the available-share
                // label and the date button text.
                selectedShortFund = accountFunds.get(0);
                setRemainShares(selectedShortFund.remainshares);
                dateButton.setText(dateLabels.get(0));
            }

        }
    }

    /**
     * A new popup and wheel are built on every call, because setupDateOptions replaces dateLabels
     * each time it runs. With no labels, nothing is shown.
     */
    private void showDatePicker() {
        if (dateLabels != null && !dateLabels.isEmpty()) {
            String[] labels = dateLabels.toArray(new String[0]);
            datePopup = AppUtils.createPopupWindow(this, R.layout.wheel_picker, R.style.Animation_LocationPopupWindow);
            dateWheel = (WheelView) datePopup.getContentView().findViewById(R.id.picker_content);

            // 弹出框关闭
            datePopup.getContentView().findViewById(R.id.picker_close).setOnClickListener(new DialogDismissListener(this));

            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, labels);
            dateWheel.setViewAdapter(adapter);

            // 点击保存
            datePopup.getContentView().findViewById(R.id.picker_save).setOnClickListener(new FundSpinnerListener(this));
            datePopup.showAtLocation(layoutAnchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 2.60.短期理财份额查询明细
     */
    private void requestShortFundDetail() {
        // Queries short-term share detail for selectedFund's code with querytype DS. It loads with
        // code 222, which doInUI passes to parseShortFundList.
        Map<String, String> errorItemsCode = new HashMap<String, String>();
        errorItemsCode.put("querytype", "DS");          // 查询类型
        errorItemsCode.put("fundcode", selectedFund.fundcode);              // 基金代码
        String requestUrl = FundUtils.buildUrl(this, TradeUrls.shortFundShareUrl, errorItemsCode);
        LogUtil.info("FinanceProductsTocashActivity", "2.60 短期理财份额查询明细接口请求  = " + requestUrl);
        helper.load(this,
                AppConfig.createArgsBundle(requestUrl, 222, null));
        showProgress();
    }

    private void showFundPicker() {
        // The popup is built only on the first call and reused afterwards; fundList is filled only
        // in onCreate. An empty list shows nothing.
        if (fundList != null && !fundList.isEmpty()) {
            if (fundPopup == null) {
                FundShare.FundInfo[] featureFunds = fundList.toArray(new FundShare.FundInfo[0]);
                fundPopup = AppUtils.createPopupWindow(this, R.layout.wheel_picker, R.style.Animation_LocationPopupWindow);
                fundWheel = (WheelView) fundPopup.getContentView().findViewById(R.id.picker_content);

                // 点击关闭,即点击"取消按钮"弹框消失
                fundPopup.getContentView().findViewById(R.id.picker_close).setOnClickListener(new DialogCloseListener(this));
                ArrayWheelAdapter<FundShare.FundInfo> adapter = new ArrayWheelAdapter<FundShare.FundInfo>(this, featureFunds);
                fundWheel.setViewAdapter(adapter);

                // 保存spinner上的"确定"按钮事件
                fundPopup.getContentView().findViewById(R.id.picker_save).setOnClickListener(new FundPickerListener(this));
            }

            // 显示spinner
            fundPopup.showAtLocation(layoutAnchor, Gravity.BOTTOM, 0, 0);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void showConfirmDialog() {
        // enddate stays null in normal mode, so the dialog gets no date. In scheduled mode the
        // chosen end date is shown as yyyy-MM-dd, or unchanged if it cannot be parsed.
        String enddate = null;
        if (!normalMode) {
            try {
                enddate = selectedShortFund.enddate;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                enddate = DateFormat.format("yyyy-MM-dd", sdf.parse(selectedShortFund.enddate)).toString();
            } catch (ParseException e) {
                enddate = selectedShortFund.enddate;
                LogUtil.error("FinanceProductsTocashActivity", "日期格式有误: " + selectedShortFund.enddate, e);
            }
        }

        // Shows the trimmed input formatted by MoneyUtil.formatAmount with 份 appended. The confirm
        // button is handled by PasswordConfirmListener.
        FeatureDialog dialog = new FeatureDialog(
                this,
                "请输入交易密码",
                "赎回份额:",
                "基金名称:",
                MoneyUtil.formatAmount(amountEdit.getText().toString().trim()) + "份",
                selectedFund.fundname, enddate,
                true);
        dialog.addButton("确定", new PasswordConfirmListener(this, dialog));
        dialog.show();
    }

    public void onSubmitClicked() {
        // Returns silently when the current mode has no source record: currentFund in normal mode,
        // selectedShortFund in scheduled mode.
        if ((normalMode && currentFund == null) || (!normalMode && selectedShortFund == null))
            return;
        // 点击确认
        if (bankButton.getText().toString().equals("请选择银行卡")) {
            // The bank button still showing its placeholder text means no fund source was chosen.
            DialogUtils.showMessageDialog(this, "", "请先选择资金来源");
        } else {
            applyAmount = amountEdit.getText().toString().trim();
            // The input must be non-empty, must pass AppUtils.isValidAmount and must be above zero
            // before any share comparison.
            if (TextUtils.isEmpty(applyAmount)) {
                DialogUtils.showMessageDialog(this, "提示", "请输入充值金额");
            } else if (!AppUtils.isValidAmount(applyAmount) || Double.valueOf(applyAmount) <= 0) {
                DialogUtils.showMessageDialog(this, "提示", "输入金额不合法，请重新输入！");
            } else {
                // The limit is the account's expireshares in normal mode or the chosen date's
                // remainshares in scheduled mode, and any amount above it is refused.
                String remainshares = normalMode ? currentFund.expireshares : selectedShortFund.remainshares;
                // 判断单笔赎回份额是否大于到期可用份额
                if (Double.parseDouble(applyAmount) > Double
                        .parseDouble(remainshares)) {
                    DialogUtils.showMessageDialog(this, "",
                            "单笔赎回份额不得大于到期可用份额");
                } else {
                    // 最小赎回份额的验证与最小持有份额的验证,判断是不是全部赎回
                    if (Double.parseDouble(applyAmount) != Double.parseDouble(remainshares)) {
                        // 最少赎回份额判断，针对全部赎回的情况。输入的金额不等于可用份额且可用份额小于最少赎回份额，提示全部赎回！
                        if (Double.valueOf(remainshares) < Double.valueOf(selectedFund.saleminshare)) {
                            // Redeeming exactly the available amount skips every limit below.
                            // Otherwise, when the available amount is under saleminshare, an input
                            // below usable_remainshare is refused: with remainshares 50,
                            // saleminshare 100 and usable_remainshare 50, an input of 30 asks the
                            // user to redeem all.
                            if (Double.parseDouble(applyAmount) < Double.valueOf(selectedFund.usable_remainshare)) {
                                DialogUtils.showMessageDialog(this, "", "可用份额少于最小赎回份额，请全部赎回。");
                                return;
                            }
                        }
                        // 最少赎回份额判断，针对部分赎回的情况
                        if (Double.parseDouble(applyAmount) < Double.valueOf(selectedFund.saleminshare)) {
                            // Partial redemptions must lie between saleminshare and salemaxshare;
                            // for example 80 fails when saleminshare is 100.
                            DialogUtils.showMessageDialog(this, "", "最小赎回份额不得小于" + selectedFund.saleminshare);
                            return;
                        }
                        // 最大赎回份额判断
                        if (Double.parseDouble(applyAmount) > Double
                                .valueOf(selectedFund.salemaxshare)) {
                            DialogUtils.showMessageDialog(this, "", "最大赎回份额不得大于"
                                    + selectedFund.salemaxshare);
                            return;
                        }
                        // 最小持有份额判断，剩余可用份额-赎回份额>=最小持有份额
                        double result = Double.parseDouble(getIntent().getStringExtra("licaiTotal"))
                                - Double.parseDouble(applyAmount);

                        // The holding left is the intent's licaiTotal minus the input, rounded
                        // half up to two places, so double noise such as 0.30000000000000004
                        // counts as 0.30. With licaiTotal 1000, input 999.5 and minshare 1, the
                        // remainder 0.50 is refused.
                        BigDecimal b = new BigDecimal(result);
                        double result2 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue();
                        if (result2 < Double.parseDouble(selectedFund
                                .minshare)) {
                            DialogUtils.showMessageDialog(this, "", "最小持有份额不得小于"
                                    + selectedFund.minshare + "份,建议全部赎回。");
                            return;
                        }
                    }

                    // 弹出输入交易密码窗口
                    showConfirmDialog();
                }
            }
        }
    }

    /**
     * 设置剩余可用份额
     */
    public void setRemainShares(String remainShares) {
        // Formats the count with MoneyUtil.formatThousands and appends 份; resetInput passes "---"
        // as the blank value.
        amountLabel.setText(MoneyUtil.formatThousands(remainShares) + "份");
    }

    public void setRedeemMode(boolean normal) {
        // Shows only the selected tab's mark and shows the fee layout only in scheduled mode. The
        // label reads 赎回份额 or 预约赎回份额, and the amount and source display are left to the callers.
        normalMode = normal;
        normalView.setVisibility(normal ? View.VISIBLE : View.INVISIBLE);
        advanceView.setVisibility(normalMode ? View.INVISIBLE : View.VISIBLE);
        feeLayout.setVisibility(normalMode ? View.GONE : View.VISIBLE);
        amountText.setText((normal ? "" : "预约") + "赎回份额");
    }

    /**
     * 重置可用份额显示和赎回份额输入框
     */
    public void resetInput() {
        setRemainShares("---");
        amountEdit.setText("");
    }

    /**
     * 隐藏软键盘
     *
     * @param view 当前点击的View
     */
    public void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软件盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void doInUI(Bundle retData) {
        // The base class handles the bundle first, then progress is hidden before dispatching on
        // load_code. Codes other than the four listed are ignored.
        super.doInUI(retData);
        hideProgress();
        String responseData = (String) retData.get("responseData");
        switch (retData.getInt("load_code")) {
            // Code 111 comes from the warm-prompt click, and its reply goes to
            // FundUtils.startWarmPrompt without an emptiness check.
            case 111: // 温馨提示 - 短期理财赎回
                FundUtils.startWarmPrompt(this, OperationType.SHORT_TERM_REDEMPTION, responseData);
                break;
            case 222: // 短期理财份额查询明细
                // Empty replies to detail or submit requests only show the busy toast.
                if (TextUtils.isEmpty(responseData)) {
                    showBusyToast();
                } else {
                    parseShortFundList(responseData);
                }
                break;
            case 333: // 普通赎回
            case 444: // 预约赎回
                if (TextUtils.isEmpty(responseData)) {
                    showBusyToast();
                } else {
                    // 普通赎回和预约赎回的提交数据解析
                    handleSubmitResponse(responseData);
                }
                break;
        }
    }

    public void showNoAvailableDialog() {
        // Shown whenever scheduled redemption has nothing to offer for the current account; its
        // button is handled by DialogConfirmListener.
        DialogUtils.showDialogWithListener(this, "提示", "当前资金来源没有可预约赎回的份额", "确定", new DialogConfirmListener(this));
    }

    @Override
    @OnClick({R.id.bank, R.id.tocash_date, R.id.normal_tab, R.id.advance_tab,
            R.id.all, R.id.tocash_confirm, R.id.back, R.id.warm_prompt})
    public void onClick(View view) {
        // Handles every view listed in the OnClick annotation. The source and date buttons hide
        // the keyboard before opening their wheel.
        switch (view.getId()) {
            case R.id.warm_prompt: // 温馨提示
                Map<String, String> params = new HashMap<String, String>();
                // The warm-prompt request carries the SHORT_TERM_REDEMPTION code as pageType and
                // loads with code 111.
                params.put("pageType", String.valueOf(OperationType.SHORT_TERM_REDEMPTION.code));
                String requestUrl = FundUtils.buildUrl(this, TradeUrls.reminderUrl, params);
                LogUtil.info("FinanceProductsTocashActivity", "温馨提示请求地址：" + requestUrl);
                helper.load(this,
                        AppConfig.createArgsBundle(requestUrl, 111, null));
                break;
            case R.id.bank: // 资金来源（普通赎回、预约赎回）
                closeSoftKeyboard(view);
                showFundPicker();
                break;
            case R.id.tocash_date: // 预约赎回日期
                closeSoftKeyboard(view);
                showDatePicker();
                break;
            case R.id.normal_tab: // 普通赎回
                // Returning to normal mode restores currentFund's label and expireshares, which
                // scheduled mode had replaced. The input stays as it was.
                if (!normalMode) {
                    setRedeemMode(true);
                    showFundInfo(currentFund);
                }
                break;
            case R.id.advance_tab: // 预约赎回
                // Entering scheduled mode clears the input, then fetches short-term detail only
                // when nothing is cached. Otherwise the cached groups are reused for the current
                // account.
                if (normalMode) {
                    resetInput();
                    setRedeemMode(false);
                    if (fundsByAccount == null || fundsByAccount.isEmpty()) {
                        requestShortFundDetail();
                    } else {
                        setupDateOptions();
                    }
                }
                break;
            case R.id.all: // 全部可用/全部赎回
                // Fills the input with the whole available amount for the mode, cut rather than
                // rounded to two decimals: 1234.567 becomes 1234.56 and 5 becomes 5.00.
                if (bankButton.getText().toString().equals("请选择银行卡")) {
                    DialogUtils
                            .showMessageDialog(this, "", "请先选择资金来源");
                } else if ((normalMode && currentFund == null)
                        || (!normalMode && selectedShortFund == null))
                    return;
                else {
                    String remainshares = normalMode ? currentFund.expireshares : selectedShortFund.remainshares;
                    DecimalFormat format = new DecimalFormat("##0.00");
                    format.setRoundingMode(RoundingMode.DOWN);
                    amountEdit.setText(format.format(Double
                            .valueOf(remainshares)));
                }
                break;
            case R.id.tocash_confirm: // 确认提现
                closeSoftKeyboard(view);
                onSubmitClicked();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arrival_cash);

        // 注解工具初始化
        ViewUtils.inject(this);

        // 获取Intent传过来的相同基金产品的数据
        ArrayList<FundShare.FundInfo> shareFundList = (ArrayList<FundShare.FundInfo>) getIntent().getSerializableExtra("sameFundList");
        // The sameFundList extra must be present and non-empty, since its first element becomes
        // selectedFund before initViews reads it.
        selectedFund = shareFundList.get(0);

        // 初始化视图
        initViews();

        // 获取界面上资金来源spinner显示的数据
        fundList = new ArrayList<FundShare.FundInfo>();
        FundShare.FundInfo fundShareInfo = null;
        // Duplicates are removed by comparing toString values, keeping the first occurrence and
        // skipping null entries or entries whose toString is empty. Order is kept.
        for (FundShare.FundInfo fundShare : shareFundList) {
            fundShareInfo = fundShare;
            if (fundShareInfo != null && !TextUtils.isEmpty(fundShareInfo.toString())) {
                boolean isExist = false;
                for (int i = 0; i < fundList.size() && !isExist; i++) {
                    if (fundShareInfo.toString().equals(fundList.get(i).toString())) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    fundList.add(fundShareInfo);
                }
            }
        }
        // currentFund starts as the first unique entry, and its label and expiring shares are
        // shown at once.
        if (fundList != null && !fundList.isEmpty()) {
            currentFund = fundList.get(0);
            showFundInfo(currentFund);
        }
    }
}
