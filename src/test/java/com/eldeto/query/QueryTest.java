/*
 * Robolectric tests of the trade query screens against the stub FundServer: the paged history,
 * confirmations narrowed by status, date range, fund and trade account, the empty result, bonuses
 * with their detail, and cancelling an order from its detail. Before each test the seeded customer
 * is logged in, his trades other than type 143 are moved aside and his holdings map is swapped for
 * an empty one. After the test, the trades it added are dropped and what was moved aside is put
 * back. Tests add their own trades with trade() straight into the shared store, then open
 * QueryMainActivity and wait for each request's loading dialog to close before asserting.
 */
package com.eldeto.query;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.IcbcAppcation;
import com.pellevel.PellevelUrlConnection;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.fundsupermarket.MarketTest;
import com.eldeto.stub.FundServer;
import com.eldeto.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.eldeto.AppTestSupport.alertMessage;
import static com.eldeto.AppTestSupport.start;
import static com.eldeto.AppTestSupport.tap;
import static com.eldeto.AppTestSupport.text;
import static com.eldeto.AppTestSupport.waitFor;
import static com.eldeto.AppTestSupport.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Trade queries: history, confirmations with filters, bonuses, trade detail and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {

    /**
     * The store of the one stub server shared by the whole class; trades and holdings are read and
     * written here directly.
     */
    private static final Store STORE = FundServer.STORE;
    /**
     * Today in yyyyMMdd, used as the apply date of created trades so they fall inside the default
     * and chosen date ranges.
     */
    private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());
    /**
     * Set in logIn before any test code runs; trade(), restore() and the filters all key on it.
     */
    private String custno;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * A fresh instance per test, so this starts empty; it keeps the trades logIn moves aside until
     * restore returns them.
     */
    private final List<Map<String, String>> otherTrades = new ArrayList<>();
    private Map<String, Map<String, String>> otherHoldings;

    /** The seeded customer, logged in, with no trades but the seeded dividend and no holdings. */
    @Before
    public void logIn() {
        AppTestSupport.closeAll();
        AppTestSupport.logIn();
        custno = STORE.findCustomer("0", AppTestSupport.ID_NO).get("custno");
        // Uses the iterator's remove so the list can shrink during the loop without a
        // ConcurrentModificationException; type 143 trades stay.
        for (Iterator<Map<String, String>> it = STORE.trades.iterator(); it.hasNext(); ) {
            Map<String, String> t = it.next();
            if (custno.equals(t.get("custno")) && !"143".equals(t.get("trade_type"))) {
                otherTrades.add(t);
                it.remove();
            }
        }
        // put returns the customer's previous holdings map, kept so restore can reinstate it; the
        // test then sees no holdings at all.
        otherHoldings = STORE.holdings.put(custno, new LinkedHashMap<String, Map<String, String>>());
    }

    /** Gives the customer back what other tests left. */
    @After
    public void restore() {
        AppTestSupport.closeAll();
        // Drops every non-143 trade the test added before re-adding the moved ones; in the other
        // order the restored trades would be removed again.
        for (Iterator<Map<String, String>> it = STORE.trades.iterator(); it.hasNext(); ) {
            Map<String, String> t = it.next();
            if (custno.equals(t.get("custno")) && !"143".equals(t.get("trade_type"))) it.remove();
        }
        STORE.trades.addAll(otherTrades);
        STORE.holdings.put(custno, otherHoldings);
    }

    /** A trade as the trading endpoints record it. */
    private Map<String, String> trade(String type, String name, String fundcode, String statusId, String date) {
        // Each trade gets a new serial from the store, so several trades for one fund stay
        // distinct rows.
        Map<String, String> t = new HashMap<>();
        t.put("custno", custno);
        t.put("apply_serial", STORE.nextSerial());
        t.put("apply_date", date);
        t.put("accept_time", "2026-01-05 10:00:00");
        t.put("trade_type", type);
        t.put("trade_type_name", name);
        t.put("fundcode", fundcode);
        t.put("fundname", STORE.funds.get(fundcode).get("fundname"));
        t.put("applysum", "1000.00");
        t.put("applyshare", "100.00");
        t.put("confirmstatId", statusId);
        // statusId 9 gives 已受理待确认, 1 gives 确认成功 and any other value, such as the 4 used below,
        // gives 已撤销交易.
        t.put("confirmstat", "9".equals(statusId) ? "已受理待确认" : "1".equals(statusId) ? "确认成功" : "已撤销交易");
        t.put("tradeacco", "T001");
        t.put("bankname", "示例银行");
        t.put("bankacco", "6222000011112222");
        STORE.trades.add(t);
        return t;
    }

    private QueryMainActivity open() {
        QueryMainActivity query = start(QueryMainActivity.class);
        answered();
        return query;
    }

    private static int rows(QueryMainActivity query) {
        ListView list = (ListView) query.findViewById(R.id.query_main_listview);
        // Counts 0 when the list has no adapter or is hidden, which is how an empty result is
        // shown, so the count never includes stale rows.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getCount();
    }

    /** Taps and waits until the request it sends has been answered. */
    private static void tab(QueryMainActivity query, int id) {
        tap(query, id);
        answered();
    }

    /** Waits until the loading dialog of the last request is gone. */
    private static void answered() {
        // Relies on the loading dialog being the latest dialog shown; once it is gone or
        // dismissed, the request it covered has been answered.
        waitFor(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading == null || !loading.isShowing();
        });
    }

    /** Taps 查询 in the filter panel and waits for the answer. */
    private static void search(QueryMainActivity query) {
        tab(query, R.id.query_main_text_condition);
    }

    /** Taps the button with that text in the dialog shown last. */
    private static void press(String label) {
        MarketTest.clickButton(ShadowDialog.getLatestDialog(), label);
        // Runs the main looper's pending work so whatever the click posted has happened before the
        // test goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void historyPagesThroughTheApplications() {
        // Twelve pending purchases against pages of 10: page 1 shows 10 rows, page 2 the remaining
        // 2.
        for (int i = 0; i < 12; i++) trade("022", "申购", "480001", "9", TODAY);
        QueryMainActivity query = open();
        assertEquals(10, rows(query));
        assertEquals("1/2", text(query, R.id.query_main_text_index));
        TextView name = (TextView) ((ListView) query.findViewById(R.id.query_main_listview)).getAdapter()
                .getView(0, null, null).findViewById(R.id.name);
        assertEquals("示例平衡增长混合", name.getText().toString());

        tab(query, R.id.query_main_list_next);
        assertEquals(2, rows(query));
        assertEquals("2/2", text(query, R.id.query_main_text_index));
        // Tapped without waiting for an answer, since on the last page no request is sent and only
        // an alert appears.
        tap(query, R.id.query_main_list_next);
        assertEquals("已是末页", alertMessage());
        tap(query, R.id.query_main_list_first);
        assertEquals(10, rows(query));
        assertEquals("1/2", text(query, R.id.query_main_text_index));
        tap(query, R.id.query_main_list_previous);
        assertEquals("已是首页", alertMessage());
    }

    @Test
    public void confirmationsAreFilteredByStatusDateAndFund() {
        trade("022", "申购", "480001", "1", TODAY);
        trade("024", "赎回", "480003", "4", TODAY);
        Map<String, String> pending = trade("022", "申购", "480003", "9", TODAY);
        Map<String, String> held = new HashMap<>();
        held.put("fundcode", "480003");
        held.put("usable_remainshare", "300.00");
        STORE.holdings.get(custno).put("480003", held);
        QueryMainActivity query = open();
        tab(query, R.id.query_main_btn_chenjiao);
        // The three trades made above plus the type 143 trade that logIn keeps.
        assertEquals(4, rows(query)); // with the seeded dividend
        assertFalse(((RadioButton) query.findViewById(R.id.query_main_btn_lishi)).isChecked());

        // the title bar's 高级查询 opens the filter panel
        tap(query, R.id.confirm_button);
        assertEquals(View.VISIBLE, query.findViewById(R.id.query_main_detail_checkboxes).getVisibility());
        tap(query, R.id.query_main_text_status_parent);
        // Wheel item 5 is the status 已撤销交易, which only the type 024 trade with statusId 4 has, so
        // one row remains.
        query.statusWheel.setCurrentItem(5);
        tapIn(query.statusDialog.getContentView(), R.id.container_bottom_filter_ok);
        assertEquals("已撤销交易", text(query, R.id.query_main_text_confirmstatus));
        search(query);
        assertEquals(1, rows(query));

        // today as both ends of the range
        tap(query, R.id.confirm_button);
        tap(query, R.id.query_main_btn_chooseStartTime);
        tapIn(query.dateDialog.getContentView(), R.id.container_bottom_filter_ok);
        tap(query, R.id.query_main_btn_chooseEndTime);
        tapIn(query.dateDialog.getContentView(), R.id.container_bottom_filter_ok);
        // Splits the yyyyMMdd of TODAY at 4 and 6 into yyyy-MM-dd, the form the date fields show.
        String today = TODAY.substring(0, 4) + "-" + TODAY.substring(4, 6) + "-" + TODAY.substring(6);
        assertEquals(today, text(query, R.id.query_main_text_startDate));
        assertEquals(today, text(query, R.id.query_main_text_endDate));

        // back to every status, one held fund: its two trades
        tap(query, R.id.query_main_text_status_parent);
        query.statusWheel.setCurrentItem(0);
        tapIn(query.statusDialog.getContentView(), R.id.container_bottom_filter_ok);
        tap(query, R.id.query_main_btn_fundname);
        // The first tap loads haveFunds; only the second, once it is set, opens the fund dialog.
        waitFor(() -> query.haveFunds != null);
        tap(query, R.id.query_main_btn_fundname);
        tapIn(query.fundDialog.getContentView(), R.id.container_bottom_filter_ok);
        assertEquals("全部", text(query, R.id.query_main_text_status));
        ((com.eldeto.view.WheelView) query.fundDialog.getContentView().findViewById(R.id.comm_data_dialog_wheel)).setCurrentItem(1);
        tapIn(query.fundDialog.getContentView(), R.id.container_bottom_filter_ok);
        assertEquals("示例价值精选股票", text(query, R.id.query_main_text_status));
        assertEquals("全部", text(query, R.id.query_main_text_tradeaccount));
        search(query);
        assertEquals(2, rows(query));

        // and the customer's card: the one of them made with it
        pending.put("tradeacco", STORE.tradeAccounts.get(custno).get(0).get("tradeacco"));
        tap(query, R.id.query_main_text_tradeaccount_parent);
        waitFor(() -> query.tradeAccountDialog != null && query.tradeAccountDialog.isShowing());
        ((com.eldeto.view.WheelView) query.tradeAccountDialog.getContentView().findViewById(R.id.comm_data_dialog_wheel)).setCurrentItem(1);
        tapIn(query.tradeAccountDialog.getContentView(), R.id.container_bottom_filter_ok);
        // The wheel's item 1 matches tradeAccounts.get(1), so the field must show that entry's
        // text.
        assertEquals(query.tradeAccounts.get(1).toString(), text(query, R.id.query_main_text_tradeaccount));
        search(query);
        assertEquals(1, rows(query));
    }

    /**
     * Fails at once if the view ignores the click, then idles the main looper so the dialog's
     * handler has run.
     */
    private static void tapIn(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aStartDateAfterTheEndDateIsRefused() {
        QueryMainActivity query = open();
        tab(query, R.id.query_main_btn_chenjiao);
        tap(query, R.id.confirm_button);
        tap(query, R.id.query_main_btn_chooseStartTime);
        tapIn(query.dateDialog.getContentView(), R.id.container_bottom_filter_ok);
        tap(query, R.id.query_main_btn_chooseEndTime);
        // Item 0 is the earliest year on the wheel, so the end date falls before the start date
        // chosen as today.
        query.yearWheel.setCurrentItem(0);
        tapIn(query.dateDialog.getContentView(), R.id.container_bottom_filter_ok);
        assertTrue(text(query, R.id.query_main_text_endDate).startsWith("2005-"));
        // A plain tap, since the check refuses before a request is sent and only an alert appears.
        tap(query, R.id.query_main_text_condition);
        assertEquals("开始时间不能晚于结束时间,请重新选择!", alertMessage());
    }

    @Test
    public void aQueryWithoutResultsSaysSo() {
        trade("022", "申购", "480001", "1", TODAY);
        QueryMainActivity query = open();
        tab(query, R.id.query_main_btn_chenjiao);
        tap(query, R.id.confirm_button);
        tap(query, R.id.query_main_text_status_parent);
        // A status the single confirmed trade lacks, so the empty-result text shows and rows()
        // reports 0.
        query.statusWheel.setCurrentItem(2);
        tapIn(query.statusDialog.getContentView(), R.id.container_bottom_filter_ok);
        search(query);
        assertEquals(View.VISIBLE, query.findViewById(R.id.query_result_empty_textview).getVisibility());
        assertEquals(0, rows(query));
    }

    @Test
    public void bonusesAndABonusDetail() {
        QueryMainActivity query = open();
        tab(query, R.id.query_main_btn_fenghong);
        // The one bonus row is the type 143 trade logIn keeps.
        assertEquals(1, rows(query));
        ListView list = (ListView) query.findViewById(R.id.query_main_listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("120.00元", ((TextView) row.findViewById(R.id.bonus_amount)).getText().toString());
        list.performItemClick(row, 0, 0);
        QueryBonusHisActivity detail = AppTestSupport.next(query, QueryBonusHisActivity.class);
        assertEquals("示例稳健债券", text(detail, R.id.query_bonus_his_detail_fundname));
        assertEquals("现金分红", text(detail, R.id.query_bonus_his_detail_melonmethod));
        assertEquals("120.00份", text(detail, R.id.query_bonus_his_detail_bonustotal));
    }

    /** Opens the detail of the history row and waits until the cancel check has answered. */
    private QueryMainDetailsActivity detail(QueryMainActivity query, int position) {
        ListView list = (ListView) query.findViewById(R.id.query_main_listview);
        // The row view is built from the adapter and passed with its position as both position and
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        QueryMainDetailsActivity detail = AppTestSupport.next(query, QueryMainDetailsActivity.class);
        answered();
        return detail;
    }

    @Test
    public void cancellingPurchasesGivesBackTheCashLineSharesAndTheCardLimits() throws Exception {
        // Cash-line holding of 482002 with 1000.00 usable shares and known card limits, so what is
        // spent and given back can be checked exactly.
        Map<String, String> cash = new HashMap<>();
        cash.put("fundcode", "482002");
        cash.put("usable_remainshare", "1000.00");
        cash.put("tradeacco", "T001");
        STORE.holdings.get(custno).put("482002", cash);
        Map<String, String> card = STORE.tradeAccounts.get(custno).get(0);
        card.put("dailyremain", "50000.00");
        card.put("monthlyremain", "500000.00");
        // bought as the purchase screen buys with cash-line shares, then with the card
        IcbcAppcation app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        // Purchases sent through the same URL connection the app uses: 200 with capsource=1 from
        // the cash-line shares, then 1000 on the card; the streams are closed once read.
        PellevelUrlConnection.getInputStream(app, TradeUrls.purchaseUrl + "fundcode=480001&applysum=200&capsource=1"
                + "&tradeacco=T001&businflag=022&" + app.buildCommonParams("?")).close();
        PellevelUrlConnection.getInputStream(app, TradeUrls.purchaseUrl + "fundcode=480001&applysum=1000"
                + "&tradeacco=" + card.get("tradeacco") + "&businflag=022&" + app.buildCommonParams("?")).close();
        // 1000.00 − 200 = 800.00 cash-line shares and 50000.00 − 1000 = 49000.00 of the card's
        // daily limit.
        assertEquals("800.00", cash.get("usable_remainshare"));
        assertEquals("49000.00", card.get("dailyremain"));
        // The 480001 holding that the purchases created, kept to check that cancelling empties it.
        Map<String, String> bought = STORE.holdings.get(custno).get("480001");

        QueryMainActivity query = open();
        assertEquals(2, rows(query));
        // Cancels both purchases in turn; each detail must first show its withdraw section, which
        // appears only after the cancel check has answered.
        for (int i = 0; i < 2; i++) {
            QueryMainDetailsActivity detail = detail(query, i);
            waitFor(() -> detail.findViewById(R.id.query_details_withdraw).getVisibility() == View.VISIBLE);
            assertEquals("撤销操作", text(detail, R.id.confirm_button));
            tap(detail, R.id.query_details_revoke_confirm);
            press("确定");
            waitFor(() -> MarketTest.shows(ShadowDialog.getLatestDialog(), "您已成功撤单"));
        }
        // Both cancellations return the 200 shares to the cash line, empty 480001 and restore both
        // card limits in full.
        assertEquals("1000.00", cash.get("usable_remainshare"));
        assertEquals("0.00", bought.get("usable_remainshare"));
        assertEquals("50000.00", card.get("dailyremain"));
        assertEquals("500000.00", card.get("monthlyremain"));
    }

    @Test
    public void anOrderThatCanNoLongerBeCancelled() {
        trade("022", "申购", "480001", "1", TODAY);
        QueryMainActivity query = open();
        QueryMainDetailsActivity confirmed = detail(query, 0);
        // A confirmed trade has no withdraw section at all.
        assertEquals(View.GONE, confirmed.findViewById(R.id.query_details_withdraw).getVisibility());

        // confirmed by the registrar after the detail was opened
        Map<String, String> purchase = trade("022", "申购", "480003", "9", TODAY);
        // Reloads the history so the new pending purchase is the row on top.
        tab(query, R.id.query_main_btn_lishi);
        QueryMainDetailsActivity detail = detail(query, 0);
        waitFor(() -> detail.findViewById(R.id.query_details_withdraw).getVisibility() == View.VISIBLE);
        // Confirming it in the store after the detail checked it makes the server refuse the
        // cancel, and the detail screen must stay open.
        purchase.put("confirmstatId", "1");
        tap(detail, R.id.confirm_button);
        press("确定");
        waitFor(() -> "该交易已确认或已撤销，不能撤单".equals(alertMessage()));
        assertFalse(detail.isFinishing());
    }
}
