/*
 * Dialog button handler for the update prompt's cancel button; it only dismisses the dialog that
 * was clicked.
 */
package com.eldeto.more;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;

    DismissClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
