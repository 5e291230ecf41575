/*
 * Parses JSON text into an instance of the given class with one shared Gson. Any parse exception
 * is logged and turned into a null return.
 */
package com.eldeto.tools;

import com.google.gson.Gson;

public class JsonUtil {
    private static Gson gson = new  Gson();

    public static <T> T fromJson(String jsonStr, Class<T> classOfT) {
        T result = null;
        try{
            result = gson.fromJson(jsonStr,classOfT);
        }catch (Exception e) {
            LogUtil.error("JsonUtil", "解析json数据时出现异常", e);
        }
        return result;
    }


}
