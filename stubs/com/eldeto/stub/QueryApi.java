/*
 * Fund server stand-in (see FundServer): the endpoints of trade queries and balance plans.
 *
 * Trade records (Store.trades, newest last) are what purchase, redemption, conversion and the other
 * trading endpoints add; this file lists, confirms and cancels them. A record is a map keyed by the
 * field names of QueryResultBean.Body.MarketResult, plus a few keys of the stand-in's own:
 *   custno            owner (the customer's custno)                               [stand-in's own]
 *   apply_serial      unique serial (Store.nextSerial())
 *   apply_date        yyyyMMdd;  accept_time  yyyy-MM-dd HH:mm:ss
 *   trade_type        zero-padded business code: "020" 认购, "022" 申购, "024" 赎回, "036" 转换,
 *                     "029" 分红方式, "143" 红利发放 ...;  trade_type_name  its text (申购, 赎回 ...)
 *   fundcode, fundname, sharetype ("A"), sharetype_name
 *   applysum          money applied for (purchases; the shares for sell and conversion),
 *                     applyshare  shares applied for (sell, conversion)
 *   confirmstatId     "9" 已受理待确认 (new trades), "1" 确认成功, "0" 确认失败, "3" 实时确认成功,
 *                     "4" 已撤销交易;  confirmstat  its text
 *   confirmdate, tradeconfirmsum, tradeconfirmshare, poundage, taconfirmserial (once confirmed)
 *   tradeacco, bankname, bankacco, capital_mode (the trade account used)
 *   targetfundcode, targetfundname, targetsharetype_name (conversions)
 *   kkstat, kkstatName, bonusmethodName, explain (optional)
 *   took_share        shares the trade took out of holdings[custno][took_fundcode or fundcode]
 *                     .usable_remainshare (redemption, conversion, purchase paid with the cash
 *                     line: took_fundcode 482002)                                 [stand-in's own]
 *   gave_share        shares the trade put into holdings[custno][gave_fundcode or targetfundcode
 *                     or fundcode] at once, if any (redemption into the cash line: gave_fundcode
 *                     482002)                                                    [stand-in's own]
 *   took_limit        money a card purchase took from the card's dailyremain and monthlyremain
 *                     (MarketApi)                                                [stand-in's own]
 * A trade can be cancelled (isWithdraw.json) while confirmstatId is "9"; withDraw.json sets it to
 * "4" and gives back what took_share / gave_share moved (usable_remainshare, and marketvalue =
 * share x the fund's pernetvalue when the holding has one) and what took_limit took.
 * Dividends (queryBonus.json) are trade records with trade_type "143" and the QueryBonusBean.Body.BonusBean
 * fields (melonmethodId "0" 现金 / "1" 再投资 as BonusAdapter reads it, melonmethod, meloncutting yyyyMMdd,
 * bonustotalsum, bonusshare, enrollshare, netvalue).
 */
