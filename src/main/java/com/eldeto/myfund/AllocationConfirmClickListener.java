/*
 * Confirm-button handler for the allocation-method dialog. It reports RESULT_OK with an empty
 * Intent to whoever started AllocationMethodActivity, then finishes that activity and cancels the
 * dialog it was built with.
 */
package com.eldeto.myfund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

class AllocationConfirmClickListener implements View.OnClickListener {
    final AllocationMethodActivity activity;
    private final FeatureDialog dialog;

    AllocationConfirmClickListener(AllocationMethodActivity activity,
                                   FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty Intent is passed, so the caller receives non-null data that carries no extras.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        dialog.cancel();
    }

}
