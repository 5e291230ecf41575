/*
 * Exercises the login screen and its neighbours through Robolectric against the stub fund server.
 * It covers picking a certificate type, logging in with the id remembered and masked, and a wrong
 * password that brings in a captcha. It also covers the forgot-password notice, the login reminder
 * and logging out from More. Each test starts as a guest with the app's session key cleared. The
 * server-side session and captcha maps in FundServer.STORE are read to check what the app sent,
 * while openLogin and pickIdentity wrap steps several tests repeat.
 */
package com.eldeto.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldeto.AppInfo;
import com.eldeto.AppTestSupport;
import com.eldeto.IcbcAppcation;
import com.eldeto.OperationType;
import com.eldeto.R;
import com.eldeto.home.HomeActivity;
import com.eldeto.more.MoreActivity;
import com.eldeto.otheractivity.WarmPromptActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.eldeto.AppTestSupport.ID_NO;
import static com.eldeto.AppTestSupport.PASSWORD;
import static com.eldeto.AppTestSupport.alertMessage;
import static com.eldeto.AppTestSupport.dialog;
import static com.eldeto.AppTestSupport.next;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.type;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The running application, read in the tests for the user info and login state it keeps.
     */
    private IcbcAppcation app;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void loggedOut() {
        // Clearing the static session key makes each test start as a guest, whatever an earlier
        // test logged in.
        AppTestSupport.closeAll();
        app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        AppInfo.sessionKey = null;
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** The login screen as Home opens it, once the certificate types have arrived. */
    private LoginActivity openLogin() {
        // The fromHome extra matches what Home sets when it sends a guest to login.
        Intent intent = new Intent(app, LoginActivity.class).putExtra("fromHome", true);
        final LoginActivity login = start(LoginActivity.class, intent);
        // Certificate types load after the screen opens; picking one before the list fills would
        // leave nothing to choose.
        waitFor(() -> login.identities != null && !login.identities.isEmpty());
        return login;
    }

    private void pickIdentity(LoginActivity login, int index) {
        // Opens the wheel popup, moves it to the given index and confirms, the same steps a user
        // takes; index 0 is the first type in the list.
        tap(login, R.id.btn_certificate_type);
        ((WheelView) login.popupWindow.getContentView().findViewById(R.id.id_wheel)).setCurrentItem(index);
        login.popupWindow.getContentView().findViewById(R.id.btn_unit_confirm).performClick();
    }

    @Test
    public void logInKeepsTheSessionAndRemembersTheId() {
        LoginActivity login = openLogin();
        // the dictionary's types with 身份证 first and 基金账号 second
        assertEquals("身份证", login.identities.get(0).name);
        assertEquals("基金账号", login.identities.get(1).name);
        // Picking the third type and then the first shows that the button follows every choice,
        // not just the first one.
        pickIdentity(login, 2);
        assertEquals("军官证", text(login, R.id.btn_certificate_type));
        pickIdentity(login, 0);
        assertEquals("身份证", text(login, R.id.btn_certificate_type));

        type(login, R.id.et_fundaccount_loginuser, ID_NO);
        type(login, R.id.et_fundaccount_loginpassword, PASSWORD);
        tap(login, R.id.btn_fundaccount_login);
        // Login finishes itself with RESULT_OK once the reply arrives, so both logins wait on
        // finishing.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("张三", app.userInfo.customerappellation);
        assertEquals(ID_NO, app.userInfo.idno);
        // The server's session under the app's key holds the same id, and the common request
        // parameters now carry that key, tying later requests to this login.
        assertEquals(ID_NO, FundServer.STORE.sessions.get(AppInfo.sessionKey).get("idno"));
        assertTrue(app.buildCommonParams("").contains("&sessionkey=" + AppInfo.sessionKey));

        // next time the id is remembered, shown masked, and logs in as it is
        LoginActivity again = openLogin();
        // An 18-character id keeps its first six and last four characters with eight stars
        // between; typing only the password still logs in as the full stored id.
        assertEquals("110101********1234", text(again, R.id.et_fundaccount_loginuser));
        type(again, R.id.et_fundaccount_loginpassword, PASSWORD);
        tap(again, R.id.btn_fundaccount_login);
        waitFor(again::isFinishing);
        assertEquals(ID_NO, FundServer.STORE.sessions.get(AppInfo.sessionKey).get("idno"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRetryNeedsTheCaptcha() {
        final LoginActivity login = openLogin();
        type(login, R.id.et_fundaccount_loginuser, ID_NO);
        type(login, R.id.et_fundaccount_loginpassword, "999999");
        tap(login, R.id.btn_fundaccount_login);
        // The alert text comes from the server reply; the app stays logged out and shows the
        // captcha row, whose image arrives later.
        waitFor(() -> "证件号码或密码错误".equals(alertMessage()));
        assertTrue(app.isNotLoggedIn());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_captcha).getVisibility());
        waitFor(() -> login.findViewById(R.id.iv_captcha).getVisibility() == View.VISIBLE);
        assertTrue(login.findViewById(R.id.iv_captcha).getBackground() != null);

        // The stub keys captchas by the servlet session, so the cookie value without its
        // JSESSIONID= prefix finds the issued code.
        String session = SessionCookieHelper.sessionCookie.replace("JSESSIONID=", "");
        String code = FundServer.STORE.captchas.get(session);
        // the retry goes with the captcha; a wrong one is refused
        type(login, R.id.et_fundaccount_loginpassword, PASSWORD);
        // Whichever code was issued, this types the other of two fixed strings, so the entry is
        // always wrong.
        type(login, R.id.et_captcha, code.equals("0000") ? "1111" : "0000");
        tap(login, R.id.btn_fundaccount_login);
        waitFor(() -> "验证码错误，请重新输入".equals(alertMessage()));
        // A refused captcha brings a new one under the current session; the wait covers both the
        // stored code and the image being shown again.
        waitFor(() -> FundServer.STORE.captchas.get(SessionCookieHelper.sessionCookie.replace("JSESSIONID=", "")) != null
                && login.findViewById(R.id.iv_captcha).getVisibility() == View.VISIBLE);

        String fresh = FundServer.STORE.captchas.get(SessionCookieHelper.sessionCookie.replace("JSESSIONID=", ""));
        // Only the captcha is retyped; the correct password from the failed try is still in its
        // field.
        type(login, R.id.et_captcha, fresh);
        tap(login, R.id.btn_fundaccount_login);
        waitFor(login::isFinishing);
        assertEquals("张三", app.userInfo.customerappellation);
    }

    @Test
    public void forgotPasswordShowsTheNoticeAndOpensTheWebSite() {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_forgetpwd);
        // Forgot password opens its own notice screen, whose fourth message line sends a browser
        // view intent to the reset site.
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertTrue(text(forgot, R.id.tv_forgotpwd_message_3).contains("网上交易系统进行密码重置"));
        tap(forgot, R.id.tv_forgotpwd_message_4);
        Intent browser = shadowOf(forgot).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://etrade.fund.example/etrading/", browser.getDataString());
        tap(forgot, R.id.btn_new_back1);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void logOutFromMoreAfterConfirming() {
        // Starts already logged in, so More shows the logout button.
        AppTestSupport.logIn();
        MoreActivity more = start(MoreActivity.class);
        tap(more, R.id.loginout_button);
        assertEquals("您确定要退出登录?", alertMessage());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isNotLoggedIn());
        assertNull(AppInfo.sessionKey);
        Intent home = shadowOf(more).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // logged out, More offers no logout
        assertEquals(View.GONE, start(MoreActivity.class).findViewById(R.id.loginout_button).getVisibility());
    }

    @Test
    public void theWarmPromptLinkShowsTheLoginReminder() {
        LoginActivity login = openLogin();
        // The link opens the reminder screen with the LOGIN operation type; the container's first
        // text is the heading and the second holds the reminder body.
        tap(login, R.id.txmm);
        WarmPromptActivity prompt = waitForNext(login, WarmPromptActivity.class);
        assertEquals(OperationType.LOGIN, prompt.getIntent().getSerializableExtra("warm_prompt_type"));
        assertEquals("温馨提示", text(prompt, R.id.title_text));
        LinearLayout reminders = (LinearLayout) prompt.findViewById(R.id.reminder_container);
        assertEquals("登录须知", ((TextView) reminders.getChildAt(0)).getText().toString());
        assertTrue(((TextView) reminders.getChildAt(1)).getText().toString().contains("请妥善保管您的登录密码"));
        tap(prompt, R.id.back_btn);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void aRememberedIdLongerThanEighteenIsShownMasked() {
        // Writes the remembered certificate type and id under the preference keys the login screen
        // reads them from.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("com.eldeto.activity.login.FundLoginActivity.certificate_id", "2")
                .putString("com.eldeto.activity.login.FundLoginActivity.certificate_name", "军官证")
                .putString("com.eldeto.activity.login.FundLoginActivity.ID", "南字第2019000000000001号").commit();
        LoginActivity login = openLogin();
        // A 20-character id is also reduced to its first six and last four characters with the
        // same eight stars, giving 18 characters shown.
        assertEquals("南字第201********001号", text(login, R.id.et_fundaccount_loginuser));
    }
}