package com.eldeto.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class QueryApi {

    /** Balance plans: the smallest amount (元) a plan may keep on the card. */
    static final BigDecimal MIN_BALANCE = new BigDecimal("100");
    /** custno -> what the customer's balance plans did (hisvaluquery.json: HisBean fields), newest first. */
    static final Map<String, List<Map<String, String>>> planHistory = new LinkedHashMap<>();

    static void register() {
        final Store store = FundServer.STORE;
        seedDividend(store);

        // 历史交易: the customer's applications, newest first (dividends are not applications)
        FundServer.route("queryHistoryTrade.json", r -> {
            Map<String, String> c = store.customer(r);
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : trades(store, c)) {
                if ("143".equals(t.get("trade_type"))) continue;
                if (!r.get("fundcode").isEmpty() && !r.get("fundcode").contains(t.get("fundcode"))) continue;
                rows.add(t);
            }
            return page(r, rows, "history_trade", "page_index", "page_size", 10);
        });

        // 成交确认: every trade with the date, status, account and fund filters
        FundServer.route("queryHisconfirm.json", r -> {
            Map<String, String> c = store.customer(r);
            String start = r.get("startdate").replace("-", "");
            String end = r.get("enddate").replace("-", "");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : trades(store, c)) {
                String date = t.get("apply_date");
                if (!start.isEmpty() && date.compareTo(start) < 0) continue;
                if (!end.isEmpty() && date.compareTo(end) > 0) continue;
                if (!r.get("confirmflag").isEmpty() && !r.get("confirmflag").equals(t.get("confirmstatId"))) continue;
                if (!r.get("tradeacco").isEmpty() && !r.get("tradeacco").equals(t.get("tradeacco"))) continue;
                if (!r.get("fundcode").isEmpty() && !r.get("fundcode").equals(t.get("fundcode"))) continue;
                rows.add(t);
            }
            return r.params.containsKey("pageno") ? page(r, rows, "com_firm", "pageno", "applyrecordno", 10)
                    : page(r, rows, "com_firm", "page_index", "page_size", 10);
        });

        // 分红查询
        FundServer.route("queryBonus.json", r -> {
            Map<String, String> c = store.customer(r);
            String start = r.get("startdate").replace("-", "");
            String end = r.get("enddate").replace("-", "");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : trades(store, c)) {
                if (!"143".equals(t.get("trade_type"))) continue;
                String date = t.get("meloncutting");
                if (!start.isEmpty() && date.compareTo(start) < 0) continue;
                if (!end.isEmpty() && date.compareTo(end) > 0) continue;
                if (!r.get("fundcode").isEmpty() && !r.get("fundcode").equals(t.get("fundcode"))) continue;
                Map<String, String> row = new LinkedHashMap<>(t);
                List<Map<String, String>> cards = store.tradeAccounts.get(c.get("custno"));
                if (row.get("bankacco").isEmpty() && !cards.isEmpty()) {
                    // a cash dividend is paid to the customer's first card
                    row.put("bankname", cards.get(0).get("bankname"));
                    row.put("bankacco", cards.get(0).get("bankacco"));
                }
                rows.add(row);
            }
            return page(r, rows, "bonu", "page_index", "page_size", 10);
        });

        // 持有基金 (HaveFundBean)
        FundServer.route("queryfund.json", r -> {
            Map<String, String> c = store.customer(r);
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> h : store.holdings.get(c.get("custno")).values()) {
                Map<String, String> row = new LinkedHashMap<>(h);
                Map<String, String> fund = store.funds.get(h.get("fundcode"));
                if (fund != null) {
                    row.putIfAbsent("fundname", fund.get("fundname"));
                    row.putIfAbsent("fundtype", fund.get("fundtype"));
                    row.putIfAbsent("fundrisklevel", fund.get("fundrisklevel"));
                    row.putIfAbsent("fundstate", fund.get("fundstate"));
                    String type = fund.get("fundtype");
                    row.putIfAbsent("bigfundtype", "9".equals(type) ? "1" : "2".equals(type) ? "3" : "2");
                }
                rows.add(row);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("buy_fund", rows);
            body.put("total_records", rows.size());
            return FundServer.ok(body);
        });

        FundServer.route("isWithdraw.json", r -> {
            Map<String, String> t = trade(store, r);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("isCancel", "9".equals(t.get("confirmstatId")) ? "1" : "0");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("winth_draw", Collections.singletonList(answer));
            return FundServer.ok(body);
        });

        // 撤单: the trade becomes 已撤销交易 and what it moved goes back
        FundServer.route("withDraw.json", r -> {
            Map<String, String> t = trade(store, r);
            if (!"9".equals(t.get("confirmstatId"))) throw new FundServer.Refusal("1102", "该交易已确认或已撤销，不能撤单");
            Map<String, Map<String, String>> holdings = store.holdings.get(t.get("custno"));
            if (t.get("took_share") != null) {
                move(store, holdings.get(t.getOrDefault("took_fundcode", t.get("fundcode"))), new BigDecimal(t.get("took_share")));
            }
            if (t.get("gave_share") != null) {
                String target = t.get("targetfundcode") == null || t.get("targetfundcode").isEmpty() ? t.get("fundcode") : t.get("targetfundcode");
                target = t.getOrDefault("gave_fundcode", target);
                move(store, holdings.get(target), new BigDecimal(t.get("gave_share")).negate());
            }
            if (t.get("took_limit") != null) {
                BigDecimal took = MarketApi.num(t.get("took_limit"));
                for (Map<String, String> a : store.tradeAccounts.get(t.get("custno"))) {
                    if (!a.get("tradeacco").equals(t.get("tradeacco"))) continue;
                    a.put("dailyremain", MarketApi.money(MarketApi.num(a.get("dailyremain")).add(took)));
                    a.put("monthlyremain", MarketApi.money(MarketApi.num(a.get("monthlyremain")).add(took)));
                }
            }
            t.put("confirmstatId", "4");
            t.put("confirmstat", "已撤销交易");
            return FundServer.ok(null);
        });

        // 智能理财: may the customer sign a new plan (no plan in force)?
        FundServer.route("valuflag.json", r -> {
            Map<String, String> c = store.customer(r);
            Map<String, String> flag = new LinkedHashMap<>();
            flag.put("flag", activePlan(store, c) == null ? "1" : "0");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("valu_flag", Collections.singletonList(flag));
            return FundServer.ok(body);
        });

        // 智能理财签约
        FundServer.route("ValuTrade.json", r -> {
            Map<String, String> c = store.customer(r);
            if (activePlan(store, c) != null) throw new FundServer.Refusal("1201", "您的智能理财协议已经存在，不能继续新增");
            Map<String, String> account = null;
            for (Map<String, String> a : store.tradeAccounts.get(c.get("custno"))) {
                if (a.get("tradeacco").equals(r.get("tradeacco"))) account = a;
            }
            if (account == null) throw new FundServer.Refusal("1202", "资金来源不存在");
            Map<String, String> fund = store.funds.get(r.get("fundcode"));
            if (fund == null) throw new FundServer.Refusal("1203", "基金不存在");
            BigDecimal amount = minBalance(r);
            String jyrq = day(r.get("jyrq"));
            Map<String, String> plan = new LinkedHashMap<>();
            plan.put("xyh", store.nextSerial());
            plan.put("tradeacco", account.get("tradeacco"));
            plan.put("capitalmode", account.get("capitalmode"));
            plan.put("bankname", account.get("bankname"));
            plan.put("bankacco", account.get("bankacco"));
            plan.put("fundcode", fund.get("fundcode"));
            plan.put("fundname", fund.get("fundname"));
            plan.put("fundacco", c.get("fundacco"));
            plan.put("sharetype", "A");
            plan.put("state", "A");
            plan.put("minbalance", amount.toPlainString());
            plan.put("mincharge", "1.00");
            plan.put("maxcharge", "1000000.00");
            plan.put("nextdate", r.get("scjyrq") + jyrq);
            plan.put("scjyy", r.get("scjyrq") + jyrq);
            plan.put("tradedate", Store.today("yyyyMMdd"));
            store.balancePlans.get(c.get("custno")).add(plan);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("applyserial", record(store, c, plan, "签约"));
            answer.put("xyh", plan.get("xyh"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("valu_trade", Collections.singletonList(answer));
            body.put("total_records", 1);
            return FundServer.ok(body);
        });

        FundServer.route("GetValuList.json", r -> {
            Map<String, String> c = store.customer(r);
            List<Map<String, String>> plans = store.balancePlans.get(c.get("custno"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("valu_list", plans);
            body.put("total_records", plans.size());
            return FundServer.ok(body);
        });

        // 智能理财暂停/启用，变更留存金额
        FundServer.route("ValuTradeChange.json", r -> {
            Map<String, String> c = store.customer(r);
            Map<String, String> plan = null;
            for (Map<String, String> p : store.balancePlans.get(c.get("custno"))) {
                if (p.get("xyh").equals(r.get("xyh")) && p.get("tradeacco").equals(r.get("tradeacco"))) plan = p;
            }
            if (plan == null || "H".equals(plan.get("state"))) throw new FundServer.Refusal("1206", "协议不存在");
            String state = r.get("state");
            BigDecimal amount = minBalance(r);
            String jyrq = day(r.get("jyrq"));
            String what = !state.equals(plan.get("state")) ? ("A".equals(state) ? "启用" : "暂停") : "变更";
            plan.put("state", state);
            plan.put("minbalance", amount.toPlainString());
            plan.put("nextdate", plan.get("nextdate").substring(0, 6) + jyrq);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("applyserial", record(store, c, plan, what));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("valu_trade_change", Collections.singletonList(answer));
            return FundServer.ok(body);
        });

        FundServer.route("hisvaluquery.json", r -> {
            Map<String, String> c = store.customer(r);
            List<Map<String, String>> rows = planHistory.get(c.get("custno"));
            return page(r, rows == null ? new ArrayList<>() : rows, "his_valu", "pageno", "applyrecordno", 20);
        });
    }

    /** The customer's trades, newest first. */
    private static List<Map<String, String>> trades(Store store, Map<String, String> c) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> t : store.trades) {
            if (c.get("custno").equals(t.get("custno"))) rows.add(0, t);
        }
        return rows;
    }

    /** The request's trade (applyserial) of the session's customer. */
    private static Map<String, String> trade(Store store, FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = store.customer(r);
        for (Map<String, String> t : store.trades) {
            if (c.get("custno").equals(t.get("custno")) && r.get("applyserial").equals(t.get("apply_serial"))) return t;
        }
        throw new FundServer.Refusal("1101", "没有该交易");
    }

    /** One page of rows under key, with total_records; page numbers start at 1. */
    private static FundServer.Reply page(FundServer.Request r, List<Map<String, String>> rows, String key,
                                         String pageParam, String sizeParam, int defaultSize) {
        int size = r.get(sizeParam).matches("\\d+") ? Math.max(1, Integer.parseInt(r.get(sizeParam))) : defaultSize;
        int index = r.get(pageParam).matches("\\d+") ? Math.max(1, Integer.parseInt(r.get(pageParam))) : 1;
        int from = Math.min(rows.size(), (index - 1) * size);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(key, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        body.put("total_records", rows.size());
        return FundServer.ok(body);
    }

    /** Adds shares to a holding (negative: takes them), keeping marketvalue in step. */
    private static void move(Store store, Map<String, String> holding, BigDecimal shares) {
        if (holding == null) return;
        BigDecimal share = new BigDecimal(holding.getOrDefault("usable_remainshare", "0")).add(shares);
        holding.put("usable_remainshare", share.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        Map<String, String> fund = store.funds.get(holding.get("fundcode"));
        if (holding.containsKey("marketvalue") && fund != null) {
            holding.put("marketvalue", share.multiply(new BigDecimal(fund.get("pernetvalue")))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
    }

    /** The customer's plan in force (state A or P), or null. */
    private static Map<String, String> activePlan(Store store, Map<String, String> c) {
        for (Map<String, String> p : store.balancePlans.get(c.get("custno"))) {
            if (!"H".equals(p.get("state"))) return p;
        }
        return null;
    }

    private static BigDecimal minBalance(FundServer.Request r) throws FundServer.Refusal {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("minbalance"));
        } catch (NumberFormatException e) {
            throw new FundServer.Refusal("1204", "银行卡留存金额有误");
        }
        if (amount.compareTo(MIN_BALANCE) < 0) {
            throw new FundServer.Refusal("1204", "银行卡留存金额不能低于" + MIN_BALANCE + "元");
        }
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static String day(String jyrq) throws FundServer.Refusal {
        if (!jyrq.matches("\\d{1,2}") || Integer.parseInt(jyrq) < 1 || Integer.parseInt(jyrq) > 31) {
            throw new FundServer.Refusal("1205", "执行日期有误");
        }
        return String.format("%02d", Integer.parseInt(jyrq));
    }

    /** Writes what was done to a plan into its history; returns the new applyserial. */
    private static String record(Store store, Map<String, String> c, Map<String, String> plan, String what) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("applyserial", store.nextSerial());
        h.put("taconfirmserial", h.get("applyserial"));
        h.put("businflagStr", what);
        h.put("capitalmode", plan.get("capitalmode"));
        h.put("bankacco", plan.get("bankacco"));
        h.put("tradeacco", plan.get("tradeacco"));
        h.put("fundacco", plan.get("fundacco"));
        h.put("fundcode", plan.get("fundcode"));
        h.put("fundname", plan.get("fundname"));
        h.put("sharetype", plan.get("sharetype"));
        h.put("tradeconfirmsum", plan.get("minbalance"));
        h.put("confirmdate", Store.today("yyyyMMdd"));
        h.put("confirmflag", "确认成功");
        h.put("errorparticular", "");
        planHistory.computeIfAbsent(c.get("custno"), k -> new ArrayList<>()).add(0, h);
        return h.get("applyserial");
    }

    /** The seeded customer's last dividend: a cash dividend of the bond fund paid ten days ago. */
    private static void seedDividend(Store store) {
        Map<String, String> c = store.findCustomer("0", "110101199003071234");
        Map<String, String> fund = store.funds.get("480009");
        if (c == null || fund == null) return;
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -10);
        String date = new java.text.SimpleDateFormat("yyyyMMdd").format(day.getTime());
        Map<String, String> t = new LinkedHashMap<>();
        t.put("custno", c.get("custno"));
        t.put("apply_serial", store.nextSerial());
        t.put("apply_date", date);
        t.put("accept_time", date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) + " 15:00:00");
        t.put("trade_type", "143");
        t.put("trade_type_name", "红利发放");
        t.put("fundcode", fund.get("fundcode"));
        t.put("fundname", fund.get("fundname"));
        t.put("sharetype", "A");
        t.put("sharetype_name", "前端收费");
        t.put("applysum", "120.00");
        t.put("applyshare", "");
        t.put("confirmstatId", "1");
        t.put("confirmstat", "确认成功");
        t.put("confirmdate", date);
        t.put("tradeconfirmsum", "120.00");
        t.put("tradeconfirmshare", "0.00");
        t.put("poundage", "0.00");
        t.put("melonmethodId", "0");
        t.put("melonmethod", "现金分红");
        t.put("meloncutting", date);
        t.put("bonustotalsum", "120.00");
        t.put("bonusshare", "0.00");
        t.put("enrollshare", "10000.00");
        t.put("netvalue", fund.get("pernetvalue"));
        t.put("bankname", "");
        t.put("bankacco", "");
        store.trades.add(t);
    }
}
