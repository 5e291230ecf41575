/*
 * Single-shot timer task: when it fires it dismisses the activity's dialog, cancels the timer so
 * it won't run again, and posts message 1 to the activity's handler to start the status query.
 */
package com.eldeto.buy;

import android.os.Message;

import com.eldeto.tools.FundUtils;

import java.util.TimerTask;

class MoneyFundTimerTask extends TimerTask {
    MoneyFundTimerTask(BuyMoneyFundActivity activity) {
        this.activity = activity;
    }

    final BuyMoneyFundActivity activity;

    @Override
    public void run() {
        FundUtils.dismissDialogSafely(activity.dialog);
        activity.timer.cancel();
        Message msg = new Message();
        msg.what = 1;//Timer执行到时间后，发送空消息的what值，进行同步查询
        activity.handler.sendMessage(msg);
    }
}
