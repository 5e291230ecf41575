/*
 * Any change on a watched wheel makes the activity recompute the days through updateDays on its
 * year, month and day wheels. The changed wheel and its old and new values are not read.
 */
package com.eldeto.registration;

import com.eldeto.view.OnWheelChangedListener;
import com.eldeto.view.WheelView;

class DateWheelChangeListener implements OnWheelChangedListener {

    private final FillInfoActivity activity;

    DateWheelChangeListener(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue,
                          int newValue) {
        // 更新天
        activity.updateDays(activity.yearWheel, activity.monthWheel, activity.dayWheel);
    }
}
