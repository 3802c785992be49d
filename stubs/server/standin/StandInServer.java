// Stand-in for the app's server (the real server is not available): the app's HTTP API over in-memory state.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String DEFAULT_DATA_FILE = "stubs/server/standin-data.json";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String JSON = "application/json; charset=UTF-8";
    /** Endpoints that need a valid access token (any other path is 404). */
    private static final Set<String> AUTH = Set.of("GET /api/user/user-session", "GET /api/board/list",
            "GET /api/board/detail", "POST /api/board/read", "POST /api/board/writeAnswer",
            "POST /api/board/modifyAnswer", "DELETE /api/board/removeAnswer", "GET /api/setting/settingInfo",
            "POST /api/setting/saveSettingInfo", "PUT /api/setting/saveLangInfo");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;

    public final Path dataFile;
    public volatile long accessTokenTtlMillis = 30 * 60_000L;
    public volatile long refreshTokenTtlMillis = 24 * 3_600_000L;
    public volatile String version;
    public final Map<String, Model.User> users = new ConcurrentHashMap<>();
    public final Map<String, Model.Board> boards = new ConcurrentHashMap<>();
    public final List<JsonObject> codes = new CopyOnWriteArrayList<>();
    public final Map<String, Model.Token> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, Model.Token> refreshTokens = new ConcurrentHashMap<>();
    /** Keyed by {@link #settingKey}: "userUuid|deviceId" (deviceId "" when absent). */
    public final Map<String, Model.Setting> settings = new ConcurrentHashMap<>();
    /** Keyed by deviceId, else pushToken, else "unknown". */
    public final Map<String, Model.Device> devices = new ConcurrentHashMap<>();
    /** Every logout body received, in order; userId = userUuid of the body, else the token's user. */
    public final List<Model.Device> logouts = new CopyOnWriteArrayList<>();
    public final Map<String, Model.StoredFile> files = new ConcurrentHashMap<>();
    /** "METHOD /path" of every request, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public StandInServer(Path dataFile) {
        this.dataFile = dataFile;
        reset();
    }

    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        StandInServer server = new StandInServer(data);
        server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on http://0.0.0.0:" + server.port() + "/ (data: " + data + ")");
        Thread.currentThread().join();
    }

    public static StandInServer start(int port) {
        StandInServer server = new StandInServer(Path.of(DEFAULT_DATA_FILE));
        try {
            server.listen(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the starting data and drops every token, setting, device, logout, file and call record. */
    public synchronized void reset() {
        Model.Data d;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            d = gson.fromJson(r, Model.Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users.clear();
        boards.clear();
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
        settings.clear();
        devices.clear();
        logouts.clear();
        files.clear();
        calls.clear();
        version = d.version != null ? d.version : "1.0.9";
        d.users.forEach(u -> users.put(u.id, u));
        codes.addAll(d.codes);
        for (Model.Board b : d.boards) {
            for (Model.Answer a : b.answers) {
                a.puuid = b.uuid;
                setAuthor(a, a.createUserId);
                if (a.fileList == null) a.fileList = new ArrayList<>();
            }
            boards.put(b.uuid, b);
        }
    }

    public synchronized void expireAccessTokens() {
        accessTokens.values().forEach(t -> t.expiresAt = 0);
    }

    public synchronized void expireRefreshTokens() {
        refreshTokens.values().forEach(t -> t.expiresAt = 0);
    }

    public static String settingKey(String userUuid, String deviceId) {
        return userUuid + "|" + (deviceId == null ? "" : deviceId);
    }

    /** Stored settings for (user, device), or null if none were saved. */
    public Model.Setting setting(String userUuid, String deviceId) {
        return settings.get(settingKey(userUuid, deviceId));
    }

    public boolean loggedOut(String userId) {
        return logouts.stream().anyMatch(d -> userId.equals(d.userId));
    }

    public boolean isRead(String boardUuid, String receiver) {
        Model.Board b = boards.get(boardUuid);
        return b != null && b.readBy.contains(receiver);
    }

    // ---- HTTP plumbing ----

    private record Reply(int status, String type, byte[] body) {
    }

    /** A business error: HTTP 200 with this code and message. */
    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            calls.add(key);
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply r;
            try {
                synchronized (this) {
                    r = route(ex, key, body);
                }
            } catch (Fail f) {
                r = reply(200, envelope(f.code, f.getMessage()));
            } catch (JsonParseException | IllegalArgumentException e) {
                r = reply(200, envelope("INVALID_PARAM", "Bad request: " + e.getMessage()));
            } catch (RuntimeException e) {
                r = reply(500, envelope("SERVER_ERROR", String.valueOf(e)));
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            ex.getResponseBody().write(r.body);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String key, byte[] body) {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (key.startsWith("GET /files/")) return file(key.substring("GET /files/".length()));
        Model.Token token = accessTokens.get(bearer(ex));
        String user = token != null && token.expiresAt > System.currentTimeMillis() ? token.userId : null;
        switch (key) {
            case "GET /api/setting/versionInfo": {
                JsonObject d = new JsonObject();
                d.addProperty("version", version);
                return ok(d);
            }
            case "POST /api/auth/request-token": return requestToken(json(body));
            case "PUT /api/auth/refresh-token": return refreshToken(json(body));
            case "GET /api/setting/codeList": return codeList(q.get("i18nCode"));
            case "POST /api/mobile/info": return deviceInfo(json(body), user);
            case "POST /api/setting/logout": return logout(json(body), user);
            default:
        }
        if (!AUTH.contains(key)) return reply(404, envelope("NOT_FOUND", "No such endpoint: " + key));
        if (user == null) {
            return token != null ? reply(401, envelope("EXPIRED_TOKEN", "Access token expired"))
                    : reply(401, envelope("UNAUTHORIZED", "Missing or unknown access token"));
        }
        return switch (key) {
            case "GET /api/user/user-session" -> userSession(user);
            case "GET /api/board/list" -> boardList(q, user);
            case "GET /api/board/detail" -> boardDetail(q, user);
            case "POST /api/board/read" -> boardRead(json(body), user);
            case "POST /api/board/writeAnswer" -> saveAnswer(ex, body, user, false);
            case "POST /api/board/modifyAnswer" -> saveAnswer(ex, body, user, true);
            case "DELETE /api/board/removeAnswer" -> removeAnswer(json(body), user);
            case "GET /api/setting/settingInfo" -> settingInfo(q, user);
            case "POST /api/setting/saveSettingInfo" -> saveSetting(json(body), user);
            default -> saveLang(json(body), user); // PUT /api/setting/saveLangInfo
        };
    }

    // ---- auth ----

    private Reply requestToken(JsonObject body) {
        String id = str(body, "id"), password = str(body, "password");
        if (blank(id) || blank(password)) throw new Fail("LOGIN_FAILED", "Please enter your ID and password.");
        Model.User u = users.get(id);
        if (u == null || !password.equals(u.password)) throw new Fail("LOGIN_FAILED", "Wrong ID or password.");
        return issueTokens(u.id);
    }

    private Reply refreshToken(JsonObject body) {
        Model.Token t = refreshTokens.get(String.valueOf(str(body, "refreshToken")));
        if (t == null || t.expiresAt <= System.currentTimeMillis() || !users.containsKey(t.userId)) {
            throw new Fail("EXPIRED_TOKEN", "Your session has expired. Please log in again.");
        }
        // The old refresh token stays valid until it expires, so two refreshes racing each other both succeed.
        return issueTokens(t.userId);
    }

    private Reply issueTokens(String userId) {
        JsonObject o = envelope("OK", "success");
        o.addProperty("accessToken", newToken(accessTokens, userId, accessTokenTtlMillis));
        o.addProperty("tokenType", "Bearer");
        o.addProperty("refreshToken", newToken(refreshTokens, userId, refreshTokenTtlMillis));
        return reply(200, o);
    }

    private String newToken(Map<String, Model.Token> into, String userId, long ttl) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        Model.Token t = new Model.Token();
        t.value = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        t.userId = userId;
        t.expiresAt = System.currentTimeMillis() + ttl;
        into.put(t.value, t);
        return t.value;
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (blank(h)) return "";
        h = h.trim();
        return h.substring(h.lastIndexOf(' ') + 1);
    }

    private Reply userSession(String userId) {
        Model.User u = users.get(userId);
        JsonObject o = envelope("OK", "success");
        o.addProperty("id", u.id);
        o.addProperty("userNm", u.userNm);
        o.addProperty("userOrgNm", u.userOrgNm);
        return reply(200, o);
    }

    private Reply logout(JsonObject body, String tokenUser) {
        Model.Device d = gson.fromJson(body, Model.Device.class);
        d.userId = blank(d.userUuid) ? tokenUser : d.userUuid;
        logouts.add(d);
        if (d.userId != null) {
            accessTokens.values().removeIf(t -> d.userId.equals(t.userId));
            refreshTokens.values().removeIf(t -> d.userId.equals(t.userId));
        }
        return ok(null);
    }

    // ---- device, codes, settings ----

    private Reply deviceInfo(JsonObject body, String tokenUser) {
        Model.Device d = gson.fromJson(body, Model.Device.class);
        d.userId = tokenUser;
        devices.put(!blank(d.deviceId) ? d.deviceId : !blank(d.pushToken) ? d.pushToken : "unknown", d);
        return ok(null);
    }

    private Reply codeList(String i18nCode) {
        JsonArray list = new JsonArray();
        for (JsonObject c : codes) {
            String lang = str(c, "i18nCode");
            if (blank(lang) || blank(i18nCode) || lang.equalsIgnoreCase(i18nCode)) list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private Model.Setting currentSetting(String userUuid, String deviceId) {
        Model.Setting s = setting(userUuid, deviceId);
        if (s == null) {
            s = new Model.Setting();
            s.userUuid = userUuid;
            s.deviceId = deviceId;
        }
        return s;
    }

    private Reply settingInfo(Map<String, String> q, String user) {
        String u = sameUser(q.get("userUuid"), user), deviceId = emptyToNull(q.get("deviceId"));
        Model.Setting s = currentSetting(u, deviceId);
        if (s.deviceModel == null) s.deviceModel = q.get("deviceModel");
        if (s.packageName == null) s.packageName = q.get("packageName");
        return ok(gson.toJsonTree(s));
    }

    private Reply saveSetting(JsonObject body, String user) {
        String u = sameUser(str(body, "userUuid"), user), deviceId = emptyToNull(str(body, "deviceId"));
        JsonObject merged = gson.toJsonTree(currentSetting(u, deviceId)).getAsJsonObject();
        body.entrySet().forEach(e -> {
            if (!e.getValue().isJsonNull()) merged.add(e.getKey(), e.getValue());
        });
        Model.Setting s = gson.fromJson(merged, Model.Setting.class);
        s.userUuid = u;
        s.deviceId = deviceId;
        if (!s.pushYn.matches("[YN]") || !s.timeYn.matches("[YN]")) throw new Fail("INVALID_PARAM", "pushYn/timeYn must be Y or N");
        if (!s.startTime.matches("\\d{4}") || !s.endTime.matches("\\d{4}")) throw new Fail("INVALID_PARAM", "startTime/endTime must be HHmm");
        settings.put(settingKey(u, deviceId), s);
        return ok(gson.toJsonTree(s));
    }

    private Reply saveLang(JsonObject body, String user) {
        String u = sameUser(str(body, "userUuid"), user), deviceId = emptyToNull(str(body, "deviceId"));
        String lang = str(body, "lang");
        if (blank(lang)) throw new Fail("INVALID_PARAM", "lang is required");
        Model.Setting s = currentSetting(u, deviceId);
        s.lang = lang;
        settings.put(settingKey(u, deviceId), s);
        return ok(gson.toJsonTree(s));
    }

    // ---- boards ----

    private JsonObject boardItem(Model.Board b, String receiver, boolean withAnswers) {
        JsonObject o = gson.toJsonTree(b).getAsJsonObject();
        o.remove("receivers");
        o.remove("readBy");
        o.remove("answers");
        o.addProperty("readYn", b.readBy.contains(receiver) ? "Y" : "N");
        o.addProperty("receiver", receiver);
        o.addProperty("answerCount", b.answers.size());
        if (withAnswers) o.add("answerList", gson.toJsonTree(b.answers));
        return o;
    }

    private Model.Board visibleBoard(String uuid, String user) {
        Model.Board b = blank(uuid) ? null : boards.get(uuid);
        if (b == null || !(b.receivers.contains(user) || user.equals(b.createUserId))) {
            throw new Fail("NOT_FOUND", "The notification does not exist.");
        }
        return b;
    }

    private Reply boardList(Map<String, String> q, String user) {
        String r = sameUser(q.get("receiver"), user), readYn = q.get("readYn");
        List<Model.Board> mine = new ArrayList<>();
        boards.values().stream().filter(b -> b.receivers.contains(r))
                .sorted(Comparator.comparing((Model.Board b) -> String.valueOf(b.createDate)).reversed()
                        .thenComparing(b -> b.uuid))
                .forEach(mine::add);
        JsonArray list = new JsonArray();
        int read = 0;
        for (Model.Board b : mine) {
            boolean isRead = b.readBy.contains(r);
            if (isRead) read++;
            if (blank(readYn) || "Y".equalsIgnoreCase(readYn) == isRead) list.add(boardItem(b, r, false));
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("newCnt", mine.size() - read);
        sum.addProperty("oldCnt", read);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.add("sum", sum);
        d.addProperty("hasMore", false);
        d.addProperty("page", 1);
        return ok(d);
    }

    private Reply boardDetail(Map<String, String> q, String user) {
        String r = sameUser(q.get("receiver"), user);
        return ok(boardItem(visibleBoard(q.get("uuid"), r), r, true));
    }

    private Reply boardRead(JsonObject body, String user) {
        String r = sameUser(str(body, "receiver"), user);
        JsonElement uuids = body.get("uuidList");
        if (uuids != null && uuids.isJsonArray()) {
            for (JsonElement e : uuids.getAsJsonArray()) {
                Model.Board b = e.isJsonPrimitive() ? boards.get(e.getAsString()) : null;
                if (b != null && b.receivers.contains(r)) b.readBy.add(r);
            }
        }
        return ok(null);
    }

    private Reply saveAnswer(HttpExchange ex, byte[] body, String user, boolean modify) {
        Map<String, String> text = new HashMap<>();
        List<Multipart.Part> uploads = new ArrayList<>();
        List<String> deletes = new ArrayList<>();
        for (Multipart.Part p : Multipart.parse(body, ex.getRequestHeaders().getFirst("Content-Type"))) {
            if ("files".equals(p.name)) uploads.add(p);
            else if ("deleteList".equals(p.name)) deletes.add(partText(p));
            else if (p.name != null) text.put(p.name, partText(p));
        }
        sameUser(text.get("createUserId"), user);
        String contents = text.get("contents");
        Model.Answer a;
        if (modify) {
            a = findAnswer(text.get("pUuid"), text.get("uuid"), user);
            if (contents != null) a.contents = contents;
            a.fileList.stream().filter(f -> deletes.contains(f.guid)).forEach(f -> files.remove(f.guid));
            a.fileList.removeIf(f -> deletes.contains(f.guid));
        } else {
            Model.Board b = visibleBoard(text.get("pUuid"), user);
            if (blank(contents) && uploads.isEmpty()) throw new Fail("INVALID_PARAM", "The answer is empty.");
            a = new Model.Answer();
            a.uuid = UUID.randomUUID().toString();
            a.puuid = b.uuid;
            a.contents = contents == null ? "" : contents;
            a.createDate = LocalDateTime.now().format(DATE);
            setAuthor(a, user);
            b.answers.add(a);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (blank(host)) host = "127.0.0.1:" + port();
        for (Multipart.Part p : uploads) {
            Model.StoredFile f = new Model.StoredFile();
            f.guid = UUID.randomUUID().toString();
            f.name = p.filename;
            f.contentType = p.contentType;
            f.data = p.data;
            files.put(f.guid, f);
            Model.FileRef ref = new Model.FileRef();
            ref.guid = f.guid;
            ref.link = "http://" + host + "/files/" + f.guid;
            a.fileList.add(ref);
        }
        return ok(gson.toJsonTree(a));
    }

    private Reply removeAnswer(JsonObject body, String user) {
        Model.Answer a = findAnswer(str(body, "puuid"), str(body, "uuid"), user);
        boards.get(a.puuid).answers.remove(a);
        a.fileList.forEach(f -> files.remove(f.guid));
        JsonObject d = new JsonObject();
        d.addProperty("puuid", a.puuid);
        d.addProperty("uuid", a.uuid);
        return ok(d);
    }

    /** The answer uuid (in board puuid when given); only its author may change it. */
    private Model.Answer findAnswer(String puuid, String uuid, String user) {
        if (!blank(uuid)) {
            for (Model.Board b : boards.values()) {
                if (!blank(puuid) && !puuid.equals(b.uuid)) continue;
                for (Model.Answer a : b.answers) {
                    if (!uuid.equals(a.uuid)) continue;
                    if (!user.equals(a.createUserId)) throw new Fail("FORBIDDEN", "Only the author can change this answer.");
                    return a;
                }
            }
        }
        throw new Fail("NOT_FOUND", "The answer does not exist.");
    }

    private void setAuthor(Model.Answer a, String userId) {
        Model.User u = users.get(String.valueOf(userId));
        a.createUserId = userId;
        if (u != null) {
            a.createUserNm = u.userNm;
            a.createUserOrgNm = u.userOrgNm;
        }
    }

    private Reply file(String guid) {
        Model.StoredFile f = files.get(guid);
        if (f == null) return reply(404, envelope("NOT_FOUND", "No such file"));
        String type = f.contentType;
        if (blank(type) || type.contains("*")) type = f.name == null ? null : URLConnection.guessContentTypeFromName(f.name);
        return new Reply(200, type == null ? "application/octet-stream" : type, f.data);
    }

    // ---- small helpers ----

    /** The user named in a request field must be the token's user; absent means the token's user. */
    private static String sameUser(String given, String user) {
        if (!blank(given) && !given.equals(user)) throw new Fail("FORBIDDEN", "The user does not match the session.");
        return user;
    }

    private static String partText(Multipart.Part p) {
        String s = p.text();
        boolean jsonString = p.contentType != null && p.contentType.contains("json") && s.startsWith("\"");
        return jsonString ? JsonParser.parseString(s).getAsString() : s;
    }

    private Reply ok(JsonElement data) {
        JsonObject o = envelope("OK", "success");
        if (data != null) o.add("data", data);
        return reply(200, o);
    }

    private static JsonObject envelope(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private Reply reply(int status, JsonObject o) {
        return new Reply(status, JSON, gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject json(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8);
        if (s.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject()) throw new Fail("INVALID_PARAM", "A JSON object is expected.");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String emptyToNull(String s) {
        return blank(s) ? null : s;
    }
}
