/*
 * Follows the net-value pager. Selecting a page darkens the dot at that index and lightens the
 * rest. Each scroll-state change is stored in topPageIndex, which BannerScrollTask checks so
 * auto-scroll only moves the pager while the state is 0 (idle).
 */
package com.eldeto.home;

import android.support.v4.view.ViewPager;

import com.eldeto.R;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeActivity activity;

    HomePageChangeListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With exactly one view the dots stay unchanged. The position is compared unreduced, so it
        // marks a dot only when it is below the dot count.
        if (activity.netvalueViews.size() != 1) {
            // 设置滚动图片指示点
            for (int i = 0; i < activity.netvalueDotViews.length; i++) {
                if (i == position) {
                    activity.netvalueDotViews[i].setBackgroundResource(R.drawable.dot_dark);
                } else {
                    activity.netvalueDotViews[i].setBackgroundResource(R.drawable.dot_light);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.topPageIndex = state;
    }

}
