/*
 * Money-fund counterpart of the buy handler: for what == 1 it builds a status-query URL from the
 * apply serial of the first trade in the saved result and loads it with request id 3.
 */
package com.eldeto.buy;

import android.os.Handler;
import android.os.Message;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;

class MoneyFundResultHandler extends Handler {
    MoneyFundResultHandler(BuyMoneyFundActivity activity) {
        this.activity = activity;
    }

    final BuyMoneyFundActivity activity;

    @Override
    public void dispatchMessage(Message msg) {
        String statusUrl;
        switch (msg.what) {
            case 1://等待完毕，再次进行同步查询
                statusUrl = TradeUrls.kkStatUrl + "applyserial=" + activity.saveResult.getBody().getFund_trade().get(0).getApplyserial() + "&" + activity.app.buildCommonParams("?");
                activity.networkRequester.load(activity, AppConfig.createArgsBundle(statusUrl, 3, null));
                break;
        }
    }
}
