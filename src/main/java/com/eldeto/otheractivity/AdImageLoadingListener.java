/*
 * Tracks the ad image download for QuestionnaireFragment.loadAdImage and hides the loading
 * ProgressBar it was given once the load ends, whether it succeeds or fails. On failure it first
 * logs a readable reason chosen from the image loader's FailReason type. Nothing is done when
 * loading starts, so the bar keeps whatever visibility the layout gave it until one of the two end
 * callbacks runs.
 */
package com.eldeto.otheractivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.eldeto.tools.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AdImageLoadingListener extends SimpleImageLoadingListener{
	final QuestionnaireFragment outer;
	private final ProgressBar progressBar;

	AdImageLoadingListener(QuestionnaireFragment questionnaireFragment, ProgressBar progressBar) {
		this.outer = questionnaireFragment;
		this.progressBar = progressBar;
	}

	@Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Maps each known failure type to a short English text for the log, then hides the bar so a
     * failed image does not leave the spinner running; the placeholder from the display options
     * stays shown.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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
		default:
			break;
        }
        LogUtil.error("QuestionnaireActivity", "获取广告图片失败: " + message, new Exception());
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Success only needs the spinner removed, because the loader itself puts the bitmap into the
     * view.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	progressBar.setVisibility(View.GONE);
    }
}
