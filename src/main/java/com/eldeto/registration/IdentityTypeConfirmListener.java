package com.eldeto.registration;

import android.view.View;
import android.view.View.OnClickListener;

class IdentityTypeConfirmListener implements OnClickListener {
    private final FillInfoActivity activity;

    IdentityTypeConfirmListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.sexPopup.isShowing()){
            activity.sexPopup.dismiss();
        }
        // The wheel position indexes both dictionaryMap.get(6) and sexNames, so both lists must
        // share one order.
        activity.sexId = activity.dictionaryMap.get(6).get(activity.sexWheel.getCurrentItem()).id;
        activity.sexButton.setText(activity.sexNames.get(activity.sexWheel.getCurrentItem()));
    }
}
