/*
 * Dismisses the job popup if it is showing; workCode, districtList and the job button keep their
 * earlier values.
 */
package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class OccupationPopupCloseListener implements OnClickListener {
    private final FillInfoActivity activity;

    OccupationPopupCloseListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击关闭
        if (activity.jobPopup.isShowing()) {
            activity.jobPopup.dismiss();
        }
    }
}
