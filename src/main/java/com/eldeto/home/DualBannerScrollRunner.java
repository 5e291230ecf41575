/*
 * Forwards each run to the UI thread as a DualBannerScrollTask carrying the same flag, so one
 * class drives either the top or the bottom ad pager.
 */
package com.eldeto.home;

/**
 * 自动滚动广告小图Runnable
 */
class DualBannerScrollRunner implements Runnable {

    final HomeActivity activity;

    /**
     * 是否是主滚动小图
     */
    private final boolean primary;

    DualBannerScrollRunner(HomeActivity pactivity, boolean ppPrimary) {
        activity = pactivity;
        primary = ppPrimary;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DualBannerScrollTask(this, primary));
    }

}
