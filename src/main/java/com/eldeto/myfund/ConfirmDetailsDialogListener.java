package com.eldeto.myfund;

import android.view.View;

import com.eldeto.tools.FeatureDialog;

class ConfirmDetailsDialogListener implements View.OnClickListener {
    final MyFundDetailsActivity activity;
    private final FeatureDialog dialog;

    ConfirmDetailsDialogListener(MyFundDetailsActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The buttons are disabled before the dialog closes, so they stay off after confirming.
        this.activity.setButtonsEnabled(false);
        this.dialog.cancel();
    }
}
