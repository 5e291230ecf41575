/*
 * Cancels the given details dialog and then finishes the details activity, so one click both
 * closes the dialog and leaves the screen.
 */
package com.eldeto.query;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.tools.FeatureDialog;

class DialogCancelFinishListener implements OnClickListener {
    private final QueryMainDetailsActivity activity;
    private final FeatureDialog dialog;

    DialogCancelFinishListener(QueryMainDetailsActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        // This finish call is the only difference from DialogCancelListener.
        this.activity.finish();
    }
}
