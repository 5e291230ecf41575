/*
 * Redeems holdings seeded through the Holdings helper, by two routes: the short-term product's
 * details screen, and the home screen's quick cash-out list. The tests check the alerts the
 * screens raise before any request, the trade-password dialog, and the share balance left in
 * FundServer.STORE after each accepted trade. Every balance check is the seeded shares minus the
 * amount typed.
 */
package com.eldeto.tocash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.eldeto.AppInfo;
import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.home.HomeActivity;
import com.eldeto.home.SplashActivity;
import com.eldeto.myfund.Holdings;
import com.eldeto.myfund.MyFundDetailsActivity;
import com.eldeto.stub.FundServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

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
import static com.eldeto.myfund.Holdings.shares;
import static com.eldeto.myfund.Holdings.waitForDialog;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToCashTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /**
     * Reaches the redemption screen the way a user does: the product's entry in My Funds, its
     * details screen, then the cash button.
     */
    private static FinanceProductsTocashActivity shortTermRedemption() {
        MyFundDetailsActivity details = Holdings.details(Holdings.myFunds(R.id.main_nav_matchinggoodsbutton, "481001"));
        tap(details, R.id.fund_details_bottom_cash_button);
        return next(details, FinanceProductsTocashActivity.class);
    }

    @Test
    public void shortTermProductRedemptionKeepsTheMinimumAndPaysOut() {
        // Seeds 2000.00 shares of the short-term product. The returned map is the live holdings
        // map that shares() later reads.
        Map<String, Map<String, String>> held = Holdings.seed("481001", "2000.00");
        FinanceProductsTocashActivity screen = shortTermRedemption();
        assertEquals("中国银行-1234", text(screen, R.id.bank));
        type(screen, R.id.tocash_text_right, "50");
        tap(screen, R.id.tocash_confirm);
        // 50 is below the minimum redemption of 100 shares, so the screen refuses it without a
        // request.
        assertEquals("最小赎回份额不得小于100", alertMessage());
        type(screen, R.id.tocash_text_right, "500");
        tap(screen, R.id.tocash_confirm);
        Holdings.enterPassword(waitForDialog("请输入交易密码"), PASSWORD, "确定");
        waitForDialog("您的取现申请已被受理");
        // 2000.00 − 500 leaves 1500.00 shares.
        assertEquals("1500.00", shares(held, "481001"));
    }

    @Test
    public void shortTermProductAppointmentRedemptionOnTheLotsEndDate() {
        Map<String, Map<String, String>> held = Holdings.seed("481001", "2000.00");
        // Gives the lot an end date. The appointment tab offers that date for the redemption.
        held.get("481001").put("enddate", "20270115");
        final FinanceProductsTocashActivity screen = shortTermRedemption();
        tap(screen, R.id.advance_tab);
        // The appointment date is filled in asynchronously from the lot's end date, shown in
        // dashed form.
        waitFor(() -> "2027-01-15".equals(text(screen, R.id.tocash_date)));
        type(screen, R.id.tocash_text_right, "300");
        tap(screen, R.id.tocash_confirm);
        // The password dialog is found by the appointment date in its message, which shows that
        // the trade is tied to that date.
        Holdings.enterPassword(waitForDialog("2027-01-15"), PASSWORD, "确定");
        waitForDialog("您的取现申请已被受理");
        // 2000.00 − 300 leaves 1700.00. The last recorded trade must be the appointment type, not
        // a normal redemption.
        assertEquals("1700.00", shares(held, "481001"));
        assertEquals("预约赎回", FundServer.STORE.trades.get(FundServer.STORE.trades.size() - 1).get("trade_type_name"));
    }

    @Test
    public void cashLineWithdrawalFromHomesQuickRedeem() {
        Map<String, Map<String, String>> held = Holdings.seed("482002", "5000.00", "000677", "3000.00");
        Context app = RuntimeEnvironment.getApplication();
        // Stores the current version code under the key the splash screen reads. After that, the
        // splash screen is expected to lead to HomeActivity.
        app.getSharedPreferences("home.SplashActivity", Context.MODE_PRIVATE).edit()
                .putInt("oldVersionCode", AppInfo.getVersionCode(app)).commit();
        final HomeActivity home = waitForNext(start(SplashActivity.class), HomeActivity.class);
        // Two products are seeded, so the net-value pager waits for two pages before the quick
        // cash-out button is used.
        waitFor(() -> ((ViewPager) home.findViewById(R.id.netvaluePager)).getChildCount() == 2);
        tap(home, R.id.quickToCashButton);
        final ToCashList list = next(home, ToCashList.class);
        final ListView rows = (ListView) list.findViewById(R.id.listview);
        // The cash-line tab lists only 482002, so its adapter holds one row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("5,000.00 元 ", text(list, R.id.tv_current_available_balance));
        tap(list, R.id.ll_super_cash);
        // The super-cash tab switches the shown balance to the second product's 3000.00. The test
        // then goes back to the cash-line tab before redeeming.
        waitFor(() -> "3,000.00 元 ".equals(text(list, R.id.tv_current_available_balance)));
        tap(list, R.id.ll_cash_line);
        // Each row's cash button lives in the adapter's view, so a view is built for row 0 and
        // clicked directly.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tocash).performClick();
        ToCashPre pre = next(list, ToCashPre.class);
        type(pre, R.id.edt_amount, "60000");
        tap(pre, R.id.btn_submit);
        // 60000 is over the 50000 cap for a single fast cash-out.
        assertEquals("快速取现份额不合规范,单笔金额不能大于50000元", alertMessage());
        dialog().dismiss();
        type(pre, R.id.edt_amount, "100");
        tap(pre, R.id.btn_submit);
        assertEquals("请先阅读并同意下述协议", alertMessage());
        dialog().dismiss();
        // The agreement box must be ticked, or the screen refuses the submit as the alert above
        // shows.
        pre.findViewById(R.id.ckb_agree).performClick();
        tap(pre, R.id.btn_submit);
        // The trade-date check asks first on days without fast cash-out.
        waitFor(() -> dialog() != null);
        // A trade-date question appears only on some days. It is confirmed when it shows, so the
        // test passes on any date.
        if (dialog() instanceof AlertDialog) {
            ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Holdings.enterPassword(waitForDialog("请输入交易密码"), PASSWORD, "确定");
        waitForDialog("您的快速取现申请已被受理");
        // 5000.00 − 100 leaves 4900.00 shares.
        assertEquals("4900.00", shares(held, "482002"));
        dialog().dismiss();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tocash).performClick();
        pre = next(list, ToCashPre.class);
        // The standard-redeem option skips the fast cash-out path, and its success message points
        // to a T+2 result.
        pre.findViewById(R.id.rb_standard_redeem).performClick();
        type(pre, R.id.edt_amount, "234");
        tap(pre, R.id.btn_submit);
        Holdings.enterPassword(waitForDialog("请输入交易密码"), PASSWORD, "确定");
        waitForDialog("请于T+2日查询结果");
        // 4900.00 − 234 leaves 4666.00 shares.
        assertEquals("4666.00", shares(held, "482002"));
    }
}
