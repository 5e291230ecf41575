/*
 * Dialog button listener that opens the phone dialer with a fixed number filled in, and only for
 * the positive button. ACTION_DIAL does not place the call itself. Other buttons do nothing.
 */
package com.eldeto.otheractivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneListener implements DialogInterface.OnClickListener {
	final ICBCRootActivity activity;

	DialPhoneListener(ICBCRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:5550100100")));
			break;
		default:
			break;
		}
	}
}
