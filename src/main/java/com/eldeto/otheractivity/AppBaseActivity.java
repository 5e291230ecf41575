/*
 * Base activity that requests window feature 1 before super.onCreate and caches the application
 * object in app.
 */
package com.eldeto.otheractivity;

import android.app.Activity;
import android.os.Bundle;

import com.eldeto.IcbcAppcation;

public class AppBaseActivity extends Activity {
    protected IcbcAppcation app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        this.app = (IcbcAppcation)this.getApplication();
    }
}
