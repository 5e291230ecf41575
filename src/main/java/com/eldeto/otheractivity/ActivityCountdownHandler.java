/*
 * Shows the countdown on the activity's send-code button from messages posted by
 * ActivityCountdownTask, keeping the button unclickable while seconds remain and calling the
 * activity's resetSendCodeButton once none remain.
 */
package com.eldeto.otheractivity;

import android.os.Handler;
import android.os.Message;

class ActivityCountdownHandler extends Handler {
    final UpdatePhoneNumberNewActivity activity;

    ActivityCountdownHandler(final UpdatePhoneNumberNewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // obj must be an Integer; a value of 0 or less, posted on the tick after 1, ends
                // the countdown.
                if ((Integer) msg.obj > 0) {
                    activity.sendCodeButton.setText(msg.obj + "\"");
                    activity.sendCodeButton.setClickable(false);
                } else {
                	activity.resetSendCodeButton();
                }
                break;
        }
    }
}
