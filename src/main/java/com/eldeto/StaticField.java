/*
 * Caches app name, channel, version name and version code in static fields, filling each on its
 * first request from string resources or package info and returning the cached value afterward.
 */
package com.eldeto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class StaticField {
	private static String versionName;
	/**
	 * Integer rather than int, so null means not loaded yet.
	 */
	private static Integer versionCode;
	private static String app_name;
	private static String channel;
	public static boolean isOpenLogin=false; /*手势密码是否开启登陆*/
	public static String sessionKey;
	
	public static String getApp_name(Context context) {
		if (app_name == null) {
			app_name = context.getResources().getString(R.string.app_name);
		}
		return app_name;
	}
	
	public static String getChannel(Context context) {
		if (channel == null) {
			channel = context.getResources().getString(R.string.channel);
		}
		return channel;
	}
	
	public static String getVersionName(Context context) {
		if (versionName == null) {
			versionName = getPackageInfo(context).versionName;
		}
		return versionName;
	}

	public static Integer getVersionCode(Context context) {
		if (versionCode == null) {
			versionCode = getPackageInfo(context).versionCode;
		}
		return versionCode;
	}
	
	/**
	 * Flag 0 asks for no extra package data; on NameNotFoundException the stack trace is printed
	 * and null is returned.
	 */
	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {
			pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}
}
