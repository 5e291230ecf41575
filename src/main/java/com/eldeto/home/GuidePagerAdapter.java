/*
 * Serves a fixed array of prebuilt guide views to a ViewPager, one page per array element.
 * instantiateItem adds the element at the given position to the container and returns it as the
 * page key, and destroyItem removes that same view again.
 */
package com.eldeto.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导界面 ViewPage适配器
 */
class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    private final View[] views;

    GuidePagerAdapter(GuideActivity pactivity, View[] pviews) {
        activity = pactivity;
        views = pviews;
    }

    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views[position];
        container.addView(view);
        return view;
    }

}
