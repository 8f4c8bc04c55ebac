/*
 * Working replacement of the app's HTTP API server, for the start command and the tests: it answers on 127.0.0.1
 * the endpoints the app calls (app.api.ApiUrls), in the shape the app's callbacks parse.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.stream.Stream;

public class ApiServer {
    public final HttpServer server;
    public final Map<String, BiFunction<HttpExchange, JsonObject, Object>> api = new HashMap<>();
    /** Files served by their whole path (e.g. "/files/a.mp3"): downloads, H5 pages, results. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** User records by the token handed out at login. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Version that get_version_info reports; the app's own is 1 (versionCode in the manifest). */
    public int versionCode = Integer.getInteger("server.versionCode", 1);
    public String versionName = System.getProperty("server.versionName", "1.0.0");

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        api.put("get_version_info", (ex, body) -> {
            JsonObject version = new JsonObject();
            version.addProperty("version_code", versionCode);
            version.addProperty("version_name", versionName);
            version.addProperty("content", "新版本" + versionName);
            version.addProperty("download_url", baseUrl() + "/download/app.apk");
            return version;
        });
        AccountApi.register(this);
        PayApi.register(this);
        ConvertApi.register(this);
        ContentApi.register(this);
        PageApi.register(this);
        // -Dserver.files=<folder>: that folder's files, served under /files/ (a remote file or background music to fetch).
        String folder = System.getProperty("server.files");
        if (folder != null) {
            try (Stream<Path> all = Files.walk(Paths.get(folder))) {
                for (Path f : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
                    files.put("/files/" + Paths.get(folder).relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
                }
            }
        }
    }

    /** The user whose token the request carries (header Authorization, "Bearer <token>" as ApiClient and AuthHeaderInterceptor send it), or null. */
    public JsonObject user(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        return token == null ? null : users.get(token.replace("Bearer ", ""));
    }

    /** Starts the server and points the app's base URLs (app.api.ApiUrls) at it. */
    public static ApiServer start() throws IOException {
        ApiServer s = new ApiServer(Integer.getInteger("server.port", 0));
        s.server.start();
        // The app reads its base URLs once per Robolectric sandbox: later servers in this JVM take the same port.
        System.setProperty("server.port", String.valueOf(s.server.getAddress().getPort()));
        System.setProperty("api.baseUrl", s.baseUrl());
        System.setProperty("api.h5Url", s.baseUrl() + "/h5");
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static JsonObject answer(int code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        }
        return out;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] in = read(ex.getRequestBody());
        JsonObject body = new JsonObject();
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + (text.length() > 300 ? text.substring(0, 300) : text));
        BiFunction<HttpExchange, JsonObject, Object> handler = api.get(name);
        Object result;
        try {
            if (handler == null && files.containsKey(path)) {
                result = files.get(path);
            } else {
                result = handler == null ? answer(404, "not found", null) : handler.apply(ex, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            result = answer(500, String.valueOf(e.getMessage()), null);
        }
        if (result instanceof byte[]) {
            send(ex, 200, "application/octet-stream", (byte[]) result);
        } else if (result instanceof String) {
            send(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject json = result instanceof JsonObject && ((JsonObject) result).has("code")
                    ? (JsonObject) result : answer(200, "ok", result);
            send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A string field of a request body, or "" when it is missing or null. */
    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
