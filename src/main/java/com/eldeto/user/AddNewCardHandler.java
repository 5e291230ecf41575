/*
 * Drives the verification-code button of AddNewCardActivity from messages posted to this handler.
 * A countdown message shows the remaining seconds and keeps the button disabled. A count of zero
 * or less, or a direct reset message, cancels the activity's timer and restores a clickable resend
 * button.
 */
package com.eldeto.user;

import android.os.Handler;
import android.os.Message;

import com.eldeto.R;

class AddNewCardHandler extends Handler {
    final AddNewCardActivity activity;

    AddNewCardHandler(AddNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 111:
                // The payload must be an Integer, as CountdownTask posts it. For example, 5 is
                // shown as 5 followed by a double quote, while 0 falls to the reset branch.
                int i = (Integer) message.obj;
                if (i > 0) {
                    activity.codeButton.setText(message.obj + "\"");
                    activity.codeButton.setClickable(false);
                } else {
                    if (activity.countdownTimer != null) {
                        activity.countdownTimer.cancel();
                    }
                    activity.codeButton.setText("再次发送");
                    activity.codeButton.setBackgroundResource(R.drawable.green_button);
                    activity.codeButton.setClickable(true);
                }
                break;
            // Resets right away, in the same way as a count of zero.
            case 2:
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                }
                activity.codeButton.setText("再次发送");
                activity.codeButton.setBackgroundResource(R.drawable.green_button);
                activity.codeButton.setClickable(true);
                break;
        }
    }
}
