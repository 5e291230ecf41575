/*
 * Exercises the seeded customer's card screens and asset screens: adding a card by the SMS path
 * and by the ChinaPay path, refusing incomplete input, counting holdings by product kind with the
 * pie chart, the opening-bank screen, and the card-list adapter's grouping. Before each test the
 * customer's holdings are swapped for an empty map and the card list is copied, and afterwards
 * both are put back. Cards added or holdings seeded here therefore stay out of the other test
 * classes that share FundServer.STORE.
 */
package com.eldeto.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.adapter.TradeAccountAdapter;
import com.eldeto.bean.MoreTradeAcco;
import com.eldeto.stub.FundServer;
import com.eldeto.tools.JsonUtil;
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.eldeto.AppTestSupport.alertMessage;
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
 * Bank cards, adding a card, total assets and the opening-bank screen, as the seeded customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsAndAssetsTest {

    /**
     * Looked up again before every test. Its custno keys both the holdings and the trade-account
     * maps.
     */
    private Map<String, String> customer;
    /**
     * The holdings that were in place before the test, kept so restore() can put them back.
     */
    private Map<String, Map<String, String>> held;
    /**
     * A copy of the customer's cards before the test. Tests compare against it to show that a
     * refused or unpaid add left the list unchanged.
     */
    private List<Map<String, String>> cards;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /** The seeded customer, logged in, with no holdings and his own cards (restored afterwards). */
    @Before
    public void logIn() {
        AppTestSupport.closeAll();
        customer = FundServer.STORE.findCustomer("0", AppTestSupport.ID_NO);
        // put returns the previous holdings, which are kept in held. The empty map takes their
        // place, so each test starts with no holdings.
        held = FundServer.STORE.holdings.put(customer.get("custno"), new LinkedHashMap<String, Map<String, String>>());
        cards = new ArrayList<>(FundServer.STORE.tradeAccounts.get(customer.get("custno")));
        AppTestSupport.logIn();
    }

    @After
    public void restore() {
        AppTestSupport.closeAll();
        FundServer.STORE.holdings.put(customer.get("custno"), held);
        // The list object is cleared and refilled rather than replaced, so anything holding a
        // reference to it sees the restored cards.
        FundServer.STORE.tradeAccounts.get(customer.get("custno")).clear();
        FundServer.STORE.tradeAccounts.get(customer.get("custno")).addAll(cards);
    }

    /** Opens the bank picker and picks the first bank of the SMS (capital mode "M") path. */
    private static void pickSmsBank(final AddNewCardActivity add) {
        // The bank list loads asynchronously. The button is tapped again on every poll until the
        // popup actually shows.
        waitFor(() -> {
            tap(add, R.id.bank);
            return add.popupWindow != null && add.popupWindow.isShowing();
        });
        // Tries the banks in order until one reveals the verification-code row, which marks the
        // SMS path. Confirming a bank closes the popup, so it is reopened before the next try.
        int count = add.wheelView.getViewAdapter().getItemsCount();
        for (int i = 0; i < count; i++) {
            if (!add.popupWindow.isShowing()) tap(add, R.id.bank);
            add.wheelView.setCurrentItem(i);
            add.popupWindow.getContentView().findViewById(R.id.txt_submit).performClick();
            if (add.findViewById(R.id.linearLayout_verifyCode).getVisibility() == View.VISIBLE) return;
        }
        // Reached only if no bank in the list shows the code row.
        throw new AssertionError("no bank of the SMS path in the list");
    }

    /**
     * Depth-first search for a shown Button whose text equals the label. It returns the first
     * match in layout order, or null.
     */
    private static Button button(View root, String label) {
        if (root instanceof Button && root.isShown() && label.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void addingACardByTheSmsPathShowsItInTheCardList() {
        // The card screen takes the holder's name and mobile as extras, and the add-card screen is
        // expected to show that mobile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class)
                .putExtra("Name", "张三").putExtra("No", "13800000000");
        final BankCardActivity cards = start(BankCardActivity.class, intent);
        assertEquals("张三", text(cards, R.id.bank_tx_cardname));
        tap(cards, R.id.confirm_button);
        ShadowActivity.IntentForResult started = shadowOf(cards).getNextStartedActivityForResult();
        // Robolectric does not launch the started activity, so the add-card screen is started by
        // hand with the same intent.
        final AddNewCardActivity add = start(AddNewCardActivity.class, started.intent);
        assertEquals("13800000000", text(add, R.id.mobilephone));
        pickSmsBank(add);
        type(add, R.id.bank_card_number, "6222020200112233");
        tap(add, R.id.yzm);
        waitFor(() -> "请注意查收您的短信".equals(alertMessage()));
        type(add, R.id.verifyCodeInput, FundServer.STORE.smsCodes.get("13800000000"));
        tap(add, R.id.submit);
        // Waits for the success dialog and its 确定 button. The AlertDialog test excludes the alert
        // used for messages such as the SMS notice.
        waitFor(() -> dialog() != null && button(dialog().getWindow().getDecorView(), "确定") != null
                && add.findViewById(R.id.submit) != null && !(dialog() instanceof android.app.AlertDialog));
        button(dialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Hands the add-card result back to the card screen, which then reloads its list.
        shadowOf(cards).receiveResult(started.intent, Activity.RESULT_OK, null);
        final ExpandableListView list = (ExpandableListView) cards.findViewById(R.id.bank_explistview);
        // Two groups once the new SMS-path card is in, and the new card sits first in group 1.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        // The row shows "尾号" plus the last four digits of the card number: 6222020200112233 gives
        // 2233.
        View child = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertEquals("尾号2233", ((TextView) child.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void theChinaPayPathBindsTheCardOnlyOncePaid() {
        ActivityController<AddNewCardActivity> controller = Robolectric.buildActivity(AddNewCardActivity.class).setup();
        try {
            final AddNewCardActivity add = controller.get();
            waitFor(() -> {
                tap(add, R.id.bank);
                return add.popupWindow != null && add.popupWindow.isShowing();
            });
            add.wheelView.setCurrentItem(0); // 工商银行, capital mode "4": the ChinaPay path
            add.popupWindow.getContentView().findViewById(R.id.txt_submit).performClick();
            type(add, R.id.bank_card_number, "6222020200114455");
            tap(add, R.id.submit);
            // The ChinaPay screen is closed at once, without a pay result, so the check comes back
            // unpaid.
            AppTestSupport.waitForNext(add, Initialize.class).finish();
            // As in registration, the pay result is read when the add-card screen resumes.
            controller.pause().resume();
            assertEquals("银联认证失败", ShadowToast.getTextOfLatestToast());
            // The unpaid attempt must leave the card list exactly as it was copied before the
            // test.
            assertEquals(cards, FundServer.STORE.tradeAccounts.get(customer.get("custno")));

            Utils.payResult = "PayResult=0000"; // paid
            controller.pause().resume();
            // After the paid resume, the card is bound asynchronously and appended after the
            // existing cards, at index cards.size().
            waitFor(() -> FundServer.STORE.tradeAccounts.get(customer.get("custno")).size() == cards.size() + 1);
            assertEquals("6222020200114455", FundServer.STORE.tradeAccounts.get(customer.get("custno")).get(cards.size()).get("bankacco"));
        } finally {
            Utils.payResult = null;
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anEmptyCardNumberIsRefused() {
        final AddNewCardActivity add = start(AddNewCardActivity.class);
        tap(add, R.id.submit);
        assertEquals("请选择银行卡", alertMessage());
        pickSmsBank(add);
        tap(add, R.id.submit);
        assertEquals("请输入银行卡卡号", alertMessage());
        // Neither refusal may touch the stored cards.
        assertEquals(cards, FundServer.STORE.tradeAccounts.get(customer.get("custno")));
    }

    @Test
    public void totalAssetsCountEachKindOfProductAndDrawThePie() {
        // Four holdings of three kinds: one wealth product, two fund products, and one
        // money-market fund, which is what the counts below expect.
        hold("481001", "1000");
        hold("480001", "300");
        hold("480003", "100");
        hold("482002", "5000");
        final OtherProductsActivity assets = start(OtherProductsActivity.class);
        waitFor(() -> !text(assets, R.id.totalCountView).isEmpty());
        assertEquals("4个", text(assets, R.id.totalCountView));
        assertEquals("理财产品：1个", text(assets, R.id.wealthCountView));
        assertEquals("基金产品：2个", text(assets, R.id.fundCountView));
        assertEquals("货币基金：1个", text(assets, R.id.currencyFundCountView));
        // Three slices with values 1, 1 and 2. The only 2 matches the two fund products.
        assertEquals(3, assets.series.getItemCount());
        assertEquals(1.0, assets.series.getValue(0), 0);
        assertEquals(1.0, assets.series.getValue(1), 0);
        assertEquals(2.0, assets.series.getValue(2), 0);
    }

    @Test
    public void thePieKeepsThreeSlicesWhenTheScreenIsRecreated() {
        hold("481001", "1000");
        ActivityController<OtherProductsActivity> controller = Robolectric.buildActivity(OtherProductsActivity.class).setup();
        try {
            final OtherProductsActivity first = controller.get();
            waitFor(() -> first.series.getItemCount() == 3);
            // Recreating the screen loads the data again. The pie must still have three slices
            // afterwards.
            controller.recreate();
            final OtherProductsActivity again = controller.get();
            waitFor(() -> !text(again, R.id.totalCountView).isEmpty());
            assertEquals(3, again.series.getItemCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private void hold(String fundcode, String shares) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("fundcode", fundcode);
        h.put("usable_remainshare", shares);
        // Goes into the empty map that logIn() put in place, keyed by fund code. A second call
        // with the same code replaces the first.
        FundServer.STORE.holdings.get(customer.get("custno")).put(fundcode, h);
    }

    @Test
    public void openingBankScreenShowsTheCard() {
        // Builds the card bean from JSON and passes it as the BankBean extra, the way the screen
        // receives it.
        MoreTradeAcco.Body.TradeInfos card = JsonUtil.fromJson("{\"capitalmode_id\":\"4\",\"capitalmode\":\"快捷支付\","
                + "\"bankname\":\"示例银行\",\"bankacco\":\"6222000011112222\",\"bankserial\":\"002\"}", MoreTradeAcco.Body.TradeInfos.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyOpenAccountBankActivity.class).putExtra("BankBean", card);
        ModifyOpenAccountBankActivity screen = start(ModifyOpenAccountBankActivity.class, intent);
        // Bank name, two spaces, then "尾号" and the last four digits of bankacco.
        assertEquals("示例银行  尾号2222", text(screen, R.id.bank_address));
        tap(screen, R.id.root_previous);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aKindWithoutCardsGetsNoGroup() {
        // An empty kind first, then one with a card. Only the kind with a card may become a group.
        LinkedHashMap<String, ArrayList<MoreTradeAcco.Body.TradeInfos>> kinds = new LinkedHashMap<>();
        kinds.put("储蓄卡", new ArrayList<>());
        ArrayList<MoreTradeAcco.Body.TradeInfos> other = new ArrayList<>();
        other.add(JsonUtil.fromJson("{\"capitalmode_id\":\"K\",\"capitalmode\":\"快钱\"}", MoreTradeAcco.Body.TradeInfos.class));
        kinds.put("快钱", other);
        TradeAccountAdapter adapter = new TradeAccountAdapter(RuntimeEnvironment.getApplication(), kinds);
        // The adapter drops the empty kind, so the remaining kind becomes group 0.
        assertEquals(1, adapter.getGroupCount());
        assertEquals("快钱", adapter.getGroup(0));
    }
}
