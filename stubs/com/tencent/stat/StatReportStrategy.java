/*
 * Stand-in for Tencent MTA's report strategies (analytics): the two the app chooses between.
 */
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH, BATCH
}
