/*
 * Robolectric tests drive the balance-plan screens end to end against FundServer.STORE, and check
 * both the screens and the plan maps the store holds. Before each test, logIn gives the customer a
 * fresh empty plan list that the test owns, makes sure a card with bankserial 002 and
 * capitalmode_id 4 exists, and loads the home screen once so HomeActivity.firstNetvalue is set.
 * restore puts the old list back and removes any card logIn added. Tests either go through the
 * hub's add form, or seed plans with plan() before starting the hub, which then shows the
 * management list.
 */
package com.eldeto.balance;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.balance.add.BalanceAddConfirmActivity;
import com.eldeto.balance.add.BalanceAddResultActivity;
import com.eldeto.balance.balancequery.BalanceQueryDetailsActivity;
import com.eldeto.balance.manage.BalanceManageDetailsActivity;
import com.eldeto.balance.manage.BalanceModifiActivity;
import com.eldeto.balance.manage.BalanceModifiConfirmActivity;
import com.eldeto.balance.manage.BalanceModifiResultActivity;
import com.eldeto.home.HomeActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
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

/** Balance plans: the hub, opening a plan, the plan list with pause and change, the plan history. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /**
     * Shared with FundServer, so whatever the app's requests save shows up in these maps, and maps
     * seeded here reach the screens.
     */
    private static final Store STORE = FundServer.STORE;
    /**
     * The list the store holds for this customer during a test; assertions read it directly to see
     * what the app saved.
     */
    private List<Map<String, String>> plans;
    /**
     * Whatever the store held for the customer before logIn (null if nothing, as Map.put returns),
     * kept so restore can put it back.
     */
    private List<Map<String, String>> otherPlans;
    private String custno;
    /**
     * Stays null when the customer already had a suitable card, so restore only removes a card
     * that logIn added.
     */
    private Map<String, String> addedCard;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /** The seeded customer with a card that plans accept and no plan; the home screen has loaded the money funds. */
    @Before
    public void logIn() {
        AppTestSupport.closeAll();
        AppTestSupport.logIn();
        // custno keys both balancePlans and tradeAccounts in the steps below.
        custno = STORE.findCustomer("0", AppTestSupport.ID_NO).get("custno");
        plans = new ArrayList<>();
        // Swapping in an empty list means each test starts with no plan, whatever earlier tests
        // left, and the list the app writes to is this test's own plans.
        otherPlans = STORE.balancePlans.put(custno, plans);
        boolean hasCard = false;
        for (Map<String, String> card : STORE.tradeAccounts.get(custno)) {
            // A card counts only if bankserial is 002 and capitalmode_id is 4; the |= keeps
            // hasCard true once any card has matched.
            hasCard |= "002".equals(card.get("bankserial")) && "4".equals(card.get("capitalmode_id"));
        }
        addedCard = null;
        if (!hasCard) {
            // The chained assignment keeps this exact map in addedCard for restore; its tradeacco
            // and bankacco are the ones plan() writes, so seeded plans point at this card.
            Map<String, String> card = addedCard = new HashMap<>();
            card.put("tradeacco", "B0021");
            card.put("bankname", "示例银行");
            card.put("bankacco", "6222020200112233");
            card.put("bankserial", "002");
            card.put("capitalmode_id", "4");
            card.put("capitalmode", "储蓄卡");
            card.put("state", "0");
            STORE.tradeAccounts.get(custno).add(card);
        }
        // firstNetvalue is static, so the home screen is started only while it is still null;
        // later tests in the same process reuse the loaded value.
        if (HomeActivity.firstNetvalue == null) {
            start(HomeActivity.class);
            waitFor(() -> HomeActivity.firstNetvalue != null);
        }
    }

    @After
    public void restore() {
        AppTestSupport.closeAll();
        // Puts back the list that logIn displaced, even when that was null.
        STORE.balancePlans.put(custno, otherPlans);
        STORE.tradeAccounts.get(custno).remove(addedCard);
    }

    /** Opens the hub and fills the add tab's form (the first card is preselected). */
    private BalanceGroupActivity openAdd(String amount) {
        BalanceGroupActivity hub = start(BalanceGroupActivity.class);
        // Waits until the card button and the tip text both exist and are non-empty, so the form
        // is filled before typing; the title check then confirms the hub opened on the add form,
        // as it does for the empty plan list.
        waitFor(() -> hub.findViewById(R.id.account_btn) != null && hub.findViewById(R.id.tip_view2) != null
                && text(hub, R.id.account_btn).length() > 0 && text(hub, R.id.tip_view2).length() > 0);
        assertEquals("智能理财申请", text(hub, R.id.title_text));
        type(hub, R.id.tradedelegate_outaccoamount, amount);
        tap(hub, R.id.submit_order_btn);
        return hub;
    }

    /**
     * Returns the confirm screen started by openAdd's submit tap, so call it right after openAdd.
     */
    private BalanceAddConfirmActivity confirm(BalanceGroupActivity hub) {
        return next(hub, BalanceAddConfirmActivity.class);
    }

    @Test
    public void openingAPlan() {
        BalanceGroupActivity hub = openAdd("500");
        BalanceAddConfirmActivity confirm = confirm(hub);
        // The typed 500 comes back formatted with two decimals and a yuan suffix.
        assertEquals("500.00元", text(confirm, R.id.amount_view));
        // not sent before the agreement is ticked
        tap(confirm, R.id.confirm_btn2);
        // Without the ticked agreement, the tap only raises this alert and the result screen does
        // not open.
        assertEquals("请先阅读并同意下述协议", alertMessage());
        ((CheckBox) confirm.findViewById(R.id.agree_check)).setChecked(true);
        tap(confirm, R.id.confirm_btn2);
        // waitForNext rather than next, because the result screen opens only once the server has
        // answered.
        BalanceAddResultActivity result = waitForNext(confirm, BalanceAddResultActivity.class);
        assertEquals(1, plans.size());
        Map<String, String> plan = plans.get(0);
        // The saved plan has state A, minbalance equal to the typed amount in two-decimal form,
        // and fundcode 482002, which the form supplies without any input from the test.
        assertEquals("A", plan.get("state"));
        assertEquals("500.00", plan.get("minbalance"));
        assertEquals("482002", plan.get("fundcode"));
        assertTrue(text(result, R.id.no_view).length() > 0);
        tap(result, R.id.done_button);
        // done_button finishes with RESULT_OK, a result the hub can read when it returns.
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        // a second plan is refused: the hub now opens the list
        BalanceGroupActivity again = start(BalanceGroupActivity.class);
        waitFor(() -> "智能理财管理".equals(text(again, R.id.title_text)));
        tap(again, R.id.add_toggle_btn);
        assertEquals("您的智能理财协议已经存在，不能继续新增", alertMessage());
        assertEquals("智能理财管理", text(again, R.id.title_text));
    }

    @Test
    public void anAmountBelowTheMinimumIsRefused() {
        BalanceGroupActivity hub = openAdd("50");
        BalanceAddConfirmActivity confirm = confirm(hub);
        ((CheckBox) confirm.findViewById(R.id.agree_check)).setChecked(true);
        tap(confirm, R.id.confirm_btn2);
        // The amount of 50 gets past the hub form and the confirm screen; the 100-yuan refusal
        // only arrives after the confirm tap, so the test waits for it and then checks that
        // nothing was saved.
        waitFor(() -> "银行卡留存金额不能低于100元".equals(alertMessage()));
        assertTrue(plans.isEmpty());
    }

    /** A plan as ValuTrade.json keeps it. */
    private Map<String, String> plan() {
        // Each call takes a fresh serial as xyh, so two seeded plans are still distinct entries;
        // the map joins plans before the hub starts, so the list loads it.
        Map<String, String> plan = new HashMap<>();
        plan.put("xyh", STORE.nextSerial());
        plan.put("tradeacco", "B0021");
        plan.put("capitalmode", "储蓄卡");
        plan.put("bankacco", "6222020200112233");
        plan.put("fundcode", "482002");
        plan.put("state", "A");
        plan.put("minbalance", "300.00");
        plan.put("mincharge", "1.00");
        plan.put("maxcharge", "1000000.00");
        plan.put("nextdate", "20260315");
        plan.put("scjyy", "20260315");
        plan.put("tradedate", "20260301");
        plans.add(plan);
        return plan;
    }

    @Test
    public void pausingTheSecondPlanLeavesTheFirstActive() {
        // The two plans differ only in xyh, so pausing row 1 must change the second plan alone,
        // not the first.
        plan();
        Map<String, String> second = plan();
        BalanceGroupActivity hub = start(BalanceGroupActivity.class);
        waitFor(() -> ((ListView) hub.findViewById(R.id.lv_data)).getAdapter() != null);
        ListView rows = (ListView) hub.findViewById(R.id.lv_data);
        // getView builds the row for position 1, and clicking its state view sends the pause for
        // that plan.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.state).performClick();
        waitFor(() -> "请求成功，您的请求将在下一个交易日生效".equals(alertMessage()));
        assertEquals("P", second.get("state"));
        // Opening each row's details shows state A as 启用 and state P as 暂停.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("启用", text(next(hub, BalanceManageDetailsActivity.class), R.id.tv_state));
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertEquals("暂停", text(next(hub, BalanceManageDetailsActivity.class), R.id.tv_state));
    }

    @Test
    public void listingPausingAndChangingAPlan() {
        Map<String, String> plan = plan();
        BalanceGroupActivity hub = start(BalanceGroupActivity.class);
        waitFor(() -> ((ListView) hub.findViewById(R.id.lv_data)).getAdapter() != null);
        ListView rows = (ListView) hub.findViewById(R.id.lv_data);
        // One seeded plan gives one row, whose money text is the plan's minbalance of 300.00.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("300.00", ((TextView) row.findViewById(R.id.money)).getText().toString());

        // pause
        row.findViewById(R.id.state).performClick();
        waitFor(() -> "请求成功，您的请求将在下一个交易日生效".equals(alertMessage()));
        assertEquals("P", plan.get("state"));

        // details, then change the amount kept on the card
        rows.performItemClick(row, 0, 0);
        BalanceManageDetailsActivity details = next(hub, BalanceManageDetailsActivity.class);
        assertEquals("300.00元", text(details, R.id.tv_more_monoy));
        tap(details, R.id.btn_modify);
        BalanceModifiActivity modify = next(details, BalanceModifiActivity.class);
        // The typed 800 becomes 800.00 on the confirm screen, in the stored minbalance and on the
        // result screen.
        type(modify, R.id.et_money1, "800");
        tap(modify, R.id.btn_confirm);
        BalanceModifiConfirmActivity confirm = next(modify, BalanceModifiConfirmActivity.class);
        assertEquals("800.00", text(confirm, R.id.tv_amount));
        tap(confirm, R.id.btn_confirm);
        BalanceModifiResultActivity result = waitForNext(confirm, BalanceModifiResultActivity.class);
        assertEquals("800.00", plan.get("minbalance"));
        assertEquals("800.00", text(result, R.id.tv_min_balance));
        assertTrue(text(result, R.id.tv_order_no).length() > 0);

        // what was done shows in the plan's history, newest first
        tap(hub, R.id.history_toggle_btn);
        assertEquals("智能理财历史", text(hub, R.id.title_text));
        // tv_page reading 1/1 means the first page has loaded and there is only one page.
        waitFor(() -> hub.findViewById(R.id.tv_page) != null && text(hub, R.id.tv_page).equals("1/1"));
        // The history list reuses the id lv_data, so it is looked up inside the fragment tagged
        // with the history button's id, not on the hub.
        ListView history = (ListView) hub.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.history_toggle_btn)).getView().findViewById(R.id.lv_data);
        // At least two records, the pause and the change made above; >= allows for any others.
        assertTrue(history.getAdapter().getCount() >= 2);
        // Row 0 is the newest record, the change, showing 800.00 in tv_max_chag; row 1 is the
        // earlier pause.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        BalanceQueryDetailsActivity record = next(hub, BalanceQueryDetailsActivity.class);
        assertEquals("变更", text(record, R.id.tv_busin));
        assertEquals("800.00", text(record, R.id.tv_max_chag));
        history.performItemClick(history.getAdapter().getView(1, null, history), 1, 1);
        assertEquals("暂停", text(next(hub, BalanceQueryDetailsActivity.class), R.id.tv_busin));
    }
}
