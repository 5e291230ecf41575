/*
 * Cancels the activity's own dialog field and then calls showConfirmDialog. Both steps run in that
 * order on a single click.
 */
package com.eldeto.myfund;

import android.view.View;

class TransverterCancelClickListener implements View.OnClickListener {
    final FundTransverterActivity activity;

    TransverterCancelClickListener(FundTransverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.cancel();
        activity.showConfirmDialog();
    }
}
