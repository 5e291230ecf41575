package com.eldeto.user;

import android.app.Activity;
import android.view.View;

import com.eldeto.tools.FeatureDialog;

/**
 * "确定" of the bind-success dialog: closes it and returns RESULT_OK, so BankCardActivity reloads
 * the card list.
 */
class BindSuccessListener implements View.OnClickListener {
    private final AddNewCardActivity activity;
    private final FeatureDialog dialog;

    BindSuccessListener(AddNewCardActivity activity, FeatureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
