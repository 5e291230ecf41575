/*
 * Downloads an image on an AsyncTask background thread by POSTing two fixed form fields to a URL
 * and decoding the response into a Bitmap. onPreExecute runs the onStart hook, doInBackground
 * passes the first argument as the URL to loadBitmap, and onPostExecute hands the result to
 * deliverBitmap, which calls the subclass's showBitmap on the UI thread. The Bitmap given to
 * showBitmap may be null.
 */
package com.eldeto.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 把下载地址中的图片下载下来
 *
 */
public abstract class BitmapDownloadTask extends AsyncTask {
    protected static boolean logEnabled = true;

    /**
     * Returns null when the URL is null or empty, when postFormStream returns null (request failed
     * or status not 200), or when the body can't be decoded. The stream is closed in the finally
     * block whether or not decoding succeeds.
     */
    protected Bitmap loadBitmap(String... params) {
        Bitmap bitmap = null;
        String url = params[0];

        if (TextUtils.isEmpty(url)) {
            LogUtil.info("PicDowload", "要下载的图片URL为空，无法完成下载");
            return bitmap;
        }
        // 固定的表单参数
        Map<String, String> par = new HashMap<>();
        par.put("abc", "abc");
        par.put("def", "def");
        InputStream is = HttpUtil.postFormStream(url, par);
        if (is != null) {
            try {
                Bitmap bm = BitmapFactory.decodeStream(is);
                if (bm != null) {
                    bitmap = bm;
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.info("PicDowload", "关闭图片输入流失败");
                }
            }
        }
        return bitmap;
    }

    protected void onStart() {

    }


    protected abstract void showBitmap(Bitmap bitmap);


    /**
     * Overridable step between onPostExecute and showBitmap. By default it forwards the possibly
     * null bitmap unchanged.
     */
    protected void deliverBitmap(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The task must be executed with a String as its first argument, or this cast throws.
        return loadBitmap((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverBitmap((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        onStart();
    }
}
