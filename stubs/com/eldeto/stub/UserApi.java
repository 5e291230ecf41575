/*
 * Fund server stand-in (see FundServer): the endpoints of the user centre, bank cards and phone.
 *
 * Holdings (Store.holdings[custno][fundcode]) are maps keyed by the field names of FundShare.FundInfo:
 *   fundcode, fundname, sharetype, tradeacco, bankname, bankacco, usable_remainshare (shares),
 *   unpaid_income (待结转收益), melonmethod ("0" 红利再投资 / "1" 现金分红),
 *   totalrevenue (累计收益, optional)                                           [stand-in's own]
 * Money funds (482002 cash line, 000677 super cash line) earn every day usable_remainshare / 10000
 * times the fund's hfincomeratio (万份收益); that is what the daily income queries list.
 * Trade accounts (Store.tradeAccounts[custno]) are maps keyed by MoreTradeAcco.Body.TradeInfos fields.
 * A customer's "phoneverified" is "0" while the phone number still has to be confirmed (absent: done).
 */
package com.eldeto.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class UserApi {

    static final String CASH_LINE = "482002";
    static final String SUPER_CASH_LINE = "000677";
    private static final Random RANDOM = new Random();

    static void register() {
        final Store store = FundServer.STORE;

        FundServer.route("getAccountByNew.json", r -> {
            Map<String, String> c = store.customer(r);
            Map<String, Map<String, String>> held = store.holdings.get(c.get("custno"));
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("customer_appellation", c.get("customerappellation"));
            account.put("handset", c.get("handset"));
            account.put("fundacco", c.get("fundacco"));
            account.put("sex", c.get("sexid"));
            BigDecimal total = BigDecimal.ZERO, otherRevenue = BigDecimal.ZERO;
            for (Map<String, String> h : held.values()) {
                total = total.add(shares(h).multiply(number(store.funds.get(h.get("fundcode")), "pernetvalue", "1")));
                if (!isMoneyFund(h.get("fundcode"))) otherRevenue = otherRevenue.add(number(h, "totalrevenue", "0"));
            }
            account.put("totalcapital", MarketApi.money(total));
            account.put("elsefund_totalrevenue", MarketApi.money(otherRevenue));
            account.put("moneyfund_totalcapital", MarketApi.money(shares(held.get(CASH_LINE))));
            account.put("superfund_totalcapital", MarketApi.money(shares(held.get(SUPER_CASH_LINE))));
            account.put("incomeratio", store.funds.get(CASH_LINE).get("incomeratio"));
            account.put("super_incomeratio", store.funds.get(SUPER_CASH_LINE).get("incomeratio"));
            account.put("yesterday_revenue", MarketApi.money(dailyIncome(store, held.get(CASH_LINE))));
            account.put("super_yesterday_revenue", MarketApi.money(dailyIncome(store, held.get(SUPER_CASH_LINE))));
            account.put("moneyfund_totalrevenue", MarketApi.money(number(held.get(CASH_LINE), "totalrevenue", "0")));
            account.put("superfund_totalrevenue", MarketApi.money(number(held.get(SUPER_CASH_LINE), "totalrevenue", "0")));
            return FundServer.ok(list("account", Collections.singletonList(account)));
        });

        FundServer.route("validateModifyPhone.json", r -> {
            Map<String, String> c = store.customer(r);
            Map<String, String> flag = new LinkedHashMap<>();
            flag.put("flag", "0".equals(c.get("phoneverified")) ? "0" : "1");
            return FundServer.ok(list("valu_flag", Collections.singletonList(flag)));
        });

        FundServer.route("getSmsVerificationCode.json", r -> {
            Map<String, String> c = ownCustomer(store, r);
            String phone = r.get("cusTelephone");
            if (!phone.matches("1\\d{10}")) throw new FundServer.Refusal("1010", "手机号码格式不正确");
            store.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return FundServer.ok(null);
        });

        FundServer.route("modifyPhone.json", r -> {
            Map<String, String> c = ownCustomer(store, r);
            String phone = r.get("cusPhone");
            String code = store.smsCodes.get(phone);
            if (code == null || !code.equals(r.get("smsCode"))) {
                throw new FundServer.Refusal("1011", "验证码错误，请重新输入");
            }
            store.smsCodes.remove(phone);
            c.put("handset", phone);
            c.put("phoneverified", "1");
            return FundServer.ok(null);
        });

        FundServer.route("getAccountInfoByNew.json", r -> {
            Map<String, String> c = store.customer(r);
            String fundcode = r.get("fundCode");
            Map<String, String> fund = store.funds.get(fundcode);
            if (fund == null) throw new FundServer.Refusal("1012", "没有该基金：" + fundcode);
            Calendar from = Calendar.getInstance();
            from.set(Calendar.DAY_OF_MONTH, 1);
            BigDecimal month = BigDecimal.ZERO;
            for (Map<String, String> day : dailyIncomes(store, c, fundcode, from, Calendar.getInstance())) {
                month = month.add(new BigDecimal(day.get("income")));
            }
            Map<String, Object> income = new LinkedHashMap<>();
            income.put("incomeratio", fund.get("incomeratio"));
            income.put("monthIncome", MarketApi.money(month));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", 1);
            body.put("netAndMonthIncome", income);
            return FundServer.ok(body);
        });

        FundServer.Api profit = r -> {
            Map<String, String> c = store.customer(r);
            if (!c.get("fundacco").equals(r.get("fundacco"))) throw new FundServer.Refusal("1013", "基金账号不符");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
            from.setTime(format.parse(r.get("startdate")));
            to.setTime(format.parse(r.get("enddate")));
            List<Map<String, String>> days = dailyIncomes(store, c, r.get("fundcode"), from, to);
            Collections.reverse(days);
            return FundServer.ok(list("his_profit", days));
        };
        FundServer.route("hisprofitQuery.json", profit);
        FundServer.route("supermoneyprofit.json", profit);

        FundServer.route("queryFundShare.json", r -> {
            Map<String, String> c = store.customer(r);
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> h : store.holdings.get(c.get("custno")).values()) {
                if ("4".equals(r.get("query_type")) && !CASH_LINE.equals(h.get("fundcode"))) continue;
                Map<String, String> row = new LinkedHashMap<>(store.funds.get(h.get("fundcode")));
                row.put("fundacco", c.get("fundacco"));
                row.put("usable_remainshare", "0");
                row.put("unpaid_income", "0");
                row.put("melonmethod", "0");
                row.putAll(h);
                row.put("marketvalue", MarketApi.money(shares(h).multiply(number(store.funds.get(h.get("fundcode")), "pernetvalue", "1"))));
                rows.add(row);
            }
            return FundServer.ok(list("fund_share", rows));
        });

        FundServer.route("querytradeacco.json", r -> {
            Map<String, String> c = store.customer(r);
            return FundServer.ok(list("trade_acco", store.tradeAccounts.get(c.get("custno"))));
        });

        FundServer.route("openTradeacco.json", r -> {
            Map<String, String> c = store.customer(r);
            if (!c.get("idno").equalsIgnoreCase(r.get("identityno"))) throw new FundServer.Refusal("1014", "证件号码与登录客户不符");
            String bankacco = r.get("bankacco");
            if (bankacco.isEmpty() || r.get("bankserial").isEmpty()) throw new FundServer.Refusal("1015", "请输入银行卡信息");
            List<Map<String, String>> accounts = store.tradeAccounts.get(c.get("custno"));
            for (Map<String, String> a : accounts) {
                if (bankacco.equals(a.get("bankacco"))) throw new FundServer.Refusal("1016", "该银行卡已绑定");
            }
            String mode = r.get("capitalmode");
            Map<String, String> account = new LinkedHashMap<>();
            account.put("tradeacco", store.nextSerial());
            account.put("bankname", r.get("bankname"));
            account.put("bankacco", bankacco);
            account.put("bankserial", r.get("bankserial"));
            account.put("capitalmode_id", mode);
            account.put("capitalmode", "M".equals(mode) ? "通联支付" : "3".equals(mode) ? "银联支付" : "4".equals(mode) ? "快捷支付" : mode);
            account.put("state", "0");
            account.put("idno", c.get("idno"));
            account.put("fundacco", c.get("fundacco"));
            accounts.add(account);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("tradeacco", account.get("tradeacco"));
            return FundServer.ok(body);
        });
    }

    /** The session's customer, who must be the one the request names by customerNo. */
    private static Map<String, String> ownCustomer(Store store, FundServer.Request r) throws FundServer.Refusal {
        Map<String, String> c = store.customer(r);
        if (!c.get("custno").equals(r.get("customerNo"))) throw new FundServer.Refusal("1017", "客户号与登录客户不符");
        return c;
    }

    /** One entry {profitdate yyyyMMdd, income, fundcode} per day from 'from' up to (not including) 'to'. */
    private static List<Map<String, String>> dailyIncomes(Store store, Map<String, String> c, String fundcode,
                                                          Calendar from, Calendar to) {
        List<Map<String, String>> days = new ArrayList<>();
        Map<String, String> holding = store.holdings.get(c.get("custno")).get(fundcode);
        BigDecimal income = dailyIncome(store, holding);
        if (income.signum() <= 0) return days;
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd");
        Calendar day = (Calendar) from.clone();
        // Every day in the range gets the same income, computed from the current shares and
        // today's hfincomeratio, not the income booked on that day. For example, 10000 shares at
        // 0.6012 give 10000 × 0.6012 / 10000 = 0.6012, listed as 0.60 on each day.
        while (key.format(day.getTime()).compareTo(key.format(to.getTime())) < 0) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("profitdate", key.format(day.getTime()));
            entry.put("income", MarketApi.money(income));
            entry.put("fundcode", fundcode);
            days.add(entry);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static BigDecimal dailyIncome(Store store, Map<String, String> holding) {
        if (holding == null || !isMoneyFund(holding.get("fundcode"))) return BigDecimal.ZERO;
        BigDecimal perTenThousand = number(store.funds.get(holding.get("fundcode")), "hfincomeratio", "0");
        return shares(holding).multiply(perTenThousand).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
    }

    private static boolean isMoneyFund(String fundcode) {
        return CASH_LINE.equals(fundcode) || SUPER_CASH_LINE.equals(fundcode);
    }

    private static BigDecimal shares(Map<String, String> holding) {
        return number(holding, "usable_remainshare", "0");
    }

    private static BigDecimal number(Map<String, String> record, String key, String otherwise) {
        String value = record == null ? null : record.get(key);
        return new BigDecimal(value == null || value.isEmpty() ? otherwise : value);
    }

    private static Map<String, Object> list(String name, List<?> rows) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("total_records", rows.size());
        body.put(name, rows);
        return body;
    }
}
