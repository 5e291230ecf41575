/*
 * Walks the More section through Robolectric against the stub fund server. It checks the
 * announcement list and its unread count, the hotline dial and the screens More links to. It also
 * checks the about screen's upgrade check, the feedback mail and the fund calculator. More reads
 * announcements from HomeActivity's static notificationList, which the splash fills, so the first
 * test clears it and waits for a splash to load it. The stub's upgrade flag is reset to false
 * before and after each test because the about test turns it on.
 */
package com.eldeto.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.home.HomeActivity;
import com.eldeto.home.SplashActivity;
import com.eldeto.stub.FundServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eldeto.AppTestSupport.alertMessage;
import static com.eldeto.AppTestSupport.dialog;
import static com.eldeto.AppTestSupport.next;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.type;
import static com.eldeto.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    @After
    public void noUpgrade() {
        AppTestSupport.closeAll();
        FundServer.STORE.upgrade.put("upgrade", false);
    }

    @Test
    public void moreShowsTheAnnouncementsTheHotlineAndItsScreens() {
        // Clearing the static list makes the wait meaningful: it ends only when this splash has
        // loaded the announcements.
        HomeActivity.notificationList = null;
        start(SplashActivity.class);
        waitFor(() -> HomeActivity.notificationList != null);

        MoreActivity more = start(MoreActivity.class);
        assertEquals("更多", text(more, R.id.txtv_title));
        assertEquals("公告信息：2条未读信息", text(more, R.id.notice_text));
        tap(more, R.id.notice_button);
        Dialog notices = dialog();
        LinearLayout rows = (LinearLayout) notices.findViewById(R.id.notice_list_linear);
        // Two announcements, both unread; tapping the first closes the dialog, drops the unread
        // count from 2 to 1 and opens its detail screen.
        assertEquals(2, rows.getChildCount());
        assertEquals("节假日交易安排", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        rows.getChildAt(0).performClick();
        assertTrue(!notices.isShowing());
        assertEquals("公告信息：1条未读信息", text(more, R.id.notice_text));
        TipMsgActivity tip = next(more, TipMsgActivity.class);
        assertEquals("节假日交易安排", text(tip, R.id.tip_title_text));
        assertEquals("2026-12-10", text(tip, R.id.tip_time_text));
        assertTrue(text(tip, R.id.content_text).startsWith("元旦期间暂停交易"));

        tap(more, R.id.hottel_button);
        // The hotline, shown with dashes, is dialled as digits only and only after the positive
        // button; idling the looper runs the click before the intent is read.
        assertEquals("您确定拨打该电话：400-555-0100", alertMessage());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());

        // Each button starts its screen from More; the cancel button then finishes More itself.
        tap(more, R.id.fundcalluator_button);
        next(more, FundCalculatorActivity.class);
        tap(more, R.id.about_button);
        next(more, AboutActivity.class);
        tap(more, R.id.suggest_button);
        next(more, FeedbackActivity.class);
        tap(more, R.id.cancel_button);
        assertTrue(more.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndChecksForAnUpgrade() {
        AboutActivity about = start(AboutActivity.class);
        // With the flag false the check reports the current version as the latest; setting it true
        // and checking again gives the upgrade prompt, whose positive button opens the upgrade URL
        // in a view intent.
        assertEquals("当前版本号: 1.0", text(about, R.id.version));
        tap(about, R.id.checkupdate_button);
        waitFor(() -> "当前版本已经是最新版本".equals(alertMessage()));

        FundServer.STORE.upgrade.put("upgrade", true);
        FundServer.STORE.upgrade.put("upgrade_url", "https://fund.example/app.apk");
        tap(about, R.id.checkupdate_button);
        waitFor(() -> "发现最新版本,是否去升级？".equals(alertMessage()));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://fund.example/app.apk", download.getDataString());
    }

    @Test
    public void feedbackGoesIntoAMailAndEmptyFieldsAreRefused() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // An empty subject is refused first, and a body of only spaces is refused too; neither
        // starts any activity.
        tap(feedback, R.id.button_submit);
        assertEquals("请输入主题", alertMessage());
        type(feedback, R.id.input_subject, "建议");
        type(feedback, R.id.input_body, "   ");
        tap(feedback, R.id.button_submit);
        assertEquals("请输入内容", alertMessage());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        // a mail app on the phone
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(feedback.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@mail.example")), mailApp);
        type(feedback, R.id.input_body, "希望增加指纹登录");
        tap(feedback, R.id.button_submit);
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@mail.example", mail.getDataString());
        // Subject and body go into the mail's extras as typed.
        assertEquals("建议", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("希望增加指纹登录", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theCalculatorComputesIncomeAndFeeFromTheAmount() {
        FundCalculatorActivity calculator = start(FundCalculatorActivity.class);
        // At 1000 the fee 3.50 is 0.35% and the income 48.67 is 4.8672% rounded (48.672); at
        // progress 50 the amount is 50000, the fee 50000 × 0.35% = 175.00 and the income 50000 ×
        // 4.8672% = 2,433.60, shown with a grouping comma.
        assertEquals("1000元", text(calculator, R.id.amount_text));
        assertEquals("48.67元", text(calculator, R.id.income_text));
        assertEquals("3.50元", text(calculator, R.id.fee_text));
        ((SeekBar) calculator.findViewById(R.id.amount_bar)).setProgress(50);
        assertEquals("50000元", text(calculator, R.id.amount_text));
        assertEquals("2,433.60元", text(calculator, R.id.income_text));
        assertEquals("175.00元", text(calculator, R.id.fee_text));
        // The maximum label reads 100000, twice the amount at progress 50.
        assertEquals("100000元", text(calculator, R.id.max_text));
    }
}
