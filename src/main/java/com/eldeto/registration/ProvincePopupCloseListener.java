/*
 * Dismisses the province popup if it is showing, without requesting cities or changing cityList,
 * cityPopup or the province button.
 */
package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class ProvincePopupCloseListener implements OnClickListener {
    private final FillInfoActivity activity;

    ProvincePopupCloseListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击关闭
        if (activity.provincePopup.isShowing()) {
            activity.provincePopup.dismiss();
        }
    }
}
