/*
 * Hosts a ReminderFragment whose arguments copy the "warm_prompt_type" and "result" extras from
 * the starting intent.
 */
package com.eldeto.otheractivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldeto.OperationType;

public class WarmPromptActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        Fragment reminderFragment = new ReminderFragment();
        Bundle arguments = new Bundle();
        OperationType promptType = (OperationType)this.getIntent().getSerializableExtra("warm_prompt_type");
        String result = this.getIntent().getStringExtra("result");
        // The extras are passed through unchanged; a missing extra is stored as null, so the
        // fragment sees the same absence.
        arguments.putSerializable("warm_prompt_type", promptType);
        arguments.putString("result", result);
        reminderFragment.setArguments(arguments);
        return reminderFragment;
    }
}
