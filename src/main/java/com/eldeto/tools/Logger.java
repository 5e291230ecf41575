/*
 * Wraps android.util.Log so each level can be switched off on its own: error messages print while
 * the private isShowErrorLog flag is true, and warning, info, debug and verbose messages print
 * only when HostConst.IS_SHOW_LOG is true.
 */
package com.eldeto.tools;

import android.util.Log;

import com.eldeto.HostConst;

public class Logger {
    /**
     * Gates only the two e overloads and is independent of HostConst.IS_SHOW_LOG, so errors can
     * still print while the other levels are silenced.
     */
    private static boolean isShowErrorLog = true;

    /**
     * 错误日志
     * 即使是正式版，也会打印一行日志
     */
    public static void e(String tag, String info) {
        if (isShowErrorLog) {
            Log.e(tag, info);
        }
    }

    /**
     * 错误日志
     * 即使是正式版，也会打印一行日志
     */
    public static void e(String tag, String info, Throwable tr) {
        if (isShowErrorLog) {
            Log.e(tag, info, tr);
        }
    }

    public static void w(String tag, String info) {
        if (HostConst.IS_SHOW_LOG) {
            Log.w(tag, info);
        }
    }

    public static void w(String tag, String info, Throwable tr) {
        if (HostConst.IS_SHOW_LOG) {
            Log.w(tag, info, tr);
        }
    }

    public static void i(String tag, String info) {
        if (HostConst.IS_SHOW_LOG) {
            Log.i(tag, info);
        }
    }

    public static void d(String tag, String info) {
        if (HostConst.IS_SHOW_LOG) {
            Log.d(tag, info);
        }
    }

    public static void v(String tag, String info) {
        if (HostConst.IS_SHOW_LOG) {
            Log.v(tag, info);
        }
    }

}
