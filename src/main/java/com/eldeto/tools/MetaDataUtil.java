/*
 * Reads a named value from the application's manifest meta-data and returns its toString(). It
 * returns "no channel" when the key is absent or when the lookup throws.
 */
package com.eldeto.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class MetaDataUtil {
    /**
     * 获取配置文件中包含的数据
     * @param context 上下文
     * @param name 数据名称
     * @return 值
     */
    public static String getMetaData(Context context, String name) {
        String channelNumber;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the app declares no meta-data. The dereference then throws,
            // and the catch turns it into "no channel".
            Object value = info.metaData.get(name);
            channelNumber = (null != value) ? value.toString() : "no channel";

        } catch (Exception e) {
            channelNumber = "no channel";
            Log.e("PackageUtil", "",
                    new Exception("获取渠道时出现异常"));
        }
        return channelNumber;
    }
}
