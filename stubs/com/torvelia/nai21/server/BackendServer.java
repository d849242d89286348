// Stand-in for the app's own HTTP server: in-memory state loaded from a JSON data file, served on loopback.
package com.torvelia.nai21.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String[] USER_FIELDS = {"userId", "nick", "face", "sex", "birth", "grade", "city", "sign", "soundRecord", "token",
            "fee", "real", "state", "online", "wealth", "charm", "groupId", "vipModel", "levelPrivilegeModel"};
    static final long DAY = 86400000L;
    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, byte[]> media = new HashMap<>();
    private String base;

    private BackendServer(JsonObject state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://localhost:" + port();
    }

    public static BackendServer start(File dataFile, int port) {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            return new BackendServer(JsonParser.parseReader(r).getAsJsonObject(), port);
        } catch (IOException e) {
            throw new IllegalStateException("backend: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public JsonObject state() { return state; }

    public static void main(String[] args) {
        BackendServer s = start(new File(args.length > 0 ? args[0] : "stubs/server/sample-data.json"), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("backend on " + s.base + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/media/")) {
            body = media(path);
            type = path.endsWith(".png") || path.endsWith(".jpg") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        } else {
            Map<String, String> p = params(ex);
            JsonObject answer = new JsonObject();
            try {
                JsonElement data;
                synchronized (state) { data = api(path.substring(1), p); }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "");
                answer.add("data", absolute(data));
            } catch (RuntimeException f) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", f instanceof Fail ? f.getMessage() : String.valueOf(f));
                answer.add("data", JsonNull.INSTANCE);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] buf = new byte[4096]; for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n); }
        String q = ex.getRequestURI().getRawQuery();
        String all = b.toString("UTF-8") + (q == null ? "" : "&" + q);
        Map<String, String> p = new HashMap<>();
        for (String kv : all.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    private JsonElement api(String path, Map<String, String> p) {
        long selfId = num(p, "selfId", 0);
        JsonObject self = selfId == 0 ? null : user(selfId);
        int page = (int) num(p, "page", 1), size = (int) num(p, "size", 10);
        JsonObject o = new JsonObject();
        switch (path) {
            case "config/app": o.add("switches", state.get("config")); return o;
            case "startup/info": o.add("user", userOut(me(self), selfId)); return o;
            case "startup/data":
                o.add("adverts", state.get("adverts"));
                o.addProperty("notice", str(state, "notice"));
                o.add("signIn", self == null ? JsonNull.INSTANCE : signIn(self));
                return o;
            case "sign/in": {
                JsonObject me = me(self);
                if (LocalDate.now().toString().equals(str(me, "signedOn"))) throw new Fail("今天已经签到过了");
                JsonObject s = signIn(me);
                me.addProperty("signDays", num(me, "signDays") + 1);
                me.addProperty("signedOn", LocalDate.now().toString());
                me.addProperty("gold", num(me, "gold") + s.get("gold").getAsInt());
                return signIn(me);
            }
            case "user/info": {
                JsonObject u = need(user(num(p, "userId", selfId)));
                long id = num(u, "userId");
                o.add("user", userOut(u, selfId));
                o.add("guards", guards(id, 5));
                o.add("room", roomOut(first(arr("rooms"), r -> num(r, "ownerId") == id)));
                o.add("chatRoom", roomOut(first(arr("rooms"), r -> num(r, "ownerId") != id && ids(r, "members").contains(id))));
                o.add("gifts", gifts(id));
                o.add("dynamics", dynamicsOf(d -> num(d, "userId") == id, Comparator.comparingLong(d -> -num(d, "createTime")), 1, 4, selfId));
                return o;
            }
            case "user/list": {
                List<Long> black = self == null ? Collections.emptyList() : ids(self, "blacklist");
                Comparator<JsonObject> order = num(p, "type", 1) == 2
                        ? Comparator.comparing((JsonObject u) -> !bool(u, "online")).thenComparingLong(u -> -num(u, "charm"))
                        : Comparator.comparingLong(u -> -num(u, "userId"));
                return usersOut(objs(arr("users")).filter(u -> num(u, "userId") != selfId && !black.contains(num(u, "userId"))
                        && num(u, "state") != 2).sorted(order), page, size, selfId);
            }
            case "user/follows": {
                List<Long> f = ids(need(user(num(p, "userId", selfId))), "following");
                return usersOut(objs(arr("users")).filter(u -> f.contains(num(u, "userId"))), 1, Integer.MAX_VALUE, selfId);
            }
            case "user/follow": {
                long id = num(need(user(num(p, "userId", 0))), "userId");
                if (id == selfId) throw new Fail("不能关注自己");
                JsonArray f = list(me(self), "following");
                f.remove(new JsonPrimitive(id));
                boolean follow = Boolean.parseBoolean(p.get("follow"));
                if (follow) f.add(id);
                o.addProperty("follow", follow);
                return o;
            }
            case "user/heartbeat": me(self).addProperty("heartbeat", System.currentTimeMillis()); return o;
            case "user/mode": o.addProperty("mode", num(need(user(num(p, "userId", selfId))), "mode")); return o;
            case "user/mode/change": {
                long mode = num(p, "mode", -1);
                if (mode != 0 && mode != 1) throw new Fail("模式错误");
                me(self).addProperty("mode", mode);
                me(self).addProperty("online", mode == 1);
                o.addProperty("mode", mode);
                return o;
            }
            case "user/sign": me(self).addProperty("sign", p.getOrDefault("sign", "")); o.addProperty("sign", str(self, "sign")); return o;
            case "user/price": {
                long fee = num(p, "fee", -1);
                if (!ids(state, "fees").contains(fee) || fee > maxFee(me(self))) throw new Fail("价格不可用");
                self.addProperty("fee", fee);
                o.addProperty("fee", fee);
                return o;
            }
            case "user/blacklist": {
                long id = num(need(user(num(p, "userId", 0))), "userId");
                JsonArray b = list(me(self), "blacklist");
                if (!ids(self, "blacklist").contains(id)) b.add(id);
                return o;
            }
            case "user/report": {
                need(user(num(p, "userId", 0)));
                JsonObject r = new JsonObject();
                r.addProperty("from", num(me(self), "userId"));
                r.addProperty("userId", num(p, "userId", 0));
                list(state, "reports").add(r);
                return o;
            }
            case "user/me": {
                JsonObject me = me(self);
                o.add("defenders", guards(selfId, 4));
                o.add("fees", state.get("fees"));
                o.addProperty("maxFee", maxFee(me));
                o.addProperty("leftGold", num(me, "gold"));
                o.addProperty("coin", num(me, "coin"));
                o.addProperty("hasFace", str(me, "face").isEmpty() ? 0 : 1);
                o.addProperty("taskNotice", me.has("taskNotice") ? str(me, "taskNotice") : "0");
                o.addProperty("vipInfo", str(me, "vipInfo"));
                o.add("userInfo", userOut(me, selfId));
                return o;
            }
            case "photo/list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : list(need(user(num(p, "userId", selfId))), "photos")) a.add(photoOut(e.getAsJsonObject()));
                return a;
            }
            case "photo/add": {
                String image = p.get("image");
                if (image == null || image.isEmpty()) throw new Fail("缺少图片");
                long id = nextPhotoId();
                String url = "/media/" + UUID.randomUUID() + (String.valueOf(p.get("name")).toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                synchronized (this) { media.put(url, Base64.getDecoder().decode(image)); }
                JsonObject ph = new JsonObject();
                ph.addProperty("photoId", id);
                ph.addProperty("imgUrl", url);
                list(me(self), "photos").add(ph);
                return photoOut(ph);
            }
            case "photo/delete": {
                long id = num(p, "photoId", 0);
                if (!removeIf(list(me(self), "photos"), ph -> num(ph, "photoId") == id)) throw new Fail("照片不存在");
                return o;
            }
            case "dynamic/list": {
                long type = num(p, "type", 1), author = num(p, "userId", 0);
                List<Long> f = self == null ? Collections.emptyList() : ids(self, "following");
                Predicate<JsonObject> keep = d -> author != 0 ? num(d, "userId") == author : type != 2 || f.contains(num(d, "userId"));
                Comparator<JsonObject> newest = Comparator.comparingLong(d -> -num(d, "createTime"));
                return dynamicsOf(keep, type == 3 && author == 0 ? Comparator.comparingInt((JsonObject d) -> -list(d, "likeIds").size()).thenComparing(newest) : newest,
                        page, size, selfId);
            }
            case "dynamic/like": {
                JsonObject d = need(dynamic(num(p, "dynamicId", 0)));
                me(self);
                if (!ids(d, "likeIds").contains(selfId)) list(d, "likeIds").add(selfId);
                return dynamicOut(d, selfId);
            }
            case "dynamic/delete": {
                long id = num(p, "dynamicId", 0);
                me(self);
                if (!removeIf(arr("dynamics"), d -> num(d, "dynamicId") == id && num(d, "userId") == selfId)) throw new Fail("只能删除自己的动态");
                return o;
            }
            case "rank/list": {
                String key = num(p, "rankType", 1) == 2 ? "to" : "from";
                long days = new long[]{1, 1, 7, 30}[(int) Math.max(0, Math.min(3, num(p, "period", 1)))];
                Map<Long, Long> sum = new HashMap<>();
                objs(arr("giftLog")).filter(g -> num(g, "daysAgo") < days).forEach(g -> sum.merge(num(g, key), giftValue(g), Long::sum));
                JsonArray a = new JsonArray();
                sum.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).limit(size * (long) page).skip(size * (long) (page - 1)).forEach(e -> {
                    JsonObject r = new JsonObject();
                    r.add("userModel", userOut(user(e.getKey()), selfId));
                    r.addProperty("value", e.getValue());
                    r.addProperty("rank", a.size() + 1 + size * (page - 1));
                    a.add(r);
                });
                return a;
            }
            case "room/tabs": return state.get("roomTabs");
            case "room/list": {
                long tab = num(p, "tabId", 0);
                JsonArray a = new JsonArray();
                objs(arr("rooms")).filter(r -> tab == 0 || num(r, "tabId") == tab).forEach(r -> a.add(roomOut(r)));
                return a;
            }
            case "emoji/level": {
                JsonObject pkg = state.getAsJsonObject("emoji");
                o.add("items", pkg.has(p.getOrDefault("levelType", "1")) ? pkg.get(p.getOrDefault("levelType", "1")) : new JsonArray());
                return o;
            }
            case "mcb/list": {
                long sex = self == null ? 0 : num(self, "sex");
                return usersOut(objs(arr("users")).filter(u -> bool(u, "online") && num(u, "userId") != selfId && num(u, "sex") != sex), 1, Integer.MAX_VALUE, selfId);
            }
            case "ad/export": {
                Set<String> ids = new HashSet<>(Arrays.asList(p.getOrDefault("ids", "").split(",")));
                for (Map.Entry<String, JsonElement> kind : state.getAsJsonObject("adverts").entrySet())
                    objs(kind.getValue().getAsJsonArray()).filter(a -> ids.contains(String.valueOf(num(a, "id")))).forEach(a -> a.addProperty("exports", num(a, "exports") + 1));
                return o;
            }
        }
        throw new Fail("unknown path " + path);
    }

    private JsonObject me(JsonObject self) {
        if (self == null) throw new Fail("请先登录");
        return self;
    }

    private static JsonObject need(JsonObject o) {
        if (o == null) throw new Fail("不存在");
        return o;
    }

    private JsonObject signIn(JsonObject u) {
        boolean signed = LocalDate.now().toString().equals(str(u, "signedOn"));
        JsonArray rewards = state.getAsJsonArray("signRewards");
        long days = num(u, "signDays");
        JsonObject s = new JsonObject();
        s.addProperty("days", days);
        s.addProperty("signed", signed);
        s.addProperty("gold", rewards.get((int) (Math.max(0, signed ? days - 1 : days) % rewards.size())).getAsInt());
        return s;
    }

    private long maxFee(JsonObject u) {
        long max = num(u, "grade") * num(state, "feePerGrade");
        return ids(state, "fees").stream().filter(f -> f <= max).max(Long::compare).orElse(0L);
    }

    private JsonArray guards(long userId, int limit) {
        Map<Long, Long> score = new HashMap<>();
        objs(arr("giftLog")).filter(g -> num(g, "to") == userId).forEach(g -> score.merge(num(g, "from"), giftValue(g), Long::sum));
        JsonArray a = new JsonArray();
        score.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).limit(limit).forEach(e -> {
            JsonObject g = new JsonObject();
            g.add("userModel", userOut(user(e.getKey()), 0));
            g.addProperty("rank", a.size() + 1);
            g.addProperty("score", e.getValue());
            a.add(g);
        });
        return a;
    }

    private JsonObject gifts(long userId) {
        Map<Long, Integer> count = new LinkedHashMap<>();
        objs(arr("giftLog")).filter(g -> num(g, "to") == userId).forEach(g -> count.merge(num(g, "giftId"), (int) Math.max(1, num(g, "count")), Integer::sum));
        JsonArray list = new JsonArray();
        count.forEach((id, n) -> {
            JsonObject g = first(arr("gifts"), x -> num(x, "giftId") == id).deepCopy();
            g.remove("price");
            g.addProperty("count", n);
            list.add(g);
        });
        JsonObject o = new JsonObject();
        o.add("giftList", list);
        return o;
    }

    private long giftValue(JsonObject g) {
        JsonObject gift = first(arr("gifts"), x -> num(x, "giftId") == num(g, "giftId"));
        return (gift == null ? 0 : num(gift, "price")) * Math.max(1, num(g, "count"));
    }

    private JsonElement userOut(JsonObject u, long selfId) {
        if (u == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        for (String f : USER_FIELDS) if (u.has(f)) o.add(f, u.get(f).deepCopy());
        long id = num(u, "userId");
        o.addProperty("follows", objs(arr("users")).filter(x -> ids(x, "following").contains(id)).count());
        JsonObject self = user(selfId);
        o.addProperty("hasFollow", self != null && ids(self, "following").contains(id));
        return o;
    }

    private JsonArray usersOut(java.util.stream.Stream<JsonObject> users, int page, int size, long selfId) {
        JsonArray a = new JsonArray();
        users.skip(Math.max(0, (page - 1) * (long) size)).limit(size).forEach(u -> a.add(userOut(u, selfId)));
        return a;
    }

    private JsonArray dynamicsOf(Predicate<JsonObject> keep, Comparator<JsonObject> order, int page, int size, long selfId) {
        JsonArray a = new JsonArray();
        objs(arr("dynamics")).filter(keep).sorted(order).skip(Math.max(0, (page - 1) * (long) size)).limit(size).forEach(d -> a.add(dynamicOut(d, selfId)));
        return a;
    }

    private JsonObject dynamicOut(JsonObject d, long selfId) {
        JsonObject o = d.deepCopy();
        o.remove("likeIds");
        List<Long> likes = ids(d, "likeIds");
        o.add("userModel", userOut(user(num(d, "userId")), selfId));
        o.addProperty("likes", likes.size());
        o.addProperty("hasLike", likes.contains(selfId));
        JsonArray lu = new JsonArray();
        for (long id : likes) if (user(id) != null) lu.add(userOut(user(id), selfId));
        o.add("likeUsers", lu);
        return o;
    }

    private JsonElement roomOut(JsonObject r) {
        if (r == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("groupId", str(r, "groupId"));
        o.addProperty("name", str(r, "name"));
        o.addProperty("persons", list(r, "members").size());
        o.addProperty("tabId", num(r, "tabId"));
        return o;
    }

    private static JsonObject photoOut(JsonObject ph) {
        JsonObject o = ph.deepCopy();
        o.addProperty("addPhoto", false);
        return o;
    }

    private long nextPhotoId() {
        return objs(arr("users")).flatMap(u -> objs(list(u, "photos"))).mapToLong(ph -> num(ph, "photoId")).max().orElse(0) + 1;
    }

    private JsonObject user(long id) { return id == 0 ? null : first(arr("users"), u -> num(u, "userId") == id); }

    private JsonObject dynamic(long id) { return first(arr("dynamics"), d -> num(d, "dynamicId") == id); }

    private JsonArray arr(String key) { return list(state, key); }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static java.util.stream.Stream<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l.stream();
    }

    private static JsonObject first(JsonArray a, Predicate<JsonObject> p) { return objs(a).filter(p).findFirst().orElse(null); }

    private static boolean removeIf(JsonArray a, Predicate<JsonObject> p) {
        for (int i = 0; i < a.size(); i++) if (p.test(a.get(i).getAsJsonObject())) { a.remove(i); return true; }
        return false;
    }

    private static List<Long> ids(JsonObject o, String key) {
        List<Long> l = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsLong()));
        return l;
    }

    private static long num(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsLong() : 0;
    }

    private static long num(Map<String, String> p, String key, long def) {
        try { return p.containsKey(key) ? Long.parseLong(p.get(key).trim()) : def; } catch (NumberFormatException e) { return def; }
    }

    private static boolean bool(JsonObject o, String key) { return o.has(key) && o.get(key).getAsBoolean(); }

    private static String str(JsonObject o, String key) { return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : ""; }

    private JsonElement absolute(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue())));
            return o;
        }
        return e;
    }

    private synchronized byte[] media(String path) throws IOException {
        byte[] b = media.get(path);
        if (b != null) return b;
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            g.fillRect(0, 0, 64, 64);
            g.setColor(Color.WHITE);
            g.fillOval(16, 16, 32, 32);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
        } else {
            b = ("placeholder " + path).getBytes(StandardCharsets.UTF_8);
        }
        media.put(path, b);
        return b;
    }
}
