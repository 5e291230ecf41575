/*
 * Sends HTTP POST requests carrying a session cookie and returns the response body stream only
 * when the status is 200. postFormStream builds a form body from a map with buildQuery and takes
 * its cookie from SessionCookieHelper.fetchSessionCookie for that URL. postRawStream sends a
 * caller-supplied body with the static SessionCookieHelper.sessionCookie. postForString wraps
 * postRawStream, reads the whole body and decodes it as UTF-8. Failures are printed and turned
 * into null, and callers must close any stream they get back.
 */
package com.eldeto.tools;

import com.eldeto.login.SessionCookieHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpUtil {

    /**
     *
     * @param url 网址
     * @param params post请求参数
     * @return 服务器返回数据
     */
    public static InputStream postFormStream(String url, Map<String, String> params) {
        // Returns null for a null or malformed URL, for an error while opening or writing the
        // request, and for any status other than 200. A null params map fails inside buildQuery
        // and is caught as well.
        URL conn ;
        InputStream is = null;
        // 1.URL
        try {
            if (url == null) {
                return is;
            }
            conn = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }


        HttpURLConnection httpConn;
        try {
            // 2.Connection
            httpConn = (HttpURLConnection) conn.openConnection();
            // The cookie header comes from a lookup keyed by this URL.
            httpConn.setRequestProperty("cookie", SessionCookieHelper.fetchSessionCookie(url));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // Only the connect timeout is set, at 5000 ms. No read timeout is set here.
        httpConn.setConnectTimeout(5000);
        int responseCode;
        try {
            // 3.Request
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Entries are joined as key=value with '&' and no encoding. For example, {a=1, b=2}
            // gives "a=1&b=2", in the map's iteration order.
            String body = buildQuery(params);
            LogUtil.info("PictureCodeNetUtil", "body = " + body);
            // Content-Length and the written bytes both come from getBytes() in the default
            // charset, so the two sizes match.
            httpConn.setRequestProperty("Content-Length", String.valueOf(body.getBytes().length));

            httpConn.setDoOutput(true);//允许写数据
            OutputStream outStream = httpConn.getOutputStream();
            outStream.write(body.getBytes());//发送的数据

            // 4.Response
            responseCode = httpConn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            // Only exactly 200 yields a stream. Any other code, other 2xx codes included,
            // disconnects and returns null.
            if (responseCode == 200) {
                is = httpConn.getInputStream();
            } else {
                httpConn.disconnect();
            }
        } catch (IOException e) {
            // If getInputStream throws, is stays null and null is returned.
            e.printStackTrace();
        }
        return is;
    }

    /**
     *
     * @param url 网址
     * @param content post请求参数
     * @return 返回字符串
     */
    public static String postForString(String url, String content) {
        // Returns null if postRawStream returns null. If a read fails partway, the bytes read so
        // far are still decoded and returned.
        String s = null;
        InputStream is = postRawStream(url, content);
        if (is != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            try {
                // Copies the body in chunks of up to 1024 bytes until read returns -1.
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                s = new String(os.toByteArray(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s;
    }



    /**
     * An empty map gives "". The first flag makes sure the separator goes only between entries.
     */
    private static String buildQuery(Map<String, String> params) {
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (Object oKey : params.keySet()) {
            String key = (String) oKey;
            String val = params.get(key);
            if (!first) {
                sb.append("&");
            }
            sb.append(key).append("=").append(val);
            first = false;
        }
        return sb.toString();
    }

    /**
     * 以POST方式发送原始请求体，并带上会话cookie
     */
    public static InputStream postRawStream(String url, String content) {
        // Works like postFormStream, except the body is content sent as-is. A null content fails
        // at getBytes and is caught, so the method returns null.
        URL conn;
        InputStream is = null;
        // 1.URL
        try {
            if (url == null) {
                return is;
            }
            conn = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }


        HttpURLConnection httpConn;
        try {
            // 2.Connection
            httpConn = (HttpURLConnection) conn.openConnection();
            // Uses the static session cookie value rather than a per-URL lookup.
            httpConn.setRequestProperty("cookie", SessionCookieHelper.sessionCookie);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        httpConn.setConnectTimeout(5000);
        int responseCode;
        try {
            // 3.Request
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = content;
            LogUtil.info("PictureCodeNetUtil", "body = " + body);
            byte[] bytes = body.getBytes();//把字符串转化为字节数组
            httpConn.setRequestProperty("Content-Length", String.valueOf(bytes.length));

            httpConn.setDoOutput(true);//允许写数据
            OutputStream outStream = httpConn.getOutputStream();
            outStream.write(bytes);//发送的数据

            // 4.Response
            responseCode = httpConn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            if (responseCode == 200) {
                is = httpConn.getInputStream();
            } else {
                httpConn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }
}
