package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the sex popup without updating sexId or the sex button.
 */
class FillInfoPopupCloseListener implements OnClickListener {
    private final FillInfoActivity activity;

    FillInfoPopupCloseListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击关闭
        if (activity.sexPopup.isShowing()) {
            activity.sexPopup.dismiss();
        }
    }
}
