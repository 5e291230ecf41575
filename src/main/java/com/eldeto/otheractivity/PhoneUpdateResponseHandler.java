/*
 * Handles the reply to the phone-change request sent by UpdatePhoneFragment.submitPhoneChange, and
 * every path hides the loading dialog. A status resp_code of "0" stops the code countdown and
 * shows a success dialog whose OK button hands the new number back as the activity result. Any
 * other code shows resp_msg, or the server-busy toast when that is empty. An empty body, a parse
 * with no status or code, and a transport failure are logged and end with the server-busy toast.
 */
package com.eldeto.otheractivity;

import android.text.TextUtils;

import com.eldeto.bean.BaseBean;
import com.eldeto.tools.JsonUtil;
import com.eldeto.tools.LogUtil;
import com.eldeto.view.AlertDialogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

class PhoneUpdateResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Captured when the request is sent, so later edits to the phone field do not change the
     * number that is returned.
     */
    private final String newPhone;
    final UpdatePhoneFragment fragment;

    PhoneUpdateResponseHandler(final UpdatePhoneFragment fragment, String newPhone) {
        super();
        this.fragment = fragment;
        this.newPhone = newPhone;
    }

    public void onStart() {
        // called before request is started
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        fragment.activity.hideLoading();
        String res = "";
        if (response != null && response.length > 0) {
            try {
                // UTF-8 is a charset every Java platform must support, so the catch branch is not
                // expected to run.
                res = new String(response, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            BaseBean result2 = JsonUtil.fromJson(res, BaseBean.class);
            // A reply counts only if it has a status with a non-empty resp_code; anything else
            // takes the same path as an empty body.
            if (null != result2 && null != result2.status
                    && !TextUtils.isEmpty(result2.status.resp_code)) {
                if ("0".equals(result2.status.resp_code)) {
                    // Stopping the countdown re-enables the send-code button before the success
                    // dialog appears.
                    fragment.stopCountdown();
                    AlertDialogUtils.showAlertDialog(fragment.activity, "提示",
                            "手机号修改成功！", "确定", null, new PhoneUpdateDialogListener(this, newPhone)).show();
                } else {
                    if (TextUtils.isEmpty(result2.status.resp_msg)) {
                        fragment.activity.showServerBusy();
                    } else {
                        fragment.showMessage(result2.status.resp_msg);
                    }
                }
            } else {
                LogUtil.warn("UpdatePhoneNumberFragment", "更新手机号请求失败", new Exception());
                fragment.activity.showServerBusy();
            }
        } else {
            LogUtil.warn("UpdatePhoneNumberFragment", "更新手机号请求失败", new Exception());
            fragment.activity.showServerBusy();
        }
    }

    public void onRetry(int retryNo) {
        // called when request is retried
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // Called for network errors, for timeouts after the 60 s the fragment sets, and for
        // non-2xx statuses.
        LogUtil.warn("UpdatePhoneNumberFragment", "发送短信验证码请求失败", e);
        fragment.activity.showServerBusy();
        fragment.activity.hideLoading();
    }
}
