/*
 * Stand-in for Tencent MTA's StatConfig (analytics): keeps the settings the app makes, sends nothing.
 */
package com.tencent.stat;

public class StatConfig {

    static boolean debug;
    static boolean autoExceptionCaught;
    static StatReportStrategy strategy = StatReportStrategy.APP_LAUNCH;

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }

    public static void setStatSendStrategy(StatReportStrategy reportStrategy) {
        strategy = reportStrategy;
    }
}
