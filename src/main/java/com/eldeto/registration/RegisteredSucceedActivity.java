/*
 * Shows the account-opened screen with no cancel button, an image and its title. The layout set up
 * by ICBCRootActivity's onCreate must contain R.id.login_button, which leads to the login screen.
 */
package com.eldeto.registration;

import android.os.Bundle;

import com.eldeto.R;
import com.eldeto.otheractivity.ICBCRootActivity;

/**
 * 开户成功
 */
public class RegisteredSucceedActivity extends ICBCRootActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideCancelButton();
        showImageView();
        setTitle2("开户成功");
        findViewById(R.id.login_button).setOnClickListener(new GoToLoginListener(this));
    }
}
