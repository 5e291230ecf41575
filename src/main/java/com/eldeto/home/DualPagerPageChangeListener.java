/*
 * Follows the top or bottom ad pager, chosen by the primary flag. Selecting a page highlights the
 * matching dot. Each scroll-state change is stored in the activity field that DualBannerScrollTask
 * reads for the same pager.
 */
package com.eldeto.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.eldeto.R;
import com.eldeto.bean.QueryAdListBean.Ad;

import java.util.List;

class DualPagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeActivity activity;

    /**
     * 是否是主滚动小图
     */
    private final boolean primary;

    DualPagerPageChangeListener(HomeActivity pactivity, boolean ppPrimary) {
        activity = pactivity;
        primary = ppPrimary;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        List<Ad> ads = primary ? activity.topAds : activity.bottomAds;
        View[] dotViews = primary ? activity.topDotViews : activity.bottomDotViews;
        // Requires a non-empty ad list. For example, position 5 with 3 ads selects dot 2.
        position = position % ads.size();
        // With a single ad the dots are left as they are; otherwise only the dot at the reduced
        // position turns dark and all others turn light.
        if (ads.size() != 1) {
            // 设置滚动图片指示点
            for (int i = 0; i < dotViews.length; i++) {
                if (i == position) {
                    dotViews[i].setBackgroundResource(R.drawable.dot_dark);
                } else {
                    dotViews[i].setBackgroundResource(R.drawable.dot_light);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (primary) {
            // The primary pager writes bottomPageIndex and the other writes scrollIndex, matching
            // the fields DualBannerScrollTask checks for 0 before advancing.
            activity.bottomPageIndex = state;
        } else {
            activity.scrollIndex = state;
        }
    }

}
