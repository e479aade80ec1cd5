// Stand-in for the app's backend: a small own server for the endpoints the app calls (contract read off
// the app's requests and the beans it parses). It keeps its data in memory, starting from seed.json; what one endpoint
// writes another reads. JDK HttpServer, Gson and ZXing (the QR code) only, so it runs as a plain JVM main or inside tests.
package backend;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class BackendStandIn {
    /** Path of HttpCode.URL; every route below is relative to it. */
    public static final String PREFIX = "/prod-api";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] ACCOUNTS = {"PRE_INCOME_ACCOUNT", "CASH_ACCOUNT", "REBATE_ACCOUNT"};
    static final Map<String, String> STATUS_LABEL = Map.of("INACTIVE", "未激活", "ACTIVE", "已激活", "DELIVERY", "已发货", "FINISHED", "已完成");
    static final Map<String, String> NEXT_UNIT = Map.of("DIVISION", "REGIMENT", "REGIMENT", "GROUP", "GROUP", "TEAM", "TEAM", "MEMBER");

    interface Route { JsonObject handle(Req r) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: relative path, query, JSON body (or raw bytes for uploads), headers. */
    static class Req {
        String method, path, tail, host;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        com.sun.net.httpserver.Headers h;

        /** A parameter from the JSON body or the query; "" when absent or the literal "null". */
        String p(String k) {
            JsonElement e = body.get(k);
            String v = e != null && !e.isJsonNull() ? (e.isJsonPrimitive() ? e.getAsString() : e.toString()) : q.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String k, int def) {
            try { return p(k).isEmpty() ? def : (int) Double.parseDouble(p(k)); } catch (NumberFormatException e) { return def; }
        }
    }

    final HttpServer server;
    final Path uploads;
    final JsonObject seed;                                   // the non-table parts of seed.json (config, banks, ...)
    final Map<String, List<JsonObject>> db = new HashMap<>();  // tables: agents, devices, ledger, ...
    final Map<String, String> tokens = new HashMap<>();        // token -> agent id
    final Map<String, String> smsCodes = new HashMap<>();      // phone -> last code sent
    final Map<String, Integer> idCardShots = new HashMap<>();  // agent id -> ID-card photos sent (front, back, front...)
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Long> lastIds = new HashMap<>();         // table -> last id handed out
    final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    final Random random = new Random();

    public static void main(String[] a) throws Exception {
        BackendStandIn s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, Paths.get(a.length > 1 ? a[1] : "stubs/backend/seed.json"));
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    public static BackendStandIn start(int port) throws Exception {
        return start(port, Paths.get("stubs/backend/seed.json"));
    }

    public static BackendStandIn start(int port, Path seedFile) throws Exception {
        return new BackendStandIn(port, seedFile);
    }

    public int port() { return server.getAddress().getPort(); }

    /** The value HttpCode.URL should take: http://127.0.0.1:port/prod-api */
    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to phone (for tests; users find it in the log). */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    BackendStandIn(int port, Path seedFile) throws Exception {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        // Seed dates are written around seed.today; shift them all so that day is today.
        shiftDates(seed, ChronoUnit.DAYS.between(LocalDate.parse(seed.get("today").getAsString()), LocalDate.now()));
        for (String table : new String[]{"agents", "units", "devices", "preIncome", "ledger", "points", "cards", "redeemOrders",
                "purchaseOrders", "notices", "banners", "gradeRules", "bins", "branches"}) {
            List<JsonObject> rows = new ArrayList<>();
            if (seed.has(table)) for (JsonElement e : seed.remove(table).getAsJsonArray()) rows.add(e.getAsJsonObject());
            db.put(table, rows);
        }
        uploads = Files.createTempDirectory("backend-uploads");
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(pool);
        server.start();
    }

    static void shiftDates(JsonElement e, long days) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) en.setValue(new JsonPrimitive(shift(v.getAsString(), days)));
            else shiftDates(v, days);
        }
        else if (e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) shiftDates(v, days);
    }

    static String shift(String s, long days) {
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s).plusDays(days).toString();
        if (s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return LocalDateTime.parse(s, TIME).plusDays(days).format(TIME);
        return s;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    void exchange(HttpExchange ex) {
        try (HttpExchange x = ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.startsWith(PREFIX + "/")) path = path.substring(PREFIX.length());
            if (path.startsWith("/files/")) { file(ex, path.substring(7)); return; }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path;
            r.h = ex.getRequestHeaders();
            r.host = "http://" + Optional.ofNullable(r.h.getFirst("Host")).orElse("127.0.0.1:" + port()) + PREFIX;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            try (InputStream in = ex.getRequestBody()) { r.raw = in.readAllBytes(); }
            Route route = routes.get(path);
            int slash = path.lastIndexOf('/');
            if (route == null && slash > 0) {
                route = routes.get(r.method + " " + path.substring(0, slash) + "/*");
                r.tail = path.substring(slash + 1);
            }
            JsonObject env;
            try {
                String text = new String(r.raw, StandardCharsets.UTF_8).trim();
                if (!Optional.ofNullable(r.h.getFirst("Content-Type")).orElse("").startsWith("multipart/") && text.startsWith("{")) {
                    try { r.body = JsonParser.parseString(text).getAsJsonObject(); } catch (JsonParseException e) { throw fail("请求体不是有效的JSON"); }
                }
                synchronized (this) { env = route == null ? err(404, "接口不存在: " + path) : route.handle(r); }
            } catch (Fail f) {
                env = err(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                env = err(500, "服务器内部错误: " + e);
            }
            System.out.println(r.method + " " + path + (query == null ? "" : "?" + query) + " -> " + env.get("code"));
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).replace("{base}", r.host).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"); } catch (Exception e) { return s; }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Uploaded files, and placeholder images (and the update's APK) for the seed's files under files/static/. */
    void file(HttpExchange ex, String name) throws Exception {
        Path f = uploads.resolve(name).normalize();
        if (f.startsWith(uploads) && Files.isRegularFile(f)) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f));
        } else if (name.startsWith("static/") && name.endsWith(".apk")) {
            // No newer build exists behind the stand-in: the update is a small archive standing in for the APK.
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("README.txt");
                entry.setTime(315532800000L); // a fixed date, so that every download of one name is the same file
                zip.putNextEntry(entry);
                zip.write(("Placeholder for " + name.substring(7)).getBytes(StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
        } else if (name.startsWith("static/")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0x808080 | (name.hashCode() & 0x7F7F7F)));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** PNG of a QR code for text (ZXing's matrix with its 4-module quiet zone), 8 pixels a module. */
    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        int scale = 8;
        BufferedImage img = new BufferedImage(m.getWidth() * scale, m.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, m.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Stores the first file part of a multipart body and returns its URL. */
    String upload(Req r) throws Exception {
        String ct = Optional.ofNullable(r.h.getFirst("Content-Type")).orElse("");
        int b = ct.indexOf("boundary=");
        if (b < 0) throw new Fail(500, "请上传文件");
        String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1); // one char per byte
        String delim = "--" + boundary;
        int at = body.indexOf(delim);
        String name = null;
        byte[] bytes = null;
        while (at >= 0 && !body.startsWith("--", at + delim.length())) {
            int head = at + delim.length() + 2, end = body.indexOf("\r\n\r\n", head), next = body.indexOf("\r\n" + delim, end);
            if (end < 0 || next < 0) break;
            String headers = body.substring(head, end);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0 || bytes == null) {
                name = fn >= 0 ? headers.substring(fn + 10, headers.indexOf('"', fn + 10)) : "upload.jpg";
                bytes = body.substring(end + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                if (fn >= 0) break;
            }
            at = next + 2;
        }
        if (bytes == null || bytes.length == 0) throw new Fail(500, "请上传文件");
        String stored = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        Files.write(uploads.resolve(stored), bytes);
        return "{base}/files/" + stored;
    }

    // ---------------------------------------------------------------- envelopes, paging, auth, data helpers

    static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = err(200, msg);
        o.add("data", tree(data));
        return o;
    }

    static JsonObject ok(Object data) { return ok("操作成功", data); }

    /** RuoYi table page: {code, msg, total, rows}; all rows when no pageSize is sent. */
    static JsonObject page(Req r, List<JsonObject> all) {
        int size = r.i("pageSize", 0), num = Math.max(1, r.i("pageNum", 1)), n = all.size();
        List<JsonObject> rows = size <= 0 ? all : all.subList(Math.min((num - 1) * size, n), Math.min(num * size, n));
        JsonObject o = err(200, "查询成功");
        o.addProperty("total", n);
        o.add("rows", tree(rows));
        return o;
    }

    static JsonElement tree(Object v) { return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String thisMonth() { return YearMonth.now().toString(); }

    static String lastMonth() { return YearMonth.now().minusMonths(1).toString(); }

    static String id(JsonObject o) { return s(o, "id"); }

    List<JsonObject> t(String table) { return db.get(table); }

    List<JsonObject> where(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).collect(Collectors.toList()); }

    JsonObject find(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).findFirst().orElse(null); }

    JsonObject byId(String table, String id) { return find(table, o -> id(o).equals(id)); }

    long nextId(String table) {
        long next = lastIds.computeIfAbsent(table, k -> t(k).stream().mapToLong(o -> l(o, "id")).max().orElse(0)) + 1;
        lastIds.put(table, next);
        return next;
    }

    JsonObject cfg() { return seed.getAsJsonObject("config"); }

    /** The logged-in agent: token from "Authorization: Bearer t", a bare "Authorization: t", or a "token" header. */
    JsonObject me(Req r) {
        String t = Optional.ofNullable(r.h.getFirst("Authorization")).orElse(Optional.ofNullable(r.h.getFirst("token")).orElse("")).trim();
        if (t.startsWith("Bearer ")) t = t.substring(7).trim();
        String agentId = tokens.get(t);
        JsonObject a = agentId == null ? null : byId("agents", agentId);
        if (a == null) throw new Fail(401, "登录状态已过期，请重新登录");
        return a;
    }

    JsonObject agentByPhone(String phone) { return find("agents", a -> s(a, "phone").equals(phone)); }

    List<JsonObject> children(String agentId) { return where("agents", a -> s(a, "parentId").equals(agentId)); }

    /** Ids of the agent and everyone below it in the registration tree. */
    Set<String> subtree(String agentId) {
        Set<String> ids = new LinkedHashSet<>();
        Deque<String> todo = new ArrayDeque<>(List.of(agentId));
        while (!todo.isEmpty()) {
            String a = todo.pop();
            if (ids.add(a)) for (JsonObject c : children(a)) todo.push(id(c));
        }
        return ids;
    }

    /** agentId itself or someone below me; "" means me. */
    String mineOrBelow(JsonObject me, String agentId) {
        if (agentId.isEmpty()) return id(me);
        if (!subtree(id(me)).contains(agentId)) throw new Fail(500, "只能查看自己或下级的数据");
        return agentId;
    }

    static Fail fail(String msg) { return new Fail(500, msg); }

    static void require(boolean ok, String msg) { if (!ok) throw fail(msg); }

    String checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        require(sent != null, "请先获取验证码");
        require(sent.equals(code), "验证码错误");
        smsCodes.remove(phone);
        return code;
    }

    JsonObject newAgent(String phone, String password, String name, String parentId) {
        Set<String> taken = t("agents").stream().map(a -> s(a, "invitationCode")).collect(Collectors.toSet());
        String code;
        do { code = String.valueOf(100000 + random.nextInt(900000)); } while (taken.contains(code));
        JsonObject a = obj("id", nextId("agents"), "phone", phone, "password", password, "agentName", name, "name", "", "idCard", "",
                "identify", false, "avatar", "", "invitationCode", code, "gradeLevel", 0, "status", "AUDIT", "parentId", parentId, "createTime", now());
        t("agents").add(a);
        return a;
    }

    // ---------------------------------------------------------------- devices, income and points figures

    static boolean active(JsonObject d) { return !s(d, "activeTime").isEmpty(); }

    List<JsonObject> devicesOf(Collection<String> agentIds) { return where("devices", d -> agentIds.contains(s(d, "agentId"))); }

    /** Activations of those agents' devices whose activeTime starts with prefix ("" = all time). */
    int activations(Collection<String> agentIds, String prefix) {
        return (int) devicesOf(agentIds).stream().filter(d -> active(d) && s(d, "activeTime").startsWith(prefix)).count();
    }

    /** PRE_INCOME_ACCOUNT: pre-income not paid yet; CASH/REBATE: sum of their ledger rows (OUT rows are negative). */
    long balance(Collection<String> agentIds, String accountType) {
        if (accountType.equals("PRE_INCOME_ACCOUNT"))
            return where("preIncome", p -> agentIds.contains(s(p, "agentId")) && s(p, "realPaymentTime").isEmpty()).stream().mapToLong(p -> l(p, "amount")).sum();
        return where("ledger", g -> agentIds.contains(s(g, "agentId")) && s(g, "accountType").equals(accountType)).stream().mapToLong(g -> l(g, "amount")).sum();
    }

    /** Income earned (IN rows of the cash and rebate accounts) whose createTime starts with prefix. */
    long earned(Collection<String> agentIds, Predicate<String> when) {
        return where("ledger", g -> agentIds.contains(s(g, "agentId")) && s(g, "type").equals("IN_ACCOUNT") && when.test(s(g, "createTime")))
                .stream().mapToLong(g -> l(g, "amount")).sum();
    }

    /** Unpaid pre-income scheduled at a time matching when. */
    long pre(Collection<String> agentIds, Predicate<String> when) {
        return where("preIncome", p -> agentIds.contains(s(p, "agentId")) && s(p, "realPaymentTime").isEmpty() && when.test(s(p, "schedulePaymentTime")))
                .stream().mapToLong(p -> l(p, "amount")).sum();
    }

    /** Pre-income scheduled at a time matching when, paid or not. */
    long scheduled(Collection<String> agentIds, Predicate<String> when) {
        return where("preIncome", p -> agentIds.contains(s(p, "agentId")) && when.test(s(p, "schedulePaymentTime")))
                .stream().mapToLong(p -> l(p, "amount")).sum();
    }

    long points(String agentId) {
        return where("points", p -> s(p, "agentId").equals(agentId)).stream().mapToLong(p -> l(p, "direction") == 0 ? -l(p, "relPoints") : l(p, "relPoints")).sum();
    }

    void addPoints(String agentId, int direction, long relPoints, String desc) {
        t("points").add(obj("id", nextId("points"), "agentId", agentId, "direction", direction, "relPoints", relPoints, "eventTypeDesc", desc, "createTime", now()));
    }

    void addLedger(String agentId, String accountType, String type, long amount, String desc, String deviceSn) {
        t("ledger").add(obj("id", nextId("ledger"), "agentId", agentId, "accountType", accountType, "type", type, "amount", amount,
                "typeDetailDesc", desc, "deviceSn", deviceSn, "createTime", now()));
    }

    JsonObject gradeRule(long level) { return find("gradeRules", g -> l(g, "level") == level); }

    /** Last n days up to end (yyyy-MM-dd) or last n months up to end (yyyy-MM), oldest first. */
    static List<String> window(String end, boolean days, int n, boolean forward) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int k = forward ? i : i - n + 1;
            out.add(days ? LocalDate.parse(end).plusDays(k).toString() : YearMonth.parse(end).plusMonths(k).toString());
        }
        return out;
    }

    static String endOr(String v, boolean days) { return v.isEmpty() ? (days ? LocalDate.now().toString() : thisMonth()) : v; }

    // ---------------------------------------------------------------- team ("星耀") figures

    JsonObject unitLedBy(String agentId) { return find("units", u -> s(u, "leaderId").equals(agentId)); }

    List<JsonObject> unitsBy(String creatorId) { return where("units", u -> s(u, "creatorId").equals(creatorId)); }

    /** DIVISION (seeded) or the type of the unit the agent leads; null when not placed. */
    String role(JsonObject a) {
        if (!s(a, "teamRole").isEmpty()) return s(a, "teamRole");
        JsonObject u = unitLedBy(id(a));
        return u == null ? null : s(u, "teamAddType");
    }

    /** The leader and everyone in the units below them. */
    Set<String> teamAgents(String leaderId) {
        Set<String> ids = new LinkedHashSet<>(List.of(leaderId));
        for (JsonObject u : unitsBy(leaderId)) ids.addAll(teamAgents(s(u, "leaderId")));
        return ids;
    }

    boolean passed(JsonObject unit, String month) {
        return activations(teamAgents(s(unit, "leaderId")), month) >= l(cfg().getAsJsonObject("teamPassTarget"), s(unit, "teamAddType"));
    }

    /** Every unit below the agent in the team tree. */
    List<JsonObject> unitsBelow(String agentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : unitsBy(agentId)) { out.add(u); out.addAll(unitsBelow(s(u, "leaderId"))); }
        return out;
    }

    /** Star bonus of this month: units below the agent that met their target, times the rate of their type. */
    JsonObject starBonus(String agentId) {
        Map<String, Integer> pass = new HashMap<>();
        for (JsonObject u : unitsBelow(agentId)) if (passed(u, thisMonth())) pass.merge(s(u, "teamAddType"), 1, Integer::sum);
        long total = 0;
        for (Map.Entry<String, Integer> e : pass.entrySet()) total += e.getValue() * l(cfg().getAsJsonObject("starBonusRate"), e.getKey());
        return obj("totalBonus", total, "passRegiment", pass.getOrDefault("REGIMENT", 0), "passGroup", pass.getOrDefault("GROUP", 0), "passTeam", pass.getOrDefault("TEAM", 0));
    }

    JsonObject teamRow(JsonObject u) {
        String leaderId = s(u, "leaderId");
        JsonObject leader = byId("agents", leaderId);
        Set<String> agents = teamAgents(leaderId);
        List<JsonObject> kids = unitsBy(leaderId);
        int totalPass = 0;
        for (JsonObject k : kids) {
            Set<String> months = devicesOf(teamAgents(s(k, "leaderId"))).stream().filter(BackendStandIn::active).map(d -> s(d, "activeTime").substring(0, 7)).collect(Collectors.toSet());
            if (months.stream().anyMatch(m -> passed(k, m))) totalPass++;
        }
        String logo = !s(u, "logoUrl").isEmpty() ? s(u, "logoUrl") : !s(leader, "avatar").isEmpty() ? s(leader, "avatar") : s(cfg(), "defaultLogo");
        return obj("id", l(u, "id"), "name", s(u, "teamAddType").equals("MEMBER") ? s(leader, "agentName") : s(u, "name"), "logoUrl", logo,
                "slogan", s(u, "slogan"), "leaderId", leaderId, "leaderName", s(leader, "agentName"), "telephone", s(leader, "phone"),
                "teamNum", kids.size(), "teamAddType", s(u, "teamAddType"), "createTime", s(u, "createTime"),
                "totalActive", activations(agents, ""), "currentMonthActive", activations(agents, thisMonth()), "lastMonthActive", activations(agents, lastMonth()),
                "totalPass", totalPass, "currentMonthPass", kids.stream().filter(k -> passed(k, thisMonth())).count(),
                "lastMonthPass", kids.stream().filter(k -> passed(k, lastMonth())).count(), "cmonthPassFlag", passed(u, thisMonth()));
    }

    /** A downline agent who leads no unit and is no member yet. */
    JsonObject candidate(JsonObject me, String agentId) {
        JsonObject a = byId("agents", agentId);
        require(a != null, "代理不存在");
        require(!agentId.equals(id(me)) && subtree(id(me)).contains(agentId), "该代理不在您的下级中");
        require(role(a) == null, "该代理已是团队负责人或队员");
        return a;
    }

    void removeUnit(JsonObject u) {
        for (JsonObject k : unitsBy(s(u, "leaderId"))) removeUnit(k);
        t("units").remove(u);
    }

    // ---------------------------------------------------------------- rows

    JsonObject cardRow(JsonObject c) {
        JsonObject styles = seed.getAsJsonObject("bankStyles");
        JsonObject st = styles.has(s(c, "headBankName")) ? styles.getAsJsonObject(s(c, "headBankName")) : styles.getAsJsonObject("default");
        return obj("id", l(c, "id"), "headBankName", s(c, "headBankName"), "cardNo", s(c, "cardNo"), "branchBankName", s(c, "branchBankName"),
                "colour", s(st, "colour"), "logo", s(st, "logo"), "background", s(st, "background"), "isDefault", l(c, "isDefault"));
    }

    JsonObject ledgerRow(JsonObject g) {
        boolean in = s(g, "type").equals("IN_ACCOUNT");
        return obj("id", l(g, "id"), "accountType", s(g, "accountType"), "typeDetailDesc", s(g, "typeDetailDesc"), "deviceSn", s(g, "deviceSn"),
                "createTime", s(g, "createTime"), "amount", l(g, "amount"), "type", obj("key", s(g, "type"), "value", in ? "入账" : "出账"));
    }

    JsonObject redeemRow(JsonObject o, boolean initiatorView) {
        JsonObject row = o.deepCopy();
        row.addProperty("initiatorAgentName", s(byId("agents", s(o, "initiatorAgentId")), "agentName"));
        row.addProperty("acceptAgentName", s(byId("agents", s(o, "acceptAgentId")), "agentName"));
        if (initiatorView && s(o, "status").equals("NOT_SHIPPED")) row.addProperty("status", "UNACCEPTED"); // the initiator tabs know no NOT_SHIPPED
        return row;
    }

    List<JsonObject> sorted(List<JsonObject> rows, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, key));
        rows.sort(desc ? c.reversed() : c);
        return rows;
    }

    /** Place (0-based) of each row when ranked by score, highest first; keyed by identity. */
    static Map<JsonObject, Integer> places(List<JsonObject> rows, java.util.function.ToLongFunction<JsonObject> score) {
        List<JsonObject> order = new ArrayList<>(rows);
        order.sort(Comparator.comparingLong(o -> -score.applyAsLong(o)));
        Map<JsonObject, Integer> at = new IdentityHashMap<>();
        for (int i = 0; i < order.size(); i++) at.put(order.get(i), i);
        return at;
    }

    JsonObject ocrSeed(JsonObject me) {
        JsonObject ocr = seed.getAsJsonObject("ocr");
        return ocr.has(s(me, "phone")) ? ocr.getAsJsonObject(s(me, "phone")) : ocr.getAsJsonObject("default");
    }

    // ---------------------------------------------------------------- routes

    void on(String path, Route r) { routes.put(path, r); }

    void routes() {
        // ---- auth / user
        on("/captchaSms", r -> {
            String phone = r.p("phonenumber");
            require(phone.matches("1\\d{10}"), "手机号码格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": code " + code);
            return ok("发送成功", null);
        });
        on("/channel/login/register", r -> {
            String phone = r.p("phone"), password = r.p("password");
            require(phone.matches("1\\d{10}"), "手机号码格式不正确");
            require(password.length() >= 6, "密码至少6位");
            require(agentByPhone(phone) == null, "该手机号已注册");
            checkSms(phone, r.p("code"));
            JsonObject inviter = find("agents", a -> s(a, "invitationCode").equals(r.p("invitationCode")));
            require(inviter != null, "邀请码不存在");
            newAgent(phone, password, "代理" + phone.substring(7), id(inviter));
            return ok("注册成功", null);
        });
        on("/channel/login/login", r -> {
            JsonObject a = agentByPhone(r.p("phone"));
            require(a != null && !s(a, "password").isEmpty() && s(a, "password").equals(r.p("password")), "账号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, id(a));
            return ok("登录成功", obj("token", token));
        });
        on("/channel/login/resetPwd", r -> {
            JsonObject a = agentByPhone(r.p("phone"));
            require(a != null, "该手机号未注册");
            require(r.p("password").length() >= 6, "密码至少6位");
            checkSms(r.p("phone"), r.p("code"));
            a.addProperty("password", r.p("password"));
            tokens.values().removeIf(id(a)::equals);
            return ok("密码重置成功", null);
        });
        on("/channel/login/updatePwd", r -> {
            JsonObject a = me(r);
            require(s(a, "password").equals(r.p("password")), "旧密码错误");
            require(r.p("passwordNew").length() >= 6, "新密码至少6位");
            a.addProperty("password", r.p("passwordNew"));
            tokens.values().removeIf(id(a)::equals);
            return ok("密码修改成功，请重新登录", null);
        });
        on("/channel/login/getInfo", r -> {
            JsonObject a = me(r);
            String role = role(a);
            return ok(obj("id", id(a), "phone", s(a, "phone"), "avatar", s(a, "avatar"), "name", s(a, "name"), "idCard", s(a, "idCard"),
                    "invitationCode", s(a, "invitationCode"), "identify", a.get("identify").getAsBoolean(), "gradeLevel", l(a, "gradeLevel"),
                    "colonel", "DIVISION".equals(role) || "REGIMENT".equals(role), "agentName", s(a, "agentName"), "status", s(a, "status")));
        });
        on("/channel/gradeRule/api/list", r -> {
            me(r);
            return ok(sorted(new ArrayList<>(t("gradeRules")), "level", false));
        });
        on("/channel/channel/app/update", r -> {
            JsonObject a = me(r);
            require(!r.p("avatar").isEmpty() || !r.p("agentName").isEmpty(), "没有要修改的内容");
            if (!r.p("avatar").isEmpty()) a.addProperty("avatar", r.p("avatar"));
            if (!r.p("agentName").isEmpty()) a.addProperty("agentName", r.p("agentName"));
            return ok("修改成功", null);
        });
        on("/channel/channel/api/submitApproval", r -> {
            JsonObject a = me(r);
            require(a.get("identify").getAsBoolean(), "请先完成实名认证");
            a.addProperty("status", "NORMAL"); // no admin screen exists: approved at once
            return ok("审批已通过", null);
        });
        on("/channel/channel/app/identify", r -> {
            JsonObject a = me(r);
            require(!r.p("name").isEmpty(), "请输入姓名");
            require(r.p("idCard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            require(!r.p("frontImage").isEmpty() && !r.p("backImage").isEmpty(), "请上传身份证正反面照片");
            for (String k : new String[]{"name", "idCard", "frontImage", "backImage"}) a.addProperty(k, r.p(k));
            a.addProperty("identify", true);
            return ok("认证成功", null);
        });
        on("/certify/api/OCRAnalysisIdCardImage", r -> {
            JsonObject a = me(r);
            String url = upload(r);
            // No OCR here: the request does not say which side it is, so a user's photos alternate front, back,
            // front...; name and number are what seed.json's "ocr" holds for this user.
            boolean front = idCardShots.merge(id(a), 1, Integer::sum) % 2 == 1;
            JsonObject o = ocrSeed(a);
            return ok(obj("idCardFrontImageUrl", front ? url : "", "idCardBackImageUrl", front ? "" : url, "certName", s(o, "certName"), "certNo", s(o, "certNo")));
        });
        on("/channel/channel/app/getSpuNoCode", r -> {
            JsonObject a = me(r);
            return ok(Base64.getEncoder().encodeToString(qrPng(s(cfg(), "registerUrl") + s(a, "invitationCode"))));
        });
        on("/channel/channel/app/profit", r -> {
            me(r);
            // The revenue rules as text, one paragraph per level, read off the grade rules (amounts in fen).
            StringBuilder text = new StringBuilder();
            for (JsonObject g : sorted(new ArrayList<>(t("gradeRules")), "level", false)) {
                text.append(text.length() == 0 ? "" : "\n\n").append(s(g, "name")).append("（等级").append(l(g, "level")).append("）\n")
                        .append(String.format("押金%.2f元，升级赠送%s积分，每激活1台设备赠送%s积分，最多可兑换%s台；\n", l(g, "depositAmount") / 100.0, s(g, "rewardPoints"), s(g, "activationPoints"), s(g, "maxExchangeNum")))
                        .append(String.format("达标分账%.2f元/台，伯乐奖%.2f元/台，推荐佣金%.2f元/人。", l(g, "commissionAmount") / 100.0, l(g, "boleAmount") / 100.0, l(g, "recommendAmount") / 100.0));
            }
            return ok(text.toString());
        });

        // ---- team
        on("/team/customTeam/app/canCreateTeam", r -> {
            String role = role(me(r)), next = role == null ? null : NEXT_UNIT.get(role);
            return ok(obj("teamAddType", next == null ? "" : next, "canCreate", next != null, "canBonus", List.of("DIVISION", "REGIMENT", "GROUP").contains(String.valueOf(role))));
        });
        on("/team/customTeam/app/list", r -> {
            JsonObject me = me(r);
            String leader = r.p("leaderId").isEmpty() ? id(me) : r.p("leaderId");
            require(teamAgents(id(me)).contains(leader), "该团队不在您的团队中");
            return page(r, unitsBy(leader).stream().map(this::teamRow).collect(Collectors.toList()));
        });
        on("/team/customTeam/app/add", r -> {
            JsonObject me = me(r);
            String role = role(me), next = role == null ? null : NEXT_UNIT.get(role);
            require(next != null, "您暂无创建团队的权限");
            require(next.equals(r.p("teamAddType")), "您只能创建" + next + "类型的团队");
            candidate(me, r.p("leaderId"));
            boolean member = next.equals("MEMBER");
            require(member || !r.p("name").isEmpty(), "请输入团队名称");
            require(r.p("slogan").length() <= 30, "口号不能超过30个字");
            t("units").add(obj("id", nextId("units"), "name", r.p("name"), "logoUrl", r.p("logoUrl"), "slogan", r.p("slogan"),
                    "leaderId", r.p("leaderId"), "teamAddType", next, "creatorId", id(me), "createTime", now()));
            return ok(member ? "添加成功" : "创建成功", null);
        });
        on("/team/customTeam/app", r -> {
            JsonObject me = me(r), u = byId("units", r.p("id"));
            require(u != null && s(u, "creatorId").equals(id(me)), "团队不存在");
            String leader = r.p("leaderId");
            if (!leader.isEmpty() && !leader.equals(s(u, "leaderId"))) {
                candidate(me, leader);
                for (JsonObject k : unitsBy(s(u, "leaderId"))) k.addProperty("creatorId", leader); // the units below move to the new leader
                u.addProperty("leaderId", leader);
            }
            for (String k : new String[]{"name", "logoUrl", "slogan"}) if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
            return ok("修改成功", null);
        });
        on("DELETE /team/customTeam/app/*", r -> {
            JsonObject me = me(r), u = unitLedBy(r.tail);
            require(u != null && s(u, "creatorId").equals(id(me)), "团队不存在");
            removeUnit(u);
            return ok("删除成功", null);
        });
        on("/agent/agent/app/list", r -> {
            JsonObject me = me(r);
            String like = r.p("phone");
            List<JsonObject> out = new ArrayList<>();
            for (String aid : subtree(id(me))) {
                JsonObject a = byId("agents", aid);
                if (!aid.equals(id(me)) && role(a) == null && (s(a, "phone").contains(like) || s(a, "agentName").contains(like)))
                    out.add(obj("id", aid, "agentName", s(a, "agentName"), "phone", s(a, "phone"), "avatar", s(a, "avatar")));
            }
            return ok(out);
        });
        on("/team/customStatistics/app/list", r -> {
            JsonObject me = me(r);
            String type = List.of("DIVISION", "REGIMENT", "GROUP").get(Math.min(3, Math.max(1, r.i("level", 1))) - 1);
            List<JsonObject> rows = new ArrayList<>();
            for (String aid : teamAgents(id(me))) {
                JsonObject a = byId("agents", aid);
                if (type.equals(role(a)))
                    rows.add(obj("agentId", aid, "agentType", type, "agentName", s(a, "agentName"), "telephone", s(a, "phone"),
                            "logoUrl", s(a, "avatar").isEmpty() ? s(cfg(), "defaultLogo") : s(a, "avatar"), "totalBonus", starBonus(aid).get("totalBonus")));
            }
            return page(r, rows);
        });
        on("/team/customStatistics/app/getStarBonus", r -> ok(starBonus(id(me(r)))));
        on("/team/customStatistics/app/getStarLevelBonus", r -> {
            JsonObject me = me(r);
            String type = List.of("DIVISION", "REGIMENT", "GROUP").get(Math.min(3, Math.max(1, r.i("level", 1))) - 1);
            long total = teamAgents(id(me)).stream().filter(a -> type.equals(role(byId("agents", a)))).mapToLong(a -> l(starBonus(a), "totalBonus")).sum();
            return ok(obj("totalBonus", total));
        });
        on("/channel/channel/app/list", r -> {
            JsonObject me = me(r);
            String like = r.p("like");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : sorted(children(id(me)), "createTime", true)) {
                if (!(s(c, "agentName").contains(like) || s(c, "name").contains(like) || s(c, "phone").contains(like))) continue;
                Set<String> sub = subtree(id(c));
                rows.add(obj("id", id(c), "name", s(c, "agentName"), "phone", s(c, "phone"), "allActive", activations(sub, ""), "allNum", devicesOf(sub).size()));
            }
            return page(r, rows);
        });
        on("/channel/channel/app/addChannel", r -> {
            JsonObject me = me(r);
            require(!r.p("name").isEmpty(), "请输入合作商名称");
            require(r.p("phone").matches("1\\d{10}"), "手机号码格式不正确");
            require(agentByPhone(r.p("phone")) == null, "该手机号已注册");
            // Without a password in the form the partner sets one through "forgot password" (SMS).
            newAgent(r.p("phone"), r.p("password"), r.p("name"), id(me));
            return ok("添加成功", null);
        });

        // ---- devices and activations
        on("/device/device/app/list", r -> {
            JsonObject me = me(r);
            Set<String> owners = subtree(id(me));
            if (r.p("isSelfOwned").equals("0")) owners.remove(id(me)); else owners = Set.of(id(me));
            String status = r.p("status"), fuzzy = r.p("fuzzyQuery").toUpperCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : devicesOf(owners)) {
                String sn = s(d, "deviceSn").toUpperCase();
                if (!status.isEmpty() && !status.equals(s(d, "status"))) continue;
                if (!fuzzy.isEmpty() && !sn.contains(fuzzy) && !fuzzy.contains(sn)) continue;
                JsonObject row = d.deepCopy();
                row.addProperty("status", STATUS_LABEL.getOrDefault(s(d, "status"), s(d, "status")));
                row.addProperty("agentName", s(byId("agents", s(d, "agentId")), "agentName"));
                rows.add(row);
            }
            return page(r, rows);
        });
        on("/device/device/app/detail", r -> {
            me(r);
            List<String> ids = Arrays.asList(r.p("ids").split(","));
            return ok(where("devices", d -> ids.contains(id(d))).stream().map(d -> obj("id", l(d, "id"), "deviceSn", s(d, "deviceSn"), "deviceName", s(d, "deviceName"))).collect(Collectors.toList()));
        });
        on("/device/active/app/today", r -> {
            Set<String> sub = subtree(id(me(r)));
            return ok(obj("todayNum", activations(sub, LocalDate.now().toString()), "total", activations(sub, "")));
        });
        on("/device/active/app/statistic", r -> {
            JsonObject me = me(r);
            Set<String> sub = subtree(id(me)), self = Set.of(id(me));
            return ok(obj("totalNum", devicesOf(sub).size(), "activeNum", activations(sub, ""), "inactiveNum", devicesOf(sub).size() - activations(sub, ""),
                    "self", obj("totalNum", devicesOf(self).size(), "activeNum", activations(self, ""), "inactiveNum", devicesOf(self).size() - activations(self, ""))));
        });
        on("/device/active/app/rank", r -> {
            JsonObject me = me(r);
            String today = LocalDate.now().toString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : children(id(me))) {
                Set<String> sub = subtree(id(c));
                int total = devicesOf(sub).size(), act = activations(sub, "");
                rows.add(obj("agentId", id(c), "agentName", s(c, "agentName"), "gradeLevel", l(c, "gradeLevel"), "totalNum", total, "activeNum", act,
                        "todayActiveNum", activations(sub, today), "inactiveNum", total - act));
            }
            // arrow: place now against the place before today's activations (1 up, 2 down, 0 same)
            Map<JsonObject, Integer> was = places(rows, o -> l(o, "activeNum") - l(o, "todayActiveNum"));
            rows.sort(Comparator.comparingLong(o -> -l(o, "activeNum")));
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rank", i + 1);
                rows.get(i).addProperty("arrow", was.get(rows.get(i)) > i ? 1 : was.get(rows.get(i)) < i ? 2 : 0);
            }
            if (r.p("isAsc").equalsIgnoreCase("asc")) Collections.reverse(rows);
            return page(r, rows);
        });
        on("/device/active/app/activationDateAndNum", r -> {
            JsonObject me = me(r);
            Set<String> sub = subtree(mineOrBelow(me, r.p("agentId")));
            boolean days = !r.p("endDay").isEmpty() || (r.p("endMonth").isEmpty() && !r.p("timeType").equals("2"));
            List<JsonObject> out = new ArrayList<>();
            for (String d : window(endOr(days ? r.p("endDay") : r.p("endMonth"), days), days, days ? 7 : 6, false))
                out.add(obj("date", d, "num", activations(sub, d)));
            return ok(out);
        });
        on("/device/active/app/detailList", r -> {
            JsonObject me = me(r);
            List<JsonObject> rows = devicesOf(subtree(mineOrBelow(me, r.p("agentId")))).stream().filter(BackendStandIn::active)
                    .map(d -> obj("deviceSn", s(d, "deviceSn"), "deviceName", s(d, "deviceName"), "activeTime", s(d, "activeTime"))).collect(Collectors.toList());
            return page(r, sorted(rows, "activeTime", !r.p("isAsc").equalsIgnoreCase("asc")));
        });

        // ---- points and redemption orders
        on("/api/points/pointsInfo", r -> {
            long pts = points(id(me(r)));
            return ok(obj("points", pts, "count", pts / l(cfg(), "pointsPerDevice")));
        });
        on("/api/points/exchangeList", r -> {
            String me = id(me(r));
            return page(r, sorted(where("points", p -> s(p, "agentId").equals(me)), "createTime", true));
        });
        on("/order/redeemPoints/app/initiateExchange", r -> {
            JsonObject me = me(r);
            int n = r.i("deviceNum", 0);
            require(n > 0, "请输入兑换台数");
            String type = r.p("exchangeType");
            long cost;
            if (type.equals("POINTS")) {
                cost = n * l(cfg(), "pointsPerDevice");
                require(points(id(me)) >= cost, "积分不足");
                addPoints(id(me), 0, cost, "兑换设备" + n + "台");
            } else if (type.equals("BALANCE")) {
                cost = n * l(cfg(), "devicePrice");
                require(balance(Set.of(id(me)), "CASH_ACCOUNT") >= cost, "余额不足");
                addLedger(id(me), "CASH_ACCOUNT", "OUT_ACCOUNT", -cost, "余额兑换设备" + n + "台", "");
            } else throw fail("不支持的兑换方式");
            long oid = nextId("redeemOrders");
            t("redeemOrders").add(obj("id", oid, "orderNo", "RD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + oid,
                    "initiatorAgentId", id(me), "acceptAgentId", "", "deviceNum", n, "pointsAmount", cost, "exchangeType", type, "status", "UNACCEPTED",
                    "deviceIds", "", "createTime", now(), "orderReceivedTime", "", "sendTime", "", "receiveTime", ""));
            return ok("兑换申请已提交", null);
        });
        on("/order/redeemPoints/app/list", r -> {
            String me = id(me(r)), status = r.p("status");
            boolean initiator = !r.p("businessType").equals("SWAPPER");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : t("redeemOrders")) {
                String st = s(o, "status");
                boolean match = initiator
                        ? s(o, "initiatorAgentId").equals(me) && (status.isEmpty() || st.equals(status) || status.equals("UNACCEPTED") && st.equals("NOT_SHIPPED"))
                        : (st.equals("UNACCEPTED") ? !s(o, "initiatorAgentId").equals(me) : s(o, "acceptAgentId").equals(me)) && (status.isEmpty() || st.equals(status));
                JsonObject row = match ? redeemRow(o, initiator) : null;
                if (row != null && s(row, "acceptAgentName").contains(r.p("acceptAgentName")) && s(row, "initiatorAgentName").contains(r.p("initiatorAgentName")))
                    rows.add(row);
            }
            return page(r, sorted(rows, "createTime", true));
        });
        on("PUT /order/redeemPoints/app/acceptLockOrder/*", r -> {
            JsonObject me = me(r), o = byId("redeemOrders", r.tail);
            require(o != null, "订单不存在");
            if (s(o, "initiatorAgentId").equals(id(me))) return ok("不能接受自己发起的兑换", false);
            // Taken before by me (the list on screen may still show it as open): go on to shipping.
            if (s(o, "status").equals("NOT_SHIPPED") && s(o, "acceptAgentId").equals(id(me))) return ok("您已接单，请发货", true);
            if (!s(o, "status").equals("UNACCEPTED")) return ok("该订单已被其他代理接单", false);
            o.addProperty("status", "NOT_SHIPPED");
            o.addProperty("acceptAgentId", id(me));
            o.addProperty("orderReceivedTime", now());
            return ok("接单成功", true);
        });
        on("/order/redeemPoints/app/accept", r -> { // ship an accepted order: {"id":..,"deviceSns":["SN1",..] or "SN1,SN2"}
            JsonObject me = me(r), o = byId("redeemOrders", r.p("id"));
            require(o != null && s(o, "acceptAgentId").equals(id(me)) && s(o, "status").equals("NOT_SHIPPED"), "订单不存在或不可发货");
            JsonElement e = r.body.has("deviceSns") ? r.body.get("deviceSns") : r.body.get("deviceSn");
            List<String> sns = new ArrayList<>();
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) sns.add(x.getAsString().trim());
            else for (String x : (e == null || e.isJsonNull() ? "" : e.getAsString()).split(",")) if (!x.trim().isEmpty()) sns.add(x.trim());
            require(new HashSet<>(sns).size() == l(o, "deviceNum") && sns.size() == l(o, "deviceNum"), "请填写" + l(o, "deviceNum") + "台不同的设备");
            Set<String> shipped = t("redeemOrders").stream().filter(x -> !s(x, "status").equals("RECEIVED")).flatMap(x -> Arrays.stream(s(x, "deviceIds").split(","))).collect(Collectors.toSet());
            List<String> ids = new ArrayList<>();
            for (String sn : sns) {
                JsonObject d = find("devices", x -> s(x, "deviceSn").equalsIgnoreCase(sn));
                require(d != null && s(d, "agentId").equals(id(me)), "设备" + sn + "不存在或不属于您");
                require(s(d, "status").equals("INACTIVE") && !shipped.contains(id(d)), "设备" + sn + "不可发货");
                ids.add(id(d));
            }
            o.addProperty("deviceIds", String.join(",", ids));
            o.addProperty("status", "SHIPPED");
            o.addProperty("sendTime", now());
            return ok("发货成功", true);
        });
        on("/order/redeemPoints/app/receive", r -> {
            JsonObject me = me(r), o = byId("redeemOrders", r.p("id"));
            require(o != null && s(o, "initiatorAgentId").equals(id(me)), "订单不存在");
            require(s(o, "status").equals("SHIPPED"), "订单未发货，不能确认收货");
            o.addProperty("status", "RECEIVED");
            o.addProperty("receiveTime", now());
            for (String did : s(o, "deviceIds").split(",")) {
                JsonObject d = byId("devices", did);
                if (d != null) d.addProperty("agentId", id(me)); // the devices now belong to the initiator
            }
            return ok("确认收货成功", true);
        });

        // ---- signing orders and logistics
        on("/order/purchase/app/tab", r -> {
            String me = id(me(r)), type = r.p("orderType");
            List<JsonObject> out = new ArrayList<>();
            for (String st : new String[]{"DOING", "UNDELIVERED", "TERMINATED", "SUCCESS"})
                out.add(obj("type", st, "count", where("purchaseOrders", o -> s(o, "agentId").equals(me) && s(o, "tradeStatus").equals(st) && (type.isEmpty() || s(o, "orderType").equals(type))).size()));
            return ok(out);
        });
        on("/order/purchase/app/list", r -> {
            String me = id(me(r)), st = r.p("tradeStatus"), type = r.p("orderType"), no = r.p("orderNo");
            return page(r, sorted(where("purchaseOrders", o -> s(o, "agentId").equals(me) && (st.isEmpty() || s(o, "tradeStatus").equals(st))
                    && (type.isEmpty() || s(o, "orderType").equals(type)) && s(o, "orderNo").contains(no)), "createTime", true));
        });
        on("/order/purchase/app/signOrderBindSn", r -> {
            JsonObject me = me(r), o = find("purchaseOrders", x -> s(x, "orderNo").equals(r.p("orderNo")) && s(x, "agentId").equals(id(me)));
            require(o != null, "订单不存在");
            require(s(o, "tradeStatus").equals("UNDELIVERED"), "订单已发货");
            String sn = r.p("deviceSn");
            JsonObject d = find("devices", x -> s(x, "deviceSn").equalsIgnoreCase(sn));
            require(d != null && s(d, "agentId").equals(id(me)), "设备不存在或不属于您");
            require(s(d, "status").equals("INACTIVE") && find("purchaseOrders", x -> s(x, "snNo").equalsIgnoreCase(sn)) == null, "该设备已绑定，不能重复绑定");
            if (r.p("type").equals("1")) {
                require(!r.p("waybillNo").isEmpty(), "请输入快递单号");
                require(dictLabel("delivery_company", r.p("deliveryCompanyCode")) != null, "请选择快递公司");
                o.addProperty("waybillNo", r.p("waybillNo"));
                o.addProperty("deliveryCompanyCode", r.p("deliveryCompanyCode"));
            } else {
                require(!r.p("deliverImageUrl").isEmpty(), "请上传交付照片");
                o.addProperty("deliveryImageUrl", r.p("deliverImageUrl"));
            }
            o.addProperty("snNo", s(d, "deviceSn"));
            o.addProperty("deliveryTime", now());
            o.addProperty("tradeStatus", s(o, "orderType").equals("TENANCY") ? "DOING" : "SUCCESS");
            d.addProperty("status", "DELIVERY");
            d.addProperty("phone", s(o, "buyerPhone"));
            d.addProperty("tenancyOrder", "0");
            d.addProperty("tenancyCount", s(o, "tenancyCount"));
            return ok("发货成功", null);
        });
        on("GET /system/dict/data/api/*", r -> {
            me(r);
            JsonObject dict = seed.getAsJsonObject("dict");
            return ok(dict.has(r.tail) ? dict.get(r.tail) : new JsonArray());
        });
        on("/order/delivery/app/query", r -> {
            me(r);
            String num = r.p("num");
            JsonObject tracks = seed.getAsJsonObject("logistics");
            if (tracks.has(num)) return ok(tracks.get(num));
            JsonObject o = find("purchaseOrders", x -> s(x, "waybillNo").equals(num));
            require(o != null && !s(o, "deliveryTime").isEmpty(), "暂无物流信息");
            // No courier behind this: a track is made from the time it was handed over.
            LocalDateTime sent = LocalDateTime.parse(s(o, "deliveryTime"), TIME);
            String[] steps = {"快递员已揽收", "快件已到达目的地转运中心", "快件正在派送中", "快件已签收，签收人：" + s(o, "receiverName")};
            List<JsonObject> data = new ArrayList<>();
            int done = 0;
            for (int i = 0; i < steps.length; i++) {
                LocalDateTime at = sent.plusHours(i * 20L);
                if (at.isAfter(LocalDateTime.now()) && i > 0) break;
                data.add(0, obj("time", at.format(TIME), "context", steps[i])); // newest first
                done = i;
            }
            return ok(obj("com", dictLabel("delivery_company", r.p("com")), "nu", num, "ischeck", done == steps.length - 1 ? "1" : "0", "data", data));
        });

        // ---- account and income
        on("/app/channel/account/info", r -> {
            String me = id(me(r));
            String types = r.p("accountTypes").isEmpty() ? String.join(",", ACCOUNTS) : r.p("accountTypes");
            List<JsonObject> out = new ArrayList<>();
            for (String type : types.split(",")) out.add(obj("accountType", type.trim(), "balance", balance(Set.of(me), type.trim())));
            return ok(out);
        });
        on("/app/channel/account/withdrawal", r -> {
            JsonObject me = me(r), card = byId("cards", r.p("bankCardId"));
            require(card != null && s(card, "agentId").equals(id(me)), "银行卡不存在");
            String type = r.p("accountType");
            require(type.equals("CASH_ACCOUNT") || type.equals("REBATE_ACCOUNT"), "账户类型不正确");
            long amount = Math.round(Double.parseDouble(r.p("withdrawalAmount").isEmpty() ? "0" : r.p("withdrawalAmount")));
            require(amount > 0, "提现金额必须大于0");
            require(amount <= balance(Set.of(id(me)), type), "提现金额超过可用余额");
            String no = s(card, "cardNo");
            addLedger(id(me), type, "OUT_ACCOUNT", -amount, "提现至" + s(card, "headBankName") + "(尾号" + no.substring(Math.max(0, no.length() - 4)) + ")", "");
            return ok("提现申请已提交", null);
        });
        on("/app/channel/accountDetail/listByType", r -> {
            String me = id(me(r)), type = r.p("type"), acc = r.p("accountType"), month = r.p("month");
            return page(r, sorted(where("ledger", g -> s(g, "agentId").equals(me) && (acc.isEmpty() || s(g, "accountType").equals(acc))
                    && (type.isEmpty() || type.equals("ALL") || s(g, "type").equals(type)) && s(g, "createTime").startsWith(month)), "createTime", true)
                    .stream().map(this::ledgerRow).collect(Collectors.toList()));
        });
        on("/app/channel/account/getHome", r -> {
            Set<String> sub = subtree(id(me(r)));
            return ok(obj("allIncome", String.valueOf(earned(sub, x -> true) + pre(sub, x -> true)), "nowMonthPreIncome", String.valueOf(pre(sub, x -> x.startsWith(thisMonth())))));
        });
        on("/app/channel/account/getData", r -> {
            JsonObject me = me(r);
            Set<String> self = Set.of(id(me)), sub = subtree(id(me));
            long earned = earned(self, x -> true), ownPre = pre(self, x -> true), allEarned = earned(sub, x -> true), allPre = pre(sub, x -> true);
            return ok(obj("earnedIncome", earned, "ownPreIncome", ownPre, "ownAllIncome", earned + ownPre, "allEarnedIncome", allEarned, "allPreIncome", allPre, "allIncome", allEarned + allPre));
        });
        on("/app/channel/account/getRank", r -> {
            JsonObject me = me(r);
            String monthStart = thisMonth();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : children(id(me))) {
                Set<String> sub = subtree(id(c));
                long earned = earned(sub, x -> true), pre = pre(sub, x -> true);
                rows.add(obj("agentId", id(c), "agentName", s(c, "agentName"), "gradeLevel", l(c, "gradeLevel"), "allIncome", earned + pre,
                        "allEaredIncome", earned, "allPreIncome", pre, "earnedBefore", earned(sub, x -> x.compareTo(monthStart) < 0)));
            }
            // rankStatus: place now against the place by income earned before this month (1 up, 2 same, 3 down)
            Map<JsonObject, Integer> was = places(rows, o -> l(o, "earnedBefore"));
            rows.sort(Comparator.comparingLong(o -> -l(o, "allIncome")));
            for (int i = 0; i < rows.size(); i++) {
                JsonObject o = rows.get(i);
                o.remove("earnedBefore");
                o.addProperty("rank", i + 1);
                o.addProperty("rankStatus", was.get(o) > i ? 1 : was.get(o) == i ? 2 : 3);
            }
            int limit = r.i("limit", 0);
            return ok(limit > 0 && rows.size() > limit ? rows.subList(0, limit) : rows);
        });
        on("/app/channel/accountDetail/queryByDate", r -> {
            JsonObject me = me(r);
            Set<String> sub = subtree(mineOrBelow(me, r.p("subChannelId")));
            boolean days = r.p("timeType").isEmpty() ? r.p("endDate").length() != 7 : r.p("timeType").equals("1");
            JsonArray all = new JsonArray(), pre = new JsonArray(), earned = new JsonArray();
            for (String d : window(endOr(r.p("endDate"), days), days, days ? 7 : 6, false)) {
                long e = earned(sub, x -> x.startsWith(d)), p = pre(sub, x -> x.startsWith(d));
                all.add(obj("date", d, "amount", e + p));
                pre.add(obj("date", d, "amount", p));
                earned.add(obj("date", d, "amount", e));
            }
            return ok(obj("allIncomeList", all, "allPreIncome", pre, "allEarnedIncome", earned));
        });
        on("/app/channel/accountDetail/querySubList", r -> {
            JsonObject me = me(r);
            Set<String> sub = subtree(mineOrBelow(me, r.p("subChannelId")));
            String type = r.p("type"), when = r.p("queryType").equals("1") ? r.p("day") : r.p("month");
            return page(r, sorted(where("ledger", g -> sub.contains(s(g, "agentId")) && s(g, "createTime").startsWith(when)
                    && (!type.endsWith("_ACCOUNT") || s(g, "type").equals(type))), "createTime", !r.p("isAsc").equalsIgnoreCase("asc"))
                    .stream().map(this::ledgerRow).collect(Collectors.toList()));
        });
        on("/app/channel/preIncome/queryByDate", r -> { // amounts in yuan: PreRevenueActivity plots them as they come and labels them 元
            Set<String> self = Set.of(id(me(r)));
            boolean days = r.p("timeType").isEmpty() ? r.p("startDate").length() != 7 : r.p("timeType").equals("1");
            List<JsonObject> out = new ArrayList<>();
            for (String d : window(endOr(r.p("startDate"), days), days, days ? 7 : 6, true))
                out.add(obj("date", d, "amount", java.math.BigDecimal.valueOf(pre(self, x -> x.startsWith(d)), 2)));
            return ok(out);
        });
        on("/app/channel/preIncome/queryInstallment", r -> {
            String me = id(me(r)), type = r.p("orderType").isEmpty() ? "TENANCY" : r.p("orderType");
            Map<Long, List<JsonObject>> byPeriod = new TreeMap<>();
            for (JsonObject p : where("preIncome", p -> s(p, "agentId").equals(me) && s(p, "orderType").equals(type)))
                byPeriod.computeIfAbsent(type.equals("TENANCY") ? l(p, "tenancyOrder") : 1, k -> new ArrayList<>()).add(p);
            List<JsonObject> out = new ArrayList<>();
            byPeriod.forEach((period, ps) -> out.add(obj("showPeriod", period, "allDeviceNum", ps.stream().map(p -> s(p, "deviceSn")).distinct().count(),
                    "amount", ps.stream().filter(p -> s(p, "realPaymentTime").isEmpty()).mapToLong(p -> l(p, "amount")).sum(),
                    "paymentCount", ps.stream().filter(p -> !s(p, "realPaymentTime").isEmpty()).count())));
            return ok(out);
        });
        on("/app/channel/preIncome/list", r -> { // entries credited (paid) in the month startDate
            String me = id(me(r)), sn = r.p("deviceSn").toUpperCase(), month = r.p("startDate");
            return page(r, sorted(where("preIncome", p -> s(p, "agentId").equals(me) && s(p, "deviceSn").toUpperCase().contains(sn)
                    && !s(p, "realPaymentTime").isEmpty() && s(p, "realPaymentTime").startsWith(month)), "realPaymentTime", true));
        });
        on("/app/channel/preIncome/queryStatistics", r -> { // reconciliation: pre-income scheduled this month, today, tomorrow (paid or not)
            Set<String> self = Set.of(id(me(r)));
            String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
            return ok(obj("monthAmount", scheduled(self, x -> x.startsWith(thisMonth())), "todayAmount", scheduled(self, x -> x.startsWith(today)),
                    "tomorrowAmount", scheduled(self, x -> x.startsWith(tomorrow))));
        });
        on("/app/channel/preIncome/queryByDateOrMonth", r -> { // as preIncome/queryByDate, paid entries included
            Set<String> self = Set.of(id(me(r)));
            boolean days = r.p("timeType").isEmpty() ? r.p("startDate").length() != 7 : r.p("timeType").equals("1");
            List<JsonObject> out = new ArrayList<>();
            for (String d : window(endOr(r.p("startDate"), days), days, days ? 7 : 6, true)) out.add(obj("date", d, "amount", scheduled(self, x -> x.startsWith(d))));
            return ok(out);
        });

        // ---- bank cards
        on("/app/channel/bankCard/list", r -> {
            String me = id(me(r));
            return ok(where("cards", c -> s(c, "agentId").equals(me)).stream().map(this::cardRow).collect(Collectors.toList()));
        });
        on("/app/channel/bankCard/setDefault", r -> {
            String me = id(me(r));
            JsonObject card = byId("cards", r.p("id"));
            require(card != null && s(card, "agentId").equals(me), "银行卡不存在");
            for (JsonObject c : where("cards", c -> s(c, "agentId").equals(me))) c.addProperty("isDefault", c == card ? 1 : 0);
            return ok("设置成功", null);
        });
        on("DELETE /app/channel/bankCard/*", r -> {
            String me = id(me(r));
            JsonObject card = byId("cards", r.tail);
            require(card != null && s(card, "agentId").equals(me), "银行卡不存在");
            t("cards").remove(card);
            List<JsonObject> left = where("cards", c -> s(c, "agentId").equals(me));
            if (l(card, "isDefault") == 1 && !left.isEmpty()) left.get(0).addProperty("isDefault", 1);
            return ok("解绑成功", null);
        });
        on("/channel/channel/app/bindBankCard", r -> {
            JsonObject me = me(r);
            require(me.get("identify").getAsBoolean(), "请先完成实名认证");
            String no = r.p("bankCard").replace(" ", "");
            require(no.matches("\\d{12,19}"), "银行卡号格式不正确");
            List<JsonObject> mine = where("cards", c -> s(c, "agentId").equals(id(me)));
            require(mine.stream().noneMatch(c -> s(c, "cardNo").equals(no)), "该银行卡已绑定");
            JsonObject bin = binOf(no);
            String head = !r.p("headBankName").isEmpty() ? r.p("headBankName") : s(bin, "headBankName");
            require(!head.isEmpty(), "无法识别开户银行");
            JsonObject branch = byId("branches", r.p("branchBankId"));
            require(r.p("branchBankId").isEmpty() || branch != null, "开户支行不存在");
            t("cards").add(obj("id", nextId("cards"), "agentId", id(me), "cardNo", no, "headBankName", head, "holderName", s(me, "name"),
                    "branchBankId", r.p("branchBankId"), "branchBankName", s(branch, "branchBankName"), "phone", r.p("phone"),
                    "isDefault", mine.isEmpty() ? 1 : 0, "createTime", now()));
            return ok("绑定成功", null);
        });
        on("/app/channel/bankCard/getInfoByBankCard", r -> {
            me(r);
            JsonObject bin = binOf(r.p("bankCard").replace(" ", ""));
            return ok(bin == null ? null : obj("headBankName", s(bin, "headBankName"), "province", s(bin, "province"), "city", s(bin, "city")));
        });
        on("/app/channel/branchBank/pageBranchBankList", r -> {
            me(r);
            return page(r, where("branches", b -> s(b, "branchBankName").contains(r.p("branchBankName")) && s(b, "headBankName").contains(r.p("headBankName"))
                    && s(b, "provinceName").contains(r.p("provinceName")) && s(b, "cityName").contains(r.p("cityName"))));
        });
        on("/app/channel/bankCard/ocrBankCard", r -> {
            JsonObject me = me(r);
            upload(r);
            return ok(s(ocrSeed(me), "bankCard")); // no OCR here: the card number seed.json's "ocr" holds for this user
        });

        // ---- content and system
        on("/app/channel/notice/list", r -> {
            me(r);
            return ok(sorted(new ArrayList<>(t("notices")), "createTime", true));
        });
        on("/channel/banner/app/list", r -> {
            me(r);
            return page(r, where("banners", b -> r.p("type").isEmpty() || s(b, "type").equals(r.p("type"))));
        });
        on("/system/oss/app/upload", r -> {
            me(r);
            return ok("上传成功", obj("url", upload(r)));
        });
        on("/app/channel/appVersion", r -> {
            me(r);
            return ok(seed.get("appVersion"));
        });

        // ---- development hooks for events that happen outside the app (mini-program payment, device activation)
        on("/dev/payLevel", r -> {
            JsonObject a = agentByPhone(r.p("phone"));
            int level = r.i("level", 0);
            require(a != null, "代理不存在");
            require(level > l(a, "gradeLevel") && level <= 4, "等级不正确");
            a.addProperty("gradeLevel", level);
            JsonObject rule = gradeRule(level);
            if (rule != null) addPoints(id(a), 1, l(rule, "rewardPoints"), "购买" + s(rule, "name") + "赠送积分");
            return ok("等级已更新", null);
        });
        on("/dev/activate", r -> {
            JsonObject d = find("devices", x -> s(x, "deviceSn").equalsIgnoreCase(r.p("sn")));
            require(d != null && !active(d), "设备不存在或已激活");
            d.addProperty("status", "ACTIVE");
            d.addProperty("activeTime", now());
            JsonObject rule = gradeRule(l(byId("agents", s(d, "agentId")), "gradeLevel"));
            if (rule != null) addPoints(s(d, "agentId"), 1, l(rule, "activationPoints"), "设备" + s(d, "deviceSn") + "激活赠送积分");
            return ok("激活成功", null);
        });
    }

    JsonObject binOf(String cardNo) {
        return t("bins").stream().filter(b -> cardNo.startsWith(s(b, "bin"))).max(Comparator.comparingInt(b -> s(b, "bin").length())).orElse(null);
    }

    String dictLabel(String type, String value) {
        JsonObject dict = seed.getAsJsonObject("dict");
        if (!dict.has(type)) return null;
        for (JsonElement e : dict.getAsJsonArray(type)) if (s(e.getAsJsonObject(), "dictValue").equals(value)) return s(e.getAsJsonObject(), "dictLabel");
        return null;
    }
}
