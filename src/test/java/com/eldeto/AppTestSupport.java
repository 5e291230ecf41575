package com.eldeto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eldeto.bean.LoginInfoBean;
import com.eldeto.stub.FundServer;
import com.eldeto.tools.JsonUtil;
import com.pellevel.PellevelTools;
import com.pellevel.PellevelUrlConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server in this JVM, waiting for the app's background work, starting
 * screens and reading what they show.
 */
public class AppTestSupport {

    /** The seeded customer of the stand-in. */
    public static final String ID_NO = "110101199003071234";
    public static final String PASSWORD = "111111";

    /** Starts the stand-in once and points the app at it; call it before any app class is used. */
    public static String server() {
        try {
            return FundServer.start(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception notYet) {
                // the screen is not there yet
            }
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> RUNNING = new ArrayList<>();

    /** Creates, starts and resumes a screen with the intent. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        RUNNING.add(controller);
        return controller.setup().get();
    }

    /** Destroys every screen the test started, as leaving the app does (call it after each test). */
    public static void closeAll() {
        // the loads still running deliver to their screens first, as they do before a user leaves
        ThreadPoolExecutor loads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while ((loads.getActiveCount() > 0 || !loads.getQueue().isEmpty()) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : RUNNING) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        RUNNING.clear();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that from started last, running; fails when it started none of that class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return start(screen, intent);
    }

    /** Waits until the screen has started another of that class, and runs it. */
    public static <T extends Activity> T waitForNext(final Activity from, Class<T> screen) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return next(from, screen);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        if (!view.performClick()) fail("nothing handles a tap on " + screen.getResources().getResourceEntryName(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the AlertDialog shown last. */
    public static String alertMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Logs the seeded customer in through the app's own login request and keeps the session. */
    public static void logIn() {
        IcbcAppcation app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        try {
            String url = LoginUrls.loginUrl + app.buildCommonParams("") + "&identity_type=0&identityno=" + ID_NO
                    + "&password=" + PASSWORD + "&identifying_code=";
            String reply = new String(PellevelTools.inputStreamTobyte(PellevelUrlConnection.getInputStream(app, url)), "UTF-8");
            app.saveLoginInfo(JsonUtil.fromJson(reply, LoginInfoBean.class));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (app.isNotLoggedIn()) fail("the seeded customer could not log in");
    }
}
