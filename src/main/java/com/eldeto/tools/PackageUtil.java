/*
 * Reads a channel identifier from the app's manifest meta-data under a caller-given key, falling
 * back to a fixed default string.
 */
package com.eldeto.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class PackageUtil {
	private static final String TAG = "PackageUtil";
	/**
	 * 获取渠道信息
	 * @param context
	 * @param CHANNEL_AGREE_NAME 协议中渠道的值
	 * @return
	 */
	public static String getChanel(Context context, String CHANNEL_AGREE_NAME) {
		// Returned unchanged when the key is absent, its value is null, or the lookup throws.
		String CHANNELID = "no channel";
		try {

			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data; the resulting exception is
			// caught below and the default is returned.
			Object value = ai.metaData.get(CHANNEL_AGREE_NAME);
			if (null != value) {
				CHANNELID = value.toString();
			}
		} catch (Exception e) {
			Log.e(TAG, "", new Exception("获取渠道时出现异常"));
		}
		return CHANNELID;
	}
}
