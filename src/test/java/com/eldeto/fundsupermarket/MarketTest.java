/*
 * Robolectric tests for the fund market cover the grouped fund list and its tabs, the search
 * filter, following funds, the fund details with their net value history, and transferring into a
 * fund. The public static helpers openMarket, openDetails, clickButton and shows are the
 * navigation and dialog tools that BuyTest also uses. openMarket comes first, because openDetails
 * walks the adapter it has loaded. closeAll runs before and after each test so no screen carries
 * over.
 */
package com.eldeto.fundsupermarket;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.db.FundCollectionDao;
import com.eldeto.home.HomeActivity;
import com.eldeto.stub.FundServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    @After
    public void closeAll() {
        AppTestSupport.closeAll();
    }

    /** Home's "基金超市" button, then the first tab's groups loaded. */
    public static FundSupermarketActivity openMarket() {
        // Waits until the adapter has at least one group, so callers can walk the list straight
        // away.
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.moreFundButton);
        final FundSupermarketActivity market = next(home, FundSupermarketActivity.class);
        waitFor(() -> market.expandableList.getExpandableListAdapter().getGroupCount() > 0);
        return market;
    }

    /** The row the grouped list shows for child c of group g. */
    static View row(FundSupermarketActivity market, int g, int c) {
        // Builds a new child view with no view to recycle, so it reflects the adapter's current
        // data; tests call it again after a click instead of reusing an old row.
        return market.expandableList.getExpandableListAdapter().getChildView(g, c, false, null, market.expandableList);
    }

    /** Taps the fund with that code in the grouped list and returns the details screen. */
    public static FundDetailsActivity openDetails(FundSupermarketActivity market, String code) {
        // Scans every group and child for the row whose code reads 【code】; the flat position
        // converted from the packed child position is what the list's click handler receives.
        ExpandableListAdapter adapter = market.expandableList.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (textOf(row(market, g, c), R.id.code).equals("【" + code + "】")) {
                    int flat = market.expandableList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    market.expandableList.performItemClick(row(market, g, c), flat, 0);
                    final FundDetailsActivity details = next(market, FundDetailsActivity.class);
                    waitFor(() -> details.findViewById(R.id.fund_details_container).getVisibility() == View.VISIBLE);
                    return details;
                }
            }
        }
        // Only the groups of the current tab are searched; the message names the missing code.
        throw new AssertionError(code + " is not in the market");
    }

    static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> codes(FundSupermarketActivity market, int group) {
        List<String> codes = new ArrayList<>();
        for (int c = 0; c < market.expandableList.getExpandableListAdapter().getChildrenCount(group); c++) {
            codes.add(textOf(row(market, group, c), R.id.code));
        }
        return codes;
    }

    @Test
    public void marketShowsTheFundsByTypeInItsTabs() {
        final FundSupermarketActivity market = openMarket();
        ExpandableListAdapter adapter = market.expandableList.getExpandableListAdapter();
        // other funds: bond group (order 4) before the stock/mixed group (order 3), the latter by daily change
        assertEquals(2, adapter.getGroupCount());
        assertEquals("债券型", ((TextView) adapter.getGroupView(0, true, null, market.expandableList)
                .findViewById(R.id.textView_des)).getText().toString());
        assertEquals("最新净值(元)", text(market, R.id.fs_info_left));
        List<String> mixed = codes(market, 1);
        assertEquals(2, mixed.size());
        // The percent sign is stripped before parsing, and the second row's change must not exceed
        // the first.
        float first = Float.parseFloat(textOf(row(market, 1, 0), R.id.increase).replace("%", ""));
        float second = Float.parseFloat(textOf(row(market, 1, 1), R.id.increase).replace("%", ""));
        assertTrue(first >= second);

        // This tab shows one group containing 482002 and 000677, whose rows are labelled with the
        // seven-day yield.
        tap(market, R.id.fs_tab_ten);
        waitFor(() -> market.expandableList.getExpandableListAdapter().getGroupCount() == 1
                && codes(market, 0).contains("【482002】"));
        assertTrue(codes(market, 0).contains("【000677】"));
        assertEquals("七日年化收益率", textOf(row(market, 0, 0), R.id.value_label));

        tap(market, R.id.fs_tab_7);
        // The next tab lists 481001 alone.
        waitFor(() -> codes(market, 0).equals(java.util.Collections.singletonList("【481001】")));
    }

    @Test
    public void aSearchedFundWithoutAStateIdIsListedInRed() {
        // Removes fundstate from the stored 480009, and puts the saved value back in finally so
        // later tests see it.
        Map<String, String> bond = FundServer.STORE.funds.get("480009");
        String stateId = bond.remove("fundstate");
        try {
            FundSupermarketActivity market = openMarket();
            tap(market, R.id.head_search_btn);
            type(market, R.id.search_input, "稳健");
            ListView found = (ListView) market.findViewById(R.id.fs_filter_lv);
            TextView state = (TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.state);
            // A fund without a state id is drawn in style_red.
            assertEquals(market.getResources().getColor(R.color.style_red), state.getCurrentTextColor());
        } finally {
            bond.put("fundstate", stateId);
        }
    }

    @Test
    public void searchFiltersTheTabsFunds() {
        FundSupermarketActivity market = openMarket();
        tap(market, R.id.head_search_btn);
        assertEquals(View.VISIBLE, market.findViewById(R.id.fs_search_input_ll).getVisibility());
        // Search matches a name part here and a code below; while results show, the filtered list
        // replaces the grouped one.
        type(market, R.id.search_input, "稳健");
        ListView filtered = (ListView) market.findViewById(R.id.fs_filter_lv);
        assertEquals(View.VISIBLE, filtered.getVisibility());
        assertEquals(View.GONE, market.expandableList.getVisibility());
        assertEquals(1, filtered.getAdapter().getCount());
        View item = filtered.getAdapter().getView(0, null, filtered);
        assertEquals("示例稳健债券", textOf(item, R.id.name));
        type(market, R.id.search_input, "480003");
        assertEquals("示例价值精选股票", textOf(filtered.getAdapter().getView(0, null, filtered), R.id.name));

        // Tapping search again hides the filter and brings back the grouped list.
        tap(market, R.id.head_search_btn);
        assertEquals(View.VISIBLE, market.expandableList.getVisibility());
        assertEquals(View.GONE, filtered.getVisibility());
    }

    @Test
    public void followAFundAndSeeItInTheFollowedList() {
        FundSupermarketActivity market = openMarket();
        // Row 0 of group 0 is 480009, as the followed list below confirms.
        View bond = row(market, 0, 0);
        assertEquals("关注", textOf(bond, R.id.favorite));
        bond.findViewById(R.id.favorite).performClick();
        assertEquals("收藏成功", alertMessage());
        assertEquals("2", row(market, 0, 0).findViewById(R.id.favorite).getTag());

        tap(market, R.id.head_collection_btn);
        final CollectionActivity followed = next(market, CollectionActivity.class);
        final ListView list = (ListView) followed.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("【480009】", ((TextView) item.findViewById(R.id.fund_acco)).getText().toString());
        assertEquals("示例稳健债券", textOf(item, R.id.type_name));
        assertEquals("正常开放", ((TextView) item.findViewById(R.id.fund_state)).getText().toString());
        assertEquals("最新净值(元)", textOf(item, R.id.benchmarkTitle_tv));

        // unfollow from the row again
        row(market, 0, 0).findViewById(R.id.favorite).performClick();
        assertEquals("取消收藏成功", alertMessage());
        // After unfollowing, the DAO holds no codes, and a new followed-list screen shows its
        // empty view.
        assertTrue(new FundCollectionDao(market).getCollectedFundCodes().isEmpty());
        final CollectionActivity empty = start(CollectionActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void aFundIsFollowedOnceAndTheDetailsKnowIt() {
        FundSupermarketActivity market = openMarket();
        row(market, 0, 0).findViewById(R.id.favorite).performClick();
        FundDetailsActivity details = openDetails(market, "480009");
        assertEquals("取消关注", text(details, R.id.btn_follow));
        // following again from another place keeps one entry
        new FundCollectionDao(details).addPurchaseFund((com.eldeto.bean.PurchaseBean) details.getIntent().getSerializableExtra("Bean"), "0");
        assertEquals(1, new FundCollectionDao(details).getCollectedFundCodes().size());

        tap(details, R.id.btn_follow);
        assertEquals("取消关注成功", alertMessage());
        assertEquals("关注", text(details, R.id.btn_follow));
        tap(details, R.id.btn_follow);
        assertEquals("关注成功", alertMessage());
        // Following from the details screen stores product type "0" for 480009.
        assertEquals("0", new FundCollectionDao(details).getProductType("480009"));
    }

    @Test
    public void detailsShowTheIntroAndTheNetValueHistory() {
        FundSupermarketActivity market = openMarket();
        final FundDetailsActivity details = openDetails(market, "480009");
        assertEquals("【480009】", text(details, R.id.header_title_fundcode));
        assertEquals("示例稳健债券(稳健债券)", text(details, R.id.fund_title_text));
        assertEquals("基金代码:  480009", text(details, R.id.fund_code_of_details_tab));
        assertTrue(text(details, R.id.investment_scope).contains("国债"));

        tap(details, R.id.btn_history);
        final ListView history = details.historyList.getRefreshableView();
        // More than 10 rows means the first month's history has loaded.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() > 10);
        int firstMonth = history.getAdapter().getCount();
        View newest = history.getAdapter().getView(0, null, history);
        // Dashes are removed so the dates compare as digit strings, newest row first.
        String date = textOf(newest, R.id.date).replace("-", "");
        String older = textOf(history.getAdapter().getView(1, null, history), R.id.date).replace("-", "");
        assertTrue(date.compareTo(older) > 0);
        assertTrue(textOf(newest, R.id.net_value).startsWith("1.0"));

        // scrolled to its end, pulling the list up loads the month before
        history.setSelection(firstMonth - 1);
        waitFor(() -> history.getLastVisiblePosition() == firstMonth - 1);
        ViewGroup pull = details.historyList;
        // Down at y 600, a move to 200, then up makes an upward drag of 400 pixels that the pull
        // list receives directly.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 200, 0));
        // More than ten extra rows show that the month before was appended.
        waitFor(() -> history.getAdapter().getCount() > firstMonth + 10);

        tap(details, R.id.goback_Btn);
        assertTrue(details.isFinishing());
    }

    @Test
    public void transferIntoAFundFromAHolding() {
        // Holdings are swapped for an empty map and the trade count saved; finally restores both
        // even if the transfer fails.
        AppTestSupport.logIn();
        Map<String, Map<String, String>> before = FundServer.STORE.holdings.put("880001", new LinkedHashMap<String, Map<String, String>>());
        int trades = FundServer.STORE.trades.size();
        try {
            transferFrom500SharesOf480001();
        } finally {
            FundServer.STORE.holdings.put("880001", before);
            FundServer.STORE.trades.subList(trades, FundServer.STORE.trades.size()).clear();
        }
    }

    /**
     * Seeds a 500.00-share holding of 480001 on the customer's first card, then moves 100 of it
     * into 480009 through the transfer screen.
     */
    private static void transferFrom500SharesOf480001() {
        Map<String, String> held = new LinkedHashMap<>();
        held.put("fundcode", "480001");
        held.put("usable_remainshare", "500.00");
        held.put("sharetype", "A");
        held.put("tradeacco", FundServer.STORE.tradeAccounts.get("880001").get(0).get("tradeacco"));
        held.put("fundacco", FundServer.STORE.customers.get(0).get("fundacco"));
        held.put("bankname", "示例银行");
        held.put("bankacco", "6222020000001234");
        held.put("melonmethod", "1");
        FundServer.STORE.holdings.get("880001").put("480001", held);

        FundSupermarketActivity market = openMarket();
        FundDetailsActivity details = openDetails(market, "480009");
        tap(details, R.id.btn_trade);
        final ChangeIntoActivity into = waitForNext(details, ChangeIntoActivity.class);
        // The wheel can only be used once convertBeans has loaded.
        waitFor(() -> into.convertBeans != null && !into.convertBeans.isEmpty());
        tap(into, R.id.chooseCode);
        // Selects 480001 by its index in convertBeans before confirming the wheel.
        for (int i = 0; i < into.convertBeans.size(); i++) {
            if ("480001".equals(into.convertBeans.get(i).getFundcode())) into.wheelView.setCurrentItem(i);
        }
        into.wheelPopup.getContentView().findViewById(R.id.selectBtn).performClick();
        assertEquals("480001", text(into, R.id.chooseCode));
        // The card wheel is confirmed at its default item, and the usable amount then shows the
        // seeded 500.00.
        tap(into, R.id.convertBankCard);
        into.wheelPopup.getContentView().findViewById(R.id.selectBtn).performClick();
        assertEquals("500.00", text(into, R.id.offerMoneys));
        type(into, R.id.editConvertAmount, "100");
        tap(into, R.id.btnBottom);
        clickButton(ShadowDialog.getLatestDialog(), "确认付款");
        waitFor(() -> shows(ShadowDialog.getLatestDialog(), "您已提交转入申请"));
        // The source holding drops from 500.00 to 400.00.
        assertEquals("400.00", FundServer.STORE.holdings.get("880001").get("480001").get("usable_remainshare"));
    }

    /**
     * Finds, depth first, the first visible TextView whose whole text equals label in the dialog's
     * window, then climbs its parents until one has a click listener.
     */
    public static void clickButton(Dialog dialog, String label) {
        View button = find(dialog.getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no " + label + " in the dialog");
        // a label inside a clickable row: the row takes the tap
        while (!button.hasOnClickListeners() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
    }

    static View find(View view, String label) {
        // Views that are not VISIBLE are skipped with their children, so a label inside a hidden
        // view is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, contains matches any part of the text and does not skip hidden views; a null
     * dialog counts as not shown.
     */
    public static boolean shows(Dialog dialog, String part) {
        return dialog != null && contains(dialog.getWindow().getDecorView(), part);
    }

    private static boolean contains(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }
}
