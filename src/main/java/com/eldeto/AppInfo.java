/*
 * Caches the app name, app code and version details for the process: each getter loads its value
 * from resources or the package manager on the first call and returns the stored value afterwards.
 * The static sessionKey holds the current login session, which IcbcAppcation.saveLoginInfo fills
 * in.
 */
package com.eldeto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {


    private static String appName;
    private static String appCode;
    private static String versionName;
    /**
     * Boxed Integer so that null can mean not loaded yet, while a version code of 0 is still
     * cached.
     */
    private static Integer versionCode;

	public static String sessionKey;

	public static boolean loginFlag;

	public static String getAppName(Context context){
        if (appName == null) appName = context.getResources().getString(R.string.app_name);
        return appName;
    }

    public static String getAppCode(Context context){
        if (appCode == null) appCode = context.getResources().getString(R.string.app_code);
        return appCode;
    }

    public static String getVersionName(Context context){
        if (versionName == null) versionName = ressetPackageInfo(context).versionName;
        return versionName;
    }

    public static Integer getVersionCode(Context context){
        if (versionCode == null) versionCode = ressetPackageInfo(context).versionCode;
        return versionCode;
    }

    /**
     * Looks up this app's own package with no flags; on NameNotFoundException it prints the trace
     * and returns null.
     */
    public static PackageInfo ressetPackageInfo(Context context){
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

}
