/*
 * Handles the reply to the SMS code request sent by UpdatePhoneFragment.sendCode, whose countdown
 * is already running when the request goes out. A status resp_code of "0" only tells the user the
 * code was sent and lets the countdown run on. Every other outcome (a non-zero code, an empty or
 * status-less body, or a transport failure) stops the countdown so the button works again and
 * shows resp_msg or the fragment's codeFailMessage. Every path hides the loading dialog.
 */
package com.eldeto.otheractivity;

import android.text.TextUtils;

import com.eldeto.bean.BaseBean;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

class SmsCodeResponseHandler extends AsyncHttpResponseHandler {
    final UpdatePhoneFragment fragment;

    SmsCodeResponseHandler(final UpdatePhoneFragment fragment2) {
        super();
        this.fragment = fragment2;
    }

    public void onStart() {
        // called before request is started
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        fragment.activity.hideLoading();
        String res = "";
        if (response != null && response.length > 0) {
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run.
                res = new String(response, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            BaseBean result2 = JsonUtil.fromJson(res, BaseBean.class);
            // A reply without a status or with an empty resp_code falls to the generic failure
            // branch below.
            if (null != result2 && null != result2.status
                    && !TextUtils.isEmpty(result2.status.resp_code)) {
                if ("0".equals(result2.status.resp_code)) {
                    fragment.showMessage("验证码已发送，请注意查收！");
                } else {
                    // Stopping here re-enables the send-code button at once, rather than after the
                    // full 120 seconds.
                    fragment.stopCountdown();
                    if (TextUtils.isEmpty(result2.status.resp_msg)) {
                        // Falls back to the fragment's shared failure text when the server sends
                        // no message.
                        fragment.showMessage(fragment.codeFailMessage);
                    } else {
                        fragment.showMessage(result2.status.resp_msg);
                    }
                }
            } else {
                LogUtil.warn("UpdatePhoneNumberFragment", "发送短信验证码请求失败", new Exception());
                fragment.showMessage(fragment.codeFailMessage);
                fragment.stopCountdown();
            }
        } else {
            LogUtil.warn("UpdatePhoneNumberFragment", "发送短信验证码请求失败", new Exception());
            fragment.showMessage(fragment.codeFailMessage);
            fragment.stopCountdown();
        }
    }

    public void onRetry(int retryNo) {
        // called when request is retried
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        LogUtil.warn("UpdatePhoneNumberFragment", "发送短信验证码请求失败", e);
        fragment.showMessage(fragment.codeFailMessage);
        fragment.activity.hideLoading();
        fragment.stopCountdown();
    }
}
