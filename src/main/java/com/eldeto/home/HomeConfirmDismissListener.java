/*
 * Clears the user session through the home activity, then dismisses the dialog, for whichever
 * button it is set on.
 */
package com.eldeto.home;

import android.content.DialogInterface;

/**
 * 清除用户信息并消失监听器
 */
class HomeConfirmDismissListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    HomeConfirmDismissListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearUserSession();
        dialog.dismiss();
    }

}
