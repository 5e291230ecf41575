package com.eldeto.user;

import android.view.View;

/**
 * Closes the bank picker without reading the wheel selection.
 */
class BankPickerCancelListener implements View.OnClickListener {
    private final AddNewCardActivity activity;

    BankPickerCancelListener(AddNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
