package com.eldeto.user;

/**
 * Load-more of the trade list: asks for the next page, whose rows are appended.
 */
class LoadMoreTask implements Runnable {
    final MyMoneyFundActivity activity;

    LoadMoreTask(MyMoneyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pageIndex++;
        activity.requestData(activity.pageIndex, 2, false);
    }
}
