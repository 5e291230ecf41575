/*
 * Sets the static loading view's visibility to each message's arg1, such as View.VISIBLE or
 * View.GONE, and ignores messages while no view is registered.
 */
package com.eldeto.balance;

import android.os.Handler;
import android.os.Message;

/**
 * 按消息设置遮盖View的可见性
 */
class VisibilityHandler extends Handler {
    
    /**
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        
        // 设置遮盖View可见性
        if (BalanceGroupActivity.loadingView != null) {
            BalanceGroupActivity.loadingView.setVisibility(message.arg1);
        }
    }
}
