/*
 * Stand-in for the servers that the app talks to and that can't be had here: the cloud API
 * (www.cloudapi.example), the STS server (sts.example), the OSS bucket (*.aliyuncs.com) and plain
 * http files. The app's URLs stay as written; the JVM proxy properties (http[s].proxyHost=127.0.0.1,
 * http[s].proxyPort=<port>) bring every request here, and it dispatches on the Host header and path.
 * The port is a small proxy: plain requests go on to an HTTP server, CONNECT tunnels to an HTTPS
 * server whose self-signed certificate (www.cloudapi.example, sts.example) keytool makes once in
 * target/stub-tls.p12; the app's JVM trusts that file (javax.net.ssl.trustStore, set by the pom).
 * Package data (ad config, about content, banners, recommended apps) comes from
 * stubs/data/cloud.json, plain files from stubs/files/<host>/<path>. Users, balances, feedback and
 * stored objects live in memory; feedback is also appended to target/stub-feedback.log.
 * Runs in-process (start(port), as the tests do) or as its own process (main, from stubs/start).
 */
package com.landalia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CloudStandInServer {
    private static final int START_BALANCE = 100;
    private static final int TASK_DAILY_SIGN_IN = 1;
    private static final String TLS_STORE = "target/stub-tls.p12";
    private static final String TLS_PASSWORD = "stand-in";

    private static HttpServer server;
    private static HttpsServer tlsServer;
    private static JsonObject packages;
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Set<String> tlsRequests = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("cloud stand-in listening on 127.0.0.1:" + args[0]);
    }

    /**
     * Starts the server on 127.0.0.1:port once per process; later calls do nothing.
     */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try (InputStreamReader in = new InputStreamReader(
                CloudStandInServer.class.getResourceAsStream("/stubdata/cloud.json"), StandardCharsets.UTF_8)) {
            packages = JsonParser.parseReader(in).getAsJsonObject();
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", CloudStandInServer::handle);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tlsServer.createContext("/", CloudStandInServer::handle);
        tlsServer.start();
        ServerSocket proxy = new ServerSocket();
        proxy.setReuseAddress(true);
        proxy.bind(new InetSocketAddress(loopback, port));
        daemon(() -> {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> proxy(client));
            }
        });
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
                // the other side closed the connection
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Reads the request head; a CONNECT is answered and piped to the HTTPS server, anything else is
     * piped, head included, to the HTTP server.
     */
    private static void proxy(Socket client) throws IOException {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            HttpServer target = connect ? tlsServer : server;
            try (Socket back = new Socket(target.getAddress().getAddress(), target.getAddress().getPort())) {
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    back.getOutputStream().write(head.toByteArray());
                }
                daemon(() -> {
                    in.transferTo(back.getOutputStream());
                    back.shutdownOutput();
                });
                back.getInputStream().transferTo(c.getOutputStream());
            }
        }
    }

    /**
     * The server side of the stand-in's TLS, from target/stub-tls.p12; keytool makes the file when
     * it is missing.
     */
    private static SSLContext tlsContext() throws IOException {
        File store = new File(TLS_STORE);
        try {
            if (!store.isFile()) {
                store.getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "stand-in", "-keyalg", "EC", "-dname", "CN=stand-in", "-validity", "3650",
                        "-ext", "SAN=dns:www.cloudapi.example,dns:sts.example", "-storetype", "PKCS12",
                        "-keystore", store.getPath(), "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD)
                        .inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                keys.load(in, TLS_PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * The last JSON body posted to a cloud API path, such as "/api/feedback".
     */
    public static JsonObject lastRequest(String path) {
        return lastRequests.get(path);
    }

    /**
     * Whether a request for host + path, such as "sts.example/api/sts/", came over https.
     */
    public static boolean overTls(String hostAndPath) {
        return tlsRequests.contains(hostAndPath);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            URI uri = exchange.getRequestURI();
            if (exchange instanceof HttpsExchange) {
                tlsRequests.add(host + uri.getPath());
            }
            if (host.equals("www.cloudapi.example")) {
                cloudApi(exchange, uri);
            } else if (host.equals("sts.example") && uri.getPath().startsWith("/api/sts")) {
                sts(exchange);
            } else if (host.endsWith(".aliyuncs.com")) {
                oss(exchange, host + uri.getPath());
            } else {
                file(exchange, host, uri.getPath());
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void cloudApi(HttpExchange exchange, URI uri) throws IOException {
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = JsonParser.parseString(text).getAsJsonObject();
            lastRequests.put(path, body);
        }
        switch (path) {
            case "/api/adconfig/queryAdConfig": {
                JsonObject pkg = pkg(string(body, "pkg_name"));
                if (pkg == null || !pkg.has("adconfig")) {
                    json(exchange, 404, error(404, "no ad config for this package"));
                    return;
                }
                JsonObject data = new JsonObject();
                data.addProperty("config", pkg.get("adconfig").toString());
                JsonObject reply = ok();
                reply.add("data", data);
                json(exchange, 200, reply);
                return;
            }
            case "/api/aboutapi/queryAboutConfig": {
                JsonArray reply = new JsonArray();
                JsonObject pkg = pkg(query.get("source"));
                if (pkg != null && pkg.has("about")) {
                    JsonObject about = new JsonObject();
                    about.addProperty("source", query.get("source"));
                    about.add("content", pkg.get("about"));
                    reply.add(about);
                }
                json(exchange, 200, reply);
                return;
            }
            case "/api/bannerconfig/queryBannerConfig": {
                JsonObject pkg = pkg(query.get("source"));
                json(exchange, 200, pkg != null && pkg.has("banner") ? pkg.get("banner") : new JsonArray());
                return;
            }
            case "/api/recommendconfig/queryRecommendConfig": {
                JsonObject pkg = pkg(query.get("source"));
                json(exchange, 200, pkg != null && pkg.has("recommend") ? pkg.get("recommend") : new JsonArray());
                return;
            }
            case "/api/feedback":
                feedback(exchange, body);
                return;
            case "/api/user/thirdLoginOrRegister":
                login(exchange, body);
                return;
            case "/api/user/updateBalance":
                updateBalance(exchange, body);
                return;
            default:
                json(exchange, 404, error(404, "unknown api " + path));
        }
    }

    private static void feedback(HttpExchange exchange, JsonObject body) throws IOException {
        if (string(body, "feedBackContent").trim().isEmpty()) {
            json(exchange, 400, error(400, "empty feedback"));
            return;
        }
        File log = new File("target/stub-feedback.log");
        log.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(log, StandardCharsets.UTF_8, true)) {
            writer.write(body + "\n");
        }
        json(exchange, 200, ok());
    }

    private static synchronized void login(HttpExchange exchange, JsonObject body) throws IOException {
        String identifier = string(body, "identifier");
        if (identifier.isEmpty()) {
            json(exchange, 400, error(400, "missing identifier"));
            return;
        }
        String key = string(body, "identity_type") + "/" + identifier;
        JsonObject user = users.get(key);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("identity_type", string(body, "identity_type"));
            user.addProperty("inneruserid", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("balance", START_BALANCE);
            user.addProperty("is_vip", 0);
            user.addProperty("is_forever_vip", 0);
            users.put(key, user);
        }
        for (String field : new String[]{"nickname", "avatar", "province", "city"}) {
            user.addProperty(field, string(body, field));
        }
        user.addProperty("gender", body.has("gender") ? body.get("gender").getAsInt() : 0);
        JsonObject reply = user.deepCopy();
        reply.remove("signed_in_on");
        reply.addProperty("err_no", 200);
        json(exchange, 200, reply);
    }

    private static synchronized void updateBalance(HttpExchange exchange, JsonObject body) throws IOException {
        JsonObject user = null;
        for (JsonObject candidate : users.values()) {
            if (candidate.get("inneruserid").getAsString().equals(string(body, "inneruserid"))) {
                user = candidate;
            }
        }
        if (user == null) {
            json(exchange, 404, error(404, "unknown user"));
            return;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        boolean signIn = body.has("task_id") && body.get("task_id").getAsInt() == TASK_DAILY_SIGN_IN;
        if (signIn && today.equals(string(user, "signed_in_on"))) {
            json(exchange, 200, error(402, "signed in today already"));
            return;
        }
        if (signIn) {
            user.addProperty("signed_in_on", today);
        }
        int balance = user.get("balance").getAsInt() + body.get("increaseNum").getAsInt();
        user.addProperty("balance", balance);
        JsonObject reply = ok();
        reply.addProperty("balance", balance);
        json(exchange, 200, reply);
    }

    /**
     * Fresh temporary credentials in the form OSSAuthCredentialsProvider reads, valid for an hour.
     */
    private static void sts(HttpExchange exchange) throws IOException {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", 200);
        reply.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("SecurityToken", UUID.randomUUID().toString());
        reply.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        json(exchange, 200, reply);
    }

    /**
     * Every request is accepted without checking its Authorization signature or security token,
     * unlike OSS, which rejects unsigned or wrongly signed requests. Any method other than PUT
     * reads the object, so a DELETE returns the stored bytes and leaves them in place, where OSS
     * would delete the object.
     */
    private static void oss(HttpExchange exchange, String key) throws IOException {
        exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] data = exchange.getRequestBody().readAllBytes();
            objects.put(key, data);
            exchange.getResponseHeaders().add("ETag", "\"" + md5(data) + "\"");
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        byte[] data = objects.get(key);
        if (data == null) {
            send(exchange, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().add("ETag", "\"" + md5(data) + "\"");
        send(exchange, 200, "application/octet-stream", data);
    }

    private static void file(HttpExchange exchange, String host, String path) throws IOException {
        File file = new File(System.getProperty("stub.files", "stubs/files"), host + path);
        if (!file.isFile() || path.contains("..")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static JsonObject pkg(String name) {
        return name != null && packages.has(name) ? packages.getAsJsonObject(name) : null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("err_no", 200);
        return reply;
    }

    private static JsonObject error(int errNo, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err_no", errNo);
        reply.addProperty("err_msg", message);
        return reply;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
