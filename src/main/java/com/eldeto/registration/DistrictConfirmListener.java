package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class DistrictConfirmListener implements OnClickListener {
    private final FillInfoActivity activity;

    DistrictConfirmListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog 点击确定
        if (activity.jobPopup.isShowing()) {
            activity.jobPopup.dismiss();
        }
        // districtList holds only the chosen occupation entry. workCode takes its id and the button
        // takes its name, both from the same wheel position.
        activity.districtList.clear();
        activity.districtList.add(activity.dictionaryMap.get(1).get(activity.jobWheel.getCurrentItem()));
        activity.workCode = activity.dictionaryMap.get(1).get(activity.jobWheel.getCurrentItem()).id;
        activity.jobButton.setText(activity.districtList.get(0).name);
    }
}
