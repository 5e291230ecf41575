/*
 * Builds the withdraw URL from the details activity's market result, sends it through the
 * activity's network requester, and then cancels the confirm dialog.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.AppConfig;
import com.eldeto.TradeUrls;
import com.eldeto.tools.FeatureDialog;

class WithdrawLinkListener implements OnClickListener {
    private final QueryMainDetailsActivity activity;
    private final FeatureDialog dialog;

    WithdrawLinkListener(QueryMainDetailsActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuilder withDrawUrl = new StringBuilder();
        // The query is tradeacco, withdrawtype=0, applyserial, then the tail from app.buildCommonParams("?").
        // TradeUrls.withDrawUrl must end where "tradeacco=" can follow.
        withDrawUrl.append(TradeUrls.withDrawUrl).append("tradeacco=").append(activity.marketResult.getTradeacco());
        // withdrawtype is always 0 in this request.
        withDrawUrl.append("&withdrawtype=" + 0);
        withDrawUrl.append("&applyserial=").append(activity.marketResult.getApply_serial());
        // The common parameters are joined with "&" after applyserial, so they extend the query
        // started above.
        withDrawUrl.append("&").append(activity.app.buildCommonParams("?"));
        // 发送撤单请求
        activity.networkRequester.load(activity, AppConfig.createArgsBundle(withDrawUrl.toString(), 1, null));
        // The dialog is cancelled only after the URL is built and load returns, so an exception in
        // either step leaves it open.
        this.dialog.cancel();
    }
}
