/*
 * Fund server stand-in (see FundServer): the endpoints of account opening and the risk survey.
 * An opening goes through an application per identity number: the SMS code is checked
 * (mobileAuthCodeValidate / verifyMessage), the card is checked (validateSignature for bank 002,
 * the ChinaPay order for other banks, verifyMessage for AllInPay banks), then openAcco / payOpenacco
 * make a Store customer who can log in with the trade password.
 */
package com.eldeto.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.Gson;

class RegistrationApi {

    private static final Random RANDOM = new Random();
    /** bankserial, bankname, capitalmode ("M": AllInPay, SMS path; others ChinaPay / bank 002). */
    static final String[][] BANKS = {
            {"002", "工商银行", "4"}, {"003", "农业银行", "B"}, {"005", "建设银行", "B"},
            {"004", "中国银行", "M"}, {"011", "交通银行", "M"}, {"012", "招商银行", "M"},
            {"014", "民生银行", "M"}, {"017", "光大银行", "M"}, {"020", "广发银行", "M"},
            {"932", "平安银行", "M"}};
    static final List<String> WEAK_PASSWORDS = Arrays.asList(
            "123123", "112233", "121212", "123321", "abc123", "abcabc", "a12345", "qwe123", "5201314", "520520");
    static final String[] RISK_NAMES = {"", "保守型", "稳健型", "平衡型", "成长型", "进取型"};
    /** The risk questionnaire: qno, title, then answers as "code:label". */
    static final String[][] RISK_QUESTIONS = {
            {"1001", "您的年龄是？", "1:A. 60岁以上", "2:B. 46-60岁", "3:C. 31-45岁", "4:D. 30岁以下"},
            {"1002", "您的家庭年收入是？", "1:A. 10万元以下", "2:B. 10-30万元", "3:C. 30-100万元", "4:D. 100万元以上"},
            {"1003", "您的投资经验有多久？", "1:A. 没有经验", "2:B. 1-3年", "3:C. 3-5年", "4:D. 5年以上"},
            {"1004", "您投资的主要目的是？", "1:A. 资产保值", "2:B. 稳定增值", "3:C. 较高收益", "4:D. 高收益"},
            {"1005", "您计划的投资期限是？", "1:A. 1年以内", "2:B. 1-3年", "3:C. 3-5年", "4:D. 5年以上"},
            {"1006", "您能承受的最大亏损是？", "1:A. 不能亏损", "2:B. 10%以内", "3:C. 10%-30%", "4:D. 30%以上"},
            {"1007", "投资占您家庭资产的比例是？", "1:A. 10%以下", "2:B. 10%-25%", "3:C. 25%-50%", "4:D. 50%以上"},
            {"1008", "您了解的投资产品有？", "1:A. 存款", "2:B. 债券、货币基金", "3:C. 股票、混合基金", "4:D. 期货、衍生品"},
            {"1009", "市场下跌20%时您会？", "1:A. 全部卖出", "2:B. 卖出部分", "3:C. 继续持有", "4:D. 逢低买入"},
            {"1010", "您更看重的是？", "1:A. 本金安全", "2:B. 收益稳定", "3:C. 收益与风险平衡", "4:D. 收益最大化"}};

    /** identityno -> the opening in progress: the fields sent so far plus "codeOk" / "cardOk" / "signed". */
    static final Map<String, Map<String, String>> applications = new HashMap<>();
    /** merOrderId -> ChinaPay card-check order (the creditpaymentss entry it answers with). */
    static final Map<String, Map<String, String>> chinaPayOrders = new HashMap<>();
    /** accoreqserial -> AllInPay request {mobile, identityno, bankacco, bankserial}. */
    static final Map<String, Map<String, String>> allInRequests = new HashMap<>();

