/*
 * Wraps android Log calls behind flags. Error logging follows the class's private enabled flag,
 * which is set to true and never changed in this class. Warn and info logging happen only while
 * AppConfig.debug is true.
 */
package com.eldeto.tools;

import android.util.Log;

import com.eldeto.AppConfig;

/**
 * 日志工具类
 *
 * @see AppConfig
 */
public class LogUtil {
    private static boolean enabled = true;

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (enabled) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void warn(String tag, String msg) {
        if (AppConfig.debug) Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        if (AppConfig.debug) {
            Log.w(tag, msg, throwable);
        }
    }

    public static void info(String tag, String msg) {
        if (AppConfig.debug) {
            Log.i(tag, msg);
        }
    }

}
