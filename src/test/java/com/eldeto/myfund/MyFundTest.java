/*
 * Robolectric tests that drive the my-funds screens against the stub FundServer: the holdings list
 * per tab, following a fund, the details page with its paged trade history, buying above the risk
 * level, cash-out to the card and to the cash line, converting, changing the dividend method, and
 * a failed refresh. Before each test, Holdings.seed logs the customer in and replaces his holdings
 * with three funds in FundServer.STORE's own map. Because the test keeps that live map, assertions
 * on it read what the server did after each trade. The server is started once for the class, so
 * its store and routes are shared by every test.
 */
package com.eldeto.myfund;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.buy.BuyFundActivity;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.query.QueryMainActivity;
import com.eldeto.query.QueryMainDetailsActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.view.mylist.MListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.eldeto.AppTestSupport.PASSWORD;
import static com.eldeto.AppTestSupport.alertMessage;
import static com.eldeto.AppTestSupport.next;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.type;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.myfund.Holdings.details;
import static com.eldeto.myfund.Holdings.myFunds;
import static com.eldeto.myfund.Holdings.row;
import static com.eldeto.myfund.Holdings.shares;
import static com.eldeto.myfund.Holdings.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFundTest {

    /**
     * The customer's live holdings map inside FundServer.STORE, as Holdings.seed returns it, so
     * reading a fund's shares here shows the stub server's changes after a trade.
     */
    private Map<String, Map<String, String>> held;

    @BeforeClass
    public static void server() {
        // One stub server for the whole class; every test uses the same FundServer.STORE and
        // routes, which is why a test that swaps a route must put it back.
        AppTestSupport.server();
    }

    @Before
    public void holdings() {
        // Closes whatever a previous test left open before seeding, so the dialog and screen
        // helpers see only this test's windows.
        AppTestSupport.closeAll();
        // One holding per my-funds tab checked by the first test: 480001 with 1000.00 shares, the
        // cash-line fund 482002 with 5000.00 and 481001 with 2000.00; seed also removes this
        // customer's earlier trades except those of type 143.
        held = Holdings.seed("480001", "1000.00", "482002", "5000.00", "481001", "2000.00");
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    @Test
    public void myFundsListsEachTabsHoldingsWithTheirValues() {
        // myFunds returns only once the first row shows 【480001】, so the field reads below cannot
        // race the list's load.
        MyFundActivity screen = myFunds(null, "480001");
        assertEquals("示例平衡增长混合", Holdings.text(row(screen), R.id.name));
        assertEquals("1,234.50", Holdings.text(row(screen), R.id.totalMarketvalue));
        assertEquals("1.2345", Holdings.text(row(screen), R.id.netValue));
        // Each other tab must show its own seeded fund in the first row; myFunds taps the tab and
        // waits until the row's code matches.
        myFunds(R.id.main_nav_fundbutton, "482002");
        myFunds(R.id.main_nav_matchinggoodsbutton, "481001");
    }

    @Test
    public void followingAHeldFundIsKeptUntilUnfollowed() {
        MyFundActivity screen = myFunds(null, "480001");
        // Following is a toggle on the row's button: the first click stores 480001 in the local
        // FundCollectionDao and blanks the button text, the second removes it and brings back 关注.
        row(screen).findViewById(R.id.favoriteButton).performClick();
        assertEquals("收藏成功", alertMessage());
        assertTrue(new FundCollectionDao(screen).isCollected("480001"));
        // row() builds the view anew from the adapter, so the text checked is what the list now
        // renders, not the view that was clicked.
        assertEquals("", Holdings.text(row(screen), R.id.favoriteButton));
        row(screen).findViewById(R.id.favoriteButton).performClick();
        assertEquals("取消收藏成功", alertMessage());
        assertFalse(new FundCollectionDao(screen).isCollected("480001"));
        assertEquals("关注", Holdings.text(row(screen), R.id.favoriteButton));
    }

    @Test
    public void detailsShowTheHoldingAndItsTradesPageByPage() {
        // Twelve confirmed purchases of 480001 for the seeded customer, two more than the first
        // page holds, so the history must load a second page.
        for (int i = 0; i < 12; i++) {
            Map<String, String> t = new LinkedHashMap<>();
            t.put("custno", FundServer.STORE.findCustomer("0", AppTestSupport.ID_NO).get("custno"));
            t.put("apply_serial", "S" + i);
            t.put("fundcode", "480001");
            t.put("fundname", "示例平衡增长混合");
            t.put("trade_type", "022");
            t.put("trade_type_name", "申购");
            t.put("confirmstatId", "1");
            t.put("confirmstat", "确认成功");
            t.put("confirmdate", "20261201");
            t.put("tradeconfirmsum", "100.00");
            FundServer.STORE.trades.add(t);
        }
        final MyFundDetailsActivity details = details(myFunds(null, "480001"));
        assertEquals("1,234.50元", text(details, R.id.fund_details_market_value_tv));
        // The 1000.00 shares seeded for 480001, shown with a thousands separator and the share
        // unit.
        assertEquals("1,000.00份", text(details, R.id.fund_details_remain_share_tv));
        final MListView history = (MListView) details.findViewById(R.id.fund_details_history_list_view);
        // The first page holds 10 trades; rows() is used because an MListView's adapter count also
        // includes its header and footer views.
        waitFor(() -> rows(history) == 10);
        // Loading more appends the remaining 2 of the 12 trades.
        details.onLoadMore();
        waitFor(() -> rows(history) == 12);
        // Clicking a trade row opens the query detail screen with TypeId set to
        // R.id.query_main_btn_chenjiao; a null view is enough for this click.
        history.performItemClick(null, 1, 1);
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(QueryMainDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(R.id.query_main_btn_chenjiao, open.getIntExtra("TypeId", 0));
    }

    private static int rows(MListView list) {
        // Data rows only: the adapter count less header and footer views, e.g. 12 trades with one
        // header and one footer give 14 − 1 − 1 = 12.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void buyingMoreAboveTheRiskLevelAsksAndThenOpensThePurchase() {
        final MyFundDetailsActivity details = details(myFunds(null, "480001"));
        // 480001 is above the customer's risk level, so buying asks first, and the purchase screen
        // is started only after 继续购买.
        tap(details, R.id.fund_details_bottom_buy_button);
        Holdings.tap(waitForDialog("风险等级高于您的账户风险等级"), "继续购买");
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(BuyFundActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase screen is told the buy goes against the customer's risk level; the default
        // of true makes a missing extra fail the check.
        assertFalse(buy.getBooleanExtra("consistentWithTheRisk", true));
        // 5000 is the usable share count seeded for the cash-line fund 482002, passed on to the
        // purchase screen.
        assertEquals(5000, buy.getDoubleExtra("cashLineUsableRemainshare", 0), 0.001);
    }

    /**
     * Each cash-out in these tests starts from a fresh my-funds screen and the details of 480001.
     */
    private FundToCashActivity redemption() {
        MyFundDetailsActivity details = details(myFunds(null, "480001"));
        tap(details, R.id.fund_details_bottom_cash_button);
        return next(details, FundToCashActivity.class);
    }

    @Test
    public void redeemingLowersTheHoldingAndAddsATrade() {
        FundToCashActivity screen = redemption();
        tap(screen, R.id.bank_card_button);
        // Confirming the bank popup without changing it picks the seeded card, shown as its bank
        // name and the last four digits of its account.
        screen.bankPopup.getContentView().findViewById(R.id.pwok).performClick();
        assertEquals("中国银行-1234", text(screen, R.id.bank_card_button));
        assertEquals("1,000.00", text(screen, R.id.remain_money_textview));
        type(screen, R.id.transfer_amount_edittext, "300");
        tap(screen, R.id.submit_cash_button);
        // Cash-out to the card asks for the trade password before the request is sent.
        Holdings.enterPassword(waitForDialog("请输入交易密码"), PASSWORD, "确定");
        Dialog done = waitForDialog("您的取现申请已被受理");
        // 1000.00 − 300 = 700.00 shares left, read from the live store map; the newest trade in
        // the store must be of type 024.
        assertEquals("700.00", shares(held, "480001"));
        assertEquals("024", FundServer.STORE.trades.get(FundServer.STORE.trades.size() - 1).get("trade_type"));
        Holdings.tap(done, "完成");
        // 完成 finishes the cash-out screen, so the second cash-out below opens a new one.
        assertTrue(screen.isFinishing());

        // into the cash line: no trade password is asked
        screen = redemption();
        // With the cash line chosen, the only dialog before acceptance is the 请确认以下信息 summary.
        tap(screen, R.id.payModeRadio1);
        type(screen, R.id.transfer_amount_edittext, "200");
        tap(screen, R.id.submit_cash_button);
        Holdings.tap(waitForDialog("请确认以下信息"), "确定");
        waitForDialog("您的取现申请已被受理");
        // The cash-line fund 482002, seeded at 5000.00 shares, rises to 5246.90 once the 200
        // redeemed shares of 480001 go into it.
        assertEquals("5246.90", shares(held, "482002"));
        // the trade list shows the shares redeemed
        QueryMainActivity query = AppTestSupport.start(QueryMainActivity.class);
        ListView list = (ListView) query.findViewById(R.id.query_main_listview);
        // Only this test's two cash-outs are listed, since seed removed the customer's earlier
        // trades other than type 143; the row on top is the later one, for 200 shares.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("200.00份", Holdings.text(list.getAdapter().getView(0, null, list), R.id.amount));
    }

    @Test
    public void redemptionKeepsToTheShareRulesAndTheTradePassword() {
        FundToCashActivity screen = redemption();
        // Each amount breaks one rule against the 1000 usable shares: 1500 is more than held, 50
        // is below the 100 minimum, and 950 would leave 50, below the 100 that must stay held.
        type(screen, R.id.transfer_amount_edittext, "1500");
        tap(screen, R.id.submit_cash_button);
        assertEquals("单笔赎回份额不得大于可用份额", alertMessage());
        type(screen, R.id.transfer_amount_edittext, "50");
        tap(screen, R.id.submit_cash_button);
        assertEquals("最小赎回份额不得小于100", alertMessage());
        type(screen, R.id.transfer_amount_edittext, "950");
        tap(screen, R.id.submit_cash_button);
        assertEquals("最小持有份额不得小于100份,建议全部赎回。", alertMessage());
        type(screen, R.id.transfer_amount_edittext, "300");
        tap(screen, R.id.submit_cash_button);
        // 300 passes the share rules, so only the password is left to refuse it; after 交易密码错误 the
        // holding is still 1000.00.
        Holdings.enterPassword(waitForDialog("请输入交易密码"), "222222", "确定");
        waitForDialog("交易密码错误");
        assertEquals("1000.00", shares(held, "480001"));
    }

    @Test
    public void convertingMovesSharesIntoTheTargetFundAfterTheRiskConsent() {
        MyFundDetailsActivity details = details(myFunds(null, "480001"));
        tap(details, R.id.fund_details_bottom_transfer_button);
        final FundTransverterActivity screen = next(details, FundTransverterActivity.class);
        tap(screen, R.id.activity_fundtransferter_bank_card_button);
        screen.popupWindow.getContentView().findViewById(R.id.id_class_btn_confirm).performClick();
        // The bank popup is confirmed with its default pick; the target popup can offer 480003
        // only after targetFunds has loaded.
        waitFor(() -> screen.targetFunds != null);
        tap(screen, R.id.activity_fundtransferter_target_fund_button);
        screen.popupWindow.getContentView().findViewById(R.id.id_class_btn_confirm).performClick();
        assertEquals("480003", text(screen, R.id.activity_fundtransferter_target_fund_button));
        // 480003 is riskier than the customer, so confirming asks for the investor declaration
        // before the payment confirmation.
        assertEquals("高于您的风险等级", text(screen, R.id.risk_type));
        type(screen, R.id.activity_fundtransferter_amount_edit, "500");
        tap(screen, R.id.main_right_btn_confirm);
        Holdings.tap(waitForDialog("投资者意愿声明"), "继续");
        Holdings.tap(waitForDialog("确认付款"), "确认付款");
        waitForDialog("您已提交转换申请");
        assertEquals("500.00", shares(held, "480001"));
        // 500 of the 1000 shares leave 480001, and 480003, which seed left unheld, now has 293.65
        // shares.
        assertEquals("293.65", shares(held, "480003"));
    }

    @Test
    public void theConversionScreenOpensWithoutAFundList() {
        // Started directly, without the fund data the details screen passes, the conversion screen
        // still opens with an empty fund name.
        FundTransverterActivity screen = AppTestSupport.start(FundTransverterActivity.class);
        assertEquals("", text(screen, R.id.activity_fundtransferter_fund_name_view));
    }

    @Test
    public void changingTheDividendMethod() {
        MyFundDetailsActivity details = details(myFunds(null, "480001"));
        tap(details, R.id.fund_details_bottom_allocation_button);
        AllocationMethodActivity screen = next(details, AllocationMethodActivity.class);
        assertEquals("现金分红", text(screen, R.id.textView_allocationMethod));
        ((RadioButton) screen.findViewById(R.id.radio1)).performClick();
        tap(screen, R.id.btn_cancle);
        Holdings.tap(waitForDialog("修改分红方式申请已提交"), "确定");
        assertEquals("0", held.get("480001").get("melonmethod"));
        assertTrue(screen.isFinishing());
        // on 红利再投资, 确定 without touching the radios keeps it
        MyFundDetailsActivity again = details(myFunds(null, "480001"));
        tap(again, R.id.fund_details_bottom_allocation_button);
        AllocationMethodActivity unchanged = next(again, AllocationMethodActivity.class);
        // Reopened, the screen shows 红利再投资, the method stored here as melonmethod 0, and
        // confirming without touching the radios must leave it at 0.
        assertEquals("红利再投资", text(unchanged, R.id.textView_allocationMethod));
        tap(unchanged, R.id.btn_cancle);
        Holdings.tap(waitForDialog("修改分红方式申请已提交"), "确定");
        assertEquals("0", held.get("480001").get("melonmethod"));
    }

    @Test
    public void aRefusedRefreshOfTheTradesLeavesTheButtonsUsable() {
        final MyFundDetailsActivity details = details(myFunds(null, "480001"));
        // Waits for the first trade load to enable the buttons, so the refused refresh below is
        // the only thing that could disable them.
        waitFor(() -> details.findViewById(R.id.fund_details_bottom_buy_button).isEnabled());
        FundServer.Api trades = FundServer.routeOf("queryHisconfirm.json");
        // queryHisconfirm.json now answers with code 9999 and the message 系统繁忙; the original route
        // is held in trades to be put back.
        FundServer.route("queryHisconfirm.json", r -> FundServer.envelope("9999", "系统繁忙", null));
        try {
            details.onRefresh();
            waitForDialog("系统繁忙");
            assertTrue(details.findViewById(R.id.fund_details_bottom_buy_button).isEnabled());
        } finally {
            // Restored in finally, even when an assertion fails, because the routes are shared by
            // every later test on this server.
            FundServer.route("queryHisconfirm.json", trades);
        }
    }
}
