/*
 * Hands each run over to the UI thread as a new BannerScrollTask, so the net-value pager is only
 * moved there.
 */
package com.eldeto.home;

/**
 * 净值自动滚动
 */
class AutoScrollRunner implements Runnable {

    final HomeActivity activity;

    AutoScrollRunner(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BannerScrollTask(this));
    }

}
