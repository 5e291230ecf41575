/*
 * Drives the app through Robolectric from the splash screen onward against the stub fund server.
 * It checks that Home fills its money-fund pager, ad carousels, badge and guest name, and that a
 * version's first launch routes through the guide. It also covers the back prompt, guest
 * navigation, a server upgrade flag and an empty ad reply. Most tests call guideSeen before launch
 * so the splash goes straight to Home; the guide test skips it. The stub's upgrade flag is shared
 * static state, so it is reset around each test.
 */
package com.eldeto.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldeto.AppInfo;
import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.login.LoginActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.view.HomeMonetaryFundInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.eldeto.AppTestSupport.alertMessage;
import static com.eldeto.AppTestSupport.dialog;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set up once for the class through the shared test support, before any test runs.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * Runs both before and after each test, putting the upgrade flag back to false so the upgrade
     * test cannot leave an upgrade prompt for the next one.
     */
    @Before
    @After
    public void noUpgrade() {
        AppTestSupport.closeAll();
        FundServer.STORE.upgrade.put("upgrade", false);
    }

    /** Marks this version's guide as seen, as its first launch does. */
    private static void guideSeen() {
        // Storing the current version code makes the next splash treat the guide as seen; without
        // this call, as in firstLaunchOfAVersionShowsTheGuide, the splash opens the guide.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("home.SplashActivity", Context.MODE_PRIVATE).edit()
                .putInt("oldVersionCode", AppInfo.getVersionCode(app)).commit();
    }

    /**
     * Starts the splash and waits for it to hand over to Home, then waits until the money-fund
     * pager holds its two pages, since they fill after Home opens; callers can then read the pages
     * directly.
     */
    private static HomeActivity launch() {
        SplashActivity splash = start(SplashActivity.class);
        final HomeActivity home = waitForNext(splash, HomeActivity.class);
        waitFor(() -> ((ViewPager) home.findViewById(R.id.netvaluePager)).getChildCount() == 2);
        return home;
    }

    @Test
    public void startShowsTheMoneyFundsOnHome() {
        guideSeen();
        HomeActivity home = launch();
        ViewPager pager = (ViewPager) home.findViewById(R.id.netvaluePager);
        HomeMonetaryFundInfoView first = (HomeMonetaryFundInfoView) pager.getChildAt(0);
        HomeMonetaryFundInfoView second = (HomeMonetaryFundInfoView) pager.getChildAt(1);
        // The expected names, income and yields are those the stub server returns; the second
        // fund's income is not checked, only its yield.
        assertEquals("示例货币A", first.fundNameTV.getText().toString());
        assertEquals("0.6012", first.incomeTV.getText().toString());
        assertEquals("2.4780", first.yieldTV.getText().toString());
        assertEquals("示例超级现金宝", second.fundNameTV.getText().toString());
        assertEquals("2.5610", second.yieldTV.getText().toString());
        // the announcements the splash loaded, newest first, and the ads of both carousels
        assertEquals("2", HomeActivity.notificationList.get(0).announcementId);
        // The ad pagers fill asynchronously; the stub supplies two top ads and one bottom ad.
        waitFor(() -> ((ViewPager) home.findViewById(R.id.topAdPager)).getAdapter().getCount() == 2
                && ((ViewPager) home.findViewById(R.id.bottomAdPager)).getAdapter().getCount() == 1);
        // With announcements loaded the badge is visible, and with no login the name line shows
        // the guest string.
        assertEquals(View.VISIBLE, home.findViewById(R.id.messageBadge).getVisibility());
        assertEquals(home.getString(R.string.unlogin),
                ((TextView) home.findViewById(R.id.tv_home_user_name)).getText().toString());
        // a second Home over this one, as logging in again starts, shows the money funds too
        HomeActivity again = start(HomeActivity.class);
        // The wait is the only check here: it must see the second Home reach its two fund pages.
        waitFor(() -> ((ViewPager) again.findViewById(R.id.netvaluePager)).getChildCount() == 2);
    }

    @Test
    public void firstLaunchOfAVersionShowsTheGuide() {
        // No guideSeen call, so this splash counts as the version's first launch.
        SplashActivity splash = start(SplashActivity.class);
        GuideActivity guide = waitForNext(splash, GuideActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        // Jumps to the fourth and last page; the enter button is looked up only after waiting, as
        // it exists once that page is built.
        pages.setCurrentItem(3);
        waitFor(() -> guide.findViewById(R.id.btn_enter_homepage) != null);
        tap(guide, R.id.btn_enter_homepage);
        // Entering finishes the guide and starts Home; the relaunch below then shows the guide
        // recorded this version as seen.
        assertTrue(guide.isFinishing());
        AppTestSupport.next(guide, HomeActivity.class);
        // the next start goes straight home
        SplashActivity again = start(SplashActivity.class);
        waitForNext(again, HomeActivity.class);
    }

    @Test
    public void backAsksBeforeExiting() {
        guideSeen();
        HomeActivity home = launch();
        // Back on Home shows a confirmation instead of finishing.
        home.onBackPressed();
        assertEquals("确定要退出示例基金吗?", alertMessage());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertEquals(null, dialog());
    }

    @Test
    public void aNavigationButtonSendsAGuestToLogin() {
        guideSeen();
        HomeActivity home = launch();
        tap(home, R.id.myFundButton);
        // A guest tapping this button gets Login started for a result, flagged as coming from
        // Home.
        android.content.Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("fromHome", false));
    }

    @Test
    public void anUpgradeFlaggedByTheServerIsOffered() {
        // Both keys are set before launch so the check made during start-up sees the upgrade.
        FundServer.STORE.upgrade.put("upgrade", true);
        FundServer.STORE.upgrade.put("upgrade_url", "https://fund.example/app.apk");
        guideSeen();
        launch();
        assertEquals("发现最新版本,是否去升级？", alertMessage());
    }

    @Test
    public void anEmptyAdListReplyShowsNoErrorOnHome() {
        // The original route is kept so the finally block can restore it whatever the assertions
        // do, leaving later tests with the normal ad list.
        FundServer.Api ads = FundServer.routeOf("queryAdList2.json");
        // The ad list now answers with zero bytes as plain text, a reply that holds no list.
        FundServer.route("queryAdList2.json", r -> new FundServer.Reply(new byte[0], "text/plain"));
        try {
            guideSeen();
            // the loads run one after another, so the ad lists' replies come before the money funds'
            launch();
            // No error dialog may appear, so the broken ad reply must not interrupt Home loading
            // its funds.
            assertEquals(null, dialog());
        } finally {
            FundServer.route("queryAdList2.json", ads);
        }
    }
}
