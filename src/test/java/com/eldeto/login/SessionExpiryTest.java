/*
 * Checks that, once the server no longer knows a logged-in user's session, the user is sent back
 * to login with a timeout toast, a CLEAR_TOP intent and the local session state cleared.
 */
package com.eldeto.login;

import android.content.Intent;

import com.eldeto.AppInfo;
import com.eldeto.AppTestSupport;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.stub.FundServer;
import com.eldeto.user.UserMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    @Test
    public void aReplyOfAnExpiredSessionSendsToLogin() {
        AppTestSupport.logIn();
        IcbcAppcation app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        // the server forgets the session
        FundServer.STORE.sessions.remove(AppInfo.sessionKey);
        // Opening the account screen makes a request under the removed key, and that reply
        // triggers the expiry handling.
        UserMainActivity account = start(UserMainActivity.class);
        LoginActivity login = waitForNext(account, LoginActivity.class);
        assertEquals(app.getString(R.string.toast_login_time_out), ShadowToast.getTextOfLatestToast());
        // CLEAR_TOP is tested by masking, since other flags may be set alongside it.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Both the application's login state and the static session key must be cleared, not only
        // the screen changed.
        assertTrue(app.isNotLoggedIn());
        assertNull(AppInfo.sessionKey);
    }
}