    static void register() {
        final Store store = FundServer.STORE;

        LoginApi.dictionaries.put("性别", LoginApi.entries("0:男", "1:女"));
        LoginApi.dictionaries.put("职业", LoginApi.entries("01:国家机关、事业单位", "02:企业职员", "03:专业技术人员",
                "04:个体经营者", "05:学生", "06:退休人员", "99:其他"));
        LoginApi.dictionaries.put("省份", LoginApi.entries("11:北京市", "31:上海市", "44:广东省"));
        LoginApi.dictionaries.put("11城市", LoginApi.entries("1101:北京市"));
        LoginApi.dictionaries.put("31城市", LoginApi.entries("3101:上海市"));
        LoginApi.dictionaries.put("44城市", LoginApi.entries("4401:广州市", "4403:深圳市", "4404:珠海市"));

        FundServer.route("queryAllBank.json", r -> {
            List<Map<String, String>> banks = new ArrayList<>();
            for (String[] b : BANKS) {
                Map<String, String> bank = new LinkedHashMap<>();
                bank.put("bankserial", b[0]);
                bank.put("bankname", b[1]);
                bank.put("capitalmode", b[2]);
                bank.put("alias", b[1]);
                bank.put("capitalmode_prefix", b[2]);
                banks.add(bank);
            }
            return FundServer.ok(list("bank_list", banks));
        });

        // SMS code for an opening (bank 002 and ChinaPay banks)
        FundServer.route("mobileSend.json", r -> {
            String mobile = r.get("mobile");
            checkMobile(mobile);
            if (store.findCustomer(r.get("identity_type"), r.get("identityno")) != null) {
                throw new FundServer.Refusal("2001", "该证件已开户，请直接登录");
            }
            Map<String, String> a = application(r.get("identityno"));
            a.put("identity_type", r.get("identity_type"));
            a.put("mobile", mobile);
            a.remove("codeOk");
            // The new code is only kept in store.smsCodes and no message is sent to the phone in
            // this stub, unlike a real account-opening server, which texts the code to the mobile
            // number.
            store.smsCodes.put(mobile, newCode());
            return FundServer.ok(null);
        });

        FundServer.route("mobileAuthCodeValidate.json", r -> {
            Map<String, String> a = applications.get(r.get("identityno"));
            String code = store.smsCodes.get(r.get("mobile"));
            if (a == null || !r.get("mobile").equals(a.get("mobile"))) {
                throw new FundServer.Refusal("2002", "请先获取验证码");
            }
            if (code == null || !code.equals(r.get("authcode").trim())) {
                throw new FundServer.Refusal("2003", "验证码错误，请重新输入");
            }
            store.smsCodes.remove(r.get("mobile"));
            a.put("codeOk", "1");
            return FundServer.ok(null);
        });

        // bank 002: name, card and phone are checked against the bank
        FundServer.route("validateSignature.json", r -> {
            Map<String, String> a = verifiedApplication(r.get("identityno"));
            // No bank is asked in this stub: only the card number's format and a non-empty name
            // are checked, and the phone is not compared at all. A real bank check can refuse a
            // name, card and phone that do not belong together.
            checkCard(r.get("bankacco"));
            if (r.get("customerappellation").trim().isEmpty()) throw new FundServer.Refusal("2005", "请填写姓名");
            a.put("customerappellation", r.get("customerappellation"));
            a.put("bankacco", r.get("bankacco"));
            a.put("bankserial", "002");
            a.put("signed", "1");
            return FundServer.ok(null);
        });

        // ChinaPay card check: the order the SDK is started with (opening and add-card)
        FundServer.route("chinapayOpenacco.json", r -> {
            String identityType = r.get("identitytype");
            if ("OPENTRADEACCO".equals(r.get("busintype"))) {
                Map<String, String> c = store.customer(r);
                if (!c.get("idno").equalsIgnoreCase(r.get("identityno"))) {
                    throw new FundServer.Refusal("1014", "证件号码与登录客户不符");
                }
                identityType = c.get("id_type");
            } else {
                verifiedApplication(r.get("identityno"));
            }
            checkCard(r.get("bankacco"));
            String orderId = store.nextSerial();
            Map<String, String> order = new LinkedHashMap<>();
            order.put("orderid", orderId);
            order.put("cpflag", "1");
            order.put("bankname", r.get("bankname"));
            order.put("bankacco", r.get("bankacco"));
            order.put("capitalmode", "B");
            order.put("bankserial", r.get("bankserial"));
            order.put("customerappellation", r.get("customerappellation"));
            order.put("accoreqserial", orderId);
            order.put("yinliancdcard", r.get("bankacco"));
            order.put("identity_type", identityType);
            order.put("identityno", r.get("identityno"));
            order.put("detailcapitalmode", "01");
            order.put("custstat", "0");
            order.put("custcardstat", "0");
            chinaPayOrders.put(orderId, order);
            Map<String, String> xml = new LinkedHashMap<>();
            xml.put("merOrderId", orderId);
            xml.put("xmlStr", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpPay><MerOrderId>" + orderId
                    + "</MerOrderId><CardNo>" + r.get("bankacco") + "</CardNo><TransAmt>0.01</TransAmt></CpPay>");
            return FundServer.ok(list("xmlstrs", Collections.singletonList(xml)));
        });

        // the ChinaPay card-check result of an order (asked only after the SDK reported success)
        FundServer.route("queryChinaPay.json", r -> {
            Map<String, String> order = chinaPayOrders.get(r.get("merOrderId"));
            if (order == null) throw new FundServer.Refusal("2006", "没有该订单：" + r.get("merOrderId"));
            Map<String, String> a = applications.get(order.get("identityno"));
            // In this stub, any order made by chinapayOpenacco counts as a passed card check as
            // soon as it is queried. No failed or pending result is ever returned, unlike a real
            // card check, which can report one.
            if (a != null) {
                a.put("cardOk", "1");
                a.put("bankacco", order.get("bankacco"));
                a.put("bankserial", order.get("bankserial"));
            }
            Map<String, Object> body = list("creditpaymentss", Collections.singletonList(order));
            return FundServer.ok(body);
        });

        // AllInPay: SMS code sent by the bank (opening and add-card)
        FundServer.route("sendMessage.json", r -> {
            String mobile = r.get("mobile");
            checkMobile(mobile);
            checkCard(r.get("bankacco"));
            String serial = store.nextSerial();
            Map<String, String> request = new LinkedHashMap<>();
            request.put("mobile", mobile);
            request.put("identityno", r.get("identityno"));
            request.put("bankacco", r.get("bankacco"));
            request.put("bankserial", r.get("bankserial"));
            allInRequests.put(serial, request);
            // As in mobileSend, the code is only stored for verifyMessage to compare and is not
            // sent by any bank in this stub, although the reply says it has been sent.
            store.smsCodes.put(mobile, newCode());
            Map<String, String> send = new LinkedHashMap<>();
            send.put("accoreqserial", serial);
            send.put("message", "短信验证码已发送");
            send.put("banksessionid", "S" + serial);
            return FundServer.ok(list("bank_send", Collections.singletonList(send)));
        });

        // AllInPay opening: the identity must not have an account yet
        FundServer.route("queryOffLineIsOpenAccount.json", r -> {
            if (r.get("identityno").trim().isEmpty()) throw new FundServer.Refusal("2007", "请填写证件号码");
            if (store.findCustomer(r.get("identitytype"), r.get("identityno")) != null) {
                throw new FundServer.Refusal("2001", "该证件已开户，请直接登录");
            }
            return FundServer.ok(null);
        });

        FundServer.route("verifyMessage.json", r -> {
            Map<String, String> request = allInRequests.get(r.get("accoreqserial"));
            if (request == null || !request.get("mobile").equals(r.get("mobile"))
                    || !request.get("bankacco").equals(r.get("bankacco"))) {
                throw new FundServer.Refusal("2002", "请先获取验证码");
            }
            String code = store.smsCodes.get(r.get("mobile"));
            if (code == null || !code.equals(r.get("mobileauthcode").trim())) {
                throw new FundServer.Refusal("2003", "验证码错误，请重新输入");
            }
            store.smsCodes.remove(r.get("mobile"));
            allInRequests.remove(r.get("accoreqserial"));
            if (store.findCustomer(r.get("identitytype"), r.get("identityno")) == null) {
                Map<String, String> a = application(r.get("identityno"));
                a.put("identity_type", r.get("identitytype"));
                a.put("mobile", r.get("mobile"));
                a.put("bankacco", r.get("bankacco"));
                a.put("bankserial", r.get("bankserial"));
                a.put("codeOk", "1");
                a.put("cardOk", "1");
            }
            Map<String, String> check = new LinkedHashMap<>();
            check.put("yinliancdcard", r.get("bankacco"));
            check.put("bankreturnpacket", "");
            return FundServer.ok(list("bank_send", Collections.singletonList(check)));
        });

        FundServer.route("checkWeakPwd.json", r -> {
            checkPassword(r.get("identityno"), password(r.get("tradepassword")));
            return FundServer.ok(null);
        });

        // bank 002 opening
        FundServer.route("openAcco.json", r -> {
            Map<String, String> a = applications.get(r.get("identityno"));
            if (a == null || a.get("signed") == null || !r.get("bankacco").equals(a.get("bankacco"))) {
                throw new FundServer.Refusal("2008", "身份验证未通过，请重新开户");
            }
            Map<String, String> c = open(store, r, a, r.get("mobile"), "4", "快捷支付");
            c.put("birthday", r.get("birthday"));
            return FundServer.ok(null);
        });

        // ChinaPay / AllInPay opening
        FundServer.route("payOpenacco.json", r -> {
            Map<String, String> a = applications.get(r.get("identityno"));
            if (a == null || a.get("cardOk") == null || !r.get("bankacco").equals(a.get("bankacco"))) {
                throw new FundServer.Refusal("2009", "银行卡验证未通过，请重新开户");
            }
            String mode = r.get("capitalmode");
            Map<String, String> c = open(store, r, a, r.get("handset"), mode, "M".equals(mode) ? "通联支付" : "银联支付");
            if (!r.get("recommender").isEmpty()) c.put("recommender", r.get("recommender"));
            return FundServer.ok(null);
        });

        FundServer.route("getRriskinfo.json", r -> {
            Map<String, String> c = store.customer(r);
            Map<String, String> answers = riskAnswers(c);
            List<Map<String, Object>> questions = new ArrayList<>();
            for (String[] q : RISK_QUESTIONS) {
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("qno", q[0]);
                question.put("qtitle", q[1]);
                // never answered: the screen shows the last answer chosen, so that is the answer
                String last = q[q.length - 1];
                question.put("qanswer", answers.containsKey(q[0]) ? answers.get(q[0]) : last.substring(0, last.indexOf(':')));
                List<Map<String, String>> items = new ArrayList<>();
                for (int i = 2; i < q.length; i++) {
                    Map<String, String> item = new LinkedHashMap<>();
                    // the app shows "id" on the radio button and submits "name"
                    item.put("id", q[i].substring(q[i].indexOf(':') + 1));
                    item.put("name", q[i].substring(0, q[i].indexOf(':')));
                    items.add(item);
                }
                question.put("qitem", items);
                questions.add(question);
            }
            return FundServer.ok(list("risklist", questions));
        });

        FundServer.route("modifyRiskinfo.json", r -> {
            Map<String, String> c = store.customer(r);
            if (!c.get("idno").equalsIgnoreCase(r.get("identityno"))) {
                throw new FundServer.Refusal("1014", "证件号码与登录客户不符");
            }
            Map<?, ?> sent;
            try {
                sent = new Gson().fromJson(r.get("qnoandanswer"), Map.class);
            } catch (RuntimeException e) {
                sent = null;
            }
            if (sent == null) throw new FundServer.Refusal("2010", "答案格式错误");
            int score = 0;
            Map<String, String> answers = new LinkedHashMap<>();
            for (int i = 0; i < RISK_QUESTIONS.length; i++) {
                String[] q = RISK_QUESTIONS[i];
                Object answer = sent.get(q[0]);
                String code = answer == null ? "" : answer.toString();
                boolean valid = false;
                for (int j = 2; j < q.length; j++) valid |= q[j].startsWith(code + ":");
                if (code.isEmpty() || !valid) throw new FundServer.Refusal("2011", "第" + (i + 1) + "题还没有作答");
                answers.put(q[0], code);
                score += Integer.parseInt(code);
            }
            // 10 questions of 1-4 points: 10-15 保守, 16-21 稳健, 22-27 平衡, 28-33 成长, 34-40 进取
            int level = Math.min(5, 1 + (score - 10) / 6);
            c.put("riskability", String.valueOf(level));
            c.put("riskabilityName", RISK_NAMES[level]);
            c.put("riskanswers", new Gson().toJson(answers));
            Map<String, String> info = new LinkedHashMap<>();
            info.put("riskability", String.valueOf(level));
            info.put("riskabilityName", RISK_NAMES[level]);
            info.put("questionpoint", String.valueOf(score));
            return FundServer.ok(list("riskinfo", Collections.singletonList(info)));
        });
    }

