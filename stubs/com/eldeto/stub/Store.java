/*
 * In-memory state of the fund server stand-in (see FundServer): the fund catalogue with net values,
 * customers, sessions, captchas, SMS codes, trade accounts, holdings, trades and balance plans.
 * Records are maps keyed by the field names of the app's beans, so they go into replies as they are.
 * It holds the private key that matches the app's assets/pubkey.pem.
 */
package com.eldeto.stub;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class Store {

    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALSaFWSVzA4431oP0im9SVy/9jYWtwRStDjd6VDLjg8WrFtkReOwB/YF/46+L188cfdoxRxdl8TKF4kwSWlWXXqjRvtugi8JJCT+K9rTLCKL7buXU2zFfQ7NWs7GXYPAMN3HC0wgf3rj7j3c6ZUblQ7SKNfFXrddwkdQFWpfMVoNAgMBAAECgYBuI1WOjOfveHGFfAZ/2+bEgHDHVZzxLvqnf3WNB0YwH3SnG4SfsTd5qvjJ9WPwYW1jI2qpvM4UfeZSjLcIXVoNrNVGVBBwOMbnp3Zu7oc9gZnKnCiYDvXzw25TJxM6VtbWk62Y5gOMMHaKmP1+6v0G/ZjRkTa/TFH0Dw/q8UXQoQJBAN+aIAI+mNS/bp+Q6MoI4dnIBd3rpLy6MLDdaiQGP9Aq3OKJQ823Uiq/zt10D6WNnumn+gXXYi6+VjymZgfmi7kCQQDOxP2/JLsL5fzLFafF6CAUyWouPi175WgcVeT2IeMyuhkjw/IS6xeaGstqlJgNcADoNBxSOG+CSfSXoenPH7L1AkARpISQCMZgSvZ8ip+DiW3glCK6XuRxq7M50U6VpxST5T3mdfQuoB9Qli/JU2YEpwb54rIckeECVSxSvsJgLzWpAkEAxBvWRwpBVYGmh79cRrpoYw69ZGqYnR/x5J4a8M8nO5+B5Igd+o967TBoqgeRR31pftKd4eWg7UPTdlWc+lOoWQJAQT12vT29Q/Wcq2YRCKHXPb7qVP/qnMB0wuuiXxQnVRDEpT7yripdt2AsQ0FotzO/ZtRJV8aNYTPdlsh3ZPBwwQ==";

    /** fundcode -> the fund's net-value record (QueryNetvalueBean.Netvalue fields). */
    public final Map<String, Map<String, String>> funds = new LinkedHashMap<>();
    /** Customers: LoginInfoBean UserInfo fields, plus "password" and "tradepassword". */
    public final List<Map<String, String>> customers = new ArrayList<>();
    /** sessionkey -> customer. */
    public final Map<String, Map<String, String>> sessions = new HashMap<>();
    /** JSESSIONID -> the captcha text drawn for it. */
    public final Map<String, String> captchas = new HashMap<>();
    /** phone number -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** custno -> the customer's trade accounts (bank cards). */
    public final Map<String, List<Map<String, String>>> tradeAccounts = new HashMap<>();
    /** custno -> fundcode -> holding. */
    public final Map<String, Map<String, Map<String, String>>> holdings = new HashMap<>();
    /** Every trade, newest last. */
    public final List<Map<String, String>> trades = new ArrayList<>();
    /** custno -> balance plans. */
    public final Map<String, List<Map<String, String>>> balancePlans = new HashMap<>();
    public final List<Map<String, String>> announcements = new ArrayList<>();
    public final List<Map<String, Object>> ads = new ArrayList<>();
    public final List<Map<String, Object>> ads2 = new ArrayList<>();
    /** The upgrade record: {upgrade, upgrade_url}. */
    public final Map<String, Object> upgrade = new LinkedHashMap<>();
    private long serial = 1000;

    Store() {
        fund("482002", "示例货币A", "2", "1", "1.0000", "2.4780", "0.6012");
        fund("000677", "示例超级现金宝", "2", "1", "1.0000", "2.5610", "0.6234");
        fund("480001", "示例平衡增长混合", "0", "3", "1.2345", "23.45", "");
        fund("480003", "示例价值精选股票", "0", "4", "2.1020", "110.20", "");
        fund("480009", "示例稳健债券", "1", "2", "1.0860", "8.60", "");
        fund("481001", "示例短期理财", "9", "1", "1.0000", "3.1000", "0.4120");

        announcement("1", "系统升级公告", "本周六凌晨系统升级，期间暂停服务。", "2026-12-01");
        announcement("2", "节假日交易安排", "元旦期间暂停交易，顺延至节后第一个工作日。", "2026-12-10");
        ad(ads, "1", "示例货币A 七日年化 2.4780%", "4", "https://fund.example/news/1");
        ad(ads, "2", "客户满意度问卷", "1", "");
        ad(ads2, "3", "理财节活动", "2", "https://fund.example/news/3");
        upgrade.put("upgrade", false);
        upgrade.put("upgrade_url", "");

        Map<String, String> customer = customer("张三", "0", "110101199003071234", "111111", "13800000000");
        customer.put("riskability", "3");
        Map<String, String> card = new LinkedHashMap<>();
        card.put("tradeacco", nextSerial());
        card.put("bankname", "示例银行");
        card.put("bankacco", "6222020000001234");
        card.put("bankserial", "002");
        card.put("capitalmode_id", "4");
        card.put("capitalmode", "快捷支付");
        card.put("state", "0");
        card.put("idno", customer.get("idno"));
        card.put("fundacco", customer.get("fundacco"));
        tradeAccounts.get(customer.get("custno")).add(card);
    }

    public Map<String, String> fund(String code, String name, String type, String risk, String netvalue,
                                    String incomeratio, String hfincomeratio) {
        Map<String, String> fund = new LinkedHashMap<>();
        fund.put("fundcode", code);
        fund.put("fundname", name);
        fund.put("fundtype", type);
        fund.put("fundrisklevel", risk);
        fund.put("fundstate", "0");
        fund.put("pernetvalue", netvalue);
        fund.put("totalnetvalue", netvalue);
        fund.put("incomeratio", incomeratio);
        fund.put("hfincomeratio", hfincomeratio);
        fund.put("navdate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        fund.put("minshare", "1000");
        fund.put("tacode", "48");
        fund.put("sharetype", "A");
        funds.put(code, fund);
        return fund;
    }

    private void announcement(String id, String title, String content, String date) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("announcementId", id);
        a.put("title", title);
        a.put("content", content);
        a.put("createtime", date);
        announcements.add(a);
    }

    private void ad(List<Map<String, Object>> list, String id, String title, String type, String contentUrl) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("adId", id);
        ad.put("adTitle", title);
        ad.put("adType", type);
        ad.put("contentUrl", contentUrl);
        ad.put("adTime", "2026-12-01至2026-12-31");
        List<Map<String, String>> content = new ArrayList<>();
        Map<String, String> line = new LinkedHashMap<>();
        line.put("contentTitle", "活动说明");
        line.put("contentro", title);
        content.add(line);
        ad.put("adContent", content);
        ad.put("clicks", 0);
        list.add(ad);
    }

    /** A new customer with a fund account; the password is both the login and the trade password. */
    public Map<String, String> customer(String name, String idType, String idno, String password, String phone) {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("custno", String.valueOf(880000 + customers.size() + 1));
        c.put("customerappellation", name);
        c.put("id_type", idType);
        c.put("idno", idno);
        c.put("handset", phone);
        c.put("fundacco", "4800000000" + String.format("%02d", customers.size() + 1));
        c.put("riskability", "1");
        c.put("password", password);
        c.put("tradepassword", password);
        customers.add(c);
        tradeAccounts.put(c.get("custno"), new ArrayList<>());
        holdings.put(c.get("custno"), new LinkedHashMap<>());
        balancePlans.put(c.get("custno"), new ArrayList<>());
        return c;
    }

    public Map<String, String> findCustomer(String idType, String idno) {
        for (Map<String, String> c : customers) {
            if (c.get("idno").equalsIgnoreCase(idno) && (idType == null || c.get("id_type").equals(idType))) return c;
        }
        return null;
    }

    /** The customer of the request's sessionkey; an unknown session is refused with "100002". */
    public Map<String, String> customer(FundServer.Request request) throws FundServer.Refusal {
        Map<String, String> c = sessions.get(request.get("sessionkey"));
        if (c == null) throw new FundServer.Refusal("100002", "登录超时，请重新登录");
        return c;
    }

    public String nextSerial() {
        return String.valueOf(++serial);
    }

    public static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Decrypts what the app's RsaCrypto made with assets/pubkey.pem (hex of the RSA block). */
    public static String decrypt(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
