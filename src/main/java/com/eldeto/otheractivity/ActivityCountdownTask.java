/*
 * A timer task that, on each run, posts the activity's current countdownSeconds to its handler as
 * a what-0 message and only then decrements the shared counter.
 */
package com.eldeto.otheractivity;

import android.os.Message;

import java.util.TimerTask;

class ActivityCountdownTask extends TimerTask {
    final UpdatePhoneNumberNewActivity activity;

    ActivityCountdownTask(UpdatePhoneNumberNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        message.obj = activity.countdownSeconds;
        activity.handler.sendMessage(message);
        activity.countdownSeconds--;
    }

}
