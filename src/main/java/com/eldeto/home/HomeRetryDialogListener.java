/*
 * Retries loading by calling the home activity's requestNetvalues on tap; it does not dismiss the
 * dialog itself.
 */
package com.eldeto.home;

import android.content.DialogInterface;

/**
 * 净值Dialog监听器：重试
 */
class HomeRetryDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    HomeRetryDialogListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestNetvalues();
    }

}
