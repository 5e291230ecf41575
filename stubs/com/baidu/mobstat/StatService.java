/*
 * Stand-in for Baidu Mobile Stat's StatService (analytics, not served by any registry): it records
 * nothing and sends nothing; it only lets the app's calls run.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setDebugOn(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