    /** Makes the customer, its bank card (trade account) and ends the application. */
    private static Map<String, String> open(Store store, FundServer.Request r, Map<String, String> a, String mobile,
                                            String mode, String modeName) throws Exception {
        String idType = r.get("identity_type");
        String idno = r.get("identityno");
        if (store.findCustomer(idType, idno) != null) throw new FundServer.Refusal("2001", "该证件已开户，请直接登录");
        String password = password(r.get("tradepassword"));
        checkPassword(idno, password);
        if (r.get("customerappellation").trim().isEmpty()) throw new FundServer.Refusal("2005", "请填写姓名");
        if (r.get("sex").isEmpty() || r.get("workcode").isEmpty() || r.get("communicationaddr").isEmpty()) {
            throw new FundServer.Refusal("2012", "请完整填写开户资料");
        }
        Map<String, String> c = store.customer(r.get("customerappellation"), idType, idno, password, mobile);
        c.put("sexid", r.get("sex"));
        c.put("sex", "0".equals(r.get("sex")) ? "男" : "女");
        c.put("workcode", r.get("workcode"));
        c.put("communicationaddr", r.get("communicationaddr"));
        c.put("email", r.get("email"));
        c.put("zipcode", r.get("zipcode"));
        c.put("riskabilityName", RISK_NAMES[1]);
        Map<String, String> card = new LinkedHashMap<>();
        card.put("tradeacco", store.nextSerial());
        card.put("bankname", r.get("bankname"));
        card.put("bankacco", r.get("bankacco"));
        card.put("bankserial", a.get("bankserial"));
        card.put("capitalmode_id", mode);
        card.put("capitalmode", modeName);
        card.put("state", "0");
        card.put("idno", idno);
        card.put("fundacco", c.get("fundacco"));
        store.tradeAccounts.get(c.get("custno")).add(card);
        applications.remove(idno);
        return c;
    }

