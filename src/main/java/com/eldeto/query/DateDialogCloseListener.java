/*
 * Dismisses the query activity's date dialog, leaving any date wheel choice unapplied; the
 * isShowing check skips dismiss when it is already hidden.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

class DateDialogCloseListener implements OnClickListener {
    private final QueryMainActivity activity;

    DateDialogCloseListener(QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dateDialog.isShowing()) {
            activity.dateDialog.dismiss();
        }
    }
}
