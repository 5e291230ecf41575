/*
 * Drives the account-opening flow through its real screens under Robolectric, from the login
 * screen's open-account button, through step 1 (card, name, certificate, mobile, SMS code) and
 * step 2 (dictionary pickers, birthday, address, password), to the success screen. Each test then
 * checks what FundServer.STORE recorded. The store is shared by every test in the class, so each
 * test uses its own certificate number and mobile. One path sends the card check through the
 * ChinaPay SDK, whose result is read from the static Utils.payResult when the step-1 screen
 * resumes. For that reason the step-1 screen is kept under an ActivityController that the tests
 * pause and resume by hand.
 */
package com.eldeto.registration;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.eldeto.AppTestSupport;
import com.eldeto.IcbcAppcation;
import com.eldeto.R;
import com.eldeto.login.LoginActivity;
import com.eldeto.otheractivity.WebViewActivity;
import com.eldeto.stub.FundServer;
import com.eldeto.tools.CaptureActivity;
import com.eldeto.tools.CryptoUtil;
import com.eldeto.view.WheelView;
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
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private ActivityController<RegisteredActivity> controller;

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test needs the server's data or its SMS codes.
        AppTestSupport.server();
    }

    @Before
    @After
    public void close() {
        // Clears the static pay result on both sides of every test, so a "paid" answer set by one
        // test cannot open step 2 in the next.
        Utils.payResult = null;
        if (controller != null) controller.pause().stop().destroy();
        AppTestSupport.closeAll();
    }

    /** Step 1 as a new user reaches it: the login screen's "开户" button. */
    private RegisteredActivity openRegistration() {
        final IcbcAppcation app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        LoginActivity login = start(LoginActivity.class);
        // The open-account button is tapped only after the application has loaded its identities,
        // which the step-1 screen's certificate picker relies on.
        waitFor(() -> app.identities != null && !app.identities.isEmpty());
        tap(login, R.id.btn_registered);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisteredActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from the exact intent the login screen started, through a controller
        // rather than start(), so its lifecycle stays in the test's hands.
        controller = Robolectric.buildActivity(RegisteredActivity.class, intent).setup();
        final RegisteredActivity reg = controller.get();
        // The default bank is set asynchronously, so the button labels are checked only once
        // selectedBank is known.
        waitFor(() -> reg.selectedBank != null);
        assertEquals("工商银行", text(reg, R.id.bank_button));
        assertEquals("身份证", text(reg, R.id.certificate_button));
        return reg;
    }

    /**
     * Scrolls the wheel item by item and compares the displayed text, because the tests know the
     * labels but not their positions. Only indices 0 to 39 are tried, so a label further down
     * fails the test as if it were missing.
     */
    private static void choose(WheelView wheel, String item) {
        for (int i = 0; i < 40; i++) {
            wheel.setCurrentItem(i);
            if (item.equals(wheel.getItemText().toString())) return;
        }
        fail("no " + item + " in the picker");
    }

    /**
     * Opens the picker behind a step-1 button, selects the label, confirms, and checks that the
     * button now shows it. The confirm button is looked up in the popup's own content view because
     * it is not part of the activity's layout.
     */
    private static void pick(RegisteredActivity reg, int button, String item) {
        tap(reg, button);
        choose(reg.wheelView, item);
        reg.pickerWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(item, text(reg, button));
    }

    private static void fillStep1(RegisteredActivity reg, String name, String idno, String card, String mobile) {
        type(reg, R.id.bank_number_edittext, card);
        type(reg, R.id.real_name_edittext, name);
        type(reg, R.id.certificate_edittext, idno);
        type(reg, R.id.mobile_edittext, mobile);
    }

    /** Taps "发送验证码" and returns the code the stand-in texted to the phone. */
    private static String sendCode(RegisteredActivity reg, String mobile) {
        // The code only exists on the server after the screen's request has succeeded. Waiting for
        // the "check your SMS" alert ensures the map lookup below does not return null.
        tap(reg, R.id.send_code_button);
        waitFor(() -> "请注意查收您的短信".equals(alertMessage()));
        // SMS codes are keyed by mobile number, which is why each test uses a different number.
        return FundServer.STORE.smsCodes.get(mobile);
    }

    private static void popupOk(android.widget.PopupWindow popup) {
        // The same OK button id is used in every step-2 picker popup.
        popup.getContentView().findViewById(R.id.pop_time_select_ok_bt).performClick();
    }

    /** Step 2: the pickers from the dictionaries, long-term certificate, address and password. */
    private static void fillStep2(final FillInfoActivity fill, String password) {
        // Dictionaries 1, 2 and 6 back the pickers used below. Tapping a picker before its
        // dictionary arrives would leave the wheel empty, and choose() would then fail.
        waitFor(() -> fill.dictionaryMap.containsKey(1) && fill.dictionaryMap.containsKey(2)
                && fill.dictionaryMap.containsKey(6));
        // The sex button is disabled when step 1 already fixed the sex (see the passport test), so
        // it is only picked here when it is still open.
        if (fill.sexButton.isEnabled()) {
            tap(fill, R.id.account_fill_info_sex);
            choose(fill.sexWheel, "女");
            popupOk(fill.sexPopup);
            assertEquals("女", text(fill, R.id.account_fill_info_sex));
        }
        tap(fill, R.id.account_fill_info_job);
        choose(fill.jobWheel, "企业职员");
        popupOk(fill.jobPopup);
        tap(fill, R.id.account_fill_info_province);
        choose(fill.provinceWheel, "广东省");
        popupOk(fill.provincePopup);
        // Choosing a province loads its cities into dictionary 3. The city picker must wait for
        // that load, or it would have nothing to offer.
        waitFor(() -> fill.dictionaryMap.get(3) != null && !fill.dictionaryMap.get(3).isEmpty());
        tap(fill, R.id.account_fill_info_city);
        choose(fill.cityWheel, "深圳市");
        popupOk(fill.cityPopup);
        assertEquals("深圳市", text(fill, R.id.account_fill_info_city));
        ((CheckBox) fill.findViewById(R.id.account_fill_info_expire_date_long_forver)).setChecked(true);
        type(fill, R.id.account_fill_info_address, "深圳市福田区示例路1号");
        type(fill, R.id.account_fill_info_zip_code, "518000");
        type(fill, R.id.account_fill_info_email, "user@mail.example");
        type(fill, R.id.account_fill_info_pwd, password);
        type(fill, R.id.account_fill_info_pwd_again, password);
    }

    private static RegisteredSucceedActivity submitStep2(FillInfoActivity fill) {
        tap(fill, R.id.account_fill_info_submit);
        return waitForNext(fill, RegisteredSucceedActivity.class);
    }

    @Test
    public void bank002OpeningThenTheNewCustomerLogsIn() {
        RegisteredActivity reg = openRegistration();
        // Uses the default bank and the default certificate type left by openRegistration, so no
        // picker is touched in step 1.
        fillStep1(reg, "王五", "110101198501011230", "6222020000005678", "13900000001");
        type(reg, R.id.auth_code_edittext, sendCode(reg, "13900000001"));
        tap(reg, R.id.submit_button);
        FillInfoActivity fill = waitForNext(reg, FillInfoActivity.class);
        assertEquals("王五", text(fill, R.id.account_fill_info_name));
        assertEquals("13900000001", text(fill, R.id.account_fill_info_phone));
        // an ID card gives the birthday
        assertEquals("1985-01-01", text(fill, R.id.account_fill_info_birthday));
        fillStep2(fill, "a1b2c3");
        RegisteredSucceedActivity success = submitStep2(fill);

        // Customers are looked up by certificate type and number. Type "0" goes with the ID card
        // here, and "1" with the passport in the next test.
        Map<String, String> customer = FundServer.STORE.findCustomer("0", "110101198501011230");
        assertEquals("王五", customer.get("customerappellation"));
        assertEquals("1", customer.get("sexid"));
        // The birthday is read from the ID number itself: characters 7 to 14 of the ID used above
        // give 19850101, which the screen showed as 1985-01-01.
        assertEquals("19850101", customer.get("birthday"));
        // The new trade account records the default bank of step 1, serial 002, as the customer's
        // first card.
        assertEquals("002", FundServer.STORE.tradeAccounts.get(customer.get("custno")).get(0).get("bankserial"));

        // Logging in from the success screen closes it and opens the login screen. The new
        // customer then signs in with the certificate number and the step-2 password.
        tap(success, R.id.login_button);
        assertTrue(success.isFinishing());
        LoginActivity login = next(success, LoginActivity.class);
        type(login, R.id.et_fundaccount_loginuser, "110101198501011230");
        type(login, R.id.et_fundaccount_loginpassword, "a1b2c3");
        tap(login, R.id.btn_fundaccount_login);
        final IcbcAppcation app = (IcbcAppcation) RuntimeEnvironment.getApplication();
        // Login completes asynchronously, so the test waits until the application's userInfo
        // belongs to the new customer.
        waitFor(() -> app.userInfo != null && "110101198501011230".equals(app.userInfo.idno));
        assertEquals("王五", app.userInfo.customerappellation);
    }

    @Test
    public void chinaPayOpeningWithAPassport() {
        final RegisteredActivity reg = openRegistration();
        // Switching to a passport makes the sex row appear in step 1, because an ID number can no
        // longer supply the sex.
        pick(reg, R.id.certificate_button, "护照");
        pick(reg, R.id.bank_button, "农业银行");
        assertEquals(android.view.View.VISIBLE, reg.findViewById(R.id.sex_layout).getVisibility());
        pick(reg, R.id.sex_button, "男");
        fillStep1(reg, "Anna Berg", "E12345678", "6228480000001111", "13900000002");
        type(reg, R.id.auth_code_edittext, sendCode(reg, "13900000002"));
        tap(reg, R.id.submit_button);

        // the card check goes through the ChinaPay SDK, which answers unpaid
        Initialize pay = waitForNext(reg, Initialize.class);
        // With no pay result set, the SDK reports unpaid, and the test then finishes the SDK
        // screen by hand.
        assertEquals(Utils.UNPAID, Utils.getPayResult());
        // The pay result is checked when the step-1 screen resumes. Pausing and resuming it stands
        // for returning from the SDK screen.
        controller.pause().resume();
        assertEquals("银联认证失败", ShadowToast.getTextOfLatestToast());
        // An unpaid check must not advance to step 2.
        assertNull(shadowOf(reg).getNextStartedActivity());
        pay.finish();

        // paid (only a test can say so): the result query opens step 2 with the card
        Utils.payResult = "PayResult=0000";
        controller.pause().resume();
        final FillInfoActivity fill = waitForNext(reg, FillInfoActivity.class);
        // Cleared at once so no later resume in this test sees a paid result.
        Utils.payResult = null;
        assertEquals("男", text(fill, R.id.account_fill_info_sex));
        // The sex chosen in step 1 is carried over and locked, so fillStep2 skips its picker.
        assertFalse(fill.findViewById(R.id.account_fill_info_sex).isEnabled());

        // no ID card: the birthday is picked from the date wheels
        tap(fill, R.id.account_fill_info_birthday);
        // The year wheel's item index equals the year, and months count from 0. Index 2000 with
        // month 1 is February of a leap year, so the day wheel must offer 29 days.
        fill.yearWheel.setCurrentItem(2000);
        fill.monthWheel.setCurrentItem(1);
        assertEquals(29, fill.dayWheel.getViewAdapter().getItemsCount());
        fill.yearWheel.setCurrentItem(1988);
        // Month index 4 and day index 9 give the fifth month and the tenth day, so the birthday
        // field reads 1988-05-10.
        fill.monthWheel.setCurrentItem(4);
        fill.dayWheel.setCurrentItem(9);
        popupOk(fill.datePopup);
        assertEquals("1988-05-10", text(fill, R.id.account_fill_info_birthday));
        fillStep2(fill, "pass88");
        // the bean's values reach the server whole: "&" and spaces are encoded
        type(fill, R.id.account_fill_info_address, "Room 3 & 4, 示例路1号");
        // The address typed just before this call replaces the one fillStep2 entered, so the
        // stored value shows whether "&" and spaces arrive unchanged.
        submitStep2(fill);

        Map<String, String> customer = FundServer.STORE.findCustomer("1", "E12345678");
        assertEquals("Room 3 & 4, 示例路1号", customer.get("communicationaddr"));
        // This customer picked 男 in step 1, and the store records sexid "0". The ID-card customer
        // above was recorded as "1".
        assertEquals("0", customer.get("sexid"));
        Map<String, String> card = FundServer.STORE.tradeAccounts.get(customer.get("custno")).get(0);
        assertEquals("003", card.get("bankserial"));
        // The bank picked in step 1 is recorded with serial 003 and capital mode B.
        assertEquals("B", card.get("capitalmode_id"));
    }

    @Test
    public void allInPayOpeningWithAScannedIntroducer() {
        RegisteredActivity reg = openRegistration();
        pick(reg, R.id.bank_button, "中国银行");
        pick(reg, R.id.sex_button, "女");
        fillStep1(reg, "赵六", "110101199202022345", "6216610000002222", "13900000003");
        // submitting before a code was asked is refused by the screen
        type(reg, R.id.auth_code_edittext, "000000");
        // The screen rejects the submit on its own, before any request, because no code was
        // requested for this mobile yet.
        tap(reg, R.id.submit_button);
        assertEquals("请先获取验证码", alertMessage());
        type(reg, R.id.auth_code_edittext, sendCode(reg, "13900000003"));
        tap(reg, R.id.submit_button);
        FillInfoActivity fill = waitForNext(reg, FillInfoActivity.class);

        // the introducer's card (user centre's QR) is read by the scanner
        tap(fill, R.id.account_fill_info_introducer_iv);
        // The introducer icon starts the QR scanner, and the test answers on its behalf.
        Intent scan = shadowOf(fill).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Builds a vCard like the one the user centre's QR carries, with the phone field encrypted
        // by CryptoUtil. The screen is expected to show it decrypted.
        String qr = "BEGIN:VCARD\nVERSION:3.0\nICCellPhone:" + CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", "13800000000")
                + "\nN:张三\nEND:VCARD";
        // Delivers the scan result as the scanner would, under the "result" extra.
        shadowOf(fill).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", qr));
        assertEquals("13800000000", text(fill, R.id.account_fill_info_introducer));

        fillStep2(fill, "q1w2e3");
        submitStep2(fill);
        Map<String, String> customer = FundServer.STORE.findCustomer("0", "110101199202022345");
        // The decrypted introducer phone is submitted as the customer's recommender.
        assertEquals("13800000000", customer.get("recommender"));
        // With this bank the first card gets capital mode M, which the card tests treat as the SMS
        // path.
        assertEquals("M", FundServer.STORE.tradeAccounts.get(customer.get("custno")).get(0).get("capitalmode_id"));
    }

    @Test
    public void theAgreementsOpenTheirLocalPages() {
        RegisteredActivity reg = openRegistration();
        int[] links = {R.id.enterprise_agreement_text_view, R.id.electronic_agreement_text_view,
                R.id.online_agreement_text_view};
        // Pairs by index with links: each agreement text opens its own page from the app's assets.
        String[] pages = {"QYXZ.html", "DZJYFW.html", "ZXHBJJKSSH.html"};
        for (int i = 0; i < links.length; i++) {
            tap(reg, links[i]);
            WebViewActivity page = next(reg, WebViewActivity.class);
            WebView web = (WebView) page.findViewById(R.id.web_view);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // Cancel must close the page, so that next() on the following pass sees the new page
            // rather than this one.
            tap(page, R.id.cancel_button);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void stepOneRefusesMissingOrMalformedFieldsAndAWrongCode() {
        RegisteredActivity reg = openRegistration();
        tap(reg, R.id.send_code_button);
        // Fields are checked in order, card number first. Each alert below names the first field
        // that is still wrong.
        assertEquals("请填写银行卡号", alertMessage());
        type(reg, R.id.bank_number_edittext, "6222020000009999");
        tap(reg, R.id.send_code_button);
        assertEquals("请填写姓名", alertMessage());
        // The certificate number has only 17 digits, so the check passes the name and stops at the
        // ID-card length.
        fillStep1(reg, "钱七", "11010119900101123", "6222020000009999", "13900000004");
        tap(reg, R.id.send_code_button);
        assertEquals("目前开户只接受18位身份证", alertMessage());
        type(reg, R.id.certificate_edittext, "110101199001011237");
        // Ten digits, one short of a mobile number, so the mobile format check fires.
        type(reg, R.id.mobile_edittext, "1390000000");
        tap(reg, R.id.send_code_button);
        assertEquals("您输入的手机号码格式不正确", alertMessage());
        type(reg, R.id.mobile_edittext, "13900000004");
        String code = sendCode(reg, "13900000004");
        ((CheckBox) reg.findViewById(R.id.agreement_check_box)).setChecked(false);
        type(reg, R.id.auth_code_edittext, code);
        tap(reg, R.id.submit_button);
        // The agreement box is checked only on submit, after a valid code was obtained.
        assertEquals("请阅读并同意以下协议", alertMessage());
        ((CheckBox) reg.findViewById(R.id.agreement_check_box)).setChecked(true);

        // Picks a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(reg, R.id.auth_code_edittext, code.equals("000000") ? "111111" : "000000");
        tap(reg, R.id.submit_button);
        waitFor(() -> "验证码错误，请重新输入".equals(alertMessage()));
        // A wrong code is reported by the server, and the screen must stay on step 1.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void stepTwoRefusesWeakOrMismatchedPasswords() {
        // Opens step 2 directly with the extras step 1 would pass, so no SMS or card check is
        // needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInfoActivity.class)
                .putExtra("name", "孙八").putExtra("type", "0").putExtra("certificate", "身份证")
                .putExtra("certificate_account", "110101199103033456").putExtra("bankacco", "6222020000003333")
                .putExtra("phone", "13900000005");
        FillInfoActivity fill = start(FillInfoActivity.class, intent);
        fillStep2(fill, "123456");
        tap(fill, R.id.account_fill_info_submit);
        // 123456 is an arithmetic sequence. Both fields hold it, so this local rule fires before
        // the match check.
        assertEquals("密码不能为等差数列!", alertMessage());
        // 654321 now differs from the first field, so the mismatch alert follows.
        type(fill, R.id.account_fill_info_pwd_again, "654321");
        tap(fill, R.id.account_fill_info_submit);
        assertEquals("您两次输入的密码不一致，请重新输入", alertMessage());
        // the server's list of weak passwords
        type(fill, R.id.account_fill_info_pwd, "123123");
        // 123123 passes both local checks. Only the server's weak-password list rejects it, hence
        // the wait for an asynchronous alert.
        type(fill, R.id.account_fill_info_pwd_again, "123123");
        tap(fill, R.id.account_fill_info_submit);
        waitFor(() -> "交易密码过于简单，请重新设置".equals(alertMessage()));
        // A rejected password must leave no customer behind for this certificate number.
        assertNull(FundServer.STORE.findCustomer("0", "110101199103033456"));
    }

    @Test
    public void stepTwoRefusesAMinorsIdCard() {
        // An ID born ten years before the current year, on 1 January, makes the holder 10 or 11
        // years old. That is under 18 whatever the test date is.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInfoActivity.class)
                .putExtra("name", "周九").putExtra("type", "0").putExtra("certificate", "身份证")
                .putExtra("certificate_account", "110101" + year + "01014567").putExtra("bankacco", "6222020000004444")
                .putExtra("phone", "13900000006");
        FillInfoActivity fill = start(FillInfoActivity.class, intent);
        fillStep2(fill, "a1b2c3");
        tap(fill, R.id.account_fill_info_submit);
        // The age is checked on submit from the ID number, with no server call.
        assertEquals("您还未满18周岁，不能开户", alertMessage());
    }
}
