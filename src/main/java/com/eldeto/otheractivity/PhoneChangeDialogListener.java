/*
 * Handles the confirm button of the phone change success dialog. It closes the dialog, returns the
 * new number to the activity that started this screen, then finishes that activity.
 */
package com.eldeto.otheractivity;

import android.content.DialogInterface;
import android.content.Intent;

class PhoneChangeDialogListener implements DialogInterface.OnClickListener {
    final UpdatePhoneNumberNewActivity activity;

    PhoneChangeDialogListener(UpdatePhoneNumberNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = this.activity.getIntent().putExtra("phoneNumber", this.activity.phoneNumber);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
