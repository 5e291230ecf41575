/*
 * Upgrade-dialog button listener. It dismisses the dialog, then opens the upgrade URL from
 * UpdateInfo in whatever app handles VIEW intents.
 */
package com.eldeto.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eldeto.bean.UpdateInfo;

class UpgradeLinkListener implements DialogInterface.OnClickListener {

	private final UpdateInfo updateInfo;
	private final Activity activity;

	UpgradeLinkListener(UpdateInfo updateInfo, Activity activity) {
		this.updateInfo = updateInfo;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUpgrade_url()));
		// Starting an intent that no activity resolves would throw, so the launch happens only
		// when the package manager finds a handler. With no handler, the click just closes the
		// dialog.
		boolean canHandleBrowserIntent = activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
		if (canHandleBrowserIntent)
			activity.startActivity(intent);
	}
}
