/*
 * Generic dialog button handler that cancels whichever dialog delivered the click.
 */
package com.eldeto.fundsupermarket;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
