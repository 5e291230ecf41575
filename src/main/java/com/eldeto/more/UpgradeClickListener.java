/*
 * Confirm handler for the update prompt. It dismisses the dialog, then opens the upgrade URL from
 * the parsed UpdateInfo with ACTION_VIEW, which lets the system choose an app that can handle the
 * link.
 */
package com.eldeto.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eldeto.bean.UpdateInfo;

class UpgradeClickListener implements DialogInterface.OnClickListener {
    private final UpdateInfo info;
    final AboutActivity activity;

    UpgradeClickListener(AboutActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        info = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is gone before the viewing app comes to the front.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info
                .getUpgrade_url()));
        activity.startActivity(intent);
    }
}
