package com.eldeto.buy;

import android.app.Dialog;
import android.widget.EditText;

import com.eldeto.AppTestSupport;
import com.eldeto.R;
import com.eldeto.fundsupermarket.FundDetailsActivity;
import com.eldeto.fundsupermarket.FundSupermarketActivity;
import com.eldeto.fundsupermarket.MarketTest;
import com.eldeto.home.HomeActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.view.CustomDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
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

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    private static final String CUSTNO = "880001";

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void logIn() {
        AppTestSupport.logIn();
    }

    /** Market -> details of the fund -> 购买 -> the purchase screen with the bank card loaded. */
    private static BuyFundActivity openBuy(String code) {
        FundSupermarketActivity market = MarketTest.openMarket();
        FundDetailsActivity details = MarketTest.openDetails(market, code);
        tap(details, R.id.btn_buy);
        final BuyFundActivity buy = waitForNext(details, BuyFundActivity.class);
        waitFor(() -> text(buy, R.id.btn_input_sure).contains("1234"));
        return buy;
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static String shares(String fundcode) {
        Map<String, String> h = FundServer.STORE.holdings.get(CUSTNO).get(fundcode);
        return h == null ? "0" : h.get("usable_remainshare");
    }

    private static Map<String, String> lastTrade() {
        List<Map<String, String>> trades = FundServer.STORE.trades;
        return trades.get(trades.size() - 1);
    }

    /** Types the trade password into the buy confirm dialog and confirms. */
    private static void confirmWithPassword(String password) {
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
        waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
        assertEquals("0.80%", text(buy, R.id.txt_buy_fund_fee_rate));
        confirmWithPassword("111111");
        // payment progress, then the deduction state after 3 s
        waitFor(() -> MarketTest.shows(latest(), "您已提交购买申请"));
        assertEquals(before + 1, FundServer.STORE.trades.size());
        Map<String, String> trade = lastTrade();
        assertEquals("480009", trade.get("fundcode"));
        assertEquals("022", trade.get("trade_type"));
        assertEquals("2000.00", trade.get("applysum"));
        assertTrue(new BigDecimal(shares("480009")).compareTo(new BigDecimal("1800")) > 0);
        MarketTest.clickButton(latest(), "确定");
        assertTrue(buy.isFinishing());
    }

    @Test
    public void purchaseRules() {
        BuyFundActivity buy = openBuy("480009");
        // below the fund's minimum
        type(buy, R.id.edt_input_amount, "500");
        tap(buy, R.id.btn_submit);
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
        waitFor(() -> "交易密码错误".equals(alertMessage()));
        assertEquals(before, FundServer.STORE.trades.size());
        // an expired risk questionnaire ("1036")
        Map<String, String> customer = FundServer.STORE.customers.get(0);
        customer.remove("riskability");
        try {
            tap(buy, R.id.btn_submit);
            waitFor(() -> latest() instanceof CustomDialog && latest().isShowing());
            confirmWithPassword("111111");
            waitFor(() -> alertMessage().contains("风险问卷调查问卷已过期"));
        } finally {
            customer.put("riskability", "3");
        }
    }

    @Test
    public void aRiskierFundNeedsTheInvestorsConsent() {
        FundSupermarketActivity market = MarketTest.openMarket();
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
        final HomeActivity home = start(HomeActivity.class);
        waitFor(() -> HomeActivity.getFirstNetvalue(home) != null);
        String before = shares("482002");
        tap(home, R.id.quickBuyButton);
        final BuyMoneyFundActivity buy = next(home, BuyMoneyFundActivity.class);
        assertEquals("【482002】", text(buy, R.id.fundNo));
        waitFor(() -> text(buy, R.id.selectButton).contains("1234"));
        type(buy, R.id.amountEdit, "100");
        tap(buy, R.id.moneyfundConfirmButton);
        waitFor(() -> MarketTest.shows(latest(), "100.00元"));
        ((EditText) latest().findViewById(R.id.et_trading_pwd)).setText("111111");
        MarketTest.clickButton(latest(), "确认付款");
        waitFor(() -> MarketTest.shows(latest(), "您已提交购买申请"));
        assertEquals(new BigDecimal(before).add(new BigDecimal("100")).setScale(2),
                new BigDecimal(shares("482002")));
        assertEquals("482002", lastTrade().get("fundcode"));
    }
}
