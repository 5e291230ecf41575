/*
 * Builds the guide pager in code: one full-size image page per drawable, then an inflated end page
 * whose button is wired to GuideToHomeListener. All pages are handed to GuidePagerAdapter.
 */
package com.eldeto.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.eldeto.R;

/**
 * 引导页：每个新版本首次启动时显示，最后一页进入首页
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        int[] pages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
        // One extra slot holds the end page. Three images give four views, and index 3 is
        // guide_end.
        View[] views = new View[pages.length + 1];
        for (int i = 0; i < pages.length; i++) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(pages[i]);
            views[i] = page;
        }
        views[pages.length] = getLayoutInflater().inflate(R.layout.guide_end, null);
        views[pages.length].findViewById(R.id.btn_enter_homepage).setOnClickListener(new GuideToHomeListener(this));
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new GuidePagerAdapter(this, views));
        setContentView(pager);
    }
}
