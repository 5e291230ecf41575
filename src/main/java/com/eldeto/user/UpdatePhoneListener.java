package com.eldeto.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.eldeto.otheractivity.UpdatePhoneNumberNewActivity;

/**
 * Buttons of the phone verification dialog: "更新" opens the phone update screen for result 2, the
 * same way as modifyPhoneNumberButton; "不更新" only closes the dialog.
 */
class UpdatePhoneListener implements DialogInterface.OnClickListener {
    final UserMainActivity activity;

    UpdatePhoneListener(UserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivityForResult(new Intent(activity, UpdatePhoneNumberNewActivity.class), 2);
        }
    }
}
