/*
 * Shows the user's account summary: name, masked mobile number, total assets and revenue, and
 * balance, yield and revenue rows for the cash-line and super cash-line funds. onCreate binds the
 * views and sends two requests: the account query under load code 1 and a phone-validation check
 * under load code 111. The risk resurvey row sends a third request under load code 222, and doInUI
 * dispatches each reply by its code. Most other rows open fund, product and card screens only once
 * the account bean has loaded, and onActivityResult folds their changes back into the display.
 */
package com.eldeto.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.UserInfoBean;
import com.eldeto.bean.UserInfoBean$UserBean;
import com.eldeto.bean.ValidateModifyPhoneBean;
import com.eldeto.otheractivity.ICBCRootActivity;
import com.eldeto.otheractivity.UpdatePhoneNumberNewActivity;
import com.eldeto.risk.RiskSurveyActivity;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.tools.MoneyUtil;
import com.eldeto.view.CustomDialog;

/**
 * 我的账户
 */
public class UserMainActivity extends ICBCRootActivity implements
        View.OnClickListener {
    private TextView nameView;
    private TextView mobileView;

    private LinearLayout cashLineLayout;
    private LinearLayout superCashLineLayout;

    private TextView cashLineAmountView;
    private TextView superCashLineAmountView;

    private TextView cashLineRatioView;
    private TextView superCashLineRatioView;

    private TextView cashLineYesterdayView;
    private TextView superCashLineYesterdayView;

    private TextView cashLineRevenueView;
    private TextView superCashLineRevenueView;

    private TextView totalCapitalView;
    private TextView totalRevenueView;

    private RelativeLayout bankCardLayout;
    private RelativeLayout productsLayout;
    private RelativeLayout businessCardLayout;

    /**
     * The first account of the load-code-1 reply. It stays null until that reply arrives, and
     * onClick ignores the account-dependent rows while it is null.
     */
    private UserInfoBean$UserBean userBean;

    /**
     * Created in initViews; doInUI calls hideProgressDialog at the start of every reply.
     */
    private ProgressDialog progressDialog;

    /**
     * 现金快线收益日期
     */
    private String cashLineDate = "";

    /**
     * 超级现金快线收益日期
     */
    private String superCashLineDate = "";

    /**
     * 初始化视图
     */
    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据正在加载中,请稍后...");
        progressDialog.setCancelable(false);

        findViewById(R.id.modifyPhoneNumberButton).setOnClickListener(this);
        cashLineLayout = (LinearLayout) findViewById(R.id.cashLineLayout);
        superCashLineLayout = (LinearLayout) findViewById(R.id.superCashLineLayout);

        // Both rows reuse one cell layout, so each lookup is scoped to its row to reach that row's
        // own title, amount, ratio, yesterday and revenue views.
        TextView title = (TextView) cashLineLayout.findViewById(R.id.accountcell_titleView);
        title.setText("现金快线可用份额:");
        title = (TextView) superCashLineLayout.findViewById(R.id.accountcell_titleView);
        title.setText("超级现金快线可用份额:");

        cashLineLayout.setOnClickListener(this);
        superCashLineLayout.setOnClickListener(this);

        nameView = (TextView) findViewById(R.id.userMain_name_textView);
        mobileView = (TextView) findViewById(R.id.userMain_mobile_textView);
        cashLineAmountView = (TextView) cashLineLayout.findViewById(R.id.accountcell_incomeView);
        superCashLineAmountView = (TextView) superCashLineLayout.findViewById(R.id.accountcell_incomeView);

        cashLineRatioView = (TextView) cashLineLayout.findViewById(R.id.accountcell_ratioView);
        superCashLineRatioView = (TextView) superCashLineLayout.findViewById(R.id.accountcell_ratioView);

        cashLineYesterdayView = (TextView) cashLineLayout
                .findViewById(R.id.accountcell_yesterdayView);
        superCashLineYesterdayView = (TextView) superCashLineLayout
                .findViewById(R.id.accountcell_yesterdayView);

        cashLineRevenueView = (TextView) cashLineLayout.findViewById(R.id.accountcell_revenueView);
        superCashLineRevenueView = (TextView) superCashLineLayout
                .findViewById(R.id.accountcell_revenueView);

        totalCapitalView = (TextView) findViewById(R.id.userMain_totalCapital_textView);
        totalRevenueView = (TextView) findViewById(R.id.userMain_totalRevenue_textView);

        bankCardLayout = (RelativeLayout) findViewById(R.id.bankContentLayout);
        bankCardLayout.setOnClickListener(this);
        productsLayout = (RelativeLayout) findViewById(R.id.otherProductsLayout);
        productsLayout.setOnClickListener(this);
        businessCardLayout = (RelativeLayout) findViewById(R.id.businessContentLayout);
        businessCardLayout.setOnClickListener(this);

        findViewById(R.id.unpaidIncomeLayout).setOnClickListener(this);
        findViewById(R.id.riskInfoResurvey).setOnClickListener(this);
    }

    /**
     * 显示打码后的手机号码
     *
     * @param mobile
     */
    private void showMaskedPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        StringBuffer hint = new StringBuffer();
        for (int i = 0; i < 4; i++) {
            hint.append("*");
        }

        // Masks by length. Eleven or more characters keep the first 3 and the last 4 around the
        // mask, so 12345678901 becomes 123****8901. Five to ten characters drop the last 4, so
        // 1234567 becomes 123****. Four or fewer are shown unmasked. Empty or null input leaves
        // the current text in place.
        if (mobile.length() >= 11) {
            mobileView.setText(mobile.substring(0, 3) + hint.toString()
                    + mobile.substring(mobile.length() - 4));
        } else {
            if (mobile.length() > 4) {
                mobileView.setText(mobile.substring(0, mobile.length() - 4)
                        + hint.toString());
            } else {
                mobileView.setText(mobile);
            }
        }
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        // The reply comes back to doInUI under load code 1. The request is also sent again after
        // the super cash-line screen returns.
        String url = FundUtils.buildUrl(this, TradeUrls.accountByNewUrl, null);
        LogUtil.info("UserMainActivity", "获取账户信息接口：" + url);
        networkRequester.load(this, AppConfig.createArgsBundle(url, 1, null));
    }

    @Override
    public void doInUI(Bundle response) {
        UserInfoBean info = null;

        // Runs for every load code, including the questionnaire reply.
        hideProgressDialog();

        String jsonString = response.getString("responseData");
        info = JsonUtil.fromJson(jsonString, UserInfoBean.class);

        Intent intent = null;
        switch (response.getInt("load_code")) {
            case 1:
                // The status check comes first. The guard that follows turns a reply without a
                // first account into a busy toast and leaves the screen unchanged.
                if (!checkResponseStatus(info, jsonString)) {
                    return;
                }
                if (info == null || info.body == null || info.body.account == null
                        || info.body.account.isEmpty() || info.body.account.get(0) == null) {
                    showServerBusyToast();
                    return;
                }

                userBean = info.body.account.get(0);

                if (userBean != null) {
                    nameView.setText(userBean.customer_appellation);
                    showMaskedPhone(userBean.handset);

                    LogUtil.info("UserMainActivity", "账户总资产:-"
                            + MoneyUtil.formatAmount(userBean.totalcapital) + "-");

                    totalCapitalView.setText(MoneyUtil
                            .formatAmount(userBean.totalcapital) + "元");
                    totalRevenueView.setText(userBean.elsefund_totalrevenue);

                    String superCash = MoneyUtil
                            .formatAmount(userBean.superfund_totalcapital);
                    // Goes through showCashLineAmount so that the first display and later updates
                    // from onActivityResult use one format.
                    showCashLineAmount(userBean.moneyfund_totalcapital);

                    superCashLineAmountView.setText(superCash + "份");
                    cashLineRatioView.setText(userBean.incomeratio);
                    superCashLineRatioView.setText(userBean.super_incomeratio);

                    cashLineYesterdayView
                            .setText(MoneyUtil
                                    .formatThousands(userBean.yesterday_revenue));
                    superCashLineYesterdayView.setText(MoneyUtil
                            .formatThousands(userBean.super_yesterday_revenue));

                    cashLineRevenueView.setText(MoneyUtil
                            .formatThousands(userBean.moneyfund_totalrevenue));
                    superCashLineRevenueView.setText(MoneyUtil
                            .formatThousands(userBean.superfund_totalrevenue));
                }
                break;
            case 111:
                if (checkResponseStatus(info, jsonString)) {
                    // The same reply text is parsed again as ValidateModifyPhoneBean, which
                    // carries the flag list.
                    ValidateModifyPhoneBean bean = JsonUtil.fromJson(jsonString, ValidateModifyPhoneBean.class);
                    if (bean == null || bean.body == null || bean.body.valu_flag == null
                            || bean.body.valu_flag.isEmpty() || TextUtils.isEmpty(bean.body.valu_flag.get(0).flag)) {
                        // 请求失败
                        LogUtil.warn("UserMainActivity", "检查用用户是否更新手机请求失败", new Exception());
                        return;
                    }

                    // A flag of "1" leaves the screen alone; any other non-empty flag opens the
                    // update prompt.
                    if (!"1".equals(bean.body.valu_flag.get(0).flag)) {
                        CustomDialog dialog = (CustomDialog) CustomDialog.DialogUtil.createGeneralDialog(this, "提示",
                                "尊敬的客户，为了确保您的账户安全，请根据提示完成手机号码验证",
                                "更新", "不更新", new UpdatePhoneListener(this));
                        // The positive button is recolored after the dialog is created and before
                        // it is shown.
                        Button button = (Button) dialog.findViewById(R.id.positiveButton);
                        button.setTextColor(Color.parseColor("#BB9649"));
                        dialog.show();
                    }
                }
                break;
            // 调查问卷
            case 222:
                // The questionnaire reply is not status-checked here; its raw JSON goes to
                // RiskSurveyActivity under the "result" extra.
                intent = new Intent(this, RiskSurveyActivity.class);
                intent.putExtra("result", jsonString);
                startActivity(intent);
                break;
        }
    }

    public void showCashLineAmount(String amount) {
        cashLineAmountView.setText(MoneyUtil.formatAmount(amount) + "份");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match the launches in onClick: 0 is the cash line, 1 the super cash line
        // and 2 the phone update. Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // No extras are read for this code; the whole account is fetched again instead.
                requestUserInfo();
            } else if (requestCode == 0) {
                if (data == null) {
                    return;
                }
                // Only the cash-line balance is patched in place. Request code 0 is launched only
                // after onClick's userBean check.
                String currentMoney = data.getStringExtra("availableBalance");
                if (!TextUtils.isEmpty(currentMoney)) {
                    userBean.moneyfund_totalcapital = currentMoney;
                    showCashLineAmount(userBean.moneyfund_totalcapital);
                }
            } else if (requestCode == 2) {
                if (data == null) {
                    return;
                }
                String phoneNumber = data.getStringExtra("phoneNumber");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // A new number updates the visible mask and both copies of the account, so
                    // screens opened later from here receive it.
                    showMaskedPhone(phoneNumber);
                    if (app.userInfo != null) {
                        app.userInfo.handset = phoneNumber;
                    }
                    if (userBean != null) {
                        userBean.handset = phoneNumber;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // One intent is reused by whichever case matches. The first switch returns early for
        // actions that need no account data.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.modifyPhoneNumberButton:
                intent.setClass(this, UpdatePhoneNumberNewActivity.class);
                startActivityForResult(intent, 2);
                return;

            // 获取待付收益
            case R.id.unpaidIncomeLayout:
                intent.setClass(this, OtherFundListActivity.class);
                startActivity(intent);
                return;

            // 重新调查
            case R.id.riskInfoResurvey:
                // The questionnaire is fetched here and opened from doInUI under load code 222.
                String url = TradeUrls.riskInfoUrl
                        + app.buildCommonParams("?");
                LogUtil.info("UserMainActivity", "获取风险问卷调查请求地址：" + url);
                networkRequester.load(this, AppConfig.createArgsBundle(url, 222, null));
                return;
        }

        // Every later row passes fields of the account bean, so these rows do nothing until load
        // code 1 has filled it.
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            // 现金快线
            case R.id.cashLineLayout:
                if (userBean != null) {
                    intent.setClass(this, MyMoneyFundActivity.class);
                    intent.putExtra("Total", userBean);
                    intent.putExtra("isCashLine", true);
                    intent.putExtra("cashLineDate", cashLineDate);
                    // Request code 0 lets onActivityResult update the cash-line balance from the
                    // returned availableBalance.
                    startActivityForResult(intent, 0);
                }
                break;
            // 超级现金快线
            case R.id.superCashLineLayout:
                if (userBean != null) {
                    intent.setClass(this, MyMoneyFundActivity.class);
                    intent.putExtra("Total", userBean);
                    intent.putExtra("isCashLine", false);
                    intent.putExtra("superCashLineDate", superCashLineDate);

                    // Request code 1 triggers a full account reload on return.
                    startActivityForResult(intent, 1);
                }
                break;
            // 其他产品
            case R.id.otherProductsLayout:
                intent.setClass(this, OtherProductsActivity.class);
                // OtherProductsActivity reads this bean for its totals.
                intent.putExtra("Bean", userBean);
                startActivity(intent);
                break;
            // 绑卡
            case R.id.bankContentLayout:
                intent.setClass(UserMainActivity.this, BankCardActivity.class);
                intent.putExtra("Name", userBean.customer_appellation);
                intent.putExtra("No", userBean.handset);
                intent.putExtra("Bean", userBean);
                startActivity(intent);
                break;
            case R.id.businessContentLayout:
                intent.setClass(UserMainActivity.this, BusinessCardActivity.class);
                intent.putExtra("UserName", userBean.customer_appellation);
                intent.putExtra("Tell", userBean.handset);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCancelButton();
        setTitle2("我的账户");
        hideConfirmButton();

        initViews();

        // The account request and the phone-validation check go out back to back; doInUI tells
        // their replies apart by load code.
        requestUserInfo();
        // 检查用户是否需要验证手机号（load code 111）
        networkRequester.load(this, AppConfig.createArgsBundle(
                FundUtils.buildUrl(this, TradeUrls.validateModifyPhoneUrl, null), 111, null));
        // Read after the requests are sent, but used only when a fund row is clicked. An absent
        // extra sets the field to null.
        cashLineDate = getIntent().getStringExtra("cashLineDate");
        superCashLineDate = getIntent()
                .getStringExtra("superCashLineDate");
    }
}
