/*
 * A handler for UpdatePhoneFragment's countdown: each what-0 message from CountdownTask shows the
 * seconds left on the send-code button and keeps it unclickable, and a count of zero or less calls
 * stopCountdown to cancel the timer and restore the button.
 */
package com.eldeto.otheractivity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final UpdatePhoneFragment fragment;

    CountdownHandler(final UpdatePhoneFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if ((Integer) msg.obj > 0) {
                    fragment.sendCodeButton.setText(msg.obj + "\"");
                    fragment.sendCodeButton.setClickable(false);
                } else {
                    fragment.stopCountdown();
                }
                break;
        }
    }
}
