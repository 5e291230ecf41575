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
        // Goes on with the purchase, marked as not matching the user's risk level.
        this.activity.queryFundBalance(false);
        this.dialog.cancel();
    }
}
