/*
 * Stand-in for the ChinaPay (UnionPay) payment SDK's Utils, which is not served by any registry.
 * Billing: it never pays. Initialize (the SDK's payment screen) leaves the result UNPAID; only a
 * test may set payResult to a paid result (code 0000). Callers read the 4-character result code
 * at [10,14).
 */
package com.hxcr.chinapay.util;

public class Utils {

    /** A payment the SDK answered as not made (result code 0001). */
    public static final String UNPAID = "PayResult=0001";

    /** The last pay result; null until the payment screen has been shown. */
    public static String payResult;

    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPayResult() {
        return payResult;
    }
}
