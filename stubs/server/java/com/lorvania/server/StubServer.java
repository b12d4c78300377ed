/*
 * Stand-in for the app's backend (NNZJService.asmx), which can't be had. A small HTTP server on 127.0.0.1,
 * started in-process by the tests and the app's start; the app keeps RequestApi.BASE_URL and reaches it through
 * the JVM proxy settings (useAsProxy()). It keeps users, sessions, records and settings in memory;
 * reference data comes from server-data.json. No SMS, no payment: the code
 * is printed (lastCode), and staff work no app screen does is a plain public method here.
 */
package com.lorvania.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final String OK = "200", EXPIRED = "900", BAD = "400", NO_TOKEN = "401", NOT_FOUND = "404";
    private static final String COOKIE = "ASP.NET_SessionId";
    private static final long SESSION_MS = 7L * 24 * 3600 * 1000, TOKEN_S = 7200, CODE_MS = 5 * 60 * 1000;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failure answered in the envelope (HTTP stays 200). */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Random random = new Random();
    private final Map<String, Long> tokens = new HashMap<>();              // access_token -> expiry ms
    private final Map<String, String[]> codes = new HashMap<>();           // phone -> {code, expiry ms, used}
    private final Map<String, Long> sessionExpiry = new HashMap<>();        // session id -> expiry ms
    private final Map<String, Integer> sessions = new HashMap<>();          // session id -> custID
    private final Map<String, Integer> outages = new HashMap<>();           // endpoint -> calls still to fail

    private StubServer(int port) throws IOException {
        store = new Store(loadData());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy at this server, so requests to RequestApi.BASE_URL reach it. */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    // ---- staff work that no app screen does (no HTTP path) ----

    /** Approves the user's pending application (1 = real name, 2 = teacher); false if there is none. */
    public synchronized boolean approveApplication(String phone, int applyType) {
        return store.approve(store.byPhone(phone), applyType);
    }

    /** A doctor asks the user for a report of the given type (1..6), dated today. */
    public synchronized void addDoctorAsk(String phone, int typeId) {
        store.addDoctorAsk(store.byPhone(phone), typeId);
    }

    /** Only for tests: marks the user paid (isPay = 1) and their open orders paid. */
    public synchronized void setPaid(String phone) {
        store.setPaid(store.byPhone(phone));
    }

    /** The eyes ("L"/"R") of the user's stored near-upload photos, oldest first. */
    public synchronized java.util.List<String> nearUploads(String phone) {
        java.util.List<String> eyes = new java.util.ArrayList<>();
        for (JsonObject p : store.byPhone(phone).list("nears")) eyes.add(Store.s(p, "eyeType"));
        return eyes;
    }

    /** Only for tests: the endpoint's next calls fail as an unavailable server does (HTTP 503). */
    public synchronized void failNext(String endpoint, int calls) {
        outages.put(endpoint, calls);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] img;
                synchronized (this) {
                    img = store.file(path.substring("/files/".length()));
                }
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img);
                return;
            }
            int slash = path.lastIndexOf('/');
            if (!path.startsWith("/NNZJService.asmx/") || slash != "/NNZJService.asmx".length()) {
                send(ex, 404, new byte[0]);
                return;
            }
            String name = path.substring(slash + 1);
            JsonObject body = parse(new String(in, StandardCharsets.UTF_8));
            String host = ex.getRequestHeaders().getFirst("Host");
            JsonObject reply = new JsonObject();
            synchronized (this) {
                if (outages.getOrDefault(name, 0) > 0) {
                    outages.merge(name, -1, Integer::sum);
                    send(ex, 503, new byte[0]);
                    return;
                }
                store.baseUrl = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/files/";
                try {
                    Object data = call(name, body, ex);
                    reply.addProperty("errorCode", OK);
                    reply.addProperty("errorMessage", "");
                    reply.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    reply.addProperty("errorCode", f.code);
                    reply.addProperty("errorMessage", f.getMessage());
                    reply.add("data", null);
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new byte[0]);
        }
    }

    private Object call(String name, JsonObject b, HttpExchange ex) {
        switch (name) {
            case "getToken": return getToken(b);
            case "getVerificationCode": return getVerificationCode(Store.o(b, "data"), Store.s(b, "token"));
            case "checkVerificationCode": return login(Store.o(b, "data"), ex);
            default:
        }
        Integer custID = session(ex);
        if (custID == null && Store.n(b, "custID", 0) > 0 && store.exists((int) Store.n(b, "custID", 0))) {
            custID = (int) Store.n(b, "custID", 0);
        }
        if (custID == null) throw new Fail(EXPIRED, "登录信息已失效，请重新登录");
        if ("CancellationAccount".equals(name)) {
            store.delete(custID);
            sessions.values().removeIf(custID::equals);
            return 1;
        }
        return store.call(name, custID, b);
    }

    // ---- account: token, SMS code, login, session ----

    private Object getToken(JsonObject b) {
        JsonObject app = store.data.getAsJsonObject("app");
        if (!Store.s(app, "AppID").equals(Store.s(b, "AppID")) || !Store.s(app, "AppPassword").equals(Store.s(b, "AppPassword"))) {
            throw new Fail(NO_TOKEN, "应用认证失败");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_S * 1000);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.add("errmeg", null);
        r.addProperty("expires_in", TOKEN_S);
        return r;
    }

    private Object getVerificationCode(JsonObject d, String token) {
        Long until = tokens.get(token);
        if (until == null || until < System.currentTimeMillis()) throw new Fail(NO_TOKEN, "token无效，请重新获取");
        String phone = Store.s(d, "cellPhone").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MS), ""});
        System.out.println("[stub-server] SMS to " + phone + ": 验证码 " + code);
        return 1;
    }

    private Object login(JsonObject d, HttpExchange ex) {
        // the app sends a placeholder token here: it is not checked
        String phone = Store.s(d, "cellPhone").trim();
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(Store.s(d, "verificationCode").trim()) || !c[2].isEmpty()) {
            throw new Fail(BAD, "验证码错误");
        }
        if (Long.parseLong(c[1]) < System.currentTimeMillis()) throw new Fail(BAD, "验证码已过期，请重新获取");
        c[2] = "used";
        int custID = store.findOrCreate(phone);
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, custID);
        sessionExpiry.put(sid, System.currentTimeMillis() + SESSION_MS);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/; Max-Age=" + SESSION_MS / 1000 + "; HttpOnly");
        store.loggedIn(custID, Store.s(d, "deviceType"), sid);
        return store.user(custID);
    }

    private Integer session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                String sid = kv.length == 2 ? kv[1].replace("\"", "") : "";  // quoted by RFC 2965 clients
                if (COOKIE.equals(kv[0]) && sessions.containsKey(sid)) {
                    if (sessionExpiry.get(sid) > System.currentTimeMillis()) return sessions.get(sid);
                    sessions.remove(sid);
                }
            }
        }
        return null;
    }

    // ---- plumbing ----

    private static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server-data.json");
        if (in == null) throw new IOException("server-data.json is not on the classpath");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static JsonObject parse(String s) {
        try {
            JsonElement e = s.trim().isEmpty() ? null : JsonParser.parseString(s);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in by itself: prints its port and serves until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening on 127.0.0.1:" + s.port());
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
