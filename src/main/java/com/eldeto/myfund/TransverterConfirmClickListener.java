/*
 * Submits a fund conversion from FundTransverterActivity. It fills cashParams with the entered
 * amount, the selected fund's account, code and trade account, the target fund code, share type A
 * on both sides, saleway 2 and the user's identity. It then sends the request to the sale URL with
 * load code 2 and cancels the dialog.
 */
package com.eldeto.myfund;

import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;
import com.eldeto.tools.FeatureDialog;

class TransverterConfirmClickListener implements View.OnClickListener {
    final FundTransverterActivity activity;
    private final FeatureDialog dialog;

    TransverterConfirmClickListener(FundTransverterActivity activity,
                                    FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The amount is sent as trimmed text. It is not parsed or checked in this method.
        activity.cashParams.setApplysum(activity.amountEdit.getText()
                .toString().trim());
        activity.cashParams.setFundacco(activity.selectedFund.fundacco);
        activity.cashParams.setFundcode(activity.selectedFund.fundcode);
        activity.cashParams.setSaleway("2");
        activity.cashParams.setSharetype("A");
        activity.cashParams.setTradeacco(activity.selectedFund.tradeacco);

        // Only the target's fund code is taken, and the target share type is fixed to A just like
        // the source.
        activity.cashParams.setTarget_fund_code(activity.targetFund.getFundcode());
        activity.cashParams.setTarget_share_type("A");

        activity.cashParams.setIdentity_type(activity.app.userInfo.id_type);
        activity.cashParams.setIdentityno(activity.app.userInfo.idno);

        // This uses the same sale URL as cash-out. Load code 2 tags the response for the
        // activity's handler.
        String transfer_url = activity.app.buildQueryString(TradeUrls.saleUrl,
                activity.cashParams);
        activity.networkRequester.load(activity, AppConfig.createArgsBundle(transfer_url,
                2, null));
        dialog.cancel();
    }
}
