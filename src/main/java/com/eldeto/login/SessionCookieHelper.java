/*
 * Gets a session id from a server by sending a POST and reading the Set-Cookie response headers.
 * fetchSessionCookie resets the shared static sessionCookie to the bare JSESSIONID= prefix,
 * appends the id that parseCookies finds, and returns that string. parseCookies turns each cookie
 * header into a name-to-value entry. Because the field is static, every caller sees the value from
 * the most recent call.
 */
package com.eldeto.login;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionCookieHelper {
    public static String sessionCookie = "";

    public static String fetchSessionCookie(String url) {
        // The reset comes before the null check, so even a null url leaves the field holding only
        // the prefix.
        SessionCookieHelper.sessionCookie = "JSESSIONID=";
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            // Reading the headers sends the request implicitly; no request body is written.
            String sessionId = parseCookies(connection).get("JSESSIONID");
            // If the server sets no JSESSIONID, the bare prefix is returned rather than null.
            if (sessionId != null) {
                SessionCookieHelper.sessionCookie = new StringBuilder(String.valueOf(SessionCookieHelper.sessionCookie)).append(sessionId).toString();
            }
            return SessionCookieHelper.sessionCookie;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Map<String, String> parseCookies(HttpURLConnection connection) {
        List<String> headerFields = null;
        // Header names ignore case (Android's map does; a plain JVM's keeps the server's spelling)
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) headerFields = header.getValue();
        }
        Map<String, String> map = new ConcurrentHashMap<>();
        if (headerFields != null) {
            for (String headerField : headerFields) {
                // The name is the text before the first '=', and the value runs from there to the
                // first ';', e.g. 'JSESSIONID=ab12; Path=/' gives JSESSIONID mapped to ab12.
                int indexOf = headerField.indexOf("=");
                int end = headerField.indexOf(";");
                // A cookie with no attributes has no ';', so its value runs to the end of the
                // header.
                if (end < 0) {
                    end = headerField.length();
                }
                // If two cookies share a name, the later one overwrites the earlier.
                map.put(headerField.substring(0, indexOf), headerField.substring(indexOf + 1, end));
            }
        }
        return map;
    }
}
