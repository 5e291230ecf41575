/*
 * Handles the message posted by the buy-fund timer task: for what == 1 it builds a status-query
 * URL from the apply serial of the first trade in the saved result and loads it through the
 * activity's requester with request id 5.
 */
package com.eldeto.buy;

import android.os.Handler;
import android.os.Message;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;

class BuyFundResultHandler extends Handler {
    BuyFundResultHandler(BuyFundActivity activity) {
        this.activity = activity;
    }

    final BuyFundActivity activity;

    @Override
    public void dispatchMessage(Message msg) {
        String kkStatUrl;
        switch (msg.what) {
            case 1: //等待完毕，再次进行同步查询
                kkStatUrl = TradeUrls.kkStatUrl + "applyserial=" + activity.saveResult.getBody().getFund_trade().get(0).getApplyserial() + "&" + activity.app.buildCommonParams("?");
                activity.networkRequester.load(activity, AppConfig.createArgsBundle(kkStatUrl, 5, null));
                break;
        }
    }
}
