/*
 * A back-button listener that hides the soft keyboard, then runs FragmentActivity's own back
 * handling, skipping any onBackPressed override in the activity subclass.
 */
package com.eldeto.otheractivity;

import android.view.View;

/* 处理返回键的监听 */
class BackClickListener implements View.OnClickListener {
    final BaseFragmentActivity2 activity;

    BackClickListener(final BaseFragmentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.superOnBackPressed();
    }

}
