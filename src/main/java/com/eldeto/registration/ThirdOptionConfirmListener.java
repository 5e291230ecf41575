package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class ThirdOptionConfirmListener implements OnClickListener {
    private final FillInfoActivity activity;

    ThirdOptionConfirmListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击确定
        if (activity.cityPopup.isShowing()) {
            activity.cityPopup.dismiss();
        }
        // provinceList holds only the one entry chosen from dictionaryMap.get(3); the wheel
        // position indexes that list.
        activity.provinceList.clear();
        activity.provinceList.add(activity.dictionaryMap.get(3).get(activity.cityWheel.getCurrentItem()));
        activity.cityButton.setText(activity.provinceList.get(0).name);
    }
}
