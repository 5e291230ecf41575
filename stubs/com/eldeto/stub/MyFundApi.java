/*
 * Fund server stand-in (see FundServer): the endpoints of my funds, redemption, conversion, dividend and cash-line withdrawal.
 *
 * Holdings are Store.holdings[custno][fundcode], one map a fund, keyed by FundShare.FundInfo field names:
 *   fundcode, usable_remainshare (shares, "1234.56"), sharetype ("A"), tradeacco, fundacco, bankname, bankacco,
 *   melonmethod ("1" 现金分红 / "0" 红利再投资; default "1"), unpaid_income, enddate (yyyyMMdd, short-term products only)
 * A purchase adds to usable_remainshare (creating the map); the rest of a holding row (name, net value, market
 * value, limits, states) is filled in here from the fund catalogue. Redemption, conversion, cash-out and the
 * dividend method change the holding and add a trade to Store.trades in the shape QueryApi describes
 * (QueryApi lists them, queryHisconfirm.json included). queryFundShare.json here replaces UserApi's
 * (registered earlier) with the complete rows the redemption screens read.
 */
package com.eldeto.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.eldeto.stub.MarketApi.checkTradePassword;
import static com.eldeto.stub.MarketApi.money;
import static com.eldeto.stub.MarketApi.num;

class MyFundApi {

    static final String CASH_LINE = "482002";
    static final String SUPER_CASH = "000677";
    private static final Store STORE = FundServer.STORE;

    static void register() {
        FundServer.Api market = FundServer.routeOf("querySourceFunds.json");
        FundServer.route("querySourceFunds.json", r -> "1".equals(r.get("query_type")) || market == null
                ? myFunds(r) : market.handle(r));
        FundServer.route("queryFundShare.json", MyFundApi::fundShare);
        FundServer.route("querySuperMoney.json", MyFundApi::superMoney);
        FundServer.route("queryShortFundShare.json", MyFundApi::shortFundShare);
        FundServer.route("targetFunds.json", MyFundApi::targetFunds);
        FundServer.route("sale.json", MyFundApi::sale);
        FundServer.route("hopesale.json", MyFundApi::hopeSale);
        FundServer.route("bonus.json", MyFundApi::bonus);
        FundServer.route("getTradeDate.json", r -> tradeDate());
    }

