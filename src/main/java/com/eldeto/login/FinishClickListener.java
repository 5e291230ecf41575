/*
 * Dialog button handler that closes the login screen: each click on the attached button calls
 * finish on the held activity.
 */
package com.eldeto.login;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    FinishClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
