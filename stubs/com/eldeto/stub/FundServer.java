/*
 * Stand-in of the fund company's HTTP server (not the real service): a small working server on this
 * machine, built on the JDK's com.sun.net.httpserver, that answers the endpoints the app calls from
 * its own in-memory state (Store). Replies use the envelope
 * {"status":{"resp_code","resp_msg","resp_timestamp"},"body":{...}}.
 * Endpoints are matched by the last segment of the path, so every host and prefix the app names
 * (/GYGJ/client-method/x.json, /GYGJ/x.json, /appum/upgrade_info, ...) reaches the same handler.
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=com.eldeto.stub.FundServer (port 8080,
 * or the port given as its argument when run with java).
 */
package com.eldeto.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class FundServer {

    /** The system property that points every server address of the app at this stand-in. */
    public static final String PROPERTY = "fund.server";

    /** One endpoint: reads the request, answers with the reply's bytes. */
    public interface Api {
        Reply handle(Request request) throws Exception;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> cookies = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public static class Reply {
        public final byte[] bytes;
        public final String contentType;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Thrown by a handler to answer with an error envelope, e.g. "100002" for an unknown session. */
    public static class Refusal extends Exception {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static HttpServer server;
    public static final Store STORE = new Store();

    static {
        HomeApi.register();
        LoginApi.register();
        RegistrationApi.register();
        UserApi.register();
        MarketApi.register();
        MyFundApi.register();
        QueryApi.register();
    }

    public static void route(String endpoint, Api api) {
        ROUTES.put(endpoint, api);
    }

    /** The handler registered for the endpoint so far, or null (lets one area extend another's endpoint). */
    public static Api routeOf(String endpoint) {
        return ROUTES.get(endpoint);
    }

    /** The envelope with resp_code "0" around body. */
    public static Reply ok(Object body) {
        return envelope("0", "成功", body);
    }

    public static Reply envelope(String code, String message, Object body) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("resp_code", code);
        status.put("resp_msg", message);
        status.put("resp_timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("body", body == null ? new LinkedHashMap<>() : body);
        return json(reply);
    }

    public static Reply json(Object value) {
        return new Reply(GSON.toJson(value).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    /** Starts the server once on the port (0: a free one) and points the app at it; returns its address. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", FundServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "fund-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, address);
        return address;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.size() > 0 && (contentType == null || contentType.contains("form"))) {
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), request.params);
        }
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) request.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        Api api = ROUTES.get(path.substring(path.lastIndexOf('/') + 1));
        Reply reply;
        int code = 200;
        if (api == null) {
            code = 404;
            reply = new Reply(("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
        } else {
            try {
                synchronized (STORE) {
                    reply = api.handle(request);
                }
            } catch (Refusal refusal) {
                reply = envelope(refusal.code, refusal.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                reply = envelope("9999", "系统错误：" + e, null);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(code, reply.bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.bytes);
        out.close();
    }

    /** Query and form values; the app sends some values unencoded, so a bad escape is kept as it is. */
    private static void parse(String query, Map<String, String> into) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String value = pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
            } catch (Exception keep) {
                // raw value
            }
            into.put(pair.substring(0, eq), value);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        String address = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("fund server stand-in at " + address + " (run the app with -D" + PROPERTY + "=" + address + ")");
        Thread.currentThread().join();
    }
}
