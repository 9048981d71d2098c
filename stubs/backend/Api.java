// Stand-in for the app's backend (not the real one): the in-memory data and the answer to every path.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

class Api {
    interface Route { Object run(Req q); }

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static class Out {
        final String code, message;
        final Object data;
        Out(String code, String message, Object data) { this.code = code; this.message = message; this.data = data; }
    }

    static class Raw {
        final byte[] body;
        final String type;
        Raw(byte[] body, String type) { this.body = body; this.type = type; }
    }

    static final String USER_KEYS = "userId,account,password,name,phone,avatarUrl,district,companyName,userType,mainBusiness,"
            + "demandInfo,supplyInfo,role,authenticaStatus,factoryPic,factoryLogo,enterpriseIntroduction,companyPic,adPic,"
            + "productPic,productPicIntroduce,photoAlbum,rawMaterial,jgSendStatus,personalizedRecommendationStatus,manufacturerClassificationId";
    static final String SUPPLY_FORM = "supplyType,unit,pic,title,shareTitle,shareContent,remark,installationMode,oldAndNewDegree,"
            + "totalPrice,count,speed,power,videoUrl,videoPic,district,userName,userPhone";
    static final String SUPPLY_KEYS = SUPPLY_FORM + ",id,userId,category,userCompany,authenticaStatus,shareUrl";
    static final String CIRCLE_FORM = "title,pic,videoUrl,videoPic,district,shareContent,shareTitle,userName,userPhone";
    static final String CIRCLE_KEYS = CIRCLE_FORM + ",id,userId,type,avatar,userType,authenticaStatus,shareUrl";
    static final String FABRICANT_FORM = "name,companyName,userType,district,mainBusiness,supplyInfo,demandInfo,rawMaterial,"
            + "enterpriseIntroduction,productPicIntroduce,avatarUrl,factoryLogo,adPic,companyPic,productPic";
    static final String[] MODULES = {"", "报价会员", "供应会员", "企业名片会员", "采购会员", "", "供需会员"};
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    final JSONObject seed;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, List<JSONObject>> db = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Map<Integer, long[]>> members = new HashMap<>();
    final List<String> collects = new ArrayList<>(); // "kind|userId|itemId", newest last
    final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, serial, issued ms}
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Random rnd = new Random();
    int seq = 1000;

    Api(JSONObject seed) {
        this.seed = seed;
        for (String k : seed.keySet()) {
            if (seed.get(k) instanceof JSONArray) db.put(k, new ArrayList<>(seed.getJSONArray(k).toJavaList(JSONObject.class)));
        }
        for (JSONObject u : db("users")) {
            fill(u, USER_KEYS);
            for (String k : new String[]{"addCard", "manufactorTop", "recommend"}) u.putIfAbsent(k, false);
        }
        db("supplies").forEach(s -> fill(s, SUPPLY_KEYS));
        db("circles").forEach(c -> fill(c, CIRCLE_KEYS));
        userRoutes();
        cardRoutes();
        supplyRoutes();
        circleRoutes();
        contentRoutes();
        memberRoutes();
    }

    Object answer(Req q) {
        Route route = routes.get(q.path);
        if (route != null) return route.run(q);
        if (q.path.startsWith("/file/")) {
            String name = q.path.substring(6);
            byte[] b = files.get(name);
            if (b == null && name.startsWith("seed")) b = PNG;
            String t = URLConnection.guessContentTypeFromName(name);
            return b == null ? null : new Raw(b, t == null ? "application/octet-stream" : t);
        }
        return null;
    }

    // ---------- helpers ----------
    List<JSONObject> db(String k) { return db.computeIfAbsent(k, x -> new ArrayList<>()); }
    static long now() { return System.currentTimeMillis(); }
    String next() { return String.valueOf(++seq); }
    static String s(JSONObject o, String k) { String v = o.getString(k); return v == null ? "" : v; }
    static boolean eq(String want, String have) { return want.isEmpty() || want.equals(have); }
    static boolean in(String want, String... have) {
        if (want.isEmpty()) return true;
        for (String h : have) if (h != null && h.contains(want)) return true;
        return false;
    }
    static JSONObject copy(JSONObject o) { return new JSONObject(new LinkedHashMap<>(o)); }
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
    static void fill(JSONObject o, String keys) { for (String k : keys.split(",")) o.putIfAbsent(k, ""); }
    static void take(JSONObject o, Req q, String keys) { for (String k : keys.split(",")) if (q.has(k)) o.put(k, q.p(k)); }
    static Out msg(String m) { return new Out("000", m, null); }

    JSONObject find(String list, String key, String id) {
        for (JSONObject o : db(list)) if (id.equals(o.getString(key))) return o;
        throw new Fail("002", "内容不存在或已删除");
    }
    JSONObject find(String list, String id) { return find(list, "id", id); }

    JSONObject user(Req q) {
        String id = q.token == null ? null : tokens.get(q.token);
        if (id == null) return null;
        for (JSONObject u : db("users")) if (id.equals(u.getString("userId"))) return u;
        return null;
    }
    JSONObject me(Req q) {
        JSONObject u = user(q);
        if (u == null) throw new Fail("401", "请先登录");
        return u;
    }
    static String uid(JSONObject u) { return u == null ? "" : u.getString("userId"); }
    static boolean admin(JSONObject u) { return u != null && "2".equals(u.getString("role")); }
    JSONObject admin(Req q) {
        JSONObject u = me(q);
        if (!admin(u)) throw new Fail("403", "无管理员权限");
        return u;
    }
    boolean mine(JSONObject u, JSONObject item) { return admin(u) || uid(u).equals(item.getString("userId")); }

    boolean member(JSONObject u, int... modules) {
        if (u == null) return false;
        Map<Integer, long[]> m = members.getOrDefault(uid(u), Collections.emptyMap());
        for (int k : modules) if (m.containsKey(k) && m.get(k)[1] > now()) return true;
        return false;
    }
    void gate(JSONObject u, String code, String message, int... modules) {
        if (!member(u, modules)) throw new Fail(code, message);
    }

    static JSONObject page(Req q, List<?> rows) {
        if (!q.has("page")) return obj("content", rows, "last", true);
        long size = q.p("size").isEmpty() ? 10 : Long.parseLong(q.p("size")), from = Long.parseLong(q.p("page")) * size;
        List<?> sub = from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
        return obj("content", sub, "last", from + size >= rows.size());
    }
    <T> List<T> list(String name, Predicate<JSONObject> p, Comparator<JSONObject> order, java.util.function.Function<JSONObject, T> out) {
        return db(name).stream().filter(p).sorted(order).map(out).collect(Collectors.toList());
    }
    static final Comparator<JSONObject> NEWEST = Comparator.comparingLong(o -> -o.getLongValue("updateTime"));
    static final Comparator<JSONObject> TOP = Comparator.<JSONObject, Boolean>comparing(o -> !o.getBooleanValue("top")).thenComparing(NEWEST);
    static final Comparator<JSONObject> KEEP = Comparator.comparing(o -> 0);

    // ---------- collects (supply, circle, book, overview, patent, drawing, video) ----------
    static final String[][] KINDS = {{"/supply", "supplies", "supplyId"}, {"/circle", "circles", "circleId"},
            {"/industryBook", "books", "bookId"}, {"/IndustryOverview", "overviews", "overviewId"},
            {"/industryInformation", "patents", "patentId"}, {"/drawing", "drawings", "drawingId"}, {"/video", "videos", "videoId"}};

    boolean collected(String list, JSONObject u, String id) { return u != null && collects.contains(list + "|" + uid(u) + "|" + id); }
    int collectCount(String list, String id) {
        int n = 0;
        for (String c : collects) if (c.startsWith(list + "|") && c.endsWith("|" + id)) n++;
        return n;
    }
    List<JSONObject> collectedBy(String list, JSONObject u) {
        List<JSONObject> r = new ArrayList<>();
        String prefix = list + "|" + uid(u) + "|";
        for (int i = collects.size() - 1; i >= 0; i--) {
            String c = collects.get(i);
            if (u == null || !c.startsWith(prefix)) continue;
            String id = c.substring(prefix.length());
            db(list).stream().filter(o -> id.equals(o.getString("id"))).findFirst().ifPresent(o -> r.add(out(list, o, u)));
        }
        return r;
    }

    /** The reply form of a stored item for the viewer u. */
    JSONObject out(String list, JSONObject o, JSONObject u) {
        JSONObject r = copy(o);
        String id = o.getString("id");
        r.put("collect", collected(list, u, id));
        if (list.equals("supplies")) {
            r.put("categoryDesc", db("categories").stream().filter(c -> c.getString("id").equals(o.getString("category")))
                    .map(c -> c.getString("categoryName")).findFirst().orElse(""));
            if (!phoneVisible(u, o)) r.put("userPhone", "");
        } else if (list.equals("circles")) {
            r.put("countCollect", collectCount(list, id));
            List<JSONObject> cs = comments(id);
            r.put("countComment", cs.size());
            r.put("comments", cs);
        } else if (list.equals("overviews")) {
            r.put("detailUrl", "@HOST@/IndustryOverview/detailPage.html?overviewId=" + id);
        }
        return r;
    }

    // ---------- users, login, SMS, files ----------
    void userRoutes() {
        routes.put("/user/login", q -> {
            JSONObject u = db("users").stream().filter(x -> q.p("phone").equals(x.getString("account"))).findFirst().orElse(null);
            if (u == null || !q.p("password").equals(u.getString("password"))) throw new Fail("001", "手机号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, uid(u));
            return obj("access_token", token, "refresh_token", UUID.randomUUID().toString().replace("-", ""), "userId", uid(u));
        });
        routes.put("/user/userInfo/get", q -> userOut(me(q)));
        routes.put("/user/userInfo/update", q -> {
            JSONObject u = me(q);
            take(u, q, "companyName,name,mainBusiness,demandInfo,supplyInfo,district,phone,userType,avatarUrl");
            if ("true".equals(q.p("addCard"))) listCard(u);
            return msg("保存成功");
        });
        routes.put("/user/sms/getVerify", q -> {
            String phone = q.p("phone");
            if (!totpOk(seed.getString("totpSecret"), q.p("checkCode"))) throw new Fail("001", "校验码错误，请重试");
            if (!phone.matches("1\\d{10}")) throw new Fail("001", "手机号格式不正确");
            if ("1".equals(q.p("verify")) && account(phone) == null) throw new Fail("001", "该手机号未注册");
            String code = String.format("%06d", rnd.nextInt(1000000)), serial = UUID.randomUUID().toString().replace("-", "");
            sms.put(phone, new String[]{code, serial, String.valueOf(now())});
            System.out.println("[backend stand-in] SMS to " + phone + ": " + code);
            return obj("ffId", serial, "timeId", String.valueOf(now()));
        });
        routes.put("/user/register", q -> {
            checkSms(q);
            if (account(q.p("phone")) != null) throw new Fail("001", "该手机号已注册");
            if (q.p("password").length() < 6) throw new Fail("001", "密码至少6位");
            JSONObject u = obj("userId", next(), "account", q.p("phone"), "phone", q.p("phone"), "password", q.p("password"), "role", "1",
                    "addCard", false, "manufactorTop", false, "recommend", false, "createTime", now());
            fill(u, USER_KEYS);
            db("users").add(u);
            return msg("注册成功");
        });
        routes.put("/user/resetPassword", q -> {
            checkSms(q);
            JSONObject u = account(q.p("phone"));
            if (u == null) throw new Fail("001", "该手机号未注册");
            u.put("password", q.p("password"));
            return msg("密码已重置");
        });
        routes.put("/user/updatePassword", q -> {
            JSONObject u = me(q);
            if (!q.p("oldPassword").equals(u.getString("password"))) throw new Fail("001", "原密码错误");
            u.put("password", q.p("password"));
            return msg("密码修改成功");
        });
        routes.put("/user/cancellation", q -> {
            JSONObject u = me(q);
            db("users").remove(u);
            tokens.values().removeIf(uid(u)::equals);
            return msg("账号已注销");
        });
        routes.put("/user/feedback", q -> {
            JSONObject u = me(q);
            if (q.p("content").trim().isEmpty()) throw new Fail("001", "请输入反馈内容");
            db("feedback").add(obj("id", next(), "userId", uid(u), "content", q.p("content"), "createTime", now()));
            return msg("感谢您的反馈");
        });
        routes.put("/user/jgPushStatus", q -> { me(q).put("jgSendStatus", q.p("status")); return msg("设置成功"); });
        routes.put("/user/personalizedRecommendationStatus", q -> {
            me(q).put("personalizedRecommendationStatus", q.p("status"));
            return msg("设置成功");
        });
        routes.put("/user/powerfulEnterpriseApply", q -> { me(q).put("recommendApply", true); return msg("申请已提交"); });
        routes.put("/user/powerfulEnterprise2Apply", q -> { me(q).put("manufactorApply", true); return msg("申请已提交"); });
        routes.put("/user/userType/getList", q -> page(q, db("userTypes")));

        routes.put("/file/upload", q -> {
            String folder = q.p("folder").replaceAll("[^A-Za-z0-9]", "");
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : q.files) {
                String n = f.getKey(), ext = n.contains(".") ? n.substring(n.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
                String name = folder + "-" + next() + ext;
                files.put(name, f.getValue());
                urls.add("http://" + q.host + "/file/" + name);
            }
            Object r = urls.isEmpty() ? obj("code", 0) : obj("code", 1, "url", obj("https", urls));
            return new Raw(JSON.toJSONString(r).getBytes(UTF_8), "application/json;charset=utf-8");
        });
        routes.put("/file/delete", q -> {
            String url = q.p("url");
            files.remove(url.substring(url.lastIndexOf('/') + 1));
            return msg("删除成功");
        });
    }

    JSONObject account(String phone) {
        return db("users").stream().filter(x -> phone.equals(x.getString("account"))).findFirst().orElse(null);
    }

    void checkSms(Req q) {
        String[] s = sms.get(q.p("phone"));
        if (s == null || !s[0].equals(q.p("verifyCode")) || !s[1].equals(q.p("verifySerial")) || now() - Long.parseLong(s[2]) > 600000)
            throw new Fail("001", "验证码错误或已过期");
        s[2] = "0"; // used once
    }

    static JSONObject userOut(JSONObject u) {
        JSONObject r = copy(u);
        r.remove("password");
        r.remove("account");
        r.put("id", u.getString("userId"));
        r.put("status", 1);
        r.put("manufacturerDetailsShareUrl", "@HOST@/card/getFabricantDetail?userId=" + u.getString("userId"));
        return r;
    }

    void listCard(JSONObject u) {
        if (!u.getBooleanValue("addCard")) u.put("recommendTime", now());
        u.put("addCard", true);
    }

    static boolean totpOk(String secret, String code) {
        long step = now() / 30000;
        return code.equals(totp(secret, step)) || code.equals(totp(secret, step - 1));
    }

    static String totp(String secret, long step) {
        try {
            ByteArrayOutputStream key = new ByteArrayOutputStream();
            int buf = 0, bits = 0;
            for (char c : secret.toUpperCase().replace("=", "").toCharArray()) {
                buf = (buf << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
                bits += 5;
                if (bits >= 8) { key.write(buf >> (bits - 8) & 0xff); bits -= 8; buf &= (1 << bits) - 1; }
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[19] & 15;
            int bin = (h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- cards and companies ----------
    void cardRoutes() {
        routes.put("/card/addRecommend", q -> { listCard(me(q)); return msg("已加入企业黄页"); });
        routes.put("/card/getDetail", q -> {
            JSONObject u = user(q), c = find("users", "userId", q.p("userId"));
            if (!uid(u).equals(uid(c))) gate(u, "700", "开通企业名片会员后可查看名片详情", 3);
            return userOut(c);
        });
        routes.put("/card/getFabricantDetail", q -> userOut(find("users", "userId", q.p("userId"))));
        routes.put("/card/updateFabricant", q -> { take(me(q), q, FABRICANT_FORM); return msg("保存成功"); });
        routes.put("/card/getList", q -> cards(q, u -> u.getBooleanValue("addCard")));
        routes.put("/card/getRecommendAllList", q -> cards(q, u -> u.getBooleanValue("recommend")));
        routes.put("/manufactor/getRecommend2AllList", q -> cards(q, u -> u.getBooleanValue("manufactorTop")
                && eq(q.p("manufacturerClassificationId"), u.getString("manufacturerClassificationId"))));
        routes.put("/card/getRecommendList", q -> list("users", u -> u.getBooleanValue("recommend") && !u.getBooleanValue("manufactorTop"),
                KEEP, Api::userOut).stream().limit(4).collect(Collectors.toList()));
        routes.put("/card/getTopManufactor", q -> list("users", u -> u.getBooleanValue("manufactorTop"), KEEP, Api::userOut));
    }

    JSONObject cards(Req q, Predicate<JSONObject> p) {
        String type = q.p("userType").equals("全部") ? "" : q.p("userType"), dist = q.p("district").equals("全国") ? "" : q.p("district");
        return page(q, list("users", u -> p.test(u) && in(dist, s(u, "district")) && eq(type, s(u, "userType"))
                        && in(q.p("keyWord"), s(u, "name"), s(u, "companyName"), s(u, "mainBusiness")),
                Comparator.comparingLong(u -> -u.getLongValue("recommendTime")), Api::userOut));
    }

    // ---------- supply / purchase posts ----------
    boolean phoneVisible(JSONObject u, JSONObject s) {
        return u != null && (uid(u).equals(s.getString("userId")) || member(u, "2".equals(s.getString("supplyType")) ? 2 : 4, 6));
    }

    void supplyRoutes() {
        routes.put("/supply/add", q -> {
            JSONObject u = me(q);
            boolean review = seed.getJSONObject("config").getBooleanValue("supplyDeal");
            JSONObject s = obj("id", next(), "userId", uid(u), "category", q.p("categoryId"), "userCompany", s(u, "companyName"),
                    "authenticaStatus", s(u, "authenticaStatus"), "top", false, "status", 1, "dealStatus", review ? 32 : 0,
                    "createTime", now(), "updateTime", now());
            take(s, q, SUPPLY_FORM);
            fill(s, SUPPLY_KEYS);
            db("supplies").add(s);
            return new Out("000", review ? "提交成功，等待审核" : "发布成功", review ? "32" : "0");
        });
        routes.put("/supply/update", q -> {
            JSONObject u = me(q), s = find("supplies", q.p("supplyId"));
            if (!mine(u, s)) throw new Fail("403", "只能修改自己的信息");
            take(s, q, SUPPLY_FORM);
            if (q.has("categoryId")) s.put("category", q.p("categoryId"));
            s.put("updateTime", now());
            return msg("修改成功");
        });
        routes.put("/supply/remove", q -> remove(q, "supplies"));
        routes.put("/supply/enable", q -> enable(q, 1));
        routes.put("/supply/disable", q -> enable(q, 0));
        routes.put("/supply/getDetail", q -> out("supplies", find("supplies", q.p("supplyId")), user(q)));
        routes.put("/supply/getList", q -> {
            JSONObject u = user(q);
            return page(q, list("supplies", s -> s.getIntValue("dealStatus") == 0 && eq(q.p("status"), s.getString("status"))
                    && eq(q.p("supplyType"), s.getString("supplyType")) && eq(q.p("category"), s.getString("category"))
                    && in(q.p("title"), s.getString("title")) && eq(q.p("userId"), s.getString("userId")), TOP, s -> out("supplies", s, u)));
        });
        routes.put("/supply/getNewSupplyList", q -> published(q, 6));
        routes.put("/supply/getRecommendList", q -> published(q, q.p("number").isEmpty() ? 4 : Integer.parseInt(q.p("number"))));
        routes.put("/supply/getUnit", q -> seed.getString("units"));
        routes.put("/supply/getUserPhone", q -> {
            JSONObject u = user(q), s = find("supplies", q.p("supplyId"));
            if (!phoneVisible(u, s)) throw new Fail("801", "开通" + ("2".equals(s.getString("supplyType")) ? "供应" : "采购") + "会员后可查看联系方式");
            return s.getString("userPhone");
        });
        routes.put("/supply/complain/add", q -> complain(q, "supplies", "supplyId"));
        routes.put("/supply/collect/mine", q -> page(q, collectedBy("supplies", user(q)).stream()
                .filter(s -> eq(q.p("supplyType"), s.getString("supplyType"))).collect(Collectors.toList())));
        routes.put("/supply/admin/getList", q -> { admin(q); return page(q, list("supplies", s -> true, NEWEST, s -> out("supplies", s, user(q)))); });
        routes.put("/mine/getSupplyList", q -> {
            JSONObject u = me(q);
            return page(q, list("supplies", s -> uid(u).equals(s.getString("userId")) && eq(q.p("supplyType"), s.getString("supplyType")),
                    NEWEST, s -> out("supplies", s, u)));
        });
    }

    List<JSONObject> published(Req q, int n) {
        return list("supplies", s -> s.getIntValue("dealStatus") == 0 && s.getIntValue("status") == 1 && eq(q.p("supplyType"), s.getString("supplyType")),
                Comparator.comparingLong(s -> -s.getLongValue("createTime")), s -> out("supplies", s, user(q))).stream().limit(n).collect(Collectors.toList());
    }

    Object remove(Req q, String list) {
        JSONObject u = me(q);
        List<String> ids = Arrays.asList(q.p("ids").split(","));
        if (!db(list).removeIf(o -> ids.contains(o.getString("id")) && mine(u, o))) throw new Fail("002", "内容不存在或无权删除");
        return msg("删除成功");
    }

    Object enable(Req q, int status) {
        admin(q);
        for (String id : q.p("ids").split(",")) find("supplies", id).put("status", status);
        return msg(status == 1 ? "已启用" : "已屏蔽");
    }

    Object complain(Req q, String list, String key) {
        JSONObject u = me(q);
        find(list, q.p(key));
        if (q.p("content").trim().isEmpty()) throw new Fail("001", "请输入举报内容");
        db("complaints").add(obj("id", next(), "userId", uid(u), "kind", list, "itemId", q.p(key), "content", q.p("content").trim(), "createTime", now()));
        return msg("举报成功，我们会尽快处理");
    }

    // ---------- circles ----------
    List<JSONObject> comments(String circleId) {
        return db("comments").stream().filter(c -> circleId.equals(c.getString("circleId")))
                .sorted(Comparator.comparingLong(c -> -c.getLongValue("createTime"))).map(Api::copy).collect(Collectors.toList());
    }

    void circleRoutes() {
        routes.put("/circle/add", q -> {
            JSONObject u = me(q);
            boolean review = seed.getJSONObject("config").getBooleanValue("circleDeal");
            JSONObject c = obj("id", next(), "userId", uid(u), "type", q.p("type").isEmpty() ? "供应" : q.p("type"), "userName", s(u, "name"),
                    "userPhone", s(u, "phone"), "avatar", s(u, "avatarUrl"), "userType", s(u, "userType"),
                    "authenticaStatus", s(u, "authenticaStatus"), "top", false, "status", 1, "dealStatus", review ? 32 : 0,
                    "createTime", now(), "updateTime", now());
            take(c, q, CIRCLE_FORM);
            fill(c, CIRCLE_KEYS);
            db("circles").add(c);
            return new Out("000", review ? "提交成功，等待审核" : "发布成功", review ? "32" : "0");
        });
        routes.put("/circle/update", q -> {
            JSONObject u = me(q), c = find("circles", q.p("circleId"));
            if (!mine(u, c)) throw new Fail("403", "只能修改自己的圈子");
            take(c, q, CIRCLE_FORM);
            c.put("updateTime", now());
            return msg("修改成功");
        });
        routes.put("/circle/remove", q -> remove(q, "circles"));
        routes.put("/circle/getDetail", q -> {
            JSONObject u = user(q), c = find("circles", q.p("circleId"));
            if (u == null) throw new Fail("700", "登录后可查看圈子详情");
            return out("circles", c, u);
        });
        routes.put("/circle/getList", q -> {
            JSONObject u = user(q);
            return page(q, list("circles", c -> c.getIntValue("dealStatus") == 0 && eq(q.p("status"), c.getString("status"))
                    && in(q.p("title"), c.getString("title")) && in(q.p("district"), c.getString("district"))
                    && eq(q.p("type"), c.getString("type")), TOP, c -> out("circles", c, u)));
        });
        routes.put("/circle/admin/getList", q -> { JSONObject u = admin(q); return page(q, list("circles", c -> true, NEWEST, c -> out("circles", c, u))); });
        routes.put("/mine/getCircleList", q -> {
            JSONObject u = me(q);
            return page(q, list("circles", c -> uid(u).equals(c.getString("userId")) && eq(q.p("dealStatus"), c.getString("dealStatus")),
                    NEWEST, c -> out("circles", c, u)));
        });
        routes.put("/circle/comment/add", q -> {
            JSONObject u = me(q), c = find("circles", q.p("circleId"));
            String text = q.p("content").trim();
            if (text.isEmpty() || text.length() > 50) throw new Fail("001", "评论内容为1-50个字");
            db("comments").add(obj("id", next(), "circleId", c.getString("id"), "userId", uid(u), "userName", s(u, "name"),
                    "avatar", s(u, "avatarUrl"), "content", text, "createTime", now()));
            if (!uid(u).equals(c.getString("userId")))
                db("messages").add(obj("id", next(), "userId", c.getString("userId"), "content", s(u, "name") + "评论了你的圈子：" + text,
                        "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "sendType", 1, "sendValue", c.getString("id"), "time", now()));
            return msg("评论成功");
        });
        routes.put("/circle/comment/delete", q -> {
            JSONObject u = me(q), c = find("comments", q.p("commentId"));
            if (!mine(u, c)) throw new Fail("403", "只能删除自己的评论");
            db("comments").remove(c);
            return msg("删除成功");
        });
        routes.put("/circle/comment/getList", q -> page(q, comments(q.p("circleId"))));
        routes.put("/circle/complain/add", q -> complain(q, "circles", "circleId"));
        routes.put("/circle/circleStatistics", q -> { counters.merge("circleClicks", 1, Integer::sum); return msg("成功"); });
        routes.put("/circle/collect/mine", q -> page(q, collectedBy("circles", user(q))));

        for (String[] k : KINDS) {
            for (boolean add : new boolean[]{true, false}) {
                routes.put(k[0] + "/collect/" + (add ? "add" : "cancel"), q -> {
                    String key = k[1] + "|" + uid(me(q)) + "|" + find(k[1], q.p(k[2])).getString("id");
                    collects.remove(key);
                    if (add) collects.add(key);
                    return msg(add ? "收藏成功" : "已取消收藏");
                });
            }
        }
    }

    // ---------- home, config, industry data, news, videos ----------
    void contentRoutes() {
        routes.put("/config/system/get", q -> seed.getJSONObject("config"));
        routes.put("/config/system/get/memberShow", q -> seed.getJSONObject("memberShow"));
        routes.put("/app/version/get", q -> seed.getJSONObject("appVersion"));
        routes.put("/ad/getList", q -> page(q, list("ads", a -> q.p("position").equals(s(a, "position")) && eq(q.p("type"), s(a, "type")), KEEP, Api::copy)));
        routes.put("/ann/getList", q -> page(q, list("notices", a -> q.p("annPosition").equals(s(a, "annPosition")), KEEP, Api::copy)));
        routes.put("/category/getList/root/all", q -> page(q, list("categories", c -> eq(q.p("module"), c.getString("module")), KEEP, Api::copy)));

        routes.put("/industryBook/getIndustryBooksList", q -> {
            JSONObject u = user(q);
            if ("1".equals(q.p("top"))) return obj("content", list("books", b -> true, Comparator.comparingInt(b -> -b.getIntValue("clicks")),
                    b -> out("books", b, u)).stream().limit(4).collect(Collectors.toList()), "last", true);
            return page(q, list("books", b -> true, KEEP, b -> out("books", b, u)));
        });
        routes.put("/industryBook/getRecommendList", q -> list("books", b -> b.getBooleanValue("recommend"), KEEP, b -> out("books", b, user(q))));
        routes.put("/industryBook/getIndustryBooksDetail", q -> {
            JSONObject b = detail(q, "books", "bookId", "802", "开通会员或单本购买后可阅读全文");
            find("books", b.getString("id")).put("clicks", b.getIntValue("clicks") + 1);
            return b;
        });
        routes.put("/IndustryOverview/getIndustryOverviewList", q -> all(q, "overviews"));
        routes.put("/IndustryOverview/getIndustryOverviewDetail", q -> detail(q, "overviews", "overviewId", "800", "开通会员、分享或单条购买后可查看"));
        routes.put("/industryInformation/getIndustryPatentList", q -> all(q, "patents"));
        routes.put("/industryInformation/getIndustryPatentDetail", q -> detail(q, "patents", "id", "700", "开通会员后可查看专利详情"));
        routes.put("/drawing/getList", q -> all(q, "drawings"));
        routes.put("/drawing/getDetail", q -> detail(q, "drawings", "id", "700", "开通会员后可查看图纸详情"));
        routes.put("/video/getList", q -> all(q, "videos"));
        routes.put("/video/mine", q -> {
            JSONObject u = me(q);
            return page(q, list("videos", v -> uid(u).equals(v.getString("userId")), KEEP, v -> out("videos", v, u)));
        });
        for (String[] k : KINDS)
            if (!k[1].equals("supplies") && !k[1].equals("circles"))
                routes.put(k[0] + "/collect/mine", q -> page(q, collectedBy(k[1], user(q))));

        routes.put("/news/getList", q -> page(q, list("news", n -> true, Comparator.comparingLong(n -> -n.getLongValue("createTime")), Api::copy)));
        routes.put("/news/getDetail", q -> "@HOST@/news/detailPage.html?newsId=" + find("news", q.p("newsId")).getString("id") + "&from=motor-app");
        routes.put("/news/detailPage.html", q -> html(find("news", q.p("newsId")), "countent"));
        routes.put("/IndustryOverview/detailPage.html", q -> html(find("overviews", q.p("overviewId")), "content"));
        routes.put("/systemMessage/getMessageList", q -> {
            JSONObject u = user(q);
            return page(q, list("messages", m -> u != null && uid(u).equals(m.getString("userId")),
                    Comparator.comparingLong(m -> -m.getLongValue("time")), Api::copy));
        });
    }

    JSONObject all(Req q, String list) {
        JSONObject u = user(q);
        return page(q, list(list, o -> true, KEEP, o -> out(list, o, u)));
    }

    /** Industry items: free ones for all, the others need module 1 (price/industry data). */
    JSONObject detail(Req q, String list, String key, String code, String message) {
        JSONObject u = user(q), o = find(list, q.p(key));
        if (!o.getBooleanValue("free")) gate(u, code, message, 1);
        return out(list, o, u);
    }

    static Raw html(JSONObject o, String field) {
        String t = o.containsKey("title") ? s(o, "title") : s(o, "name");
        return new Raw(("<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3>"
                + s(o, field) + "</body></html>").getBytes(UTF_8), "text/html;charset=utf-8");
    }

    // ---------- membership, coupons, orders, payment ----------
    void memberRoutes() {
        routes.put("/member/model/getList", q -> obj("content", list("models", m -> eq(q.p("category"), s(m, "category"))
                && eq(q.p("memberTypeCode"), s(m, "memberTypeCode")), KEEP, Api::copy), "last", true));
        routes.put("/member/apply", this::order);
        routes.put("/member/renew", this::order);
        routes.put("/mine/getMemberFuseList", q -> db("fuses"));
        routes.put("/mine/getMemberList", q -> {
            JSONObject u = user(q);
            List<JSONObject> r = new ArrayList<>();
            for (int m : new int[]{1, 2, 3, 4, 6}) {
                long[] t = members.getOrDefault(uid(u), Collections.emptyMap()).get(m);
                boolean open = t != null && t[1] > now();
                r.add(obj("id", uid(u) + "-" + m, "module", m, "openStatus", open ? "1" : "2", "memberTypeDesc", MODULES[m], "limitType", "1",
                        "startTime", t == null ? 0 : t[0], "expireTime", t == null ? 0 : t[1], "totalTimes", "", "remainTimes", ""));
            }
            return r;
        });
        routes.put("/mine/getCouponList", q -> {
            JSONObject u = me(q);
            return page(q, list("coupons", c -> uid(u).equals(c.getString("userId")), KEEP, c -> {
                JSONObject r = copy(c);
                if (c.getLongValue("termOfValidity") < now()) r.put("useStatus", "2");
                return r;
            }));
        });
        routes.put("/mine/getCouponCanUseList", q -> {
            JSONObject u = me(q), m = find("models", q.p("modelId"));
            return obj("content", list("coupons", c -> usable(u, c, m), KEEP, Api::copy), "last", true);
        });
        routes.put("/mine/getCouponNotViewedList", q -> {
            JSONObject u = me(q);
            List<JSONObject> r = list("coupons", c -> !c.getBooleanValue("viewed") && usable(u, c, null), KEEP, c -> c);
            r.forEach(c -> c.put("viewed", true));
            return obj("content", r.stream().map(Api::copy).collect(Collectors.toList()), "last", true);
        });
        routes.put("/mine/getOrderList", q -> {
            JSONObject u = me(q);
            return page(q, list("orders", o -> uid(u).equals(o.getString("userId")), Comparator.comparingLong(o -> -o.getLongValue("createTime")), Api::copy));
        });
        routes.put("/mine/order/confirm", q -> {
            JSONObject u = me(q), o = find("orders", q.p("id"));
            if (!uid(u).equals(o.getString("userId"))) throw new Fail("403", "订单不存在");
            o.put("confirm", true);
            return msg("已确认");
        });
        routes.put("/mine/getIsOrderNotViewed", q -> {
            JSONObject u = user(q);
            List<JSONObject> r = list("orders", o -> uid(u).equals(o.getString("userId")) && o.getBooleanValue("paid") && !o.getBooleanValue("viewed"), KEEP, o -> o);
            r.forEach(o -> o.put("viewed", true));
            return !r.isEmpty();
        });
        // A real WeChat Pay prepay answer carries merchant IDs from the WeChat platform and a
        // signature computed over its fields. Here the IDs and the sign are fixed texts, and only
        // the order number varies. The order must still be the caller's and unpaid, which unpaid
        // checks.
        routes.put("/pay/wx/prepay", q -> JSON.toJSONString(obj("appid", "wx0000000000000000", "mch_id", "1000000000",
                "prepay_id", "wx" + unpaid(q).getString("orderNo"), "nonce_str", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(now() / 1000), "sign", "STAND-IN")));
        // Alipay's app payment takes an order string that the server signs with the merchant's RSA
        // key. Here sign is a fixed text and app_id a fixed value, so the Alipay SDK in the tests
        // reports the payment as failed. Nothing in these routes ever sets an order's paid flag.
        routes.put("/pay/zfb/prepay", q -> {
            JSONObject o = unpaid(q);
            String biz = JSON.toJSONString(obj("out_trade_no", o.getString("orderNo"), "total_amount", o.getString("payPrice"), "subject", o.getString("memberTypeDesc")));
            return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(biz, UTF_8) + "&sign=STAND-IN";
        });
    }

    boolean usable(JSONObject u, JSONObject c, JSONObject model) {
        return uid(u).equals(c.getString("userId")) && "0".equals(c.getString("useStatus")) && c.getLongValue("termOfValidity") > now()
                && (model == null || model.getIntValue("duration") >= c.getIntValue("useThreshold"));
    }

    Object order(Req q) {
        JSONObject u = me(q), m = find("models", q.p("modelId"));
        BigDecimal price = m.getBigDecimal("priceDisc"), off = BigDecimal.ZERO;
        if (q.has("couponId")) {
            JSONObject c = find("coupons", q.p("couponId"));
            if (!usable(u, c, m)) throw new Fail("001", "优惠券不可用");
            off = c.getBigDecimal("amountOfMoney");
        }
        String id = next(), no = "MO" + now() + id;
        // paidPrice is the amount the order is for.
        String pay = price.subtract(off).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString();
        db("orders").add(obj("id", id, "orderNo", no, "userId", uid(u), "modelId", m.getString("id"), "module", m.getIntValue("module"),
                "memberTypeDesc", s(m, "memberTypeDesc"), "memberNo", q.p("memberNo"), "couponId", q.p("couponId"), "foreignId", q.p("foreignId"),
                "payWay", q.p("payWay"), "userName", s(u, "name"), "userPhone", s(u, "phone"), "createTime", now(), "useCoupons", off.signum() > 0,
                "confirm", false, "paid", false, "viewed", false, "priceDisc", price, "couponPrice", off,
                "payPrice", pay, "paidPrice", pay));
        return new Out("000", "订单已创建", no);
    }

    JSONObject unpaid(Req q) {
        JSONObject u = me(q), o = find("orders", "orderNo", q.p("orderNo"));
        if (!uid(u).equals(o.getString("userId")) || o.getBooleanValue("paid")) throw new Fail("002", "订单不存在或已支付");
        return o;
    }
}
