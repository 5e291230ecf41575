/*
 * Turns the checked radio button of the allocation choice into activity.melonMethod. Only radio0
 * sets it to 1, and every other checked id sets it to 0.
 */
package com.eldeto.myfund;

import android.widget.RadioGroup;

import com.eldeto.R;

class AllocationMethodCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AllocationMethodActivity activity;

    AllocationMethodCheckListener(AllocationMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio0) {
            activity.melonMethod = 1;
        } else {
            activity.melonMethod = 0;
        }
    }
}
