/*
 * Stand-in for Tencent MTA's StatService (analytics, not served by any registry): it records
 * nothing and sends nothing; it only lets the app's calls run.
 */
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void startStatService(Context context, String appKey, String sdkVersion) {
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
