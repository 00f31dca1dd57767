// Stands in for the app's server (main API under /api/, config under /api/app/, advert API under
// /advert/), WeChat's OAuth API (/sns/...), QQ's user-info API (/qq/...) and the web pages the app
// links to (/page/NAME, /share; images under /res/), on 127.0.0.1:8080, the address the app's
// settings name (res/values core.xml, screens_a.xml).
// One in-memory Store; every answer is computed from what it holds. The main API answers
// NewBaseBean{status,msg,data}, the advert and config APIs BaseBean{code,msg,data}; OK is 200.
// Tests: Backend.start() (later calls keep the running server), seed with user()/family()/role()
// and store(), read store(), Backend.stop().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Store.*;

public final class Backend {
    public static final int OK = 200;
    public static final int PORT = 8080;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static Store store;

    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", Backend::handle);
            server.start();
            reset();
        }
        return port();
    }

    public static int port() { return server.getAddress().getPort(); }

    public static String url() { return "http://127.0.0.1:" + port() + "/"; }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets everything held. */
    public static synchronized void reset() {
        store = new Store();
        store.base = url();
    }

    public static Store store() { return store; }

    // ---- seeding

    /** A signed-in WeChat user (its token is what the app sends). */
    public static User user(String nickname) {
        return store.login(2, "wx-" + nickname + "-" + store.next(), nickname, store.avatar(store.users.size()));
    }

    /** A family made by the user with the named default chores. */
    public static Family family(User creator, String... chores) {
        List<Task> list = new ArrayList<>();
        for (Task t : store.templates()) for (String c : chores) if (c.equals(t.taskName)) list.add(t);
        return store.createFamily(creator, store.avatar(0), list);
    }

    /** A member role without a user (as "add member" makes); user != null joins it at once. */
    public static Member role(Family f, User user) {
        Member m = store.addMember(f, null, null);
        if (user != null) store.join(user, null, m.familyMemberNo, null);
        return m;
    }

    // ---- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/app/")) json(ex, config(path.substring(9), query(ex)));
            else if (path.startsWith("/api/")) json(ex, main(path.substring(5), body(ex)));
            else if (path.startsWith("/advert/")) json(ex, advert(path.substring(8), body(ex)));
            else if (path.startsWith("/qq/")) json(ex, qq(path.substring(4), query(ex)));
            else if (path.startsWith("/sns/")) json(ex, wechat(path.substring(5), query(ex)));
            else if (path.startsWith("/res/") && path.endsWith(".png")) png(ex, path);
            else if (path.startsWith("/page/") || path.equals("/share")) page(ex, path);
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> main(String route, JsonObject b) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (store) { data = mainData(route, b); }
            env.put("status", OK);
            env.put("msg", "success");
            env.put("data", data);
        } catch (Refused r) {
            env.put("status", r.status);
            env.put("msg", r.getMessage());
            env.put("data", null);
        }
        return env;
    }

    private static Object mainData(String route, JsonObject b) {
        if (route.equals("user/login")) {
            User u = store.login(num(b, "userType"), str(b, "openid"), opt(b, "nickname"), opt(b, "avatar"));
            if (opt(b, "mobile") != null) u.mobile = opt(b, "mobile");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("deviceType", 1); d.put("shareCode", "S" + u.id); d.put("openid", u.openid);
            d.put("mobile", u.mobile); d.put("avatar", u.avatar); d.put("deviceId", "");
            d.put("token", u.token); d.put("vipExpireDate", null); d.put("createTime", u.createTime);
            d.put("nickname", u.nickname); d.put("id", u.id); d.put("userType", u.userType); d.put("vip", 0);
            return d;
        }
        if (route.equals("public/resource")) return resources(num(b, "type"), opt(b, "category"));
        if (route.equals("task/templates")) return store.templates();
        User u = store.byToken(opt(b, "token"));
        switch (route) {
            case "user/delete": {
                boolean self = false;
                for (JsonElement e : arr(b, "ids")) self |= e.getAsString().equals(String.valueOf(u.id));
                if (!self) throw new Refused("只能注销自己的账号");
                store.deleteUser(u);
                return true;
            }
            case "user/opinion": return store.opinion(u, opt(b, "userName"), opt(b, "contact"), opt(b, "message"));
            case "family/info": {
                Family f = store.familyOf(u);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("isFamily", f != null);
                d.put("family", f);
                return d;
            }
            case "family/create": {
                rename(u, b);
                List<Task> chores = GSON.fromJson(arr(b, "taskArr"), new TypeToken<List<Task>>() {}.getType());
                store.createFamily(u, opt(b, "avatarUrl"), chores);
                return true;
            }
            case "family/join":
                rename(u, b);
                store.join(u, opt(b, "familyNo"), opt(b, "familyMemberNo"), opt(b, "avatarUrl"));
                return true;
            default:
        }
        Family f = store.family(lng(b, "familyId"), u);
        switch (route) {
            case "family/addMember": return store.addMember(f, null, str(b, "avatarUrl")).familyMemberNo;
            case "task/list": return f.tasks;
            case "task/add":
                store.addTask(f, str(b, "taskName"), num(b, "taskScore"), b.has("cnt") ? num(b, "cnt") : 2, opt(b, "iconUrl"));
                return true;
            case "task/update": {
                Task t = store.task(f, lng(b, "taskId"));
                if (b.has("taskName") && str(b, "taskName").trim().isEmpty()) throw new Refused("家务名称不能为空");
                if (b.has("taskName")) t.taskName = str(b, "taskName").trim();
                if (b.has("taskScore")) t.taskScore = Math.max(0, num(b, "taskScore"));
                if (b.has("cnt")) t.cnt = Math.max(0, num(b, "cnt"));
                if (opt(b, "iconUrl") != null) t.iconUrl = opt(b, "iconUrl");
                return true;
            }
            case "task/delete": store.deleteTask(f, store.task(f, lng(b, "taskId"))); return true;
            case "task/assign":
                store.assign(f, store.task(f, lng(b, "taskId")), store.member(f, lng(b, "familyMemberId")), u);
                return true;
            case "task/finish":
                store.finish(f, store.task(f, lng(b, "taskId")), store.member(f, lng(b, "familyMemberId")),
                        Store.date(str(b, "date")), u);
                return true;
            case "task/assigned": return assigned(f, num(b, "status"));
            default:
        }
        Member m;
        LocalDate day = opt(b, "date") == null ? LocalDate.now() : Store.date(opt(b, "date"));
        switch (route) {
            case "task/today": {
                m = store.member(f, lng(b, "familyMemberId"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Assignment a : store.assignments)
                    if (a.member == m && (a.done == null || a.done.equals(LocalDate.now()))) {
                        Map<String, Object> t = new LinkedHashMap<>();
                        t.put("assignUserId", a.assignUserId); t.put("assignNickname", a.assignNickname);
                        t.put("taskName", a.task.taskName); t.put("taskId", a.task.id);
                        list.add(t);
                    }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("exist", !list.isEmpty());
                d.put("taskList", list);
                return d;
            }
            case "stats/member": {
                m = store.member(f, lng(b, "familyMemberId"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("week", week(store.week(m, day)));
                d.put("lastWeek", week(store.week(m, day.minusWeeks(1))));
                return d;
            }
            case "stats/family": {
                LocalDate weekDay = b.has("lastWeek") && num(b, "lastWeek") == 1 ? LocalDate.now().minusWeeks(1) : day;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Member x : f.memberList) {
                    int[] d = store.day(x, day), w = store.week(x, weekDay);
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("familyId", f.familyId); s.put("daySuccessScore", d[1]); s.put("weekSuccessScore", w[2]);
                    s.put("familyMemberId", x.familyMemberId); s.put("avatarUrl", x.avatarUrl);
                    s.put("taskCounter", w[1]); s.put("daySuccessCounter", d[0]); s.put("nickname", x.nickname);
                    s.put("userId", String.valueOf(x.userId)); s.put("weekSuccessCounter", w[0]);
                    list.add(s);
                }
                list.sort(Comparator.comparing((Map<String, Object> s) -> -(Integer) s.get("daySuccessScore"))
                        .thenComparing(s -> -(Integer) s.get("weekSuccessScore")));
                return list;
            }
            default: throw new Refused(404, "未知接口 " + route);
        }
    }

    private static void rename(User u, JsonObject b) {
        String nickname = opt(b, "nickname");
        if (nickname != null && !nickname.isEmpty() && !nickname.equals("null")) u.nickname = nickname;
    }

    private static List<Map<String, Object>> assigned(Family f, int status) {
        if (status != 0 && status != -1 && status != 1) throw new Refused("status 只能是 0、-1 或 1");
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Member m : f.memberList) {
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Assignment a : store.assignments) {
                if (a.member != m || (status == -1 && a.done != null) || (status == 1 && a.done == null)) continue;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("score", a.score); t.put("taskAssignId", a.taskAssignId);
                t.put("successTime", a.done == null ? null : a.done.toString()); t.put("taskName", a.task.taskName);
                t.put("taskScore", a.task.taskScore); t.put("iconUrl", a.task.iconUrl); t.put("taskId", a.task.id);
                t.put("isSuccess", a.done == null ? 0 : 1); t.put("isChoose", false);
                tasks.add(t);
            }
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("familyId", f.familyId); l.put("taskArr", tasks); l.put("familyMemberId", m.familyMemberId);
            l.put("avatarUrl", m.avatarUrl); l.put("nickname", m.nickname); l.put("userId", String.valueOf(m.userId));
            lists.add(l);
        }
        return lists;
    }

    private static Map<String, Object> week(int[] w) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("successCnt", w[0]); d.put("taskCnt", w[1]); d.put("successScore", w[2]);
        return d;
    }

    private static List<Map<String, Object>> resources(int type, String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        int n = type == 1 ? Store.AVATARS : type == 2 ? 1 : 0;
        for (int i = 1; i <= n; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("name", type == 1 ? "头像" + i : "分享");
            r.put("packageName", "com.njwangshibang.szjw");
            r.put("url", type == 1 ? store.avatar(i - 1) : store.base + "share");
            r.put("id", type * 100 + i); r.put("type", type);
            r.put("category", type == 1 ? "默认头像" : "yingyongbao"); r.put("isVip", 0);
            if (category == null || category.equals(r.get("category"))) list.add(r);
        }
        return list;
    }

    private static Map<String, Object> advert(String route, JsonObject b) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (store) {
                if (route.equals("settings")) {
                    if (!b.has("stringEntity") || !b.get("stringEntity").isJsonObject()) throw new Refused("缺少参数stringEntity");
                    data = store.settings(str(b.getAsJsonObject("stringEntity"), "F_Package"));
                } else if (route.equals("list")) {
                    str(b, "appName");
                    List<Advert> open = new ArrayList<>();
                    for (Advert a : store.adverts) if (a.is_open == 1) open.add(a);
                    data = open;
                } else throw new Refused(404, "未知接口 " + route);
            }
            env.put("code", OK); env.put("msg", "success"); env.put("data", data);
        } catch (Refused r) {
            env.put("code", r.status); env.put("msg", r.getMessage()); env.put("data", null);
        }
        return env;
    }

    private static Map<String, Object> config(String route, Map<String, String> q) {
        Map<String, Object> env = new LinkedHashMap<>(), d = new LinkedHashMap<>();
        synchronized (store) {
            if (route.equals("config")) {
                d.put("settings", store.settings("com.njwangshibang.szjw"));
                d.put("adverts", store.adverts.size());
            } else if (route.equals("info")) {
                d.put("key", q.getOrDefault("key", ""));
                d.put("users", store.users.size());
                d.put("families", store.families.size());
                d.put("serverTime", System.currentTimeMillis());
            } else d = null;
        }
        env.put("code", d == null ? 404 : OK); env.put("msg", d == null ? "未知接口" : "success"); env.put("data", d);
        return env;
    }

    private static Object wechat(String route, Map<String, String> q) {
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (store) {
            if (route.equals("oauth2/access_token")) {
                // WeChat's oauth2/access_token also requires appid and secret; this stub reads
                // neither and checks only grant_type and code.
                String openid = "authorization_code".equals(q.get("grant_type")) ? store.wxCodes.remove(q.get("code")) : null;
                if (openid == null) return wxError(40029, "invalid code");
                String token = "wxat-" + store.next();
                store.wxTokens.put(token, openid);
                WxAccount a = store.wxAccounts.get(openid);
                d.put("access_token", token); d.put("expires_in", 7200); d.put("refresh_token", "wxrt-" + store.next());
                d.put("openid", openid); d.put("scope", "snsapi_userinfo"); d.put("unionid", a.unionid);
                return d;
            }
            if (route.equals("userinfo")) {
                String openid = store.wxTokens.get(q.get("access_token"));
                if (openid == null || !openid.equals(q.get("openid"))) return wxError(40014, "invalid access_token");
                return store.wxAccounts.get(openid);
            }
        }
        // Other routes, such as WeChat's oauth2/refresh_token, get this invalid-url error here, so
        // the refresh_token handed out above cannot be used, whereas WeChat accepts it.
        return wxError(40066, "invalid url");
    }

    /** QQ's user-info API, for a token that QQ gave the app (Store.qqAuthorize). */
    private static Map<String, Object> qq(String route, Map<String, String> q) {
        Map<String, Object> d = new LinkedHashMap<>();
        synchronized (store) {
            String openid = store.qqTokens.get(q.get("access_token"));
            // QQ's get_user_info also requires oauth_consumer_key; this stub checks only
            // access_token and openid.
            boolean ok = route.equals("user/get_user_info") && openid != null && openid.equals(q.get("openid"));
            d.put("ret", ok ? 0 : 100016);
            d.put("msg", ok ? "" : "access token check failed");
            if (ok) {
                WxAccount a = store.qqAccounts.get(openid);
                // The gender is fixed here, whereas QQ returns the account's own, and both figure
                // URLs are the same image, whereas QQ gives two sizes.
                d.put("nickname", a.nickname); d.put("gender", "男");
                d.put("figureurl_qq_1", a.headimgurl); d.put("figureurl_qq_2", a.headimgurl);
            }
        }
        return d;
    }

    private static Map<String, Object> wxError(int code, String msg) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("errcode", code); d.put("errmsg", msg);
        return d;
    }

    private static void page(HttpExchange ex, String path) throws IOException {
        String name = path.equals("/share") ? "邀请加入家庭" : path.substring(6);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>" + name + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain solid square, its colour picked by the number in the path. */
    private static void png(HttpExchange ex, String path) throws IOException {
        int n = path.replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(path.replaceAll("\\D", ""));
        int[] colours = {0x9E9E9E, 0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0xA1887F};
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, colours[n % colours.length]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = s.isBlank() ? null : JsonParser.parseString(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- request fields: missing or malformed ones refuse the request

    private static String opt(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject b, String k) {
        String s = opt(b, k);
        if (s == null) throw new Refused("缺少参数" + k);
        return s;
    }

    private static long lng(JsonObject b, String k) {
        try {
            return (long) Double.parseDouble(str(b, k));
        } catch (NumberFormatException e) {
            throw new Refused("参数" + k + "格式错误");
        }
    }

    private static int num(JsonObject b, String k) { return (int) lng(b, k); }

    private static JsonArray arr(JsonObject b, String k) {
        JsonElement e = b.get(k);
        if (e == null || !e.isJsonArray()) throw new Refused("缺少参数" + k);
        return e.getAsJsonArray();
    }
}
