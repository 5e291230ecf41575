/*
 * Turns countdown messages into send-code button states. A what 1 message carries the seconds
 * left: it either shows them with the button disabled or, at zero or below, resets the button. A
 * what 2 message resets it at once. The Handler is built with no looper argument, so it runs on
 * the thread that created it.
 */
package com.eldeto.registration;

import android.os.Handler;
import android.os.Message;

import com.eldeto.R;

class CountdownHandler extends Handler {

    private final RegisteredActivity activity;

    CountdownHandler(RegisteredActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 1:

                // msg.obj must be an Integer or the cast throws. For example, 5 shows 5" and keeps
                // the button unclickable, while 0 cancels the timer and re-enables the button.
                if ((Integer) (msg.obj) > 0) {
                    activity.sendCodeButton.setText(msg.obj + "\"");
                    activity.sendCodeButton.setClickable(false);
                } else {
                    // timer may be null, so it is checked before cancel.
                    if (activity.timer != null) {
                        activity.timer.cancel();
                    }
                    activity.sendCodeButton.setText("再次发送");
                    activity.sendCodeButton.setBackgroundResource(R.drawable.hollow_button_bg_enable);
                    activity.sendCodeButton.setClickable(true);
                    //停止计时后再次返回可点击的状态
                }
                break;
            case 2:
                if (activity.timer != null) {
                    activity.timer.cancel();
                }
                activity.sendCodeButton.setText("再次发送");
                activity.sendCodeButton.setBackgroundResource(R.drawable.hollow_button_bg_enable);
                activity.sendCodeButton.setClickable(true);
                break;
        }
    }
}
