/*
 * Loads the captcha image for LoginActivity; a null bitmap only shows a retry toast, and any other
 * bitmap becomes the image background before showCaptchaReady reveals it.
 */
package com.eldeto.login;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.eldeto.tools.BitmapDownloadTask;

class CaptchaLoadTask extends BitmapDownloadTask {

	final LoginActivity activity;

	CaptchaLoadTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onStart() {
		// Nothing to do
	}

	@Override
	protected void showBitmap(Bitmap result) {
		if(result == null){
			activity.showToast("验证码获取失败，请重试");
			return;
		}
        activity.captchaImage.setBackgroundDrawable(new BitmapDrawable(result));
		activity.showCaptchaReady();
	}

}
