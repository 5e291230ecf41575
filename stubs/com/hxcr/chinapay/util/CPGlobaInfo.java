/*
 * Stand-in for the ChinaPay SDK's global settings (not served by any registry). The SDK resets its
 * own session settings here; the stand-in has none, and the last pay result is kept.
 */
package com.hxcr.chinapay.util;

public class CPGlobaInfo {

    public static void init() {
    }
}
