/*
 * Clears the user session through the home activity when tapped; unlike
 * HomeConfirmDismissListener, it does not dismiss the dialog itself.
 */
package com.eldeto.home;

import android.content.DialogInterface;

/**
 * 清除用户信息Dialog监听器
 */
class HomeDismissActionDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    HomeDismissActionDialogListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearUserSession();
    }

}
