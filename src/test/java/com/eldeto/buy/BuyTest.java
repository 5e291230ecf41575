/*
 * Robolectric tests drive fund purchases end to end: from the market and the fund details into the
 * purchase screen, through the password dialog, and into FundServer.STORE, whose trades and
 * holdings the assertions read. logIn empties customer 880001's holdings and saves a copy of their
 * cards and the current trade count. restore puts the holdings back, drops added cards, removes
 * the dailyremain and monthlyremain keys from the saved cards, and cuts the trade list back to its
 * saved size. openBuy reaches a loaded purchase screen, latest and confirmWithPassword work the
 * newest dialog, and shares and lastTrade read back what was stored.
 */
package com.eldeto.buy;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.fundsupermarket.FundDetailsActivity;
import com.eldeto.fundsupermarket.FundSupermarketActivity;
import com.eldeto.fundsupermarket.MarketTest;
import com.eldeto.home.HomeActivity;
import com.eldeto.query.QueryMainActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.view.CustomDialog;
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.eldeto.AppTestSupport.alertMessage;
import static com.eldeto.AppTestSupport.next;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.type;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Must be the customer that logIn signs in, since purchases made through the screens are read
     * back under this key.
     */
    private static final String CUSTNO = "880001";

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * What holdings had for the customer before logIn replaced it; restore puts it back.
     */
    private Map<String, Map<String, String>> held;
    /**
     * A copy of the card list, not the list itself, so cards a test appends can be dropped
     * afterwards with retainAll.
     */
    private List<Map<String, String>> cards;
    /**
     * Trade count at setup; restore clears everything appended after it.
     */
    private int trades;

    /** Logged in with no holdings; holdings, cards, their limits and the trades are restored afterwards. */
    @Before
    public void logIn() {
        AppTestSupport.closeAll();
        // An empty LinkedHashMap means every test starts with no holdings.
        held = FundServer.STORE.holdings.put(CUSTNO, new LinkedHashMap<String, Map<String, String>>());
        // Copying matters here: some tests add cards to the store's list, and a shared reference
        // would grow along with it.
        cards = new java.util.ArrayList<>(FundServer.STORE.tradeAccounts.get(CUSTNO));
        trades = FundServer.STORE.trades.size();
        AppTestSupport.logIn();
    }

    @After
    public void restore() {
        AppTestSupport.closeAll();
        FundServer.STORE.holdings.put(CUSTNO, held);
        // retainAll drops any card that equals no saved card, such as an added card with a new
        // tradeacco; the saved maps are the same objects the store holds, so the limit keys a test
        // may leave on them are removed one by one.
        FundServer.STORE.tradeAccounts.get(CUSTNO).retainAll(cards);
        for (Map<String, String> card : cards) {
            card.remove("dailyremain");
            card.remove("monthlyremain");
        }
        // subList(...).clear() removes the trades appended after setup from the shared list
        // itself.
        FundServer.STORE.trades.subList(trades, FundServer.STORE.trades.size()).clear();
    }

    /** Market -> details of the fund -> 购买 -> the purchase screen with the bank card loaded. */
    private static BuyFundActivity openBuy(String code) {
        // The wait on the card button containing 1234 means the bank card has loaded before the
        // caller types.
        FundSupermarketActivity market = MarketTest.openMarket();
        FundDetailsActivity details = MarketTest.openDetails(market, code);
        tap(details, R.id.btn_buy);
        final BuyFundActivity buy = waitForNext(details, BuyFundActivity.class);
        waitFor(() -> text(buy, R.id.btn_input_sure).contains("1234"));
        return buy;
    }

    /**
     * ShadowDialog gives the most recently shown dialog, which may be an alert or already closed,
     * so callers check its type and isShowing.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns "0" when there is no holding, otherwise the stored usable_remainshare string, ready
     * for BigDecimal.
     */
    private static String shares(String fundcode) {
        Map<String, String> h = FundServer.STORE.holdings.get(CUSTNO).get(fundcode);
        return h == null ? "0" : h.get("usable_remainshare");
    }

    /**
     * The last entry of the shared trade list; callers check the size first, so this is the trade
     * just made.
     */
    private static Map<String, String> lastTrade() {
        List<Map<String, String>> trades = FundServer.STORE.trades;
        return trades.get(trades.size() - 1);
    }

    /** Types the trade password into the buy confirm dialog and confirms. */
    private static void confirmWithPassword(String password) {
        // Fails unless the newest dialog is the app's CustomDialog, so an alert shown instead of
        // the password dialog is caught here.
        final Dialog confirm = latest();
        assertTrue(confirm instanceof CustomDialog);
        ((EditText) confirm.findViewById(R.id.et_password)).setText(password);
        MarketTest.clickButton(confirm, "确认付款");
    }

    @Test
    public void buyAFundByBankCard() {
        int before = FundServer.STORE.trades.size();
        BuyFundActivity buy = openBuy("480009");
        assertEquals("【480009】", text(buy, R.id.txt_buy_fund_code));
        assertEquals("示例稳健债券", text(buy, R.id.txt_buy_fund_name));
        type(buy, R.id.edt_input_amount, "2000");
        tap(buy, R.id.btn_submit);
        // Submit first opens the password dialog; by then the fee rate has been filled in as
        // 0.80%.
        waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
        assertEquals("0.80%", text(buy, R.id.txt_buy_fund_fee_rate));
        confirmWithPassword("111111");
        // payment progress, then the deduction state after 3 s
        waitFor(() -> MarketTest.shows(latest(), "您已提交购买申请"));
        // Exactly one new trade, stored with trade_type 022 and applysum 2000.00.
        assertEquals(before + 1, FundServer.STORE.trades.size());
        Map<String, String> trade = lastTrade();
        assertEquals("480009", trade.get("fundcode"));
        assertEquals("022", trade.get("trade_type"));
        assertEquals("2000.00", trade.get("applysum"));
        // Only a lower bound of 1800 shares is checked for the 2000 paid, not an exact count.
        assertTrue(new BigDecimal(shares("480009")).compareTo(new BigDecimal("1800")) > 0);
        // Closing the result dialog finishes the purchase screen.
        MarketTest.clickButton(latest(), "确定");
        assertTrue(buy.isFinishing());

        // the trade query lists it first
        QueryMainActivity query = start(QueryMainActivity.class);
        final ListView rows = (ListView) query.findViewById(R.id.query_main_listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        assertEquals("示例稳健债券", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void payThroughChinaPayOrFromTheCashLine() {
        // A 5000.00-share holding of 482002 on the first card gives the cash line something to
        // spend.
        Map<String, String> cash = new LinkedHashMap<>();
        cash.put("fundcode", "482002");
        cash.put("usable_remainshare", "5000.00");
        cash.put("tradeacco", cards.get(0).get("tradeacco"));
        FundServer.STORE.holdings.get(CUSTNO).put("482002", cash);
        // A copy of the first card with a new serial and capitalmode_id 3 becomes a second card;
        // restore's retainAll drops it, since it equals no saved card.
        Map<String, String> unionPay = new LinkedHashMap<>(cards.get(0));
        unionPay.put("tradeacco", FundServer.STORE.nextSerial());
        unionPay.put("bankacco", "6222020000005678");
        unionPay.put("capitalmode_id", "3");
        unionPay.put("capitalmode", "银联支付");
        FundServer.STORE.tradeAccounts.get(CUSTNO).add(unionPay);
        final FundDetailsActivity details = MarketTest.openDetails(MarketTest.openMarket(), "480009");
        tap(details, R.id.btn_buy);
        // The buy screen is built by hand from the started intent, with a controller, so the test
        // can pause and resume it after the payment screen closes.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        ActivityController<BuyFundActivity> controller =
                Robolectric.buildActivity(BuyFundActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        try {
            final BuyFundActivity buy = controller.get();
            waitFor(() -> text(buy, R.id.btn_input_sure).contains("1234"));
            // the UnionPay card: the SDK stand-in takes no payment, so nothing is bought
            tap(buy, R.id.btn_input_sure);
            // Item 1 of the card wheel is the added card, which was appended after the first.
            buy.wheelView.setCurrentItem(1);
            buy.wheelPopup.getContentView().findViewById(R.id.btn_popup_ok).performClick();
            type(buy, R.id.edt_input_amount, "1000");
            tap(buy, R.id.btn_submit);
            waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
            MarketTest.clickButton(latest(), "确认付款");
            // The payment screen is finished without paying; pause then resume brings the buy
            // screen back, and it reports the failure as a toast.
            AppTestSupport.waitForNext(buy, Initialize.class).finish();
            controller.pause().resume();
            assertEquals("银联认证失败", ShadowToast.getTextOfLatestToast());
            assertEquals("0", shares("480009"));

            // from the cash line: not more than its usable shares
            Utils.payResult = null;
            // The tab switches the source to the cash line, whose holding was seeded above.
            tap(buy, R.id.btn_tab_change);
            type(buy, R.id.edt_input_amount, "6000");
            tap(buy, R.id.btn_submit);
            // 6000 is more than the 5000.00 usable shares, so submit alerts at once and no dialog
            // opens.
            assertEquals("申购金额不能大于可用份额", alertMessage());
            type(buy, R.id.edt_input_amount, "300");
            tap(buy, R.id.btn_submit);
            waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
            MarketTest.clickButton(latest(), "确认付款");
            waitFor(() -> MarketTest.shows(latest(), "您已提交购买申请"));
            // Spending 300 from 5000.00 leaves 4700.00, and 480009 now has shares.
            assertEquals("4700.00", shares("482002"));
            assertTrue(new BigDecimal(shares("480009")).signum() > 0);
        } finally {
            Utils.payResult = null;
            // Tears down the hand-built screen whatever the outcome.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void purchaseRules() {
        BuyFundActivity buy = openBuy("480009");
        // below the fund's minimum
        type(buy, R.id.edt_input_amount, "500");
        tap(buy, R.id.btn_submit);
        // Messages are checked with contains, and the actual message is the assertion's text when
        // it fails.
        assertTrue(alertMessage(), alertMessage().contains("不能低于1,000"));
        // above the card's remaining limit
        type(buy, R.id.edt_input_amount, "60000");
        tap(buy, R.id.btn_submit);
        assertTrue(alertMessage(), alertMessage().contains("超过快捷支付限额"));
        // wrong trade password: refused by the server, nothing bought
        int before = FundServer.STORE.trades.size();
        type(buy, R.id.edt_input_amount, "1500");
        tap(buy, R.id.btn_submit);
        waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
        confirmWithPassword("222222");
        // The server refuses the password and the trade count stays the same.
        waitFor(() -> "交易密码错误".equals(alertMessage()));
        assertEquals(before, FundServer.STORE.trades.size());
        // an expired risk questionnaire ("1036")
        Map<String, String> customer = FundServer.STORE.customers.get(0);
        customer.remove("riskability");
        try {
            // The amount 1500 is still in the field, so submit goes straight back to the password
            // dialog.
            tap(buy, R.id.btn_submit);
            waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
            confirmWithPassword("111111");
            waitFor(() -> alertMessage().contains("风险问卷调查问卷已过期"));
        } finally {
            // Put back as 3 even if the wait above fails, so later tests see the field again.
            customer.put("riskability", "3");
        }
    }

    @Test
    public void aRiskierFundNeedsTheInvestorsConsent() {
        FundSupermarketActivity market = MarketTest.openMarket();
        // 480003 is riskier than the account, so there are two consents: one on the details screen
        // before the buy screen opens, and one after submit before the password dialog.
        FundDetailsActivity details = MarketTest.openDetails(market, "480003");
        tap(details, R.id.btn_buy);
        waitFor(() -> MarketTest.shows(latest(), "该基金风险等级高于您的账户风险等级"));
        MarketTest.clickButton(latest(), "继续购买");
        final BuyFundActivity buy = waitForNext(details, BuyFundActivity.class);
        waitFor(() -> text(buy, R.id.btn_input_sure).contains("1234"));
        assertEquals("高于您的风险等级", text(buy, R.id.txt_buy_fund_risk_level));
        type(buy, R.id.edt_input_amount, "1000");
        tap(buy, R.id.btn_submit);
        waitFor(() -> MarketTest.shows(latest(), "投资者意愿声明"));
        MarketTest.clickButton(latest(), "继续");
        waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
        confirmWithPassword("111111");
        waitFor(() -> MarketTest.shows(latest(), "您已提交购买申请"));
        assertEquals("480003", lastTrade().get("fundcode"));
    }

    @Test
    public void buyTheCashLineFromHome() {
        // Waiting for firstNetvalue ensures the home screen has loaded before its quick-buy button
        // is tapped.
        final HomeActivity home = start(HomeActivity.class);
        waitFor(() -> HomeActivity.firstNetvalue != null);
        String before = shares("482002");
        tap(home, R.id.quickBuyButton);
        final BuyMoneyFundActivity buy = next(home, BuyMoneyFundActivity.class);
        assertEquals("【482002】", text(buy, R.id.fundNo));
        waitFor(() -> text(buy, R.id.selectButton).contains("1234"));
        type(buy, R.id.amountEdit, "100");
        tap(buy, R.id.moneyfundConfirmButton);
        // The money-fund dialog shows the amount as 100.00元, and it takes the password in
        // et_trading_pwd rather than et_password.
        waitFor(() -> MarketTest.shows(latest(), "100.00元"));
        ((EditText) latest().findViewById(R.id.et_trading_pwd)).setText("111111");
        MarketTest.clickButton(latest(), "确认付款");
        waitFor(() -> MarketTest.shows(latest(), "您已提交购买申请"));
        // setScale(2) gives the expected value the two decimals the stored string has, since
        // BigDecimal.equals also compares scale.
        assertEquals(new BigDecimal(before).add(new BigDecimal("100")).setScale(2),
                new BigDecimal(shares("482002")));
        assertEquals("482002", lastTrade().get("fundcode"));
    }
}
