/*
 * Chooses where the splash screen goes next: the guide screen when the installed version code is
 * newer than the one stored in the activity's preferences, otherwise the home screen. In both
 * cases it passes the update-check response bytes along and finishes the splash activity.
 */
package com.eldeto.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eldeto.AppInfo;

/**
 * 引导页面和主页面跳转
 */
class SplashNavigationTask implements Runnable {

    final SplashActivity activity;

    /**
     * 检查更新响应数据
     */
    private final byte[] updateData;

    SplashNavigationTask(SplashActivity pactivity, byte[] pupdateData) {
        activity = pactivity;
        updateData = pupdateData;
    }

    @Override
    public void run() {
        // 判断是否是第一次加载应用
        SharedPreferences spf = activity.getPreferences(Context.MODE_PRIVATE);
        // Returns -1 when nothing is stored, so a first install counts as newer.
        int oldversionCode = spf.getInt("oldVersionCode", -1);
        int currentVersionCode = AppInfo.getVersionCode(activity);
        boolean isFirsetLauncher = currentVersionCode > oldversionCode;
        Class<?> cls;
        if (isFirsetLauncher) {
            cls = GuideActivity.class;
            // Stores the current version code so the guide shows once per version. commit writes
            // synchronously before the activity switch.
            spf.edit().putInt("oldVersionCode", currentVersionCode).commit();
        } else {
            cls = HomeActivity.class;
        }
        Intent intent = new Intent(activity, cls);
        intent.putExtra("updateData", updateData);
        activity.startActivity(intent);
        activity.finish();
    }

}
