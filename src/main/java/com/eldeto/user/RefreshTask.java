package com.eldeto.user;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-to-refresh of the trade list: starts again from page 1 and replaces the rows.
 */
class RefreshTask implements Runnable {
    final MyMoneyFundActivity activity;

    RefreshTask(MyMoneyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshing = true;
        activity.refreshTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
        activity.pageIndex = 1;
        activity.requestData(activity.pageIndex, 2, true);
    }
}
