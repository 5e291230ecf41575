/*
 * Dismiss-only button listener; DialogUtils attaches it to single-button message dialogs.
 */
package com.eldeto.tools;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DefaultDismissListener implements OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
