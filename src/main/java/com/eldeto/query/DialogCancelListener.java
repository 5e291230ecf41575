/*
 * Cancels only the given dialog on click and leaves the details activity open, which is how it
 * differs from DialogCancelFinishListener.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.tools.FeatureDialog;

class DialogCancelListener implements OnClickListener {
    private final QueryMainDetailsActivity activity;
    private final FeatureDialog dialog;

    DialogCancelListener(QueryMainDetailsActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