    /** My funds: the holdings of one tab, fundtype 0 (stock, mixed, bond), 2 (money) or 9 (short-term). */
    private static FundServer.Reply myFunds(FundServer.Request r) throws FundServer.Refusal {
        String custno = STORE.customer(r).get("custno");
        String tab = r.get("fundtype");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> h : holdings(custno).values()) {
            String type = STORE.funds.get(h.get("fundcode")).get("fundtype");
            boolean inTab = tab.equals("2") || tab.equals("9") ? tab.equals(type) : !type.equals("2") && !type.equals("9");
            if (inTab && num(h.get("usable_remainshare")).signum() > 0) rows.add(row(h));
        }
        return list("fund_share", rows);
    }

    /** query_type 4: the cash-line (482002) holding; otherwise every holding. */
    private static FundServer.Reply fundShare(FundServer.Request r) throws FundServer.Refusal {
        String custno = STORE.customer(r).get("custno");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> h : holdings(custno).values()) {
            if (!"4".equals(r.get("query_type")) || CASH_LINE.equals(h.get("fundcode"))) rows.add(row(h));
        }
        return list("fund_share", rows);
    }

    private static FundServer.Reply superMoney(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = STORE.customer(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, String> h = holdings(c.get("custno")).get(SUPER_CASH);
        if (h != null) {
            Map<String, String> row = row(h);
            Map<String, Object> fund = new LinkedHashMap<>();
            for (String key : new String[]{"fundcode", "fundname", "sharetype", "usable_remainshare", "totalcapital",
                    "unpaid_income", "minshare", "saleminshare", "salemaxshare", "bankacco"}) {
                fund.put(key, row.get(key));
            }
            fund.put("tradeacco", "S" + row.get("tradeacco"));
            fund.put("capitalmode", "4");
            fund.put("identityno", c.get("idno"));
            Map<String, String> account = new LinkedHashMap<>();
            account.put("tradeacco", row.get("tradeacco"));
            account.put("bankname", row.get("bankname"));
            account.put("bankacco", row.get("bankacco"));
            account.put("bankserial", "002");
            account.put("capitalmode", "4");
            account.put("detailcapitalmode", "03");
            account.put("identityno", c.get("idno"));
            fund.put("orignalTradeAccoList", Collections.singletonList(account));
            rows.add(fund);
        }
        return list("super_fund", rows);
    }

    /** The lots of a short-term product that can be redeemed by appointment (one lot a holding, due on enddate). */
    private static FundServer.Reply shortFundShare(FundServer.Request r) throws FundServer.Refusal {
        String custno = STORE.customer(r).get("custno");
        List<Map<String, String>> rows = new ArrayList<>();
        Map<String, String> h = holdings(custno).get(r.get("fundcode"));
        if (h != null && num(h.get("usable_remainshare")).signum() > 0) {
            Map<String, String> row = row(h);
            Map<String, String> lot = new LinkedHashMap<>();
            for (String key : new String[]{"tradeacco", "fundacco", "fundcode", "fundname", "bankname", "bankacco"}) {
                lot.put(key, row.get(key));
            }
            lot.put("enddate", enddate(h));
            lot.put("workDay", Store.today("yyyyMMdd"));
            lot.put("remainshares", row.get("usable_remainshare"));
            rows.add(lot);
        }
        return list("short_fund", rows);
    }

    /** Funds a holding can be converted into: the other stock, mixed and bond funds. */
    private static FundServer.Reply targetFunds(FundServer.Request r) throws FundServer.Refusal {
        STORE.customer(r);
        List<Map<String, String>> targets = new ArrayList<>();
        for (Map<String, String> f : STORE.funds.values()) {
            String type = f.get("fundtype");
            if (f.get("fundcode").equals(r.get("fundcode")) || type.equals("2") || type.equals("9")) continue;
            Map<String, String> t = new LinkedHashMap<>();
            t.put("fundcode", f.get("fundcode"));
            t.put("fundname", f.get("fundname"));
            t.put("minshare", "100");
            t.put("sharetypeName", "A类");
            t.put("fundrisklevel", f.get("fundrisklevel"));
            targets.add(t);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("target_fund", targets);
        return FundServer.ok(body);
    }

    /**
     * Redemption (saleway 0 to the bank card, 1 into the cash line, 3 fast cash-line cash-out, 4 super cash line)
     * and conversion (saleway 2 with target_fund_code); saleways 1 and 2 take no trade password.
     */
    private static FundServer.Reply sale(FundServer.Request r) throws Exception {
        Map<String, String> c = STORE.customer(r);
        String saleway = r.get("saleway");
        boolean conversion = "2".equals(saleway);
        if (!conversion && !"1".equals(saleway)) checkTradePassword(c, r.get("tradepassword"));
        Map<String, String> h = take(c, r.get("fundcode"), r.get("applysum"));
        Map<String, String> trade;
        if (conversion) {
            Map<String, String> target = STORE.funds.get(r.get("target_fund_code"));
            if (target == null || target.get("fundcode").equals(h.get("fundcode"))) {
                throw new FundServer.Refusal("1005", "目标基金不可转换");
            }
            BigDecimal shares = num(r.get("applysum")).multiply(nav(h.get("fundcode")))
                    .divide(nav(target.get("fundcode")), 2, RoundingMode.HALF_UP);
            Map<String, String> into = holdings(c.get("custno")).get(target.get("fundcode"));
            if (into == null) {
                into = new LinkedHashMap<>(h);
                into.put("fundcode", target.get("fundcode"));
                into.put("usable_remainshare", "0.00");
                into.put("melonmethod", "1");
                into.remove("enddate");
                holdings(c.get("custno")).put(target.get("fundcode"), into);
            }
            into.put("usable_remainshare", money(num(into.get("usable_remainshare")).add(shares)));
            trade = trade(c, h, "036", "转换", r.get("applysum"));
            trade.put("targetfundcode", target.get("fundcode"));
            trade.put("targetfundname", target.get("fundname"));
            trade.put("targetsharetype_name", "A类");
            trade.put("gave_share", money(shares));
        } else {
            BigDecimal value = num(r.get("applysum")).multiply(nav(h.get("fundcode")));
            if ("1".equals(saleway)) {
                // Redeemed into the cash line: the money becomes cash-line shares at once.
                Map<String, String> cash = holdings(c.get("custno")).get(CASH_LINE);
                if (cash == null) {
                    cash = new LinkedHashMap<>(h);
                    cash.put("fundcode", CASH_LINE);
                    cash.put("usable_remainshare", "0.00");
                    cash.remove("enddate");
                    holdings(c.get("custno")).put(CASH_LINE, cash);
                }
                cash.put("usable_remainshare", money(num(cash.get("usable_remainshare")).add(value)));
            }
            boolean fast = "3".equals(saleway) || "1".equals(r.get("realtimeflag"));
            trade = trade(c, h, "024", fast ? "快速取现" : "赎回", r.get("applysum"));
            if ("1".equals(saleway)) {
                trade.put("gave_share", money(value));
                trade.put("gave_fundcode", CASH_LINE);
            }
        }
        return FundServer.ok(fundTrade(trade));
    }

    /** Appointment redemption of a short-term product on the lot's end date. */
    private static FundServer.Reply hopeSale(FundServer.Request r) throws Exception {
        Map<String, String> c = STORE.customer(r);
        checkTradePassword(c, r.get("tradepassword"));
        Map<String, String> held = holdings(c.get("custno")).get(r.get("fundcode"));
        if (held == null || !enddate(held).equals(r.get("hopedate"))) {
            throw new FundServer.Refusal("1006", "该日期没有可预约赎回的份额");
        }
        Map<String, String> h = take(c, r.get("fundcode"), r.get("applysum"));
        Map<String, String> trade = trade(c, h, "024", "预约赎回", r.get("applysum"));
        trade.put("explain", "预约赎回日期：" + r.get("hopedate"));
        return FundServer.ok(fundTrade(trade));
    }

    private static FundServer.Reply bonus(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = STORE.customer(r);
        Map<String, String> h = holdings(c.get("custno")).get(r.get("fundcode"));
        String method = r.get("melonmethod");
        if (h == null) throw new FundServer.Refusal("1004", "未持有该基金");
        h.put("melonmethod", method);
        Map<String, String> trade = trade(c, h, "029", "修改分红方式", "0.00");
        trade.put("bonusmethodName", method.equals("1") ? "现金分红" : "红利再投资");
        return FundServer.ok(fundTrade(trade));
    }

    /** Today and the next trade day; fast cash-out is supported on weekdays only. */
    private static FundServer.Reply tradeDate() {
        boolean weekend = weekend(Calendar.getInstance());
        Map<String, Object> date = new LinkedHashMap<>();
        date.put("currentWorkdate", nextWorkday(0));
        date.put("nextWorkdate", nextWorkday(1));
        date.put("supportFastTrade", weekend ? 0 : 1);
        date.put("message", weekend ? "今日为非交易日，取现将于下一交易日" + nextWorkday(0) + "处理，是否继续？" : "");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("trade_date", Collections.singletonList(date));
        return FundServer.ok(body);
    }

    // ---- helpers ----

    private static Map<String, Map<String, String>> holdings(String custno) {
        return STORE.holdings.computeIfAbsent(custno, k -> new LinkedHashMap<>());
    }

    /** Takes applysum shares out of the customer's holding of the fund, or refuses. */
    private static Map<String, String> take(Map<String, String> c, String fundcode, String applysum) throws FundServer.Refusal {
        Map<String, String> h = holdings(c.get("custno")).get(fundcode);
        if (h == null) throw new FundServer.Refusal("1004", "未持有该基金");
        BigDecimal amount = num(applysum);
        BigDecimal usable = num(h.get("usable_remainshare"));
        if (amount.signum() <= 0 || amount.compareTo(usable) > 0) throw new FundServer.Refusal("1009", "可用份额不足");
        h.put("usable_remainshare", money(usable.subtract(amount)));
        return h;
    }

    /** A new trade in Store.trades (fields as QueryApi describes), accepted and not yet confirmed. */
    private static Map<String, String> trade(Map<String, String> c, Map<String, String> h, String type, String typeName, String shares) {
        Map<String, String> fund = STORE.funds.get(h.get("fundcode"));
        Map<String, String> t = new LinkedHashMap<>();
        t.put("custno", c.get("custno"));
        t.put("apply_serial", STORE.nextSerial());
        t.put("apply_date", Store.today("yyyyMMdd"));
        t.put("accept_time", Store.today("yyyy-MM-dd HH:mm:ss"));
        t.put("trade_type", type);
        t.put("trade_type_name", typeName);
        t.put("fundcode", fund.get("fundcode"));
        t.put("fundname", fund.get("fundname"));
        t.put("sharetype", "A");
        t.put("sharetype_name", "A类");
        t.put("applyshare", shares);
        t.put("applysum", shares);
        t.put("confirmstatId", "9");
        t.put("confirmstat", "已受理待确认");
        t.put("tradeacco", h.get("tradeacco"));
        t.put("bankname", h.get("bankname"));
        t.put("bankacco", h.get("bankacco"));
        t.put("current_workdate", nextWorkday(0));
        if (!"029".equals(type)) t.put("took_share", shares);
        STORE.trades.add(t);
        return t;
    }

    private static Map<String, Object> fundTrade(Map<String, String> trade) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("applyserial", trade.get("apply_serial"));
        entry.put("current_workdate", trade.get("current_workdate"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("fund_trade", Collections.singletonList(entry));
        body.put("total_records", 1);
        return body;
    }

    /** A reply whose body holds the rows under key, with total_records. */
    private static FundServer.Reply list(String key, List<?> rows) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(key, rows);
        body.put("total_records", String.valueOf(rows.size()));
        return FundServer.ok(body);
    }

    /** A FundShare.FundInfo row: the holding completed from the fund catalogue. */
    private static Map<String, String> row(Map<String, String> h) {
        Map<String, String> f = STORE.funds.get(h.get("fundcode"));
        BigDecimal shares = num(h.get("usable_remainshare"));
        String value = money(shares.multiply(nav(f.get("fundcode"))));
        boolean normal = "0".equals(f.get("fundstate"));
        Map<String, String> row = new LinkedHashMap<>();
        row.put("fundcode", f.get("fundcode"));
        row.put("fundname", f.get("fundname"));
        row.put("fundtype", f.get("fundtype"));
        row.put("fundrisklevel", f.get("fundrisklevel"));
        row.put("sharetype", h.getOrDefault("sharetype", "A"));
        row.put("sharetype_name", "A类");
        row.put("tradeacco", h.get("tradeacco"));
        row.put("fundacco", h.get("fundacco"));
        row.put("bankname", h.get("bankname"));
        row.put("bankacco", h.get("bankacco"));
        row.put("usable_remainshare", money(shares));
        row.put("current_remainshare", money(shares));
        row.put("expireshares", money(shares));
        row.put("marketvalue", value);
        row.put("totalcapital", value);
        row.put("unpaid_income", h.getOrDefault("unpaid_income", "0.00"));
        row.put("melonmethod", h.getOrDefault("melonmethod", "1"));
        row.put("pernet_value", f.get("pernetvalue"));
        row.put("totalnetvalue", f.get("totalnetvalue"));
        row.put("dayinc", f.getOrDefault("dayinc", "0.00"));
        row.put("incomeratio", f.get("incomeratio"));
        row.put("hfincomeratio", f.get("hfincomeratio"));
        row.put("navdate", f.get("navdate"));
        row.put("fundstate", normal ? "正常" : "暂停交易");
        row.put("fundstateid", f.get("fundstate"));
        for (String state : new String[]{"declarestate", "subscribestate", "withdrawstate", "setbonustate"}) {
            row.put(state, normal ? "1" : "0");
        }
        row.put("minshare", "100");
        row.put("saleminshare", "100");
        row.put("salemaxshare", "1000000");
        row.put("moneyFundMinshare", "100");
        row.put("moneyFundSaleminshare", "100");
        row.put("moneyFundSalemaxshare", "1000000");
        row.put("minvalue", "1000");
        row.put("maxvalue", "1000000");
        return row;
    }

    private static String enddate(Map<String, String> h) {
        if (h.containsKey("enddate")) return h.get("enddate");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        return new java.text.SimpleDateFormat("yyyyMMdd").format(day.getTime());
    }

    /** Today, or the first weekday after it, moved on by `ahead` further weekdays (yyyy-MM-dd). */
    static String nextWorkday(int ahead) {
        // Only Saturdays and Sundays count as closed days in this stub, so public holidays come
        // out as workdays, whereas a real fund trade calendar also skips exchange holidays.
        Calendar day = Calendar.getInstance();
        while (weekend(day)) day.add(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < ahead; i++) {
            do day.add(Calendar.DAY_OF_MONTH, 1); while (weekend(day));
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static boolean weekend(Calendar day) {
        return day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    private static BigDecimal nav(String fundcode) {
        return num(STORE.funds.get(fundcode).get("pernetvalue"));
    }
}
