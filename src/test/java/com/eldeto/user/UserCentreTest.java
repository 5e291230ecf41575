/*
 * Robolectric tests that drive the user-centre screens against FundServer's in-memory Store, which
 * the tests both seed and inspect. The server is started once per class; before each test the
 * seeded customer's record is copied, his holdings are swapped for an empty map and he is logged
 * in, and after each test the record, holdings and added trades are put back so no test leaks
 * state through the shared static Store. Tests add holdings with hold, start screens through
 * AppTestSupport, poll with waitFor for asynchronous loads, and pass activity results between
 * screens themselves by calling receiveResult on the starting activity's shadow.
 */
package com.eldeto.user;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.buy.BuyMoneyFundActivity;
import com.eldeto.home.HomeActivity;
import com.eldeto.otheractivity.UpdatePhoneNumberNewActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.stub.Store;
import com.eldeto.tocash.ToCashList;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.eldeto.AppTestSupport.dialog;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.type;
import static com.eldeto.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre against the stand-in, as the seeded customer 张三 (phone 13800000000).
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * The same Store object the server answers from, so entries the tests put in and changes made
     * by requests are seen by both sides.
     */
    private static final Store STORE = FundServer.STORE;
    /**
     * The Store's own customer map, not a copy: the server changes it (the handset after a phone
     * update), and restore refills this same object so the Store's reference to it stays valid.
     */
    private Map<String, String> customer;
    private Map<String, String> saved;
    /**
     * The holdings map that logIn displaced, put back by restore; null if the customer had none
     * mapped.
     */
    private Map<String, Map<String, String>> held;
    private Map<String, String> trade;
    /**
     * Trades put in by the paging test, each removed from the Store after the test.
     */
    private final List<Map<String, String>> added = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Starts the HTTP server and points the app at it before any test runs.
        AppTestSupport.server();
    }

    /** The seeded customer, logged in, with no holdings (his record and holdings are restored afterwards). */
    @Before
    public void logIn() {
        AppTestSupport.closeAll();
        // Looks up the seeded customer by the ID number AppTestSupport logs in with.
        customer = STORE.findCustomer("0", AppTestSupport.ID_NO);
        // A shallow copy is enough to restore the record because every value is a String.
        saved = new LinkedHashMap<>(customer);
        // Gives the customer an empty holdings map for this test, so hold can fill it and the
        // overview sums only what the test adds.
        held = STORE.holdings.put(customer.get("custno"), new LinkedHashMap<String, Map<String, String>>());
        AppTestSupport.logIn();
    }

    @After
    public void restore() {
        AppTestSupport.closeAll();
        // clear then putAll refills the map in place, dropping keys a test added and undoing
        // values the server changed.
        customer.clear();
        customer.putAll(saved);
        STORE.holdings.put(customer.get("custno"), held);
        STORE.trades.remove(trade);
        STORE.trades.removeAll(added);
        // Undoes the touch mode the paging test switches on, so later tests start out of touch
        // mode.
        new Instrumentation().setInTouchMode(false);
    }

    /** A day's income of 10000 shares of the cash line: its 万份收益 (hfincomeratio), in yuan. */
    private static String dailyIncomeOf10000Shares() {
        // hfincomeratio is the income per 10000 shares, so for a holding of exactly 10000 shares
        // it is the day's income; rounded half-up to two places, for example 1.2345 becomes 1.23
        // and 0.005 becomes 0.01.
        return new BigDecimal(STORE.funds.get("482002").get("hfincomeratio")).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Adds or replaces the customer's holding of one fund, keyed by fundcode; needs the holdings
     * map that logIn puts in, or the get returns null and the put fails.
     */
    static void hold(Map<String, String> customer, String fundcode, String shares, String unpaidIncome, String melonmethod) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("fundcode", fundcode);
        h.put("usable_remainshare", shares);
        h.put("unpaid_income", unpaidIncome);
        h.put("melonmethod", melonmethod);
        FundServer.STORE.holdings.get(customer.get("custno")).put(fundcode, h);
    }

    /**
     * Returns null while no dialog is showing, so waitFor conditions can poll before one appears.
     */
    static String dialogMessage() {
        Dialog d = dialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.message)).getText().toString();
    }

    private UserMainActivity overview() {
        final UserMainActivity main = start(UserMainActivity.class);
        // The name field is filled only once the account has loaded, so waiting on it keeps
        // assertions from reading an empty screen.
        waitFor(() -> !text(main, R.id.userMain_name_textView).isEmpty());
        return main;
    }

    /** The screen the row opens (started for a result or not), running. */
    private static <T extends Activity> T opened(Activity from, int row, Class<T> screen) {
        // tap only records the intended start; AppTestSupport.next creates and runs the screen the
        // tap asked for.
        tap(from, row);
        return AppTestSupport.next(from, screen);
    }

    @Test
    public void overviewShowsTheAccountAndEachRowOpensItsScreen() {
        // Two holdings of 10000 and 2000 shares: the total capital checked below is their sum,
        // 12,000.00元.
        hold(customer, "482002", "10000.00", "0", "0");
        hold(customer, "000677", "2000.00", "0", "0");
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.modelView);
        final UserMainActivity main = AppTestSupport.next(home, UserMainActivity.class);
        waitFor(() -> !text(main, R.id.userMain_name_textView).isEmpty());
        assertEquals("张三", text(main, R.id.userMain_name_textView));
        // The mobile number is masked to its first three and last four digits.
        assertEquals("138****0000", text(main, R.id.userMain_mobile_textView));
        assertEquals("12,000.00元", text(main, R.id.userMain_totalCapital_textView));
        View cash = main.findViewById(R.id.cashLineLayout);
        assertEquals("10,000.00份", ((TextView) cash.findViewById(R.id.accountcell_incomeView)).getText().toString());
        assertEquals(STORE.funds.get("482002").get("incomeratio"), ((TextView) cash.findViewById(R.id.accountcell_ratioView)).getText().toString());
        // With exactly 10000 shares, yesterday's income equals the fund's per-10000-share income.
        assertEquals(dailyIncomeOf10000Shares(), ((TextView) cash.findViewById(R.id.accountcell_yesterdayView)).getText().toString());
        View superCash = main.findViewById(R.id.superCashLineLayout);
        assertEquals("2,000.00份", ((TextView) superCash.findViewById(R.id.accountcell_incomeView)).getText().toString());

        // The cash-line screen is handed the account as a Serializable extra named Total, whose
        // cash-line capital must match the 10000-share holding.
        assertEquals(10000.0, Double.parseDouble(((com.eldeto.bean.UserInfoBean$UserBean)
                opened(main, R.id.cashLineLayout, MyMoneyFundActivity.class).getIntent()
                .getSerializableExtra("Total")).moneyfund_totalcapital), 0.001);
        opened(main, R.id.unpaidIncomeLayout, OtherFundListActivity.class);
        opened(main, R.id.otherProductsLayout, OtherProductsActivity.class);
        assertEquals("138****0000", text(opened(main, R.id.bankContentLayout, BankCardActivity.class), R.id.bank_tx_cardnumber));
        assertEquals("张三", text(opened(main, R.id.businessContentLayout, BusinessCardActivity.class), R.id.business_name));
        opened(main, R.id.modifyPhoneNumberButton, UpdatePhoneNumberNewActivity.class);
        tap(main, R.id.riskInfoResurvey);
        // A one-element array so the lambda can hand the intent it found back to the test.
        final Intent[] survey = new Intent[1];
        // The survey screen is started with a plain startActivity and not at once after the tap,
        // so its intent is polled for.
        waitFor(() -> (survey[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("com.eldeto.risk.RiskSurveyActivity", survey[0].getComponent().getClassName());
        assertTrue(survey[0].getStringExtra("result").contains("risklist"));
    }

    @Test
    public void cashLineShowsBalanceIncomeTradesAndTheBalanceAfterRedemption() {
        hold(customer, "482002", "10000.00", "0", "0");
        UserMainActivity main = overview();
        tap(main, R.id.cashLineLayout);
        // The started intent is launched by hand and kept, so the fund screen's result can later
        // be delivered back to the overview with it.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        final MyMoneyFundActivity fund = start(MyMoneyFundActivity.class, started.intent);
        assertEquals("10,000.00 份", text(fund, R.id.cashline_balance));
        waitFor(() -> !text(fund, R.id.capital_odds).isEmpty());
        assertEquals(STORE.funds.get("482002").get("incomeratio"), text(fund, R.id.capital_odds));
        // one line a day over the last month
        final ListView profits = (ListView) fund.findViewById(R.id.profit_my_money_fund);
        // The profit list has one row a day over the last month, so at least 28 rows means the
        // month has loaded.
        waitFor(() -> profits.getAdapter() != null && profits.getAdapter().getCount() >= 28);
        assertEquals(dailyIncomeOf10000Shares() + "份", ((TextView) profits.getAdapter().getView(0, null, profits).findViewById(R.id.income)).getText().toString());

        tap(fund, R.id.money_fund_buy);
        assertEquals(BuyMoneyFundActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
        // A pending redemption of 2000 shares, put in the Store after the screen opened so the
        // trade tab's load reads it; restore removes it afterwards.
        trade = new LinkedHashMap<>();
        trade.put("custno", customer.get("custno"));
        trade.put("fundcode", "482002");
        trade.put("fundname", "示例货币A");
        trade.put("trade_type", "024");
        trade.put("trade_type_name", "赎回");
        trade.put("applysum", "2000");
        trade.put("apply_date", "20240102");
        trade.put("accept_time", "2024-01-02 10:00:00");
        trade.put("confirmstatId", "9");
        trade.put("confirmstat", "已受理待确认");
        STORE.trades.add(trade);
        ((android.widget.RadioButton) fund.findViewById(R.id.tab_capital_list)).setChecked(true);
        final ListView trades = (ListView) fund.findViewById(R.id.my_money_fund_list);
        waitFor(() -> trades.getAdapter() != null && trades.getAdapter().getCount() > 0);
        // The first row after any header is the newest trade, the one just added.
        View row = trades.getAdapter().getView(trades.getHeaderViewsCount(), null, trades);
        assertEquals("赎回", ((TextView) row.findViewById(R.id.tradeType)).getText().toString());
        assertEquals("2,000.00份", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        // On the trade tab the redeem button shows and the buy button is hidden, unlike the profit
        // tab tapped above.
        assertEquals(View.VISIBLE, fund.findViewById(R.id.money_fund_redeem).getVisibility());
        assertEquals(View.INVISIBLE, fund.findViewById(R.id.money_fund_buy).getVisibility());
        tap(fund, R.id.money_fund_redeem);
        ShadowActivity.IntentForResult redeem = shadowOf(fund).getNextStartedActivityForResult();
        assertEquals(ToCashList.class.getName(), redeem.intent.getComponent().getClassName());

        // the redemption screen reports the new balance: shown here and handed back to the overview
        shadowOf(fund).receiveResult(redeem.intent, Activity.RESULT_OK, new Intent().putExtra("availableBalance", "8000"));
        assertEquals("8,000.00 份", text(fund, R.id.cashline_balance));
        // Forwards the fund screen's own result to the overview, which then shows the cash line's
        // new balance.
        shadowOf(main).receiveResult(started.intent, shadowOf(fund).getResultCode(), shadowOf(fund).getResultIntent());
        assertEquals("8,000.00份", ((TextView) main.findViewById(R.id.cashLineLayout)
                .findViewById(R.id.accountcell_incomeView)).getText().toString());
    }

    /** The trade rows the list shows (without its header and footer), each its amount. */
    private static List<String> amounts(ListView list) {
        List<String> rows = new ArrayList<>();
        // Indices from the header count up to the count less the footers are the data rows.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.amount)).getText().toString());
        }
        return rows;
    }

    @Test
    public void cashLineTradesLoadTheNextPageOnAFooterTapAndStartAgainOnAPull() {
        // Twelve trades with amounts 1 to 12, each also kept in added for cleanup.
        for (int i = 1; i <= 12; i++) {
            Map<String, String> t = new LinkedHashMap<>();
            t.put("custno", customer.get("custno"));
            t.put("fundcode", "482002");
            t.put("trade_type", "024");
            t.put("trade_type_name", "赎回");
            t.put("applysum", String.valueOf(i));
            t.put("confirmstatId", "9");
            added.add(t);
            STORE.trades.add(t);
        }
        // The pull-to-refresh gesture below needs the app in touch mode.
        new Instrumentation().setInTouchMode(true); // fingers on the screen, as on a phone (undone after the test)
        final MyMoneyFundActivity fund = start(MyMoneyFundActivity.class);
        ((android.widget.RadioButton) fund.findViewById(R.id.tab_capital_list)).setChecked(true);
        final ListView trades = (ListView) fund.findViewById(R.id.my_money_fund_list);
        // The first page holds ten rows, newest first: amounts 12 down to 3.
        waitFor(() -> amounts(trades).size() == 10);
        assertEquals("12.00份", amounts(trades).get(0));

        // the footer: tapping it appends page 2 (the oldest two, and any older trade of the customer)
        trades.getAdapter().getView(trades.getAdapter().getCount() - 1, null, trades).performClick();
        waitFor(() -> amounts(trades).size() > 10);
        // After page 2 the first ten rows are unchanged, ending at 3, and the two oldest are
        // appended after them.
        assertEquals("3.00份", amounts(trades).get(9));
        assertEquals(java.util.Arrays.asList("2.00份", "1.00份"), amounts(trades).subList(10, 12));

        // pulling the top of the list down and letting go starts again from page 1
        trades.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
        trades.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 320, 0));
        // Runs the pending main-looper work so the list handles the drag before the release
        // arrives.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        trades.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 320, 0));
        // Back to exactly ten rows, starting at 12, shows the list restarted from page 1 rather
        // than appending.
        waitFor(() -> amounts(trades).size() == 10);
        assertEquals("12.00份", amounts(trades).get(0));
    }

    @Test
    public void cashLineIncomeIsAskedForTheFundAccountStartingWith48() {
        hold(customer, "482002", "10000.00", "0", "0");
        // three fund accounts, the cash line's (48...) last
        ((com.eldeto.IcbcAppcation) org.robolectric.RuntimeEnvironment.getApplication()).userInfo.fundacco =
                "1000000001,2000000002," + customer.get("fundacco");
        final MyMoneyFundActivity fund = start(MyMoneyFundActivity.class);
        final ListView profits = (ListView) fund.findViewById(R.id.profit_my_money_fund);
        waitFor(() -> profits.getAdapter() != null && profits.getAdapter().getCount() >= 28);
    }

    @Test
    public void pendingIncomeSumsEachFundAndLeavesOutTheCashLineAndCashDividends() {
        // The cash line and the fund held with melonmethod 1 must both be left out, leaving only
        // 480001 in the list.
        hold(customer, "482002", "10000.00", "5.00", "0");
        hold(customer, "480001", "300.00", "12.50", "0");
        hold(customer, "480003", "100.00", "3.00", "1");
        final OtherFundListActivity list = start(OtherFundListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.fundList_listView);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        // Each row shows the fund name followed by its code in brackets.
        assertEquals("示例平衡增长混合[480001]", ((TextView) row.findViewById(R.id.fundName_textView)).getText().toString());
        assertEquals("300.00份", ((TextView) row.findViewById(R.id.usableShare_textView)).getText().toString());
        assertEquals("12.50元", ((TextView) row.findViewById(R.id.unpaidIncome_textView)).getText().toString());
        // With a row to show, the empty-list label stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.common_empty_textView).getVisibility());
    }

    @Test
    public void businessCardShowsTheCustomersQrCode() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusinessCardActivity.class)
                .putExtra("UserName", "张三").putExtra("Tell", "13800000000");
        BusinessCardActivity card = start(BusinessCardActivity.class, intent);
        assertEquals("张三", text(card, R.id.business_name));
        // the code as shown, logo and all, reads back as the customer's card
        Bitmap shown = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.business_img)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        // The decoded text must be a vCard whose N field is the customer's name.
        assertTrue(read.startsWith("BEGIN:VCARD\n") && read.contains("\nN:张三\n"));
    }

    @Test
    public void savingTheCardOnReadOnlyStorageSaysItFailed() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusinessCardActivity.class)
                .putExtra("UserName", "张三").putExtra("Tell", "13800000000");
        BusinessCardActivity card = start(BusinessCardActivity.class, intent);
        // Storage is made read-only before the save tap, so writing the image is refused and the
        // failure alert appears.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED_READ_ONLY);
        tap(card, R.id.business_save);
        assertEquals("保存失败，请检查您的存储卡是否正常", AppTestSupport.alertMessage());
    }

    @Test
    public void phoneUpdateSendsACodeAndReturnsTheNewNumberToTheOverview() {
        UserMainActivity main = overview();
        tap(main, R.id.modifyPhoneNumberButton);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        final UpdatePhoneNumberNewActivity update = start(UpdatePhoneNumberNewActivity.class, started.intent);
        type(update, R.id.phoneEditText, "13911112222");
        tap(update, R.id.sendcodeButton);
        waitFor(() -> "验证码已发送，请注意查收！".equals(dialogMessage()));
        // The server keeps each code it sends in smsCodes, so the test types the code sent to the
        // new number.
        type(update, R.id.codeEditText, STORE.smsCodes.get("13911112222"));
        tap(update, R.id.submitButton);
        waitFor(() -> "手机号修改成功！".equals(dialogMessage()));
        dialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(update.isFinishing());
        // The server wrote the new number straight into the customer map; restore puts the old one
        // back.
        assertEquals("13911112222", customer.get("handset"));
        // Forwards the update screen's result to the overview, which shows the new number masked.
        shadowOf(main).receiveResult(started.intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals("139****2222", text(main, R.id.userMain_mobile_textView));
    }

    @Test
    public void anUnverifiedPhoneIsOfferedAnUpdate() {
        // Marking the phone unverified makes the overview offer a phone update as soon as it
        // loads.
        customer.put("phoneverified", "0");
        UserMainActivity main = overview();
        waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("尊敬的客户"));
        dialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(UpdatePhoneNumberNewActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void phoneUpdateRefusesAWrongCodeAndAnInvalidNumber() {
        final UpdatePhoneNumberNewActivity update = start(UpdatePhoneNumberNewActivity.class);
        // A ten-digit number starting with 2 is refused on the device, so no code is recorded for
        // it.
        type(update, R.id.phoneEditText, "2391111222");
        tap(update, R.id.sendcodeButton);
        assertEquals("您输入的手机号有误，请重新输入", dialogMessage());
        assertTrue(STORE.smsCodes.isEmpty() || !STORE.smsCodes.containsKey("2391111222"));

        type(update, R.id.phoneEditText, "13911113333");
        tap(update, R.id.sendcodeButton);
        waitFor(() -> STORE.smsCodes.containsKey("13911113333") && "验证码已发送，请注意查收！".equals(dialogMessage()));
        // Picks whichever of two codes differs from the one actually sent, so the submit is always
        // wrong.
        String wrong = STORE.smsCodes.get("13911113333").equals("000000") ? "111111" : "000000";
        type(update, R.id.codeEditText, wrong);
        tap(update, R.id.submitButton);
        waitFor(() -> "验证码错误，请重新输入".equals(dialogMessage()));
        // A refused code leaves the customer's handset unchanged.
        assertEquals("13800000000", customer.get("handset"));
    }
}
