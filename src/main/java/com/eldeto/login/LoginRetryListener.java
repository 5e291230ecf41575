/*
 * Dialog button handler that starts the login setup again by calling the held activity's
 * requestCertificateTypes on each click.
 */
package com.eldeto.login;

import android.content.DialogInterface;

class LoginRetryListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginRetryListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestCertificateTypes();
    }
}
