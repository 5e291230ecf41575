/*
 * Opens LoginActivity from the success screen and finishes that screen, so pressing back does not
 * return to it.
 */
package com.eldeto.registration;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldeto.login.LoginActivity;

class GoToLoginListener implements OnClickListener {
    private final RegisteredSucceedActivity activity;

    GoToLoginListener(RegisteredSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
        activity.finish();
    }
}
