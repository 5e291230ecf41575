/*
 * Click handler for the notice dialog's close button. It dismisses the held dialog only when the
 * dialog exists and is still showing.
 */
package com.eldeto.more;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MoreActivity activity;

    DialogDismissListener(MoreActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
