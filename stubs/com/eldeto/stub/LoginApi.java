/*
 * Fund server stand-in (see FundServer): the endpoints of login, captcha, dictionary, reminders and questionnaire.
 */
package com.eldeto.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoginApi {

    /** dictname -> entries {id, name}; "" is the list of identity types. Other areas may add theirs. */
    static final Map<String, List<Map<String, String>>> dictionaries = new HashMap<>();
    /** pageType -> reminders; pageTypes without their own get the general ones under "". */
    static final Map<String, List<Map<String, String>>> reminders = new HashMap<>();
    /** The questionnaire: groups {quesType, quesmes[{quesId, quesMes, quesType, answerList[...]}]}. */
    static final List<Map<String, Object>> questions = new ArrayList<>();
    /** Submitted questionnaires, newest last. */
    public static final List<Map<String, String>> answerSheets = new ArrayList<>();

    private static final Random RANDOM = new Random();

    static {
        dictionaries.put("", entries("1:护照", "0:身份证", "2:军官证", "F:基金账号"));

        reminder("1", "1", "登录须知", "  请妥善保管您的登录密码，不要向他人透露。\r\n连续输错密码后需要输入验证码。");
        reminder("4", "2", "收益计算说明", "  计算结果按七日年化收益率4.8672%估算，仅供参考，不代表实际收益。");
        reminder("", "3", "风险提示", "  基金有风险，投资需谨慎。过往业绩不代表未来表现。");

        question("A", "1", "您了解过哪些理财产品？（可多选）", "a11:A.:货币基金", "a12:B.:债券基金", "a13:C.:股票基金");
        question("B", "2", "您的投资期限是？", "a21:A.:一年以内", "a22:B.:一到三年", "a23:C.:三年以上");
        question("B", "3", "您能承受的最大亏损是？", "a31:A.:不能亏损", "a32:B.:10%以内", "a33:C.:10%以上");
        question("C", "4", "您对我们的服务有什么建议？");
    }

    static void register() {
        final Store store = FundServer.STORE;

        FundServer.route("queryDictionary.json", r -> {
            List<Map<String, String>> list = dictionaries.get(r.get("dictname"));
            if (list == null) throw new FundServer.Refusal("1001", "没有该字典：" + r.get("dictname"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", list.size());
            body.put("identity", list);
            return FundServer.ok(body);
        });

        FundServer.route("pictureCheckCode.jpeg", r -> {
            String session = r.cookies.get("JSESSIONID");
            boolean fresh = session == null || session.isEmpty();
            if (fresh) session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            String code = String.format("%04d", RANDOM.nextInt(10000));
            store.captchas.put(session, code);
            FundServer.Reply reply = new FundServer.Reply(drawCode(code), "image/jpeg");
            if (fresh) reply.headers.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
            return reply;
        });

        FundServer.route("login.json", r -> {
            // a captcha drawn for this browser session must be answered
            String expected = store.captchas.get(r.cookies.get("JSESSIONID"));
            if (expected != null && !expected.equalsIgnoreCase(r.get("identifying_code").trim())) {
                throw new FundServer.Refusal("1003", "验证码错误，请重新输入");
            }
            Map<String, String> customer = null;
            if ("1".equals(r.get("login_type"))) {
                for (Map<String, String> c : store.customers) {
                    if (c.get("fundacco").equals(r.get("identityno"))) customer = c;
                }
            } else {
                customer = store.findCustomer(r.get("identity_type"), r.get("identityno"));
            }
            if (customer == null || !customer.get("password").equals(r.get("password"))) {
                throw new FundServer.Refusal("1002", "证件号码或密码错误");
            }
            store.captchas.remove(r.cookies.get("JSESSIONID"));
            String sessionkey = UUID.randomUUID().toString().replace("-", "");
            store.sessions.put(sessionkey, customer);

            Map<String, String> userInfo = new LinkedHashMap<>(customer);
            userInfo.remove("password");
            userInfo.remove("tradepassword");
            for (Map<String, String> type : dictionaries.get("")) {
                if (type.get("id").equals(customer.get("id_type"))) userInfo.put("id_typeName", type.get("name"));
            }
            Map<String, Object> agent = new LinkedHashMap<>();
            agent.put("sessionkey", sessionkey);
            agent.put("user_info", userInfo);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", 1);
            body.put("user_agent", Arrays.asList(agent));
            return FundServer.ok(body);
        });

        FundServer.route("queryReminder.json", r -> {
            List<Map<String, String>> list = reminders.get(r.get("pageType"));
            if (list == null) list = reminders.get("");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", String.valueOf(list.size()));
            body.put("reminder", list);
            return FundServer.ok(body);
        });

        FundServer.route("queryQuestionlist.json", r -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", String.valueOf(questions.size()));
            body.put("questions", questions);
            return FundServer.ok(body);
        });

        FundServer.route("modifyAnswer.json", r -> {
            // quesAnswer<type>={quesId:,:answer_answer#,#quesId:,:answer}
            Map<String, String> sheet = new LinkedHashMap<>();
            for (Map<String, Object> group : questions) {
                String type = (String) group.get("quesType");
                Map<String, String> given = new HashMap<>();
                String value = r.get("quesAnswer" + type).replaceAll("^\\{|\\}$", "");
                for (String item : value.split("#,#")) {
                    String[] parts = item.split(":,:", 2);
                    if (parts.length == 2) given.put(parts[0], parts[1]);
                }
                for (Object q : (List<?>) group.get("quesmes")) {
                    String id = (String) ((Map<?, ?>) q).get("quesId");
                    String answer = given.get(id);
                    if (answer == null || answer.isEmpty()) {
                        throw new FundServer.Refusal("1005", "问题" + id + "还没有作答");
                    }
                    sheet.put(id, answer);
                }
            }
            for (String field : new String[]{"customerappellation", "telephone", "identityNo"}) {
                if (r.get(field).trim().isEmpty()) throw new FundServer.Refusal("1006", "请填写个人信息");
                sheet.put(field, r.get(field));
            }
            sheet.put("adTitle", r.get("adTitle"));
            answerSheets.add(sheet);
            return FundServer.ok(null);
        });
    }

    /** A dictionary list from "id:name" items. */
    static List<Map<String, String>> entries(String... idNames) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String s : idNames) {
            Map<String, String> e = new LinkedHashMap<>();
            e.put("id", s.substring(0, s.indexOf(':')));
            e.put("name", s.substring(s.indexOf(':') + 1));
            list.add(e);
        }
        return list;
    }

    private static void reminder(String pageType, String id, String title, String content) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("reminderId", id);
        r.put("reminderContentId", id);
        r.put("pageType", pageType);
        r.put("reminderTitle", title);
        r.put("reminderContent", content);
        reminders.computeIfAbsent(pageType, k -> new ArrayList<>()).add(r);
    }

    /** Adds a question to its type's group; each answer is "answerId:answerShowId:answerContent". */
    @SuppressWarnings("unchecked")
    private static void question(String type, String id, String text, String... answers) {
        Map<String, Object> group = null;
        for (Map<String, Object> g : questions) {
            if (g.get("quesType").equals(type)) group = g;
        }
        if (group == null) {
            group = new LinkedHashMap<>();
            group.put("quesType", type);
            group.put("quesmes", new ArrayList<Map<String, Object>>());
            questions.add(group);
        }
        List<Map<String, String>> answerList = new ArrayList<>();
        for (String a : answers) {
            String[] parts = a.split(":", 3);
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("answerId", parts[0]);
            answer.put("answerShowId", parts[1]);
            answer.put("answerContent", parts[2]);
            answerList.add(answer);
        }
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("quesId", id);
        q.put("quesMes", text);
        q.put("quesType", type);
        q.put("answerList", answerList);
        List<Map<String, Object>> quesmes = (List<Map<String, Object>>) group.get("quesmes");
        quesmes.add(q);
        group.put("sumQuestion" + type, String.valueOf(quesmes.size()));
    }

    /** The code as four seven-segment digits, dark on a light ground, as a JPEG. */
    private static byte[] drawCode(String code) throws Exception {
        // segments a b c d e f g of each digit 0-9
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEE, 0xEE, 0xE0));
        g.fillRect(0, 0, 96, 36);
        g.setColor(new Color(0x20, 0x30, 0x80));
        for (int i = 0; i < code.length(); i++) {
            int m = masks[code.charAt(i) - '0'], x = 8 + i * 22, y = 6, w = 14, h = 12, t = 3;
            if ((m & 1) != 0) g.fillRect(x, y, w, t);
            if ((m & 2) != 0) g.fillRect(x + w - t, y, t, h);
            if ((m & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((m & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((m & 16) != 0) g.fillRect(x, y + h, t, h);
            if ((m & 32) != 0) g.fillRect(x, y, t, h);
            if ((m & 64) != 0) g.fillRect(x, y + h - 1, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
