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
        if (activity.occupationPopup.isShowing()) {
            activity.occupationPopup.dismiss();
        }
        // sexItems holds only the chosen occupation entry. workCode takes its id and the button
        // takes its name, both from the same wheel position.
        activity.sexItems.clear();
        activity.sexItems.add(activity.dictionaryCache.get(1).get(activity.occupationWheel.getCurrentItem()));
        activity.workCode = activity.dictionaryCache.get(1).get(activity.occupationWheel.getCurrentItem()).id;
        activity.occupationButton.setText(activity.sexItems.get(0).name);
    }
}
