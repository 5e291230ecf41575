/*
 * Callback passed to the media scan after a bitmap save; it does nothing when the scan completes.
 */
package com.eldeto.tools;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 媒体资源扫描完成后调用的监听器
 *
 */
class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	@Override
	public void onScanCompleted(String path, Uri uri) {
		// 该监听用于扫描完成后的回调
	}
}
