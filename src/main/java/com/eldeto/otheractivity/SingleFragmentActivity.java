/*
 * Activity base that hosts one fragment in a FrameLayout built in code; subclasses choose the
 * fragment through createFragment.
 */
package com.eldeto.otheractivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.widget.FrameLayout;

import com.eldeto.R;

public abstract class SingleFragmentActivity extends FragmentActivity {

    public void setupContainer() {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
    }

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        this.setupContainer();


        FragmentManager fm = this.getSupportFragmentManager();
        // After recreation, the fragment manager restores the earlier fragment into this container
        // during super.onCreate. createFragment therefore runs only when none is found, which
        // keeps a second copy from being stacked.
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();

        }
    }
}
