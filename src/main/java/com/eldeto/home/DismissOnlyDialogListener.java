/*
 * Closes the dialog for any button it is attached to, without using the activity it keeps a
 * reference to.
 */
package com.eldeto.home;

import android.content.DialogInterface;

class DismissOnlyDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    DismissOnlyDialogListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
