/*
 * Confirms a cash-out in FundToCashActivity. It reads the password typed into the dialog, has the
 * activity encrypt it, and stores the result and the user's identity type and number in
 * cashParams. It then sends the sale request with load code 1. The dialog is closed only once that
 * request has been sent, so every early return leaves it open for another try.
 */
package com.eldeto.myfund;

import android.text.TextUtils;
import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.tools.DialogUtils;
import com.eldeto.tools.FeatureDialog;
import com.eldeto.tools.FundUtils;

class TradePasswordConfirmListener implements View.OnClickListener {
    final FundToCashActivity activity;
    private final FeatureDialog dialog;

    TradePasswordConfirmListener(FundToCashActivity activity,
                                 FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String inputPassword = dialog.getInputText();
        // The empty check and the validity check apply only in payModeRadio0. In other modes even
        // an empty input goes straight on to encryption.
        if (TextUtils.isEmpty(inputPassword) && activity.checkedMode == R.id.payModeRadio0) {
            DialogUtils.showMessageDialog(activity, "", "请输入交易密码");
            return;
        }
        if (!FundUtils.isAccountValid(activity, inputPassword)
                && activity.checkedMode == R.id.payModeRadio0) {
            return;
        }
        String encryptedPassword = activity.encryptWithPublicKey(inputPassword);
        // An empty encryption result shows the activity's encryption error and stops before
        // cashParams or any request is touched.
        if (TextUtils.isEmpty(encryptedPassword)) {
            activity.showEncryptError();
            return;
        } else {
            activity.cashParams.setTradepassword(encryptedPassword);
        }
        activity.cashParams.setIdentity_type(activity.app.userInfo.id_type);
        activity.cashParams.setIdentityno(activity.app.userInfo.idno);
        // The query string is built from every field set on cashParams so far, including any the
        // activity filled in earlier.
        String cash_url = activity.app.buildQueryString(TradeUrls.saleUrl,
                activity.cashParams);
        activity.networkRequester.load(activity, AppConfig.createArgsBundle(cash_url,
                1, null));
        dialog.cancel();
    }
}
