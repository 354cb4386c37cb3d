// Stand-in for the app's backend, which cannot be had here: the REST service
// services/calms-main, its token service services/calms-uaa and the client logger. A plain HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) with only the endpoints the app calls.
// Systems, assessments and users come from a seed file; end uses, wastes and images are kept in
// memory per system and assessment as the app sends them.
// Standalone: java standin.CalmsStandIn [port] [seed file]   (defaults 8080, stubs/server/seed.json)
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class CalmsStandIn {
    private static final String MAIN = "/services/calms-main";
    private static final String CLIENT = "Basic d2ViLWFwcDo="; // web-app with an empty secret
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, String> passwords = new HashMap<>();
    private final JsonArray systems;
    private final AtomicLong ids = new AtomicLong(1000);
    /** "s/a/end-uses" or "s/a/wastes/TYPE" to the rows last stored. */
    private final Map<String, JsonArray> lists = new HashMap<>();
    /** Waste id to its images, path to bytes. */
    private final Map<Long, Map<String, byte[]>> images = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private static final long EXPIRES_IN = 3600;

    public CalmsStandIn(int port, String seedFile) throws IOException {
        JsonObject seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement user : seed.getAsJsonArray("users")) {
            passwords.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject().get("password").getAsString());
        }
        systems = seed.getAsJsonArray("systems");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        CalmsStandIn server = new CalmsStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.out.println("Backend stand-in listening on " + server.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Rows last stored under "s/a/end-uses" or "s/a/wastes/TYPE" (with their images). */
    public synchronized JsonArray list(String key) {
        return withImages(lists.getOrDefault(key, new JsonArray()));
    }

    public synchronized int imageCount() {
        return images.values().stream().mapToInt(Map::size).sum();
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** Every access token issued so far stops being valid, as when they expire on the server. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, expiry) -> 0L);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/services/calms-uaa/oauth/token") && method.equals("POST")) {
                token(ex, new String(body, StandardCharsets.UTF_8));
            } else if (path.equals("/services/client-logger/android") && method.equals("POST")) {
                reports.add(GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                send(ex, 200, "{}");
            } else if (!path.startsWith(MAIN + "/api/systems")) {
                send(ex, 404, error("not_found"));
            } else if (authorized(ex)) {
                String rest = path.substring((MAIN + "/api/systems").length());
                api(ex, method, rest.isEmpty() ? new String[0] : rest.split("/"), body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, error(e.toString()));
        }
    }

    private void token(HttpExchange ex, String form) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        if (!CLIENT.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, error("unauthorized"));
            return;
        }
        String refresh;
        if ("password".equals(f.get("grant_type")) && f.get("password") != null
                && f.get("password").equals(passwords.get(f.get("username")))) {
            refresh = UUID.randomUUID().toString();
            refreshTokens.add(refresh);
        } else if ("refresh_token".equals(f.get("grant_type")) && refreshTokens.contains(f.get("refresh_token"))) {
            refresh = f.get("refresh_token");
        } else {
            send(ex, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}");
            return;
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, System.currentTimeMillis() + EXPIRES_IN * 1000);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("expires_in", EXPIRES_IN);
        tokens.addProperty("scope", "all");
        send(ex, 200, tokens.toString());
    }

    private boolean authorized(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            send(ex, 401, error("unauthorized"));
            return false;
        }
        Long expiry = accessTokens.get(auth.substring("Bearer ".length()));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            send(ex, 401, error("invalid_token"));
            return false;
        }
        return true;
    }

    /** p: the path after /api/systems split at "/", so p[1] is the system id, p[3] the assessment id. */
    private void api(HttpExchange ex, String method, String[] p, byte[] body) throws IOException {
        if (p.length == 0 && method.equals("GET")) {
            JsonArray out = new JsonArray();
            for (JsonElement s : systems) {
                JsonObject system = s.getAsJsonObject().deepCopy();
                system.remove("assessments");
                out.add(system);
            }
            send(ex, 200, out.toString());
            return;
        }
        JsonObject system = find(systems, p[1]);
        if (system == null || p.length < 3 || !p[2].equals("assessments")) {
            send(ex, 404, error("not_found"));
        } else if (p.length == 3 && method.equals("GET")) {
            List<JsonElement> sorted = new ArrayList<>();
            system.getAsJsonArray("assessments").forEach(sorted::add);
            // The newest first, as the app marks the first row active.
            sorted.sort(Comparator.comparing((JsonElement a) -> a.getAsJsonObject().get("startOn").getAsString()).reversed());
            JsonArray content = new JsonArray();
            sorted.forEach(content::add);
            JsonObject page = new JsonObject();
            page.add("content", content);
            page.addProperty("totalElements", content.size());
            send(ex, 200, page.toString());
        } else if (p.length < 5 || find(system.getAsJsonArray("assessments"), p[3]) == null) {
            send(ex, 404, error("not_found"));
        } else if (p.length == 5 && p[4].equals("end-uses")) {
            rows(ex, method, p[1] + "/" + p[3] + "/end-uses", body, false);
        } else if (p.length == 6 && p[4].equals("wastes") && !p[5].matches("\\d+")) {
            rows(ex, method, p[1] + "/" + p[3] + "/wastes/" + p[5], body, true);
        } else if (p.length == 7 && p[4].equals("wastes") && p[6].equals("images") && method.equals("POST")) {
            long wasteId = Long.parseLong(p[5]);
            if (!hasWaste(p[1] + "/" + p[3] + "/wastes/", wasteId)) {
                send(ex, 404, error("not_found"));
                return;
            }
            String path = ex.getRequestURI().getPath() + "/img" + ids.incrementAndGet() + ".jpg";
            images.computeIfAbsent(wasteId, id -> new LinkedHashMap<>()).put(path, filePart(ex, body));
            send(ex, 200, new JsonPrimitive(path).toString());
        } else if (p.length == 8 && p[4].equals("wastes") && p[6].equals("images")) {
            Map<String, byte[]> ofWaste = images.getOrDefault(Long.parseLong(p[5]), new HashMap<>());
            String path = ex.getRequestURI().getPath();
            if (!ofWaste.containsKey(path)) {
                send(ex, 404, error("not_found"));
            } else if (method.equals("DELETE")) {
                ofWaste.remove(path);
                send(ex, 200, "");
            } else {
                sendBytes(ex, 200, "image/jpeg", ofWaste.get(path));
            }
        } else {
            send(ex, 404, error("not_found"));
        }
    }

    /** GET answers the rows last stored; PUT replaces them all, giving new rows an id. */
    private void rows(HttpExchange ex, String method, String key, byte[] body, boolean wastes) throws IOException {
        if (method.equals("PUT")) {
            JsonArray in = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonArray.class);
            Set<Long> kept = new HashSet<>();
            for (JsonElement e : in) {
                JsonObject row = e.getAsJsonObject();
                if (!row.has("id") || row.get("id").isJsonNull()) {
                    row.addProperty("id", ids.incrementAndGet());
                }
                // A waste's images are its own resource: uploaded and deleted one by one.
                row.remove("images");
                kept.add(row.get("id").getAsLong());
            }
            if (wastes) {
                for (JsonElement old : lists.getOrDefault(key, new JsonArray())) {
                    if (!kept.contains(old.getAsJsonObject().get("id").getAsLong())) {
                        images.remove(old.getAsJsonObject().get("id").getAsLong());
                    }
                }
            }
            lists.put(key, in);
        } else if (!method.equals("GET")) {
            send(ex, 405, error("method_not_allowed"));
            return;
        }
        send(ex, 200, withImages(lists.getOrDefault(key, new JsonArray())).toString());
    }

    private JsonArray withImages(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            Map<String, byte[]> ofWaste = images.get(row.get("id").getAsLong());
            if (ofWaste != null && !ofWaste.isEmpty()) {
                JsonArray paths = new JsonArray();
                ofWaste.keySet().forEach(paths::add);
                row.add("images", paths);
            }
            out.add(row);
        }
        return out;
    }

    private boolean hasWaste(String prefix, long wasteId) {
        for (Map.Entry<String, JsonArray> list : lists.entrySet()) {
            for (JsonElement row : list.getValue()) {
                if (list.getKey().startsWith(prefix) && row.getAsJsonObject().get("id").getAsLong() == wasteId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bytes of the first part of a multipart/form-data body. */
    private static byte[] filePart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + "boundary=".length())).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0) + 4;
        int end = indexOf(body, boundary, start);
        byte[] part = new byte[end - start];
        System.arraycopy(body, start, part, 0, part.length);
        return part;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        throw new IllegalArgumentException("not a multipart body");
    }

    private static String error(String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return body.toString();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        sendBytes(ex, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
