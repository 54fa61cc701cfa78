// Part of the replacement of the app's own HTTP API (http://api2.dating.example/: user.php,
// message.php, money.php, version.php), which cannot be had here. This class is the work behind
// those php files: the users, what they send each other, points, ad hits, bank card, withdrawals
// and orders, all kept in memory for the life of the process, starting empty. ApiServer carries
// the HTTP side and calls handle(file, params) with the request's form and query values.
// Replies follow the app's reply classes (md/net): rs 1 on success, rs 0 plus an eid from
// Labels.getErrorMessage on failure, numbers as numeric strings, list rows as positional arrays.
package com.pellazo.kaikai.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public final class DatingApi {

    static final int PAGE = 15, ADS = 20, TONIGHT_MAX = 30;
    static final int CONTACT_COST = 50, VIDEO_COST = 300, WITHDRAW_MIN = 100;
    static final float HIT_MONEY = 1F;

    /** Everything one user is, keyed by uid. Public so that a test may change a user's state. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Pokes, mails, gifts, follows and meeting requests, oldest first. */
    public final List<Row> rows = new ArrayList<>();
    /** Install reports (setup). */
    final List<Map<String, String>> installs = new ArrayList<>();

    /** What version.php check offers: a newer version name and the URL of its APK, or nulls. */
    final String newVersion, apkUrl;
    final Random random = new Random();
    int nextUid = 1000, nextRow = 0, nextOrder = 0;

    DatingApi(String newVersion, String apkUrl) {
        this.newVersion = newVersion;
        this.apkUrl = apkUrl;
    }

    public static final class User {
        public String uid, openid, name, sex, province, city, cid;
        public int way, currency;
        /** vgroup "1" video, "2" house; ugroup "19" VIP; mgroup "0" not an earner. */
        public String vgroup = "0", ugroup = "1", mgroup = "0";
        /** Ad money; how many pictures the server holds for the user; the video a viewer pays for. */
        public float money;
        public int pics;
        public String video = "";
        /** Profile fields by the names SelfBag/FriendBag read. */
        public final Map<String, String> profile = new HashMap<>();
        public String bankName, bank, bankAccount, idcard;
        long created, active;
        final List<Object[]> visitors = new ArrayList<>(); // {uid, seconds}, newest first
        LocalDate lastDaka, applied, hitDay;
        int dakaDays;
        String appliedAt;
        final Set<Integer> hits = new HashSet<>();
        boolean billTaken;
        /** Orders (all unpaid) and withdrawals asked for. */
        public final List<Map<String, String>> orders = new ArrayList<>(), withdrawals = new ArrayList<>();

        String field(String key) {
            String v = profile.get(key);
            return v == null ? "" : v;
        }
    }

    /** One thing a user did to another: poke, mail, gift, atten, ask. */
    public static final class Row {
        public String id, kind, from, to, value;
        long time;
        boolean agreed, goneFrom, goneTo;
        /** uids to whom this row is still new (counted by check until listed). */
        final Set<String> fresh = new HashSet<>();
    }

    Map<String, Object> handle(String file, Map<String, String> p) {
        String ac = p.get("ac");
        if (blank(ac))
            return fail("e0");
        switch (file + "/" + ac) {
            case "version.php/switch":
                return ok();
            case "version.php/check":
                return version(p.get("ver"));
            case "user.php/setup":
                installs.add(p);
                return ok();
            case "user.php/randName":
                return randName(p.get("sex"));
            case "user.php/wxlogin":
                return login(p.get("openid"));
            case "user.php/wxreg":
                return register(p);
        }
        if (blank(p.get("uid")))
            return fail("e0");
        User me = users.get(p.get("uid"));
        if (me == null)
            return fail("e4");
        me.active = System.currentTimeMillis();
        switch (file + "/" + ac) {
            case "user.php/self":
                return self(me, false);
            case "user.php/info":
                return self(me, true);
            case "user.php/upinfo":
                return upinfo(me, p);
            case "user.php/online":
                return online(me, page(p));
            case "user.php/recomm":
                return recomm(me, p.get("sex"));
            case "user.php/space":
                return space(me, p);
            case "user.php/score":
                return score(me, p);
            case "user.php/daka":
                return daka(me);
            case "user.php/bill":
                return bill(me, p.get("size"));
            case "user.php/tonight":
                return tonight();
            case "user.php/apply":
                return apply(me);
            case "message.php/check":
                return check(me);
            case "message.php/pokelist":
            case "message.php/mail_list":
            case "message.php/sendmail_list":
            case "message.php/gift_list":
            case "message.php/attentionlist":
            case "message.php/ask_list":
                return list(me, ac, p.get("type"), page(p));
            case "message.php/poke":
                return send(me, "poke", p.get("taid"), p.get("pokeid"));
            case "message.php/mail":
                if (blank(p.get("msg")))
                    return fail("e8");
                return send(me, "mail", p.get("tuid"), p.get("msg"));
            case "message.php/gift":
                return gift(me, p);
            case "message.php/attention":
                return attention(me, p.get("tuid"));
            case "message.php/ask_agree":
                return askAgree(me, p.get("taid"));
            case "message.php/pokedel":
            case "message.php/mail_del":
            case "message.php/sendmail_del":
            case "message.php/gift_del":
            case "message.php/attention_del":
            case "message.php/ask_ignore":
                return delete(me, ac, p);
            case "money.php/adlist":
                return adlist(me);
            case "money.php/adhit":
                return adhit(me, p.get("id"));
            case "money.php/bankinfo":
                return bankinfo(me);
            case "money.php/bank":
                me.bankAccount = p.get("account");
                me.idcard = p.get("idcard");
                me.bankName = p.get("realname");
                me.bank = p.get("bankname");
                return ok();
            case "money.php/drawdo":
                return withdraw(me, p.get("amount"));
            case "money.php/paylist":
                return paylist();
            case "money.php/pay":
                return pay(me, p);
        }
        return fail("e1");
    }

    // ---------- accounts ----------

    Map<String, Object> login(String openid) {
        User u = byOpenid(openid);
        if (u == null)
            return fail("e4");
        u.active = System.currentTimeMillis();
        return account(u);
    }

    Map<String, Object> register(Map<String, String> p) {
        String openid = p.get("openid");
        if (blank(openid) || blank(p.get("name")))
            return fail("e0");
        User u = byOpenid(openid);
        if (u == null) {
            u = new User();
            u.uid = String.valueOf(++nextUid);
            u.openid = openid;
            u.way = "2".equals(p.get("way")) ? 2 : 1;
            u.sex = "2".equals(p.get("sex")) ? "2" : "1";
            u.name = p.get("name");
            u.province = p.get("province");
            u.city = p.get("city");
            u.cid = p.get("cid");
            u.created = u.active = System.currentTimeMillis();
            users.put(u.uid, u);
        }
        return account(u);
    }

    User byOpenid(String openid) {
        if (!blank(openid))
            for (User u : users.values())
                if (openid.equals(u.openid))
                    return u;
        return null;
    }

    Map<String, Object> account(User u) {
        JSONObject d = user(u);
        d.put("openid", u.openid);
        d.put("enabled", "1");
        return ok("data", d);
    }

    /** What the login and the profile replies both say of a user. */
    JSONObject user(User u) {
        JSONObject d = new JSONObject(true);
        d.put("uid", u.uid);
        d.put("uname", u.name);
        d.put("sex", u.sex);
        d.put("vgroup", u.vgroup);
        d.put("ugroup", u.ugroup);
        d.put("currency", String.valueOf(u.currency));
        d.put("resideprovince", u.province);
        d.put("residecity", u.city);
        return d;
    }

    Map<String, Object> randName(String sex) {
        String[] family = {"王", "李", "张", "刘", "陈", "杨", "赵", "黄", "周", "吴"};
        String[] given = "2".equals(sex)
                ? new String[]{"静", "丽", "敏", "婷", "雪", "琳", "欣", "怡", "月", "瑶"}
                : new String[]{"伟", "强", "磊", "军", "杰", "涛", "斌", "浩", "鹏", "宇"};
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", family[random.nextInt(family.length)] + given[random.nextInt(given.length)]
                + given[random.nextInt(given.length)]);
        return r;
    }

    // ---------- profiles ----------

    static final String[] PROFILE = {"age", "height", "education", "marriage", "vocation", "bornprovince",
            "borncity", "qqnumber", "destination", "rendezvous", "meethope", "lovesense", "looks", "soliloquy"};

    Map<String, Object> self(User u, boolean full) {
        JSONObject d = user(u);
        d.put("dateline", u.created);
        if (full) {
            for (String key : PROFILE)
                d.put(key, u.field(key));
        } else {
            JSONArray visitors = new JSONArray();
            for (Object[] v : u.visitors) {
                User o = users.get((String) v[0]);
                JSONObject row = new JSONObject(true);
                row.put("uid", o.uid);
                row.put("name", o.name);
                row.put("time", v[1]);
                row.put("avatar", pics(o));
                visitors.add(row);
            }
            d.put("visitors", visitors);
            d.put("ut", String.valueOf(u.visitors.size()));
        }
        return ok("data", d);
    }

    Map<String, Object> upinfo(User u, Map<String, String> p) {
        // request key → profile field (UserInfoUpdateRequest types 0 and 1)
        String[][] keys = {{"height", "height"}, {"edu", "education"}, {"marr", "marriage"},
                {"bprov", "bornprovince"}, {"bcity", "borncity"}, {"birth", "age"}, {"no", "qqnumber"},
                {"voc", "vocation"}, {"dest", "destination"}, {"meet", "meethope"}, {"rende", "rendezvous"},
                {"love", "lovesense"}, {"looks", "looks"}, {"soliloquy", "soliloquy"}};
        for (String[] k : keys)
            if (p.containsKey(k[0]))
                u.profile.put(k[1], p.get(k[0]));
        return ok();
    }

    Map<String, Object> space(User me, Map<String, String> p) {
        User t;
        if (!blank(p.get("tuid"))) {
            t = users.get(p.get("tuid"));
        } else if ("1".equals(p.get("type"))) {
            List<User> others = others(me);
            t = others.isEmpty() ? null : others.get(random.nextInt(others.size()));
        } else {
            return fail("e0");
        }
        if (t == null)
            return fail("e6");
        if (t != me) {
            t.visitors.removeIf(v -> me.uid.equals(v[0]));
            t.visitors.add(0, new Object[]{me.uid, now()});
        }
        JSONObject d = new JSONObject(true);
        d.put("taid", t.uid);
        d.put("taname", t.name);
        d.put("sex", t.sex);
        for (String key : PROFILE)
            if (!"qqnumber".equals(key)) // the contact is sold by score
                d.put(key, t.field(key));
        d.put("avatar", pics(t));
        d.put("video", t.video);
        d.put("currency", String.valueOf(t.currency));
        d.put("vgroup", t.vgroup);
        d.put("ugroup", t.ugroup);
        JSONArray gifts = new JSONArray();
        for (Row r : rows)
            if ("gift".equals(r.kind) && t.uid.equals(r.to))
                gifts.add(r.value);
        d.put("gifts", gifts);
        d.put("gifts_num", String.valueOf(gifts.size()));
        d.put("dateline", t.created);
        return ok("data", d);
    }

    Map<String, Object> score(User me, Map<String, String> p) {
        User t = users.get(p.get("tuid"));
        if (t == null || t == me)
            return fail("S3");
        boolean video = p.containsKey("score");
        int degree = degree(me);
        int cost = video ? VIDEO_COST : CONTACT_COST;
        if (degree < (video ? 3 : 2))
            return fail("S2");
        if (me.currency < cost)
            return fail("S1");
        me.currency -= cost;
        JSONArray d = new JSONArray();
        d.add(video ? t.video : t.field("qqnumber"));
        d.add(String.valueOf(me.currency));
        return ok("data", d);
    }

    /** 1 user, 2 VIP, 3 video, 4 house, as Account.getDegree counts it. */
    static int degree(User u) {
        if ("2".equals(u.vgroup))
            return 4;
        if ("1".equals(u.vgroup))
            return 3;
        return "19".equals(u.ugroup) ? 2 : 1;
    }

    // ---------- people lists ----------

    List<User> others(User me) {
        List<User> list = new ArrayList<>(users.values());
        list.remove(me);
        return list;
    }

    Map<String, Object> online(User me, int page) {
        List<User> list = others(me);
        list.sort((a, b) -> Long.compare(b.active, a.active));
        JSONArray data = new JSONArray();
        for (User u : page(list, page))
            data.add(Arrays.asList(u.uid, u.sex, u.field("age"), pics(u), u.field("soliloquy"), u.name));
        return ok("data", data);
    }

    Map<String, Object> recomm(User me, String sex) {
        List<User> list = others(me);
        Collections.shuffle(list, random);
        // the other sex first
        list.sort((a, b) -> Boolean.compare(a.sex.equals(sex), b.sex.equals(sex)));
        JSONArray data = new JSONArray();
        for (User u : list.subList(0, Math.min(10, list.size())))
            data.add(Arrays.asList(u.uid, pics(u), null, u.sex, u.name, null, u.field("age")));
        return ok("data", data);
    }

    Map<String, Object> tonight() {
        LocalDate today = LocalDate.now();
        JSONArray data = new JSONArray();
        for (User u : users.values())
            if (today.equals(u.applied))
                data.add(Arrays.asList(u.uid, u.sex, u.field("age"), pics(u), u.appliedAt));
        return ok("data", data);
    }

    /** rs as HouseAC reads it: 1 listed, 2 already listed today, 3 list full, 4 outside 8:00-20:59. */
    Map<String, Object> apply(User me) {
        LocalDateTime now = LocalDateTime.now();
        if (now.toLocalDate().equals(me.applied))
            return rs(2);
        if (users.values().stream().filter(u -> now.toLocalDate().equals(u.applied)).count() >= TONIGHT_MAX)
            return rs(3);
        if (now.getHour() < 8 || now.getHour() > 20)
            return rs(4);
        me.applied = now.toLocalDate();
        me.appliedAt = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        return ok();
    }

    // ---------- messages ----------

    Map<String, Object> send(User me, String kind, String tuid, String value) {
        User t = users.get(tuid);
        if (t == null)
            return fail("e6");
        if (t == me)
            return fail("poke".equals(kind) ? "pk1" : "e1");
        add(kind, me, t, value);
        return ok();
    }

    Row add(String kind, User from, User to, String value) {
        Row r = new Row();
        r.id = String.valueOf(++nextRow);
        r.kind = kind;
        r.from = from.uid;
        r.to = to.uid;
        r.value = value;
        r.time = now();
        r.fresh.add(to.uid);
        rows.add(r);
        return r;
    }

    Map<String, Object> gift(User me, Map<String, String> p) {
        int id = number(p.get("giftid"));
        if (id < 1)
            return fail("g1");
        Map<String, Object> r = send(me, "gift", p.get("tuid"), String.valueOf(id));
        r.put("data", new JSONArray());
        return r;
    }

    Map<String, Object> attention(User me, String tuid) {
        User t = users.get(tuid);
        if (t == null)
            return fail("e6");
        if (find(r -> "atten".equals(r.kind) && me.uid.equals(r.from) && t.uid.equals(r.to)) != null)
            return fail("a3");
        return send(me, "atten", tuid, null);
    }

    /** Agrees when the other user has asked me, else asks the other user. */
    Map<String, Object> askAgree(User me, String taid) {
        User t = users.get(taid);
        if (t == null)
            return fail("e6");
        if (t == me)
            return fail("e1");
        Row asked = find(r -> "ask".equals(r.kind) && t.uid.equals(r.from) && me.uid.equals(r.to));
        Row mine = find(r -> "ask".equals(r.kind) && me.uid.equals(r.from) && t.uid.equals(r.to));
        if (asked != null && !asked.agreed) {
            asked.agreed = true;
            asked.time = now();
            asked.fresh.clear();
            asked.fresh.add(t.uid);
            return ok();
        }
        if (asked != null || mine != null)
            return fail(mine != null && !mine.agreed ? "a2" : "a1");
        add("ask", me, t, null);
        return ok();
    }

    Map<String, Object> check(User me) {
        JSONObject d = new JSONObject(true);
        d.put("poke", count(me, "pokelist", null));
        d.put("sms", count(me, "mail_list", null));
        d.put("gift", count(me, "gift_list", "1"));
        d.put("atten", count(me, "attentionlist", "2"));
        d.put("ask", count(me, "ask_list", "1"));
        d.put("friends", count(me, "ask_list", "2"));
        return ok("data", d);
    }

    String count(User me, String ac, String type) {
        int n = 0;
        for (Row r : rows)
            if (r.fresh.contains(me.uid) && shows(me, ac, type, r))
                n++;
        return String.valueOf(n);
    }

    /** Whether a row is in one of my lists (CellListRequest's ac and type). */
    static boolean shows(User me, String ac, String type, Row r) {
        boolean in = me.uid.equals(r.to) && !r.goneTo, out = me.uid.equals(r.from) && !r.goneFrom;
        switch (ac) {
            case "pokelist":
                return "poke".equals(r.kind) && in;
            case "mail_list":
                return "mail".equals(r.kind) && in;
            case "sendmail_list":
                return "mail".equals(r.kind) && out;
            case "gift_list":
                return "gift".equals(r.kind) && ("2".equals(type) ? out : in);
            case "attentionlist":
                return "atten".equals(r.kind) && ("1".equals(type) ? out : in);
            case "ask_list":
                return "ask".equals(r.kind) && ("2".equals(type) ? r.agreed && (in || out) : !r.agreed && in);
        }
        return false;
    }

    Map<String, Object> list(User me, String ac, String type, int page) {
        List<Row> mine = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--)
            if (shows(me, ac, type, rows.get(i)))
                mine.add(rows.get(i));
        JSONArray data = new JSONArray();
        for (Row r : page(mine, page)) {
            r.fresh.remove(me.uid);
            User o = users.get(me.uid.equals(r.from) ? r.to : r.from);
            String time = String.valueOf(r.time);
            switch (ac) {
                case "pokelist":
                    data.add(Arrays.asList(o.uid, o.sex, o.field("age"), pics(o), r.id, time, r.value, o.name));
                    break;
                case "mail_list":
                    data.add(Arrays.asList(o.uid, pics(o), r.id, time, r.value, o.name, o.sex));
                    break;
                case "sendmail_list":
                    data.add(Arrays.asList(o.uid, o.name, o.field("age"), pics(o), r.id, time, r.value));
                    break;
                case "gift_list":
                    data.add(Arrays.asList(o.uid, o.sex, o.field("age"), r.id, time, r.value, o.name, "0"));
                    break;
                default:
                    data.add(Arrays.asList(o.uid, o.sex, o.field("age"), pics(o), r.id, time, o.name));
                    break;
            }
        }
        return ok("data", data);
    }

    Map<String, Object> delete(User me, String ac, Map<String, String> p) {
        String type = p.get("type");
        switch (ac) {
            case "pokedel":
                gone(me, p.get("id"), true);
                break;
            case "mail_del":
                gone(me, p.get("mid"), true);
                break;
            case "sendmail_del":
                gone(me, p.get("mid"), false);
                break;
            case "gift_del": {
                // MessageDeleteRequest types 4 and 5 send the other user's uid: either end will do
                Row r = row(p.get("gid"));
                if (r == null || !me.uid.equals(r.from) && !me.uid.equals(r.to))
                    return fail("e1");
                if ("1".equals(type))
                    r.goneTo = true;
                else
                    r.goneFrom = true;
                break;
            }
            case "attention_del": {
                String tuid = p.get("tuid");
                if ("2".equals(type)) // off my received list
                    rows.removeIf(r -> "atten".equals(r.kind) && me.uid.equals(r.to) && r.from.equals(tuid));
                else // unfollow
                    rows.removeIf(r -> "atten".equals(r.kind) && me.uid.equals(r.from) && r.to.equals(tuid));
                break;
            }
            case "ask_ignore":
                if ("2".equals(type)) {
                    String tuid = p.get("tuid");
                    for (Row r : rows)
                        if ("ask".equals(r.kind) && r.agreed) {
                            if (me.uid.equals(r.to) && r.from.equals(tuid))
                                r.goneTo = true;
                            if (me.uid.equals(r.from) && r.to.equals(tuid))
                                r.goneFrom = true;
                        }
                } else {
                    Row r = row(p.get("atten_id"));
                    // an ask just agreed to stays in the agreed lists
                    if (r != null && me.uid.equals(r.to) && !r.agreed)
                        r.goneTo = true;
                }
                break;
        }
        return ok();
    }

    void gone(User me, String id, boolean received) {
        Row r = row(id);
        if (r != null && me.uid.equals(received ? r.to : r.from)) {
            if (received)
                r.goneTo = true;
            else
                r.goneFrom = true;
        }
    }

    Row row(String id) {
        return find(r -> r.id.equals(id));
    }

    Row find(Predicate<Row> test) {
        for (Row r : rows)
            if (test.test(r))
                return r;
        return null;
    }

    // ---------- service page ----------

    Map<String, Object> daka(User me) {
        LocalDate today = LocalDate.now();
        if (today.equals(me.lastDaka))
            return fail("u5");
        me.dakaDays = today.minusDays(1).equals(me.lastDaka) ? me.dakaDays + 1 : 1;
        me.lastDaka = today;
        return ok();
    }

    /** Phone credit, once: for members with 8 photos and 5 days' sign-in in a row. */
    Map<String, Object> bill(User me, String size) {
        if (me.billTaken)
            return fail("b0");
        if (degree(me) < 2)
            return fail("b2");
        if (number(size) < 8)
            return fail("b3");
        if (me.dakaDays < 5 || !LocalDate.now().equals(me.lastDaka))
            return fail("b4");
        me.billTaken = true;
        return ok();
    }

    Map<String, Object> version(String ver) {
        JSONArray d = new JSONArray();
        boolean newer = newVersion != null && apkUrl != null && compare(newVersion, ver) > 0;
        d.add(newer ? newVersion : ver);
        d.add(newer ? apkUrl : "");
        return ok("data", d);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (c != 0)
                return c;
        }
        return 0;
    }

    // ---------- money ----------

    void today(User me) {
        if (!LocalDate.now().equals(me.hitDay)) {
            me.hitDay = LocalDate.now();
            me.hits.clear();
        }
    }

    Map<String, Object> adlist(User me) {
        today(me);
        JSONObject info = new JSONObject(true);
        info.put("allowhists", String.valueOf(ADS - me.hits.size()));
        info.put("money", String.valueOf(me.money));
        info.put("todayhits", String.valueOf(me.hits.size()));
        info.put("mgroup", me.mgroup);
        JSONArray ads = new JSONArray();
        for (Integer id : me.hits) {
            JSONObject ad = new JSONObject();
            ad.put("adid", String.valueOf(id));
            ads.add(ad);
        }
        JSONObject d = new JSONObject(true);
        d.put("info", info);
        d.put("ads", ads);
        return ok("data", d);
    }

    Map<String, Object> adhit(User me, String id) {
        today(me);
        int ad = number(id);
        if (ad < 1 || ad > ADS)
            return fail("e1");
        if (!me.hits.add(ad))
            return fail("m1");
        me.money += HIT_MONEY;
        JSONObject d = new JSONObject(true);
        d.put("allowhists", String.valueOf(ADS - me.hits.size()));
        d.put("money", String.valueOf(me.money));
        d.put("todayhits", String.valueOf(me.hits.size()));
        return ok("data", d);
    }

    Map<String, Object> bankinfo(User me) {
        JSONObject d = new JSONObject(true);
        d.put("uid", me.uid);
        d.put("name", me.bankName);
        d.put("bankname", me.bank);
        d.put("bankaccount", me.bankAccount);
        d.put("idcard", me.idcard);
        d.put("money", String.valueOf(me.money));
        d.put("mgroup", me.mgroup);
        return ok("data", d);
    }

    /**
     * A withdrawal asked for, to be paid out after review. The card is not asked for here: TakeFM
     * checks it on the phone and sends it (bank) only when its page goes, after the withdrawal.
     */
    Map<String, Object> withdraw(User me, String amount) {
        int sum = number(amount);
        if (sum <= 0)
            return fail("e1");
        if ("0".equals(me.mgroup))
            return fail("m7");
        if (sum < WITHDRAW_MIN)
            return fail("m4");
        if (sum % 100 != 0)
            return fail("m6");
        if (sum > me.money)
            return fail("m3");
        me.money -= sum;
        Map<String, String> w = new LinkedHashMap<>();
        w.put("amount", String.valueOf(sum));
        w.put("time", String.valueOf(now()));
        me.withdrawals.add(w);
        return ok();
    }

    /**
     * The price list: item names and prices in yuan by kind (PayList; ChooseView adds the 元).
     * Public so that a test may empty a kind.
     */
    public static final String[][] PRICES = {
            {"vip", "专属会员1个月", "30", "专属会员3个月", "80", "专属会员12个月", "240"},
            {"video", "视频会员1个月", "50", "视频会员12个月", "300"},
            {"house", "今夜开房会员1个月", "100", "今夜开房会员12个月", "600"},
            {"score", "100积分", "10", "500积分", "45", "1000积分", "80"},
            {"zq", "高级赚钱会员", "98"}};

    /** paylist's zq_state: "1" opens the earn section. Public so that a test may close it. */
    public String zqState = "1";

    Map<String, Object> paylist() {
        JSONObject d = new JSONObject(true);
        d.put("zq_state", zqState);
        d.put("zq_money", PRICES[4][2]);
        for (String[] kind : Arrays.asList(PRICES).subList(0, 4)) {
            JSONArray items = new JSONArray(), money = new JSONArray();
            for (int i = 1; i < kind.length; i += 2) {
                items.add(kind[i]);
                money.add(kind[i + 1]);
            }
            d.put(kind[0] + "_item", items);
            d.put(kind[0] + "_money", money);
        }
        return ok("data", d);
    }

    /** A WeChat order (PayParam), kept unpaid: the WeChat pay stand-in never pays. */
    Map<String, Object> pay(User me, Map<String, String> p) {
        if (blank(p.get("item")) || blank(p.get("price")))
            return fail("p1");
        Map<String, String> order = new LinkedHashMap<>();
        order.put("orderno", String.valueOf(now() * 1000 + ++nextOrder % 1000));
        order.put("item", p.get("item"));
        order.put("price", p.get("price"));
        order.put("choose", p.get("choose"));
        order.put("state", "unpaid");
        me.orders.add(order);
        Map<String, Object> r = ok();
        r.put("orderno", order.get("orderno"));
        r.put("appid", System.getProperty("wechat.appid", "YOUR_WECHAT_APP_ID"));
        r.put("mch_id", "1000000001");
        r.put("prepay_id", "wx" + order.get("orderno"));
        r.put("nonce_str", Long.toHexString(random.nextLong()));
        r.put("timeStamp", String.valueOf(now()));
        r.put("pck", "Sign=WXPay");
        r.put("trade_type", "APP");
        r.put("return_code", "SUCCESS");
        r.put("result_code", "SUCCESS");
        r.put("sign", ApiServer.md5(order.get("orderno") + r.get("nonce_str")).toUpperCase());
        return r;
    }

    // ---------- small helpers ----------

    /** Pictures as the PicBag contract with ImageUtils (url + uid + "/" + i + ".jpg", i below total). */
    static JSONObject pics(User u) {
        JSONObject o = new JSONObject(true);
        o.put("url", "http://img.example/photo/");
        o.put("total", u.pics);
        return o;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static int page(Map<String, String> p) {
        return number(p.get("page"));
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Map<String, Object> rs(int rs) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rs", rs);
        return r;
    }

    static Map<String, Object> ok() {
        return rs(1);
    }

    static Map<String, Object> ok(String key, Object data) {
        Map<String, Object> r = ok();
        r.put(key, data);
        return r;
    }

    static Map<String, Object> fail(String eid) {
        Map<String, Object> r = rs(0);
        r.put("eid", eid);
        return r;
    }
}
