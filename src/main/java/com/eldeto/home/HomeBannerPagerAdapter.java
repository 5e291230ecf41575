/*
 * Pages the activity's list of net-value info views. The list is read from the activity on every
 * call, so the page count follows the list's current size. Each view serves as its own page key.
 */
package com.eldeto.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.eldeto.view.HomeMonetaryFundInfoView;

/**
 * 首页滚动图片Adapter
 */
class HomeBannerPagerAdapter extends PagerAdapter {

    final HomeActivity activity;

    HomeBannerPagerAdapter(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public int getCount() {
        // netvalueViews must be non-null here, whereas destroyItem returns early on a null or
        // empty list.
        return activity.netvalueViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (activity.netvalueViews == null || activity.netvalueViews.isEmpty()) return;
        position = position % activity.netvalueViews.size();
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions wrap by the list size; for example, position 4 with 3 views adds view 1.
        position = position % activity.netvalueViews.size();
        HomeMonetaryFundInfoView imageView = activity.netvalueViews.get(position);
        container.addView(imageView);
        return imageView;
    }

}
