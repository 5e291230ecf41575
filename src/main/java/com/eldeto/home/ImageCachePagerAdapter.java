/*
 * Pages a list of ads as image views. Each image is built once through the activity's
 * createAdImage and kept in a map keyed by the wrapped position. Later visits to that position
 * reuse the same view.
 */
package com.eldeto.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldeto.bean.QueryAdListBean.Ad;

import java.util.List;
import java.util.Map;

/**
 * 图片缓存PagerAdapter
 */
class ImageCachePagerAdapter extends PagerAdapter {

    final HomeActivity activity;

    private final List<Ad> items;

    /**
     * Keys are positions already reduced modulo the item count.
     */
    private final Map<Integer, ImageView> viewCache;

    ImageCachePagerAdapter(HomeActivity pactivity, List<Ad> pitems, Map<Integer, ImageView> pviewCache) {
        activity = pactivity;
        items = pitems;
        viewCache = pviewCache;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position = position % items.size();
        // The view is only detached here and its cache entry stays, so instantiateItem re-adds the
        // same ImageView for that position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions wrap by the list size; for example, position 7 with 3 ads uses cache key 1.
        position = position % items.size();
        ImageView imageView = viewCache.get(position);
        if (imageView == null) {
            imageView = activity.createAdImage(items, container, position);
            viewCache.put(position, imageView);
        }
        container.addView(imageView);
        return imageView;
    }

}
