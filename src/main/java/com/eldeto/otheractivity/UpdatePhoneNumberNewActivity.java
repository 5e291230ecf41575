/*
 * Screen for changing the phone number. The send code button validates the number, starts a 120
 * second countdown and requests an SMS code with load code 222. The submit button validates the
 * number and a six-digit code, then requests the change with load code 111. Both requests carry
 * the customer number and identity data from app.userInfo, and both replies are handled in doInUI,
 * which closes the progress dialog, checks the response status and re-enables the send button on
 * failure. After a successful change, PhoneChangeDialogListener returns the saved phoneNumber as
 * the activity result.
 */
package com.eldeto.otheractivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.eldeto.AppConfig;
import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.BaseBean;
import com.eldeto.bean.LoginInfoBean;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class UpdatePhoneNumberNewActivity extends ICBCRootActivity implements View.OnClickListener {
    private EditText phoneEditText;
    private EditText codeEditText;
    /**
     * These fields are package-visible, so the countdown helper classes, which are constructed
     * with this activity, can reach them.
     */
    Button sendCodeButton;
    private Timer countdownTimer;
    String phoneNumber;
    int countdownSeconds = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new ActivityCountdownHandler(this);
    /**
     * Shown for every failed send code reply that has no server message.
     */
    private String sendFailMessage = "验证码发送失败，请重新发送！";


    private void submitNewPhoneNumber() {
        final String phoneNumber = phoneEditText.getText().toString().trim();
        // isValidPhoneNumber shows its own message on failure, so an invalid number simply ends
        // this method.
        if (this.isValidPhoneNumber(phoneNumber)) {
            String code = codeEditText.getText().toString();
            if (TextUtils.isEmpty(code)) {
                this.showMessage("请输入验证码");
            } else {
                // A code that is not six digits is rejected before any request is sent.
                if (!FundUtils.isSixDigitCode(code)) {
                    this.showMessage("您输入的验证码有误，请重新输入");
                    return;
                }
                final String url;
                Map<String, String> urlParams = new HashMap<>();
                LoginInfoBean.Body.User_agent.UserInfo userInfo = this.app.userInfo;
                urlParams.put("customerNo", userInfo.custno);
                urlParams.put("cusPhone", phoneNumber);
                // Saved before the request so that PhoneChangeDialogListener later returns the
                // number that was submitted, not whatever the input field holds when the dialog is
                // tapped.
                this.phoneNumber = phoneNumber;
                urlParams.put("smsCode", code);
                urlParams.put("identity_type", userInfo.id_type);
                urlParams.put("identityno", userInfo.idno);
                url = FundUtils.buildUrl(this, TradeUrls.modifyPhoneUrl, urlParams);
                LogUtil.info("UpdatePhoneNumberFragment", "更新手机号请求：" + TradeUrls.modifyPhoneUrl);
                this.showLoadingDialog();
                // The reply comes to doInUI with load code 111.
                this.networkRequester.load(this, AppConfig.createArgsBundle(url, 111, null));
            }
        }
    }

    //请求短信验证码
    private void requestSmsCode() {
        final String phoneNumber = phoneEditText.getText().toString().trim();
        if (this.isValidPhoneNumber(phoneNumber)) {
            // The countdown starts before the request, so every failure path in doInUI for code
            // 222 calls resetSendCodeButton to allow a resend.
            this.startCountdown();
            LoginInfoBean.Body.User_agent.UserInfo userInfo = this.app.userInfo;
            Map<String, String> urlParams = new HashMap<>();
            urlParams.put("customerNo", userInfo.custno);
            urlParams.put("cusTelephone", phoneNumber);
            urlParams.put("sendintent", "openacco");
            urlParams.put("identity_type", userInfo.id_type);
            urlParams.put("identityno", userInfo.idno);
            final String url = FundUtils.buildUrl(this, TradeUrls.smsVerificationCodeUrl, urlParams);
            LogUtil.info("UpdatePhoneNumberFragment", "发送短信验证码的请求：" + TradeUrls.smsVerificationCodeUrl);
            this.showLoadingDialog();
            this.networkRequester.load(this, AppConfig.createArgsBundle(url, 222, null));
        }
    }

    //开始倒计时
    private void startCountdown() {
        this.sendCodeButton.setBackgroundResource(R.drawable.code_bg_pressed);
        this.countdownTimer = new Timer();
        // The countdown runs for 120 seconds; the task runs first immediately and then every 1000
        // ms.
        this.countdownSeconds = 120;
        ActivityCountdownTask countdownTask = new ActivityCountdownTask(this);
        this.countdownTimer.schedule(countdownTask, 0L, 1000L);
    }

    /**
     * Cancels the timer if one exists, then restores the button's label, background and
     * clickability. It is called on failure and after a successful change.
     */
    public void resetSendCodeButton() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        this.sendCodeButton.setText("再次发送");
        this.sendCodeButton.setBackgroundResource(R.drawable.btn_code_selector_xiaodouhao);
        this.sendCodeButton.setClickable(true);
    }

    @Override
    public void doInUI(Bundle data) {
        String responseData = data.getString("responseData");
        // The dialog is closed before any parsing, so every reply, good or bad, ends the loading
        // dialog.
        this.hideProgressDialog();
        switch (data.getInt("load_code")) {
            case 111:
                //更新手机号请求
                if (TextUtils.isEmpty(responseData)) {
                    this.showServerBusyToast();
                } else {
                    BaseBean baseBean = JsonUtil.fromJson(responseData, BaseBean.class);
                    // A reply counts as valid only when it parses and has a status with a
                    // non-empty resp_code. Anything else is logged and treated as server busy.
                    if (baseBean != null && baseBean.status != null && !TextUtils.isEmpty(baseBean.status.resp_code)) {
                        // A resp_code of "0" means success. Any other code shows the server's
                        // resp_msg, or the busy toast when that message is empty.
                        if ("0".equals(baseBean.status.resp_code)) {
                            this.resetSendCodeButton();
                            // The dialog's listener sets the result and finishes this activity.
                            CustomDialog.DialogUtil.createGeneralDialog(this, "提示", "手机号修改成功！", "确定", null, new PhoneChangeDialogListener(this)).show();
                        } else if (TextUtils.isEmpty(baseBean.status.resp_msg)) {
                            this.showServerBusyToast();
                        } else {
                            this.showMessage(baseBean.status.resp_msg);
                        }
                    } else {
                        LogUtil.warn("UpdatePhoneNumberFragment", "更新手机号请求失败", new Exception());
                        this.showServerBusyToast();
                    }
                }
                break;
            case 222:
                //发送短信验证码请求
                if (TextUtils.isEmpty(responseData)) {
                    LogUtil.warn("UpdatePhoneNumberFragment", "发送短信验证码请求失败", new Exception());
                    this.showMessage(this.sendFailMessage);
                    this.resetSendCodeButton();
                } else {
                    BaseBean baseBean = JsonUtil.fromJson(responseData, BaseBean.class);
                    if (baseBean != null && baseBean.status != null && !TextUtils.isEmpty(baseBean.status.resp_code)) {
                        // On success the timer is left running; only the failures below reset the
                        // send button.
                        if ("0".equals(baseBean.status.resp_code)) {
                            this.showMessage("验证码已发送，请注意查收！");
                        } else {
                            this.resetSendCodeButton();
                            if (TextUtils.isEmpty(baseBean.status.resp_msg)) {
                                this.showMessage(this.sendFailMessage);
                            } else {
                                this.showMessage(baseBean.status.resp_msg);
                            }
                        }
                    } else {
                        LogUtil.warn("UpdatePhoneNumberFragment", "发送短信验证码请求失败", new Exception());
                        this.showMessage(this.sendFailMessage);
                        this.resetSendCodeButton();
                    }
                }
        }
    }

    /**
     * Returns false with a message for an empty number, such as "", or for one that
     * FundUtils.isPhoneNumber rejects. Otherwise it returns true and shows no message.
     */
    public boolean isValidPhoneNumber(String phoneNumber) {
        boolean result;
        if (TextUtils.isEmpty(phoneNumber)) {
            this.showMessage("请输入手机号");
            result = false;
        } else if (!FundUtils.isPhoneNumber(phoneNumber)) {
            this.showMessage("您输入的手机号有误，请重新输入");
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public void showMessage(String message) {
        // Shows a tip dialog with a single confirm button.
        CustomDialog.DialogUtil.showTipDialog(this, "提示", message, "确定");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendcodeButton:
                //发送短信验证码
                this.requestSmsCode();
                break;
            case R.id.submitButton:
                //提交新手机号
                this.submitNewPhoneNumber();
                break;
            default:
                // Other ids go to the root activity's onClick, which handles its cancel and
                // confirm buttons.
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle2("更新手机号");
        this.phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        this.codeEditText = (EditText) findViewById(R.id.codeEditText);
        this.sendCodeButton = (Button) findViewById(R.id.sendcodeButton);
        // The send button is looked up again here; the listener goes on the same view that is kept
        // in sendCodeButton.
        this.findViewById(R.id.sendcodeButton).setOnClickListener(this);
        this.findViewById(R.id.submitButton).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops its scheduled countdown task once the activity is destroyed.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        StatService.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        StatService.onResume(this);
        super.onResume();
    }
}