    private static Map<String, String> application(String idno) throws FundServer.Refusal {
        if (idno.trim().isEmpty()) throw new FundServer.Refusal("2007", "请填写证件号码");
        return applications.computeIfAbsent(idno, k -> new LinkedHashMap<>());
    }

    private static Map<String, String> verifiedApplication(String idno) throws FundServer.Refusal {
        Map<String, String> a = applications.get(idno);
        if (a == null || a.get("codeOk") == null) throw new FundServer.Refusal("2004", "请先完成短信验证");
        return a;
    }

    private static void checkMobile(String mobile) throws FundServer.Refusal {
        if (!mobile.matches("1\\d{10}")) throw new FundServer.Refusal("1010", "手机号码格式不正确");
    }

    private static void checkCard(String bankacco) throws FundServer.Refusal {
        if (!bankacco.matches("\\d{12,19}")) throw new FundServer.Refusal("2013", "银行卡号格式不正确");
    }

    /** The app sends the password plain, or RSA-encrypted (hex) in its test mode. */
    private static String password(String sent) throws Exception {
        return sent.matches("[0-9a-fA-F]{256}") ? Store.decrypt(sent) : sent;
    }

    private static void checkPassword(String idno, String password) throws FundServer.Refusal {
        if (!password.matches("[0-9a-zA-Z]{6,8}")) throw new FundServer.Refusal("2014", "交易密码必须为6-8位数字和字母");
        if (WEAK_PASSWORDS.contains(password.toLowerCase()) || idno.toLowerCase().contains(password.toLowerCase())) {
            throw new FundServer.Refusal("2015", "交易密码过于简单，请重新设置");
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> riskAnswers(Map<String, String> c) {
        String saved = c.get("riskanswers");
        return saved == null ? new HashMap<>() : new Gson().fromJson(saved, Map.class);
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static Map<String, Object> list(String key, List<?> rows) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("total_records", rows.size());
        body.put(key, rows);
        return body;
    }
}
