/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.eldeto.tools;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CloseDialogListener implements OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
