/*
 * Applies captcha view changes for LoginActivity according to message what. Message 10 reports a
 * login or load error and hides the image behind the hint. Message 20 shows the loaded captcha and
 * hides the hint. Message 110 decodes raw image bytes, then takes the same toast-or-ready path as
 * CaptchaLoadTask.
 */
package com.eldeto.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.eldeto.tools.DialogUtils;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            // 获取错误消息
            String message = msg.getData().getString("message");
            // An empty message, as sent when the captcha image is tapped, skips the dialog and
            // only resets the captcha views.
            if (!TextUtils.isEmpty(message)) {
                DialogUtils.showMessageDialog(activity, "提示", message);
            }
            activity.captchaHint.setVisibility(View.VISIBLE);
            activity.captchaImage.setEnabled(false);
            activity.captchaImage.setVisibility(View.GONE);
        } else if (msg.what == 20) {
            // 获取到验证码
            View view = (View) msg.obj;
            view.setVisibility(View.VISIBLE);
            activity.captchaHint.setVisibility(View.GONE);
        } else if (msg.what == 110) {
            Bundle data = msg.getData();
            byte[] byteArray = data.getByteArray("bitmapdata");
            Bitmap img = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            if (img == null) {
            	activity.showToast("验证码获取失败，请重试");
            	return;
            }
            activity.captchaImage.setBackgroundDrawable(new BitmapDrawable(img));
            activity.showCaptchaReady();
        }
    }

}
