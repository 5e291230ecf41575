/*
 * Receives the update-check response for the splash activity and moves on through navigateToHome.
 * On failure it passes null. On success it first logs the body decoded as UTF-8, then passes the
 * raw bytes.
 */
package com.eldeto.home;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import com.eldeto.tools.LogUtil;

/**
 * 检查更新响应Handler
 */
class UpdateCheckResponseHandler extends AsyncHttpResponseHandler {

    final SplashActivity activity;

    UpdateCheckResponseHandler(SplashActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        activity.navigateToHome(null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String str = new String(responseBody, "UTF-8");
            LogUtil.info(activity.logTag, "检查更新Json：" + str);
        } catch (UnsupportedEncodingException e) {
            // A decoding error only affects the log line; navigation still goes ahead with the
            // original bytes.
            e.printStackTrace();
        }
        activity.navigateToHome(responseBody);
    }

}
