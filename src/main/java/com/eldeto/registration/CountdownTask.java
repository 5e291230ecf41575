/*
 * On each timer tick, posts countdownSeconds to messageHandler as a what 1 message and then
 * decrements it, so the handler sees 60, 59 and so on until it gets 0 and cancels the timer.
 */
package com.eldeto.registration;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    private final RegisteredActivity activity;

    CountdownTask(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        message.obj = activity.countdownSeconds;
        activity.messageHandler.sendMessage(message);
        // The decrement runs after sending, so each message holds the value from before it.
        activity.countdownSeconds--;
    }
}
