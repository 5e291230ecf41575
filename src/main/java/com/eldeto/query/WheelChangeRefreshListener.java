/*
 * Whenever a watched wheel turns, asks the activity to resync its year, month and day wheels. The
 * passed wheel and values are not read, because syncDateWheels works from the activity's three
 * wheels.
 */
package com.eldeto.query;

import com.eldeto.view.OnWheelChangedListener;
import com.eldeto.view.WheelView;

class WheelChangeRefreshListener implements OnWheelChangedListener {
    private final QueryMainActivity activity;

    WheelChangeRefreshListener(QueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue,
                          int newValue) {
        // 更新天
        activity.syncDateWheels(activity.yearWheel, activity.monthWheel, activity.dayWheel);
    }
}
