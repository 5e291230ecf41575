/*
 * Logs why an ad image failed to load. The image loader's failure type is turned into a short
 * English reason and written as a warning under the home screen's log tag.
 */
package com.eldeto.home;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.eldeto.tools.LogUtil;

/**
 * 广告图片加载失败监听器
 */
class AdImageLoadFailListener extends SimpleImageLoadingListener {

    final HomeActivity activity;

    AdImageLoadFailListener(HomeActivity pactivity) {
        activity = pactivity;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failure type with no matching case leaves this null, and string concatenation then
        // logs the text "null" as the reason.
        String message = null;
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;

        }
        // The reason is wrapped in an Exception so the warning carries a stack trace, while the
        // message argument itself is left empty.
        LogUtil.warn("HomActivity", "", new Exception("获取广告图片失败: " + message));
    }

}
