// Stands in for the app's server: the data it holds (users, families, members, chores, assignments,
// reports, opinions, adverts, WeChat and QQ accounts) and its rules. Field names are the JSON names the
// app's data classes read. Backend serves it over HTTP; tests seed and read it through Backend.
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    public static final class User {
        public int id, userType;
        public String openid, nickname, avatar, token, mobile = "", createTime;
    }

    public static final class Member {
        public String familyMemberNo;
        public int familyMemberId;
        public String avatarUrl, nickname;
        public int userId;
    }

    public static final class Family {
        public long familyId, createUserId;
        public String familyName, familyNo;
        public List<Member> memberList = new ArrayList<>();
        public transient List<Task> tasks = new ArrayList<>();
    }

    public static final class Task {
        public int cnt;
        public String taskName;
        public int taskScore;
        public long id;
        public String iconUrl;
        public boolean isChoose;
    }

    public static final class Assignment {
        public long taskAssignId;
        public Family family;
        public Task task;
        public Member member;
        public int assignUserId, score;
        public String assignNickname;
        public LocalDate created, done;
    }

    public static final class Opinion {
        public int id, userId;
        public String userName, contact, deviceType = "android", packageName = "com.njwangshibang.szjw",
                channel = "yingyongbao", message, reply, packageAlias = "";
    }

    public static final class Advert {
        public int id;
        public String aid, advert_location, advert_title = "";
        public long update_time;
        public int is_open = 1, browser_open, width = 600, height = 300, advert_type;
        public String advert_param_0 = "", advert_param_1 = "", advert_param_2 = "", advert_param_3 = "",
                advert_param_4 = "", advert_param_5 = "", advert_param_6 = "", advert_param_7 = "";
    }

    /** AdvertAppSet: one per app package, made on its first request. */
    public static final class AppSettings {
        public int F_DisagreeADShow, F_AdActiveSecond = 30, F_EnabledMark = 1, F_NoAdTimes, F_ViewAdTimes,
                F_ViewJLAdMax = 3, F_ViewAllAdMax = 10, custom_id;
        public String custom_nickname, custom_avatar;
    }

    public static final class WxAccount {
        public String openid, nickname, headimgurl, unionid, language = "zh_CN", city = "", province = "", country = "CN";
        public int sex;
        public List<String> privilege = new ArrayList<>();
    }

    /** A rule the request breaks: answered with an error envelope carrying this message. */
    public static final class Refused extends RuntimeException {
        public final int status;
        Refused(int status, String msg) { super(msg); this.status = status; }
        Refused(String msg) { this(400, msg); }
    }

    /** Default chores (homeTasks); names and scores. */
    static final Object[][] TEMPLATES = {{"扫地", 2}, {"拖地", 3}, {"洗碗", 2}, {"倒垃圾", 1},
            {"洗衣服", 3}, {"做饭", 5}, {"整理房间", 3}, {"浇花", 1}};
    static final int AVATARS = 6;

    public final List<User> users = new ArrayList<>();
    public final List<Family> families = new ArrayList<>();
    public final List<Assignment> assignments = new ArrayList<>();
    public final List<Opinion> opinions = new ArrayList<>();
    public final List<Advert> adverts = new ArrayList<>();
    public final Map<String, AppSettings> settings = new LinkedHashMap<>();
    public final Map<String, WxAccount> wxAccounts = new LinkedHashMap<>(), qqAccounts = new LinkedHashMap<>();
    final Map<String, String> wxCodes = new LinkedHashMap<>(), wxTokens = new LinkedHashMap<>(), qqTokens = new LinkedHashMap<>();
    private int seq = 1000, noSeq = 100000;
    String base = "http://127.0.0.1/";

    int next() { return ++seq; }

    // ---- users

    public synchronized User login(int userType, String openid, String nickname, String avatar) {
        if (openid == null || openid.isEmpty()) throw new Refused("缺少openid");
        if (userType != 2 && userType != 3) throw new Refused("不支持的登录方式");
        User u = null;
        for (User x : users) if (x.userType == userType && x.openid.equals(openid)) u = x;
        if (u == null) {
            u = new User();
            u.id = next();
            u.userType = userType;
            u.openid = openid;
            u.createTime = LocalDate.now().toString();
            users.add(u);
        }
        u.nickname = nickname == null ? "" : nickname;
        u.avatar = avatar == null ? "" : avatar;
        u.token = "t" + u.id + "-" + Long.toHexString(System.nanoTime());
        return u;
    }

    User byToken(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        throw new Refused(401, "登录已失效，请重新登录");
    }

    public synchronized void deleteUser(User u) {
        users.remove(u);
        Family f = familyOf(u);
        if (f == null) return;
        for (Member m : new ArrayList<>(f.memberList)) if (m.userId == u.id) {
            f.memberList.remove(m);
            assignments.removeIf(a -> a.member == m);
        }
        if (f.memberList.isEmpty()) families.remove(f);
    }

    // ---- families and members

    public synchronized Family familyOf(User u) {
        for (Family f : families) for (Member m : f.memberList) if (m.userId == u.id) return f;
        return null;
    }

    Family family(long familyId, User u) {
        for (Family f : families) if (f.familyId == familyId) {
            if (u != null && familyOf(u) != f) throw new Refused(403, "不是该家庭的成员");
            return f;
        }
        throw new Refused("家庭不存在");
    }

    public synchronized Family createFamily(User u, String avatarUrl, List<Task> chores) {
        if (familyOf(u) != null) throw new Refused("您已加入家庭");
        Family f = new Family();
        f.familyId = next();
        f.createUserId = u.id;
        f.familyNo = String.valueOf(++noSeq);
        f.familyName = u.nickname + "的家庭";
        families.add(f);
        addMember(f, u, avatarUrl);
        for (Task t : chores) addTask(f, t.taskName, t.taskScore, t.cnt, t.iconUrl);
        return f;
    }

    /** A member with a user (u != null) or a role that someone may join by its number later. */
    public synchronized Member addMember(Family f, User u, String avatarUrl) {
        Member m = new Member();
        m.familyMemberId = next();
        m.familyMemberNo = String.valueOf(++noSeq);
        m.avatarUrl = avatarUrl == null || avatarUrl.isEmpty() ? avatar(f.memberList.size()) : avatarUrl;
        m.userId = u == null ? 0 : u.id;
        m.nickname = u == null ? "成员" + (f.memberList.size() + 1) : u.nickname;
        f.memberList.add(m);
        return m;
    }

    public synchronized Member join(User u, String familyNo, String memberNo, String avatarUrl) {
        if (familyOf(u) != null) throw new Refused("您已加入家庭");
        if (familyNo != null) {
            for (Family f : families) if (f.familyNo.equals(familyNo)) return addMember(f, u, avatarUrl);
            throw new Refused("家庭ID不存在");
        }
        if (memberNo == null) throw new Refused("缺少家庭ID或成员ID");
        for (Family f : families) for (Member m : f.memberList) if (m.familyMemberNo.equals(memberNo)) {
            if (m.userId != 0) throw new Refused("该成员已被绑定");
            m.userId = u.id;
            m.nickname = u.nickname;
            if (avatarUrl != null && !avatarUrl.isEmpty()) m.avatarUrl = avatarUrl;
            return m;
        }
        throw new Refused("成员ID不存在");
    }

    Member member(Family f, long familyMemberId) {
        for (Member m : f.memberList) if (m.familyMemberId == familyMemberId) return m;
        throw new Refused("成员不存在");
    }

    // ---- chores

    public synchronized List<Task> templates() {
        List<Task> list = new ArrayList<>();
        for (int i = 0; i < TEMPLATES.length; i++) {
            Task t = new Task();
            t.id = i + 1;
            t.taskName = (String) TEMPLATES[i][0];
            t.taskScore = (Integer) TEMPLATES[i][1];
            t.cnt = 2;
            t.iconUrl = base + "res/icon/" + (i + 1) + ".png";
            list.add(t);
        }
        return list;
    }

    public synchronized Task addTask(Family f, String name, int score, int cnt, String iconUrl) {
        if (name == null || name.trim().isEmpty()) throw new Refused("家务名称不能为空");
        if (score < 0 || cnt < 0) throw new Refused("分数和次数不能为负");
        Task t = new Task();
        t.id = next();
        t.taskName = name.trim();
        t.taskScore = score;
        t.cnt = cnt;
        t.iconUrl = iconUrl == null || iconUrl.isEmpty() ? base + "res/icon/0.png" : iconUrl;
        f.tasks.add(t);
        return t;
    }

    Task task(Family f, long taskId) {
        for (Task t : f.tasks) if (t.id == taskId) return t;
        throw new Refused("家务不存在");
    }

    public synchronized void deleteTask(Family f, Task t) {
        f.tasks.remove(t);
        assignments.removeIf(a -> a.task == t && a.done == null);
    }

    public synchronized Assignment assign(Family f, Task t, Member m, User by) {
        Assignment a = new Assignment();
        a.taskAssignId = next();
        a.family = f;
        a.task = t;
        a.member = m;
        a.assignUserId = by == null ? 0 : by.id;
        a.assignNickname = by == null ? "" : by.nickname;
        a.created = LocalDate.now();
        assignments.add(a);
        return a;
    }

    /** The member's earliest open assignment of the chore is done on that date; without one, a done record is made. */
    public synchronized Assignment finish(Family f, Task t, Member m, LocalDate date, User by) {
        Assignment a = null;
        for (Assignment x : assignments) if (a == null && x.task == t && x.member == m && x.done == null) a = x;
        if (a == null) a = assign(f, t, m, by);
        a.done = date;
        a.score = t.taskScore;
        return a;
    }

    // ---- counts

    static LocalDate monday(LocalDate d) { return d.with(DayOfWeek.MONDAY); }

    /** {done count, task count, done score} of a member for the week holding day: done that week, plus the open ones in the current week. */
    public synchronized int[] week(Member m, LocalDate day) {
        LocalDate start = monday(day), end = start.plusDays(6), today = LocalDate.now();
        boolean current = !today.isBefore(start) && !today.isAfter(end);
        int[] r = new int[3];
        for (Assignment a : assignments) {
            if (a.member != m) continue;
            if (a.done == null) { if (current) r[1]++; continue; }
            if (a.done.isBefore(start) || a.done.isAfter(end)) continue;
            r[0]++;
            r[1]++;
            r[2] += a.score;
        }
        return r;
    }

    /** {done count, done score} of a member on a day. */
    public synchronized int[] day(Member m, LocalDate day) {
        int[] r = new int[2];
        for (Assignment a : assignments) if (a.member == m && day.equals(a.done)) { r[0]++; r[1] += a.score; }
        return r;
    }

    /** Dates as the app writes them: 2024-05-03, 2024年5月3日, ... */
    static LocalDate date(String s) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(s == null ? "" : s);
        if (!m.find()) throw new Refused("日期格式错误");
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            throw new Refused("日期格式错误");
        }
    }

    // ---- opinions, adverts, WeChat

    public synchronized Opinion opinion(User u, String userName, String contact, String message) {
        if (message == null || message.trim().isEmpty()) throw new Refused("反馈内容不能为空");
        Opinion o = new Opinion();
        o.id = opinions.size() + 1;
        o.userId = u.id;
        o.userName = userName == null ? "" : userName;
        o.contact = contact == null ? "" : contact;
        o.message = message;
        String quoted = message.length() > 20 ? message.substring(0, 20) + "…" : message;
        o.reply = "已收到您的第" + o.id + "条反馈“" + quoted + "”，我们会尽快处理"
                + (o.contact.isEmpty() ? "。" : "并通过" + o.contact + "联系您。");
        opinions.add(o);
        return o;
    }

    public synchronized Advert advert(String location, String appId, String codeId) {
        Advert a = new Advert();
        a.id = next();
        a.aid = String.valueOf(a.id);
        a.advert_location = location;
        a.advert_param_0 = appId;
        a.advert_param_1 = codeId;
        a.update_time = System.currentTimeMillis() / 1000;
        adverts.add(a);
        return a;
    }

    synchronized AppSettings settings(String pkg) {
        return settings.computeIfAbsent(pkg, k -> {
            AppSettings s = new AppSettings();
            s.custom_id = next();
            s.custom_nickname = "访客" + s.custom_id;
            s.custom_avatar = avatar(s.custom_id);
            return s;
        });
    }

    /** WeChat's side: the account signs in and WeChat hands the app this one-time code. */
    public synchronized String wxAuthorize(String openid, String nickname) {
        WxAccount a = wxAccounts.computeIfAbsent(openid, k -> new WxAccount());
        a.openid = openid;
        a.unionid = "u-" + openid;
        a.nickname = nickname;
        a.headimgurl = avatar(wxAccounts.size());
        String code = "code-" + next();
        wxCodes.put(code, openid);
        return code;
    }

    /** QQ's side: the account signs in and QQ hands the app this access token (with the openid). */
    public synchronized String qqAuthorize(String openid, String nickname) {
        WxAccount a = qqAccounts.computeIfAbsent(openid, k -> new WxAccount());
        a.openid = openid;
        a.nickname = nickname;
        a.headimgurl = avatar(qqAccounts.size());
        String token = "qqat-" + next();
        qqTokens.put(token, openid);
        return token;
    }

    String avatar(int i) { return base + "res/avatar/" + (Math.floorMod(i, AVATARS) + 1) + ".png"; }
}
