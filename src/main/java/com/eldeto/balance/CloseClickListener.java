package com.eldeto.balance;

import android.view.View;

/**
 * 关闭按钮点击事件
 * 
 * @see android.view.View.OnClickListener
 * 
 */
class CloseClickListener implements View.OnClickListener {
    /**
     * 外部类
     */
    private final BalanceGroupActivity activity;
    
    
    /**
     * 构造函数
     * 
     * @param activity 外部类
     */
    CloseClickListener(final BalanceGroupActivity activity) {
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
        // The keyboard is hidden with the clicked view's window token before finish, while the
        // window still exists.
        activity.hideKeyboard(view.getWindowToken());
        activity.finish();
    }
}
