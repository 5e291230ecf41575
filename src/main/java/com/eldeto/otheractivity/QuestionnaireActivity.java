package com.eldeto.otheractivity;

import android.support.v4.app.Fragment;

import com.eldeto.bean.QueryAdListBean;

public class QuestionnaireActivity extends BaseFragmentActivity2 {
    @Override
    protected Fragment createFragment() {
        // The "ad" extra, when present, must be a QueryAdListBean.Ad, or the cast throws.
        return QuestionnaireFragment.newInstance((QueryAdListBean.Ad) this.getIntent().getSerializableExtra("ad"));
    }
}
