/*
 * Runs on the timer's thread and posts the activity's current countdown value to its handler
 * before decrementing it, so a tick that starts at 60 shows 60 and leaves 59.
 */
package com.eldeto.user;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final AddNewCardActivity activity;

    CountdownTask(AddNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 111;
        message.obj = activity.countdown;
        activity.handler.sendMessage(message);
        activity.countdown--;
    }
}
