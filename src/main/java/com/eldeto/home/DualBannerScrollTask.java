/*
 * Advances the top or the bottom ad pager by one page, chosen by the primary flag, and wraps to
 * the first page after the last. When that pager's ad list has fewer than two entries, it shuts
 * down and clears that pager's timer instead.
 */
package com.eldeto.home;

import android.support.v4.view.ViewPager;

import com.eldeto.bean.QueryAdListBean.Ad;

import java.util.List;

/**
 * 自动滚动广告小图Task
 */
class DualBannerScrollTask implements Runnable {

    final DualBannerScrollRunner parent;

    /**
     * 是否是主滚动小图
     */
    private final boolean primary;

    DualBannerScrollTask(DualBannerScrollRunner pparent, boolean ppPrimary) {
        parent = pparent;
        primary = ppPrimary;
    }

    @Override
    public void run() {
        List<Ad> ads = primary ? parent.activity.topAds : parent.activity.bottomAds;
        if (ads == null || ads.size() < 2) {
            // 图片个数小于2则取消滚动
            if (primary && parent.activity.topAdTimer != null) {
                parent.activity.topAdTimer.shutdown();
                parent.activity.topAdTimer = null;
            } else if (!primary && parent.activity.bottomAdTimer != null) {
                parent.activity.bottomAdTimer.shutdown();
                parent.activity.bottomAdTimer = null;
            }
        } else {
            // The primary pager reads bottomPageIndex and the other reads scrollIndex. These are
            // the scroll states DualPagerPageChangeListener writes for the same flag, so each
            // pager only moves while its own state is 0 (idle).
            int index = primary ? parent.activity.bottomPageIndex : parent.activity.scrollIndex;
            ViewPager adPager = primary ? parent.activity.topAdPager : parent.activity.bottomAdPager;
            // 图片空闲状态下才进行下一张图片滚动
            if (index == 0) {
                int itemIndex = adPager.getCurrentItem();
                // For example, with 4 ads item 3 goes to 0 and item 1 goes to 2.
                adPager.setCurrentItem(itemIndex == ads.size() - 1 ? 0 : itemIndex + 1);
            }
        }
    }

}
