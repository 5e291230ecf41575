package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the date popup without setting expireDateChosen or any button text.
 */
class DatePopupCloseListener implements OnClickListener {
    private final FillInfoActivity activity;

    DatePopupCloseListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击关闭
        if (activity.datePopup.isShowing()) {
            activity.datePopup.dismiss();
        }
    }
}
