/*
 * Fund server stand-in (see FundServer): the endpoints of the fund market, followed funds, fund
 * details and purchase.
 *
 * Fund rows are built from the catalogue (Store.funds) with the QueryMarketBean.FundInfos field names.
 * Payment sources are the customer's trade accounts (Store.tradeAccounts) as QueryPrepareOrderBean.Prepare
 * rows; each account keeps its remaining limits under "dailyremain" / "monthlyremain" [stand-in's own].
 * A purchase adds a trade to Store.trades (fields as QueryApi describes, plus "kkstat" / "kkstatName" for
 * the deduction) and puts the bought shares into Store.holdings[custno][fundcode] (fields as MyFundApi
 * describes); paying from the cash line takes the amount out of the 482002 holding.
 */
package com.eldeto.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MarketApi {

    static final String CASH_LINE = "482002";
    static final String SUPER_CASH = "000677";
    private static final Store STORE = FundServer.STORE;
    private static final String DAILY_LIMIT = "50000.00";
    private static final String MONTHLY_LIMIT = "500000.00";
    /** History starts this many months before today. */
    private static final int HISTORY_MONTHS = 3;

    static void register() {
        FundServer.route("fundStateQuery.json", MarketApi::fundState);
        FundServer.route("queryNetvalue.json", MarketApi::netvalue);
        FundServer.route("queryFoudintro.json", MarketApi::intro);
        FundServer.route("queryMarket.json", MarketApi::market);
        FundServer.route("queryPrepareOrder.json", MarketApi::prepareOrder);
        FundServer.route("querySourceFunds.json", MarketApi::sourceFunds);
        FundServer.route("tradefarequery.json", MarketApi::tradeFare);
        FundServer.route("purchase.json", MarketApi::purchase);
        FundServer.route("querykkstat.json", MarketApi::kkstat);
    }

    // ---- market ----

    /** fundtypeid 1: short-term (type 9), 2: other funds (types 0 and 1), 3: money funds (type 2). */
    private static FundServer.Reply fundState(FundServer.Request r) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, String> fund : STORE.funds.values()) {
            String type = fund.get("fundtype");
            String groupType;
            String groupName;
            switch (r.get("fundtypeid")) {
                case "1":
                    if (!"9".equals(type)) continue;
                    groupType = "9";
                    groupName = "短期理财";
                    break;
                case "3":
                    if (!"2".equals(type)) continue;
                    groupType = "2";
                    groupName = "货币型";
                    break;
                case "2":
                    if ("0".equals(type)) {
                        groupType = "6";
                        groupName = "股票混合型";
                    } else if ("1".equals(type)) {
                        groupType = "3";
                        groupName = "债券型";
                    } else {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            Map<String, Object> group = groups.computeIfAbsent(groupType, k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("fundtype", k);
                g.put("fundtypeName", groupName);
                g.put("fundinfos", new ArrayList<Map<String, String>>());
                return g;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, String>> infos = (List<Map<String, String>>) group.get("fundinfos");
            infos.add(fundRow(fund));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("funds", new ArrayList<>(groups.values()));
        body.put("total_records", String.valueOf(groups.size()));
        return FundServer.ok(body);
    }

    /** Net values of the followed funds: fundcode=c1,c2,... */
    private static FundServer.Reply netvalue(FundServer.Request r) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String code : r.get("fundcode").split(",")) {
            Map<String, String> fund = STORE.funds.get(code.trim());
            if (fund != null) rows.add(fundRow(fund));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("netvalue", rows);
        body.put("total_records", String.valueOf(rows.size()));
        return FundServer.ok(body);
    }

    private static FundServer.Reply intro(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> fund = fund(r.get("fundcode"));
        String type = fund.get("fundtype");
        Map<String, String> intro = new LinkedHashMap<>();
        intro.put("fundname", fund.get("fundname"));
        intro.put("fundShortname", fund.get("fundname").replace("示例", ""));
        intro.put("fundcode", fund.get("fundcode"));
        intro.put("investTarget", "2".equals(type) || "9".equals(type)
                ? "在保持资产流动性的基础上，力求获得超过业绩比较基准的稳定收益。"
                : "在严格控制风险的前提下，追求基金资产的长期稳健增值。");
        intro.put("investScope", "1".equals(type) ? "国债、金融债、企业债等固定收益品种。"
                : "0".equals(type) ? "国内依法发行上市的股票、债券及法律法规允许的其他金融工具。"
                : "现金、一年以内的银行存款、债券回购、央行票据等货币市场工具。");
        intro.put("performance", "0".equals(type) ? "沪深300指数收益率×60%＋中债总指数收益率×40%"
                : "1".equals(type) ? "中债总指数收益率" : "七天通知存款利率（税后）");
        intro.put("tradeWarn", "9".equals(type) ? "每28天为一个运作周期" : "");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("fund_intro", Collections.singletonList(intro));
        return FundServer.ok(body);
    }

    /** Daily net values of the working days between startdate and enddate (yyyy-MM-dd), newest first. */
    private static FundServer.Reply market(FundServer.Request r) throws Exception {
        Map<String, String> fund = fund(r.get("fundcode"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar from = Calendar.getInstance();
        from.setTime(day.parse(r.get("startdate")));
        Calendar to = Calendar.getInstance();
        to.setTime(day.parse(r.get("enddate")));
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -HISTORY_MONTHS);
        Calendar today = Calendar.getInstance();
        if (to.after(today)) to = today;
        if (from.before(first)) from = first;
        List<Map<String, String>> rows = new ArrayList<>();
        BigDecimal nav = new BigDecimal(fund.get("pernetvalue"));
        for (Calendar d = (Calendar) to.clone(); !d.before(from); d.add(Calendar.DAY_OF_MONTH, -1)) {
            int weekday = d.get(Calendar.DAY_OF_WEEK);
            if (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY) continue;
            long age = (today.getTimeInMillis() - d.getTimeInMillis()) / 86400000L;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("navdate", day.format(d.getTime()));
            row.put("fundcode", fund.get("fundcode"));
            row.put("fundname", fund.get("fundname"));
            row.put("sharetype", fund.get("sharetype"));
            row.put("fundstate", fund.get("fundstate"));
            row.put("pernetvalue", nav.subtract(new BigDecimal(age).multiply(new BigDecimal("0.0007")))
                    .setScale(4, RoundingMode.HALF_UP).toPlainString());
            row.put("incomeratio", fund.get("incomeratio"));
            row.put("hf_incomeratio", fund.get("hfincomeratio"));
            rows.add(row);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("market", rows);
        body.put("total_records", String.valueOf(rows.size()));
        return FundServer.ok(body);
    }

    // ---- purchase ----

    /** The customer's bank cards as payment sources for the fund. */
    private static FundServer.Reply prepareOrder(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = STORE.customer(r);
        return FundServer.ok(prepares(c, fund(r.get("fundcode"))));
    }

    /** businflag 022: payment sources of a money fund; 036: holdings that can be converted into fundcode. */
    private static FundServer.Reply sourceFunds(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = STORE.customer(r);
        Map<String, String> target = fund(r.get("fundcode"));
        if (!"036".equals(r.get("businflag"))) return FundServer.ok(prepares(c, target));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> h : holdings(c).values()) {
            Map<String, String> fund = STORE.funds.get(h.get("fundcode"));
            if (fund == null || fund.get("fundcode").equals(target.get("fundcode")) || isMoneyFund(fund)
                    || num(h.get("usable_remainshare")).signum() <= 0) continue;
            Map<String, String> row = new LinkedHashMap<>(h);
            row.put("fundname", fund.get("fundname"));
            row.put("sharetype", fund.get("sharetype"));
            row.put("sharetype_name", "前收费");
            row.put("minvalue", "10");
            row.put("maxvalue", "100000000");
            row.put("minshare", "10");
            rows.add(row);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("fund_share", rows);
        body.put("total_records", rows.size());
        return FundServer.ok(body);
    }

    private static FundServer.Reply tradeFare(FundServer.Request r) throws FundServer.Refusal {
        STORE.customer(r);
        Map<String, String> fund = fund(r.get("fundcode"));
        BigDecimal rate = feeRate(fund);
        BigDecimal amount;
        try {
            amount = num(r.get("requestbala"));
        } catch (NumberFormatException e) {
            throw new FundServer.Refusal("1008", "金额格式有误");
        }
        Map<String, String> fare = new LinkedHashMap<>();
        fare.put("feerate", rate.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
        fare.put("fare", money(amount.multiply(rate)));
        fare.put("discountrate", "1");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("trade_fare", Collections.singletonList(fare));
        return FundServer.ok(body);
    }

    private static FundServer.Reply purchase(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = STORE.customer(r);
        if (c.get("riskability") == null || c.get("riskability").isEmpty()) {
            throw new FundServer.Refusal("1036", "风险问卷已过期");
        }
        Map<String, String> fund = fund(r.get("fundcode"));
        BigDecimal amount;
        try {
            amount = num(r.get("applysum"));
        } catch (NumberFormatException e) {
            throw new FundServer.Refusal("1008", "金额格式有误");
        }
        if (amount.signum() <= 0) throw new FundServer.Refusal("1008", "金额格式有误");
        String kkstat = "2";
        Map<String, String> account;
        if ("1".equals(r.get("capsource"))) {
            // Paid with cash-line shares.
            Map<String, String> cash = holdings(c).get(CASH_LINE);
            if (cash == null || !r.get("tradeacco").equals(cash.get("tradeacco"))) {
                throw new FundServer.Refusal("1004", "未持有现金快线");
            }
            BigDecimal usable = num(cash.get("usable_remainshare"));
            if (amount.compareTo(usable) > 0) throw new FundServer.Refusal("1009", "现金快线可用份额不足");
            cash.put("usable_remainshare", money(usable.subtract(amount)));
            account = cash;
        } else {
            account = tradeAccount(c, r.get("tradeacco"));
            if (!isMoneyFund(fund) && amount.compareTo(num(fund.get("minshare"))) < 0) {
                throw new FundServer.Refusal("1010", "单笔购买金额不能低于" + fund.get("minshare") + "元");
            }
            if ("03".equals(r.get("detail_capitalmode")) || !r.get("trade_password").isEmpty()) {
                checkTradePassword(c, r.get("trade_password"));
            }
            BigDecimal daily = num(limit(account, "dailyremain", DAILY_LIMIT));
            BigDecimal monthly = num(limit(account, "monthlyremain", MONTHLY_LIMIT));
            if (amount.compareTo(daily) > 0 || amount.compareTo(monthly) > 0) {
                throw new FundServer.Refusal("1011", "超过银行卡支付限额");
            }
            if ("1".equals(r.get("ischinapaymobilesdkpay"))) {
                kkstat = "0";
            } else {
                account.put("dailyremain", money(daily.subtract(amount)));
                account.put("monthlyremain", money(monthly.subtract(amount)));
            }
        }
        BigDecimal shares = amount.subtract(amount.multiply(feeRate(fund)))
                .divide(num(fund.get("pernetvalue")), 2, RoundingMode.DOWN);

        Map<String, String> t = new LinkedHashMap<>();
        t.put("custno", c.get("custno"));
        t.put("apply_serial", STORE.nextSerial());
        t.put("apply_date", Store.today("yyyyMMdd"));
        t.put("accept_time", Store.today("yyyy-MM-dd HH:mm:ss"));
        boolean subscribe = "020".equals(r.get("businflag"));
        t.put("trade_type", subscribe ? "020" : "022");
        t.put("trade_type_name", subscribe ? "认购" : "申购");
        t.put("fundcode", fund.get("fundcode"));
        t.put("fundname", fund.get("fundname"));
        t.put("sharetype", fund.get("sharetype"));
        t.put("sharetype_name", "前收费");
        t.put("applysum", money(amount));
        t.put("confirmstatId", "9");
        t.put("confirmstat", "已受理待确认");
        t.put("tradeacco", account.get("tradeacco"));
        t.put("bankname", account.get("bankname"));
        t.put("bankacco", account.get("bankacco"));
        t.put("capital_mode", "1".equals(r.get("capsource")) ? "现金快线" : account.get("capitalmode"));
        t.put("kkstat", kkstat);
        t.put("kkstatName", "2".equals(kkstat) ? "扣款成功" : "待扣款");
        t.put("current_workdate", MyFundApi.nextWorkday(0));
        if ("1".equals(r.get("capsource"))) {
            t.put("took_share", money(amount));
            t.put("took_fundcode", CASH_LINE);
        } else if ("2".equals(kkstat)) {
            t.put("took_limit", money(amount));
        }
        if ("2".equals(kkstat)) {
            Map<String, String> h = holdings(c).get(fund.get("fundcode"));
            if (h == null) {
                h = new LinkedHashMap<>();
                h.put("fundcode", fund.get("fundcode"));
                h.put("usable_remainshare", "0.00");
                h.put("sharetype", fund.get("sharetype"));
                h.put("tradeacco", account.get("tradeacco"));
                h.put("fundacco", c.get("fundacco"));
                h.put("bankname", account.get("bankname"));
                h.put("bankacco", account.get("bankacco"));
                h.put("melonmethod", "1");
                holdings(c).put(fund.get("fundcode"), h);
            }
            h.put("usable_remainshare", money(num(h.get("usable_remainshare")).add(shares)));
            t.put("gave_share", money(shares));
        }
        STORE.trades.add(t);

        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("applyserial", t.get("apply_serial"));
        entry.put("current_workdate", t.get("current_workdate"));
        if ("0".equals(kkstat)) entry.put("xmlStr", "<CpPay><MerOrderId>" + t.get("apply_serial") + "</MerOrderId></CpPay>");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("fund_trade", Collections.singletonList(entry));
        return FundServer.ok(body);
    }

    /** Deduction state of a purchase: applyserial. */
    private static FundServer.Reply kkstat(FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = STORE.customer(r);
        for (Map<String, String> t : STORE.trades) {
            if (t.get("apply_serial").equals(r.get("applyserial")) && c.get("custno").equals(t.get("custno"))) {
                Map<String, String> state = new LinkedHashMap<>();
                state.put("kkstat", t.get("kkstat"));
                state.put("kkstatName", t.get("kkstatName"));
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("trade_state", Collections.singletonList(state));
                return FundServer.ok(body);
            }
        }
        throw new FundServer.Refusal("1012", "没有该笔交易");
    }

    // ---- helpers ----

    /** A catalogue fund as a market row (QueryMarketBean.FundInfos / FundValueBean.Netvalue fields). */
    private static Map<String, String> fundRow(Map<String, String> fund) {
        Map<String, String> row = new LinkedHashMap<>(fund);
        String code = fund.get("fundcode");
        row.put("fundstate", "正常开放");
        row.put("fundstateid", fund.get("fundstate"));
        row.put("declarestate", "1");
        row.put("subscribestate", "0");
        row.put("withdrawstate", "1");
        row.put("setbonustate", "1");
        row.put("valuagrstate", "1");
        row.put("fundrisklevelName", riskName(fund.get("fundrisklevel")));
        row.put("sharetype_name", "前收费");
        row.put("moneyFundMinshare", isMoneyFund(fund) ? "" : "100");
        row.put("dayinc", isMoneyFund(fund) || "9".equals(fund.get("fundtype")) ? "0.00"
                : new BigDecimal(Math.abs(code.hashCode()) % 300 - 100).movePointLeft(2).toPlainString());
        int buyers = 0;
        for (Map<String, String> t : STORE.trades) {
            if (code.equals(t.get("fundcode"))) buyers++;
        }
        row.put("purchaseNumber", String.valueOf(1000 + buyers));
        return row;
    }

    private static Map<String, Object> prepares(Map<String, String> c, Map<String, String> fund) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> account : STORE.tradeAccounts.get(c.get("custno"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bankname", account.get("bankname"));
            row.put("bankacco", account.get("bankacco"));
            row.put("bankserial", account.get("bankserial"));
            row.put("capicalmode", account.get("capitalmode_id"));
            row.put("capicalmode_name", account.get("capitalmode"));
            Map<String, String> detail = new LinkedHashMap<>();
            detail.put("id", "4".equals(account.get("capitalmode_id")) ? "03" : "3".equals(account.get("capitalmode_id")) ? "00" : "01");
            detail.put("name", account.get("capitalmode"));
            row.put("detail_capitalmode", Collections.singletonList(detail));
            row.put("minapplysum", "1");
            row.put("maxapplysum", DAILY_LIMIT);
            row.put("dailyremain", limit(account, "dailyremain", DAILY_LIMIT));
            row.put("monthlyremain", limit(account, "monthlyremain", MONTHLY_LIMIT));
            row.put("tradeacco", account.get("tradeacco"));
            row.put("issupmoneyfund", "1");
            row.put("sharetype", fund.get("sharetype"));
            row.put("sharetype_name", "前收费");
            row.put("fundcode", fund.get("fundcode"));
            rows.add(row);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("prepare_order", rows);
        body.put("total_records", rows.size());
        return body;
    }

    private static String limit(Map<String, String> account, String key, String full) {
        String value = account.get(key);
        return value == null ? full : value;
    }

    private static Map<String, String> tradeAccount(Map<String, String> c, String tradeacco) throws FundServer.Refusal {
        for (Map<String, String> account : STORE.tradeAccounts.get(c.get("custno"))) {
            if (account.get("tradeacco").equals(tradeacco)) return account;
        }
        throw new FundServer.Refusal("1013", "交易账号不存在");
    }

    static void checkTradePassword(Map<String, String> c, String given) throws FundServer.Refusal {
        String plain = given;
        if (given.matches("[0-9a-fA-F]{128,}")) {
            try {
                plain = Store.decrypt(given);
            } catch (Exception notEncrypted) {
                // compared as it came
            }
        }
        if (!plain.equals(c.get("tradepassword"))) throw new FundServer.Refusal("1002", "交易密码错误");
    }

    private static Map<String, String> fund(String code) throws FundServer.Refusal {
        Map<String, String> fund = STORE.funds.get(code);
        if (fund == null) throw new FundServer.Refusal("1003", "基金不存在");
        return fund;
    }

    private static Map<String, Map<String, String>> holdings(Map<String, String> c) {
        return STORE.holdings.computeIfAbsent(c.get("custno"), k -> new LinkedHashMap<>());
    }

    private static boolean isMoneyFund(Map<String, String> fund) {
        return "2".equals(fund.get("fundtype"));
    }

    private static BigDecimal feeRate(Map<String, String> fund) {
        String type = fund.get("fundtype");
        return new BigDecimal("0".equals(type) ? "0.015" : "1".equals(type) ? "0.008" : "0");
    }

    private static String riskName(String level) {
        switch (level == null ? "" : level) {
            case "1": return "低风险";
            case "2": return "中低风险";
            case "3": return "中风险";
            case "4": return "中高风险";
            default: return "高风险";
        }
    }

    static BigDecimal num(String value) {
        return new BigDecimal(value == null || value.trim().isEmpty() ? "0" : value.trim().replace(",", ""));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
