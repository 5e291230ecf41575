package com.eldeto.user;

import android.content.DialogInterface;

/**
 * "确定" after a failed bank list request: asks for the bank list again.
 */
class BankListRetryListener implements DialogInterface.OnClickListener {
    private final AddNewCardActivity activity;

    BankListRetryListener(AddNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestBankList();
    }
}
