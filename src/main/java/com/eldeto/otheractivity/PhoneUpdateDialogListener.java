/*
 * The OK-button handler for the phone-update success dialog: it closes the dialog, puts the new
 * number into the activity's own intent as "phoneNumber", sets that intent as the RESULT_OK result
 * and finishes the activity.
 */
package com.eldeto.otheractivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class PhoneUpdateDialogListener implements DialogInterface.OnClickListener {
    private final String phone;
    final PhoneUpdateResponseHandler parent;

    PhoneUpdateDialogListener(final PhoneUpdateResponseHandler handler, String phone) {
        this.parent = handler;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = parent.fragment.activity.getIntent().putExtra("phoneNumber", phone);
        parent.fragment.activity.setResult(Activity.RESULT_OK, intent);
        parent.fragment.activity.finish();
    }
}
