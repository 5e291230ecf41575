/*
 * Dismisses the status dialog if it is showing, without touching confirmFlag or the status text,
 * so the earlier choice stays in effect.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

class StatusDialogCloseListener implements OnClickListener {
    private final QueryMainActivity activity;

    StatusDialogCloseListener (QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.statusDialog.isShowing()) {
            activity.statusDialog.dismiss();
        }
    }
}
