/*
 * Confirm-button listener for the money-fund purchase dialog. When a password is required it reads
 * it from the dialog, stops with a message on empty input or when the account check fails, and
 * writes it into the activity's shared params map. It then cancels the dialog, builds the purchase
 * URL from those params and loads it with request id 2.
 */
package com.eldeto.buy;

import android.text.TextUtils;
import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;

class MoneyFundConfirmListener implements View.OnClickListener {
    private final boolean requirePassword;
    final BuyMoneyFundActivity activity;

    MoneyFundConfirmListener(BuyMoneyFundActivity activity, boolean requirePassword) {
        this.activity = activity;
        this.requirePassword = requirePassword;
    }

    @Override
    public void onClick(View v) {
        String pass = activity.confirmDialog.getInputText();
        if (requirePassword) {
            if (TextUtils.isEmpty(pass)) {
                DialogUtils.showMessageDialog(activity, "", "请输入交易密码");
                return;
            } else if (!FundUtils.isAccountValid(activity, pass)) return;
            String encrytedPwd = activity.encryptWithPublicKey(pass);//加密密码
            // In test mode the encrypted value is sent and an empty encryption result stops the
            // purchase with an error; otherwise the plain input is put into the params.
            if (AppConfig.testMode) {
                if (TextUtils.isEmpty(encrytedPwd)) {
                    activity.showEncryptError();
                    return;
                }
                activity.params.put("trade_password", encrytedPwd);
            } else {
                activity.params.put("trade_password", pass);
            }
        }
        activity.confirmDialog.cancel();
        String tradePasswordUrl = FundUtils.buildUrl(activity, TradeUrls.purchaseUrl, activity.params);
        if (AppConfig.debug) FundUtils.checkRequiredParams(activity.params);
        LogUtil.info("FundSaveActivity", (activity.cashLine ? "" : "超级") + "现金快线购买请求" + TradeUrls.purchaseUrl);
        activity.networkRequester.load(activity, AppConfig.createArgsBundle(tradePasswordUrl, 2, null));
    }
}
