/*
 * Launch smoke test: starts SplashActivity and follows it to GuideActivity when the splash
 * preferences hold no oldVersionCode. There it pages the guide to its end and taps its enter
 * button; otherwise it waits straight for HomeActivity. It then waits for the home data and prints
 * the text each screen shows.
 */
package com.eldeto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.eldeto.home.GuideActivity;
import com.eldeto.home.HomeActivity;
import com.eldeto.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher screen under Robolectric and prints what each screen shows:
 * mvn -q test -Dtest=LaunchApp [-Dfund.server=http://127.0.0.1:8080]
 * Without fund.server the stand-in server is started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        if (System.getProperty("fund.server") == null) AppTestSupport.server();
        SplashActivity splash = AppTestSupport.start(SplashActivity.class);
        print(splash);
        Activity next;
        // -1 is the default when the key is missing; any negative value takes the guide path.
        if (splash.getPreferences(0).getInt("oldVersionCode", -1) < 0) {
            GuideActivity guide = AppTestSupport.waitForNext(splash, GuideActivity.class);
            print(guide);
            // The guide's pager is taken as the first child of the content view.
            ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            // The tap waits until the enter button can be found after moving to the last page.
            AppTestSupport.waitFor(() -> guide.findViewById(R.id.btn_enter_homepage) != null);
            print(guide);
            AppTestSupport.tap(guide, R.id.btn_enter_homepage);
            next = AppTestSupport.next(guide, HomeActivity.class);
        } else {
            next = AppTestSupport.waitForNext(splash, HomeActivity.class);
        }
        // Waits until HomeActivity's static firstNetvalue is set before printing the home screen.
        AppTestSupport.waitFor(() -> HomeActivity.firstNetvalue != null);
        print(next);
    }

    private static void print(Activity screen) {
        StringBuilder shown = new StringBuilder(screen.getClass().getSimpleName() + ":");
        texts(screen.getWindow().getDecorView(), shown);
        System.out.println(shown);
    }

    private static void texts(View view, StringBuilder shown) {
        // Views that are INVISIBLE or GONE are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
