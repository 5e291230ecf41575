/*
 * A screen for changing the user's phone number, hosted by BaseFragmentActivity2. The send-code
 * button checks the number with validatePhone, starts a 120-second countdown and asks the server
 * to text a code, and SmsCodeResponseHandler handles the reply. The submit button checks the
 * number again and the code with FundUtils.isSixDigitCode, then sends the change request, and
 * PhoneUpdateResponseHandler handles that reply. CountdownTask and CountdownHandler share
 * countdown, handler and sendCodeButton with this fragment, and both response handlers call back
 * into showMessage and stopCountdown.
 */
package com.eldeto.otheractivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.eldeto.R;
import com.eldeto.TradeUrls;
import com.eldeto.bean.LoginInfoBean$Body$User_agent$UserInfo;
import com.eldeto.tools.FundUtils;
import com.eldeto.tools.LogUtil;
import com.eldeto.view.AlertDialogUtils;
import com.loopj.android.http.AsyncHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 功  能：更新手机号码
 */
public class UpdatePhoneFragment extends Fragment implements View.OnClickListener {
	private EditText phoneEdit;
	private EditText codeEdit;
	/**
	 * Set in onCreateView; the cast requires the host to be a BaseFragmentActivity2, whose
	 * titleView, app and loading dialog are used here.
	 */
	BaseFragmentActivity2 activity;
    Button sendCodeButton;
    /**
     * Replaced on each startCountdown; stopCountdown and onDestroy cancel only the timer held at
     * that moment.
     */
    private Timer countdownTimer;
    /**
     * Seconds left: startCountdown sets it, CountdownTask decrements it on the timer thread, and
     * the main-thread handler reads the value copied into each message.
     */
    int countdown = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new CountdownHandler(this);
    /**
     * Also read by SmsCodeResponseHandler as its default failure text.
     */
    String codeFailMessage = "验证码发送失败，请重新发送！";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        activity = (BaseFragmentActivity2) getActivity();
        activity.titleView.setText("更新手机号");
        View view = inflater.inflate(R.layout.update_phone_new, container, false);
        phoneEdit = (EditText) view.findViewById(R.id.update_phone_edit);
        codeEdit = (EditText) view.findViewById(R.id.winwin_register_phone_code);
        sendCodeButton = (Button) view.findViewById(R.id.tv_get_verification_code);
        // The same view as sendCodeButton; both buttons go through onClick below.
        view.findViewById(R.id.tv_get_verification_code).setOnClickListener(this);
        view.findViewById(R.id.btn_update_phone).setOnClickListener(this);
        return view;
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                sendCode();
                break;
            case R.id.btn_update_phone:
                submitPhoneChange();
                break;
        }

	}

    /**
     * 更新手机号
     */
    private void submitPhoneChange() {
        String newPhone = phoneEdit.getText().toString().trim();
        if (validatePhone(newPhone)) {
            // The code is checked as typed, without the trimming applied to the phone number.
            String smsCode = codeEdit.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                showMessage("请输入验证码");
            } else if (!FundUtils.isSixDigitCode(smsCode)) {
                showMessage("您输入的验证码有误，请重新输入");
            } else {
                // 请求服务器
                Map<String, String> params = new HashMap<String, String>();

                // userInfo must be non-null here; reading its fields would otherwise throw.
                LoginInfoBean$Body$User_agent$UserInfo userInfo = activity.app.userInfo;
                params.put("customerNo", userInfo.custno);
                params.put("cusPhone", newPhone);
                params.put("smsCode", smsCode); // 短信验证码
                params.put("identity_type", userInfo.id_type);
                params.put("identityno", userInfo.idno);

                String url = FundUtils.buildUrl(getActivity(), TradeUrls.modifyPhoneUrl, params);
                LogUtil.info("UpdatePhoneNumberFragment", "更新手机号请求");
                activity.showLoading();
                AsyncHttpClient client = new AsyncHttpClient();
                // Requests time out after 60,000 ms, and the handler's onFailure then runs.
                client.setTimeout(60 * 1000);
                // The handler carries the submitted number, so the success dialog returns exactly
                // what was sent.
                client.get(url, new PhoneUpdateResponseHandler(this, newPhone));
            }
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendCode() {
        String newPhone = phoneEdit.getText().toString().trim();
        if (validatePhone(newPhone)) {
            // 开始倒计时
            startCountdown();
            // 请求服务器
            LoginInfoBean$Body$User_agent$UserInfo userInfo = activity.app.userInfo;

            Map<String, String> params = new HashMap<String, String>();
            params.put("customerNo", userInfo.custno);
            params.put("cusTelephone", newPhone);
            params.put("sendintent", "openacco");
            params.put("identity_type", userInfo.id_type);
            params.put("identityno", userInfo.idno);

            String url = FundUtils.buildUrl(getActivity(), TradeUrls.smsVerificationCodeUrl, params);

            LogUtil.info("UpdatePhoneNumberFragment", "发送短信验证码的请求：" + TradeUrls.smsVerificationCodeUrl);
            activity.showLoading();

            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(60 * 1000);
            client.get(url, new SmsCodeResponseHandler(this));
        }
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        sendCodeButton.setBackgroundResource(R.drawable.bg_dialog__gray);
        // 开启定时器
        countdownTimer = new Timer();
        // With a 1000 ms period the button shows 120" down to 1"; the run at 120 s posts 0 and the
        // handler then calls stopCountdown.
        countdown = 120; // 倒计时120s
        CountdownTask count = new CountdownTask(this);
        // A delay of 0 shows the first value at once, then one value each second.
        countdownTimer.schedule(count, 0, 1000);
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        // 停止定时器
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Undoes the label, background and clickability set during the countdown; the handler
        // calls it at zero, and each response handler calls it after success or failure.
        sendCodeButton.setText("再次发送");
        sendCodeButton.setBackgroundResource(R.drawable.bg_dialog_bottom);
        sendCodeButton.setClickable(true);
    }

    /**
     * Returns true only for a non-empty number that FundUtils.isPhoneNumber accepts; otherwise it
     * shows the reason in a dialog and returns false.
     */
    public boolean validatePhone(String newPhone) {
        if (TextUtils.isEmpty(newPhone)) {
            showMessage("请输入手机号");
        } else if (!FundUtils.isPhoneNumber(newPhone)) {
            showMessage("您输入的手机号有误，请重新输入");
        } else {
            return true;
        }
        return false;
    }

    public void showMessage(String message) {
        AlertDialogUtils.showAlertDialog(activity, "提示", message, "确定");
    }

    @Override
    public void onDestroy() {
        // Cancelling stops CountdownTask from posting more ticks once the fragment is destroyed.
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

}
