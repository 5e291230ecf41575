package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the city popup without touching provinceList or the city button.
 */
class CityPopupCloseListener implements OnClickListener {
    private final FillInfoActivity activity;

    CityPopupCloseListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击关闭
        if (activity.cityPopup.isShowing()) {
            activity.cityPopup.dismiss();
        }

    }
}
