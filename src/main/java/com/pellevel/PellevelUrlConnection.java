/*
 * Opens an HTTP connection for a URL whose parameters all sit in the query string. It fails early
 * with NoNetworkActivityException when no network is connected and percent-encodes unsafe bytes.
 * It returns the body stream only for status 200. The caller owns that stream and must close it,
 * as PellevelTools.inputStreamTobyte does.
 */
package com.pellevel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pellevel.excption.HttpServiceErrorException;
import com.pellevel.excption.NoNetworkActivityException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：所有参数都在地址的查询串里
 */
public class PellevelUrlConnection {

    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    public static final int TIMEOUT = 60000;

    public static InputStream getInputStream(Context context, String url)
            throws IOException, NoNetworkActivityException, HttpServiceErrorException {
        return getInputStream(context, url, "GET");
    }

    /**
     * An empty method means GET. Characters that may not stand in a URL (spaces, Chinese text)
     * are percent-encoded, since the callers put values into the query string unencoded.
     */
    public static InputStream getInputStream(Context context, String url, String method)
            throws IOException, NoNetworkActivityException, HttpServiceErrorException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Checked before opening anything, so an offline device fails at once instead of waiting
        // out a timeout.
        if (info == null || !info.isConnected()) {
            throw new NoNetworkActivityException("没有可用的网络");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(escape(url)).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod(method == null || method.length() == 0 ? "GET" : method);
        // getResponseCode sends the request; any code but 200, such as 201 or 404, becomes an
        // HttpServiceErrorException.
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            // No stream is handed back on this path, so the connection is released here.
            connection.disconnect();
            throw new HttpServiceErrorException("服务器错误：" + code + " " + url);
        }
        return connection.getInputStream();
    }

    private static String escape(String url) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Works on UTF-8 bytes, so a Chinese character becomes three %XX groups.
        for (byte b : url.getBytes("UTF-8")) {
            int c = b & 0xff;
            // '%' itself is left alone, so values the caller already encoded pass through
            // unchanged; a space, byte 0x20, becomes %20.
            if (c <= 0x20 || c >= 0x7f || c == '"' || c == '#' || c == '{' || c == '}' || c == '|' || c == '<' || c == '>') {
                // forDigit yields lowercase hex letters, hence the uppercasing: byte 0xE4 gives
                // %E4.
                sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
