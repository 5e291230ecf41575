/*
 * Dialog button listener that submits a fund purchase. It finds the password field in the dialog;
 * when a password is required it trims and checks it, then writes it into the activity's params
 * map. The purchase URL is built from that map and loaded with request id 3, after which the
 * keyboard is hidden and the dialog cancelled.
 */
package com.eldeto.buy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;

class TradePasswordConfirmListener implements DialogInterface.OnClickListener {
    private final boolean requirePassword;
    final BuyFundActivity activity;

    TradePasswordConfirmListener(BuyFundActivity activity, boolean requirePassword) {
        this.activity = activity;
        this.requirePassword = requirePassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText tradePasswordEditText = (EditText) ((Dialog) dialog).findViewById(R.id.et_password);
        // The field is looked up before this check because its window token is still needed to
        // hide the keyboard when no password is required.
        if (requirePassword) {
            String pass = tradePasswordEditText.getText().toString().trim();
            if (TextUtils.isEmpty(pass)) {
                DialogUtils.showMessageDialog(activity, "", "请输入交易密码");
                return;
            } else if (!FundUtils.isAccountValid(activity, pass)) return;

            String encrytedPwd = activity.encryptWithPublicKey(pass);
            // Test mode sends the encrypted value and aborts on an empty result; other modes put
            // the trimmed plain text into the params.
            if (AppConfig.testMode) {
                if (TextUtils.isEmpty(encrytedPwd)) {
                    activity.showEncryptError();
                    return;
                }
                //密码组装到参数中
                activity.params.put("trade_password", encrytedPwd);
            } else {
                activity.params.put("trade_password", pass);
            }
        }
        String url = FundUtils.buildUrl(activity, TradeUrls.purchaseUrl, activity.params);
        if (AppConfig.debug) FundUtils.checkRequiredParams(activity.params);
        LogUtil.info("PurchaseActivity", "购买基金请求:" + TradeUrls.purchaseUrl);
        activity.networkRequester.load(activity, AppConfig.createArgsBundle(url, 3, null));
        activity.hideKeyboard(tradePasswordEditText.getWindowToken());
        dialog.cancel();
    }
}
