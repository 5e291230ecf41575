/*
 * Counts taps in the activity's tickCount. On the tenth tap it sets AppConfig.debug and shows
 * AppConfig.baseUrl in a toast.
 */
package com.eldeto.home;

import android.view.View;

import com.eldeto.AppConfig;
import com.eldeto.tools.FundUtils;

/**
 * 连点10次进入测试环境监听器
 */
class HomeTapCounterListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeTapCounterListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onClick(View v) {
        activity.tickCount++;
        if (activity.tickCount == 10) {
            AppConfig.debug = true;
            FundUtils.showToast(activity, AppConfig.baseUrl);
        } else if (activity.tickCount > 10) {
            activity.tickCount = 0;
        }
    }

}
