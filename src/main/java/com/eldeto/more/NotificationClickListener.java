/*
 * Row click handler in the notice dialog. It closes the dialog, opens the detail screen with the
 * notice attached as the notification extra, marks that notice read, and refreshes the unread
 * count on the More screen.
 */
package com.eldeto.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.eldeto.bean.NotificationBean.MsgInfo;

class NotificationClickListener implements View.OnClickListener {
    private final MsgInfo info;
    final MoreActivity activity;
    private final AlertDialog dialog;

    NotificationClickListener(MoreActivity activity, AlertDialog alertDialog, MsgInfo msgInfo) {
        this.activity = activity;
        dialog = alertDialog;
        info = msgInfo;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.startActivity(new Intent(activity, TipMsgActivity.class).putExtra("notification", info));
        // info is the same object taken from HomeActivity.notificationList, so the flag changes
        // the list itself, and refreshNotice and the dialog's dots reflect it.
        info.isRead = true;
        activity.refreshNotice();
    }
}
