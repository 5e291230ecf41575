package com.eldeto.balance;

import android.view.View;

import com.eldeto.tools.AppUtils;

/**
 * @see android.view.View.OnClickListener
 */
class ProtocolClickListener implements View.OnClickListener {
    
    /**
     * 外部类
     */
    private final BalanceGroupActivity activity;
    
    
    /**
     * 监听器生成 
     * @param activity 外部类
     */
    ProtocolClickListener(final BalanceGroupActivity activity) {
        // The activity is kept so the click can pass it and its app to the login navigation.
        this.activity = activity;
    }


    /**
     * 事件执行
     * 
     * @param view 事件源
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        //跳转到登录
        AppUtils.navigateToLogin(activity, activity.app);
    }
}
