/*
 * Runs on the Timer's thread once per period, posting fragment.countdown to the fragment's handler
 * and then decrementing it, so the first message after startCountdown carries 120.
 */
package com.eldeto.otheractivity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final UpdatePhoneFragment fragment;

    CountdownTask(UpdatePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        message.obj = fragment.countdown;
        fragment.handler.sendMessage(message);
        fragment.countdown--;
    }

}
