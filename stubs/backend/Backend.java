/*
 * Stand-in for the app's own backend server, which cannot be had. A small in-memory server
 * (JDK HttpServer and fastjson only, no Android) that answers the endpoints of HttpService and the
 * Runnables, WeChat's sns/oauth2/access_token, the web pages the app opens and the image and
 * audio files its replies name. State starts from /backend/seed.json and grows by requests.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Backend implements HttpHandler {
    private static final Set<String> ANONYMOUS = new HashSet<>(Arrays.asList("auth/send_sms_code", "auth/login",
            "auth/register", "auth/wx_login", "index/business_list", "index", "index/article_list", "article/list",
            "index/search", "personal/my_advert", "user/get_school", "school_grade",
            "campaign/category", "campaign/list", "campaign/detail", "campaign/incr_share_count", "poetry", "version",
            "help/question/list", "sns/oauth2/access_token"));
    private static final int PAGE = 4;

    private final HttpServer server;
    private final String url;
    private final JSONObject seed;
    private final Map<String, String> regions = new HashMap<>();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private int nextId = 1;
    public final Map<String, String> sent = new HashMap<>();
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> expired = new HashMap<>();
    public final Map<Integer, JSONObject> students = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> entries = new LinkedHashMap<>();
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> campaignOrders = new LinkedHashMap<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final Map<Integer, JSONArray> history = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        seed = JSON.parseObject(new String(read(Backend.class.getResourceAsStream("/backend/seed.json")),
                StandardCharsets.UTF_8).replace("${url}", url));
        File province = new File("src/main/assets/province.json");
        if (province.exists()) {
            collectRegions(JSON.parse(new String(Files.readAllBytes(province.toPath()), StandardCharsets.UTF_8)));
        }
        server.createContext("/", this);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Backend stand-in on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    public synchronized JSONObject user(String phone) {
        return find(users.values(), "phone", phone);
    }

    public synchronized List<JSONObject> students(String phone) {
        return myStudents(user(phone));
    }

    /** What a session's time running out does: the next request with it gets a new token under code 401. */
    public synchronized void expire(String token) {
        expired.put(token, tokens.remove(token));
    }

    public synchronized JSONObject campaign(int id) {
        return find(list(seed, "campaigns"), "id", id);
    }

    /** What WeChat Pay's confirmation would do: only a test's own call pays an order. */
    public synchronized void pay(String orderNo) {
        markPaid(orders.get(orderNo));
    }

    public synchronized void pay(int orderId) {
        markPaid(campaignOrders.get(orderId));
    }

    private static void markPaid(JSONObject order) {
        if (order.getIntValue("state") != 0) {
            throw new IllegalStateException("order state " + order.getIntValue("state"));
        }
        order.put("state", 1);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] file = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p);
        } else if (type.startsWith("multipart/")) {
            file = multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        }
        String mime = "application/json; charset=utf-8";
        byte[] out;
        synchronized (this) {
            if (path.startsWith("files/")) {
                String name = path.substring(6);
                out = uploads.containsKey(name) ? uploads.get(name) : name.endsWith(".wav") ? wav() : png(name);
                mime = uploads.containsKey(name) ? "application/octet-stream" : name.endsWith(".wav") ? "audio/wav" : "image/png";
            } else if (path.startsWith("view/")) {
                out = webPage(path, p).getBytes(StandardCharsets.UTF_8);
                mime = "text/html; charset=utf-8";
            } else {
                JSONObject reply;
                try {
                    reply = route(path, p, file, ex.getRequestHeaders().getFirst("Authorization"));
                } catch (Refusal r) {
                    reply = fail(r.code, r.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = fail(500, "参数错误");
                }
                out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JSONObject route(String path, Map<String, String> p, byte[] file, String token) {
        if (token != null && expired.containsKey(token)) {
            return reply(401, "登录已过期", session(users.get(expired.remove(token)), null).get("data"));
        }
        JSONObject u = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
        need(u != null || ANONYMOUS.contains(path), 402, "请先登录");
        switch (path) {
            case "auth/send_sms_code":
                return sendCode(p.get("phone"), p.get("template"), u);
            case "auth/login":
                return login(p);
            case "auth/register":
                need(user(p.get("phone")) == null, "该手机号已注册");
                need(takeCode(p.get("phone"), p.get("code")), "验证码错误");
                return session(newUser(p.get("phone"), null), p.get("registration_id"));
            case "auth/wx_login": {
                need(!isEmpty(p.get("code")), "微信授权失败");
                JSONObject w = find(users.values(), "unionid", "unionid_" + p.get("code"));
                return session(w != null ? w : newUser(null, "unionid_" + p.get("code")), p.get("registration_id"));
            }
            case "auth/set_password":
            case "auth/update_password":
                need(path.endsWith("set_password") || String.valueOf(p.get("original_password")).equals(u.get("password")), "原密码错误");
                need(p.get("password") != null && p.get("password").length() >= 6, "密码至少6位");
                u.put("password", p.get("password"));
                return reply(200, "密码已保存", null);
            case "auth/bind_phone": {
                JSONObject owner = user(p.get("phone"));
                need(owner == null || owner == u, "该手机号已绑定其他账号");
                need(takeCode(p.get("phone"), p.get("code")), "验证码错误");
                u.put("phone", p.get("phone"));
                return reply(200, "绑定成功", null);
            }
            case "auth/bind_wechat": {
                JSONObject owner = find(users.values(), "unionid", "unionid_" + p.get("code"));
                need(!isEmpty(p.get("code")), "微信授权失败");
                need(owner == null || owner == u, "该微信已绑定其他账号");
                u.put("unionid", "unionid_" + p.get("code"));
                return reply(200, "绑定成功", null);
            }
            case "auth/logout":
                tokens.remove(token);
                u.remove("registration_id");
                return reply(200, "已退出", null);
            case "personal/account_safe":
                return ok(obj("password", u.get("password") != null, "phone", u.get("phone") != null ? u.get("phone") : false,
                        "unionid", u.get("unionid") != null));
            case "index/business_list": {
                JSONArray list = new JSONArray();
                for (JSONObject b : list(seed, "businesses")) {
                    list.add(obj("id", b.get("id"), "name", b.get("name")));
                }
                return ok(list);
            }
            case "index": {
                JSONObject b = business(p);
                JSONArray activity = new JSONArray();
                for (JSONObject c : list(seed, "campaigns")) {
                    if (c.get("business_id").equals(b.get("id"))) {
                        activity.add(obj("id", c.get("id"), "logo", url + "files/campaign_" + c.get("id") + ".png", "title",
                                c.get("title"), "title_sub", c.getString("start_time").substring(0, 10) + " " + c.get("address")));
                    }
                }
                return ok(obj("notice", b.get("notice"), "carousel", b.get("carousel"), "activity", activity,
                        "advert_center", b.get("advert_center")));
            }
            case "index/article_list": {
                JSONObject b = business(p);
                JSONObject r = page(articles(b.getIntValue("id"), 0), p.get("page"));
                r.put("data", Collections.singletonList(obj("article", r.get("data"), "advert", b.get("feed_advert"))));
                return r;
            }
            case "article/list":
                return page(articles(i(p.get("business_id")), i(p.get("category_id"))), p.get("page"));
            case "index/search": {
                String keyword = p.get("keyword");
                need(!isEmpty(keyword), "请输入关键词");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject a : list(seed, "articles")) {
                    if (a.getString("title").contains(keyword)) {
                        found.add(obj("id", a.get("id"), "title", a.get("title"), "type", "资讯", "created_at", a.get("created_at")));
                    }
                }
                for (JSONObject c : list(seed, "campaigns")) {
                    if (c.getString("title").contains(keyword)) {
                        found.add(obj("id", c.get("id"), "title", c.get("title"), "type", "活动", "created_at", c.get("start_time")));
                    }
                }
                return page(found, p.get("page"));
            }
            case "campaign/list": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject c : list(seed, "campaigns")) {
                    if ((!p.containsKey("business_id") || c.getString("business_id").equals(p.get("business_id")))
                            && (i(p.get("category_id")) <= 0 || c.getString("category_id").equals(p.get("category_id")))) {
                        found.add(campaignView(c));
                    }
                }
                return page(found, p.get("page"));
            }
            case "campaign/detail": {
                JSONObject c = campaign(i(p.get("campaign_id")));
                need(c != null, "活动不存在");
                c.put("view_count", c.getIntValue("view_count") + 1);
                return ok(campaignView(c));
            }
            case "personal/my_advert":
                return ok(business(p).get("my_advert"));
            case "personal/join_text":
                return ok(obj("join_text", business(p).get("join_text"), "join_tel", business(p).get("join_tel")));
            case "personal/my": {
                int unread = 0;
                for (JSONObject m : messages) {
                    unread += m.get("user_id").equals(u.get("id")) && m.getIntValue("is_read") == 0 ? 1 : 0;
                }
                int count = myStudents(u).size();
                return ok(obj("nickname", u.get("nickname"), "avatar", u.get("avatar"), "message_count", unread,
                        "student_count", count, "is_auth", count > 0 ? 1 : 0));
            }
            case "personal/roll_notice": {
                JSONArray list = new JSONArray();
                for (JSONObject e : entries.values()) {
                    JSONObject m = match(e);
                    JSONObject s = students.get(e.getInteger("student_id"));
                    if (myStudents(u).contains(s) && m.getString("business_id").equals(p.get("business_id"))) {
                        JSONObject paid = paidOrder(e);
                        list.add(obj("activity_student_id", e.get("id"), "activity_title", m.get("title"),
                                "logo", url + "files/match_" + m.get("id") + ".png", "student_name", s.get("name"),
                                "student_number", s.get("number"), "state", entryState(e), "end_join_time", m.get("end_join_time"),
                                "start_time", m.get("start_time"), "address", m.get("address"),
                                "order_no", paid == null ? "" : paid.get("order_no")));
                    }
                }
                return ok(list);
            }
            case "personal/user_info":
                return ok(obj("avatar", u.get("avatar"), "nickname", u.get("nickname"), "sex", u.get("sex"), "city", u.get("city")));
            case "personal/update_nickname":
                need(!isEmpty(p.get("nickname")) && p.get("nickname").trim().length() <= 16, "昵称须为1-16个字");
                u.put("nickname", p.get("nickname").trim());
                return reply(200, "修改成功", null);
            case "personal/update_sex":
                need(i(p.get("sex")) >= 0 && i(p.get("sex")) <= 2, "性别错误");
                u.put("sex", i(p.get("sex")));
                return reply(200, "修改成功", null);
            case "personal/update_address": {
                StringBuilder city = new StringBuilder();
                for (String key : Arrays.asList("province_id", "city_id", "area_id")) {
                    city.append(regions.containsKey(p.get(key)) ? regions.get(p.get(key)) : "[" + p.get(key) + "]");
                    u.put(key, i(p.get(key)));
                }
                u.put("city", city.toString());
                return reply(200, "修改成功", null);
            }
            case "upload": {
                need(file != null, "未收到文件");
                String name = p.get("path") + "_" + nextId++ + "_" + String.valueOf(p.get("filename")).replaceAll("[^A-Za-z0-9._-]", "");
                uploads.put(name, file);
                return ok(obj("filename", name));
            }
            case "personal/update_avatar":
                need(uploads.containsKey(p.get("avatar")), "头像文件不存在");
                u.put("avatar", url + "files/" + p.get("avatar"));
                return reply(200, "修改成功", null);
            case "personal/message/list": {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject m : messages) {
                    if (m.get("user_id").equals(u.get("id"))) {
                        mine.add(0, m);
                    }
                }
                return page(mine, p.get("page"));
            }
            case "personal/message/detail": {
                JSONObject m = own(find(messages, "id", p.get("message_id")), u);
                m.put("is_read", 1);
                return ok(obj("title", m.get("title"), "content", m.get("content")));
            }
            case "personal/message/read":
                for (JSONObject m : messages) {
                    m.put("is_read", m.get("user_id").equals(u.get("id")) ? 1 : m.get("is_read"));
                }
                return reply(200, "成功", null);
            case "user/my_students": {
                JSONArray list = new JSONArray();
                for (JSONObject s : myStudents(u)) {
                    list.add(obj("student_id", s.get("id"), "name", s.get("name"), "number", s.get("number"),
                            "class_text", s.get("class_text")));
                }
                return ok(list);
            }
            case "user/cancel_bind": {
                JSONObject s = students.get(i(p.get("student_id")));
                need(s != null && s.getJSONArray("users").remove(u.get("id")), "学生不存在");
                return reply(200, "解绑成功", null);
            }
            case "user/get_school": {
                JSONArray list = new JSONArray();
                String region = p.get("province_id") + "-" + p.get("city_id") + "-";
                for (Map.Entry<String, Object> e : seed.getJSONObject("schools").entrySet()) {
                    if (e.getKey().equals(region + p.get("area_id")) || i(p.get("area_id")) <= 0 && e.getKey().startsWith(region)) {
                        list.addAll((JSONArray) e.getValue());
                    }
                }
                return list.isEmpty() ? fail(1, "该地区暂无学校") : reply(0, "成功", list);
            }
            case "school_grade":
                return ok(seed.get("grades"));
            case "user/bind_student":
                return bindStudent(u, p);
            case "user/search_student_by_number":
            case "user/bind_student_by_number": {
                JSONObject s = find(students.values(), "number", p.get("number"));
                need(s != null, "学号不存在");
                return path.endsWith("bind_student_by_number") ? bind(u, s)
                        : ok(new JSONArray(Collections.<Object>singletonList(obj("student_id", s.get("id"), "name", s.get("name"),
                        "number", s.get("number"), "class_text", s.get("class_text")))));
            }
            case "bill": {
                JSONObject e = entryOf(u, p.get("activity_student_id"));
                JSONObject m = match(e);
                return ok(obj("bill", url + "files/bill_" + e.get("id") + ".png", "end_join_time", m.get("end_join_time"),
                        "state", entryState(e) == 0 && until(m.getString("end_join_time")) > 0 ? 0 : 1));
            }
            case "personal/enroll":
            case "personal/get_sku":
                return enroll(u, p, path.endsWith("get_sku"));
            case "personal/make_order":
                return makeOrder(u, p);
            case "personal/select_sku": {
                JSONObject e = entryOf(u, p.get("activity_student_id"));
                JSONObject o = paidOrder(e);
                need(o != null && o.getIntValue("sku_id") == 0, "当前无需选择场次");
                o.put("sku_id", sku(match(e), p.get("sku_id")).get("id"));
                return ok(obj("order_no", o.get("order_no")));
            }
            case "personal/pay":
                return wxPay(own(orders.get(p.get("order_no")), u));
            case "personal/cancel_order": {
                JSONObject o = own(orders.containsKey(p.get("order_no")) ? orders.get(p.get("order_no"))
                        : campaignOrders.get(i(p.get("order_no"))), u);
                need(o.getIntValue("state") != 1, "订单已支付，不能取消");
                o.put("state", 2);
                return reply(200, "订单已取消", null);
            }
            case "personal/enroll_success": {
                JSONObject o = own(orders.get(p.get("order_no")), u);
                need(o.getIntValue("state") == 1, "订单未支付");
                JSONObject e = entries.get(o.getInteger("activity_student_id"));
                JSONObject m = match(e);
                JSONObject s = students.get(e.getInteger("student_id"));
                JSONObject sku = find(list(m, "sku"), "id", o.get("sku_id"));
                return ok(obj("logo", url + "files/match_" + m.get("id") + ".png", "title", m.get("title"),
                        "student_name", s.get("name"), "student_number", s.get("number"),
                        "start_time", sku == null ? m.get("start_time") : sku.get("date") + " " + sku.get("hour") + ":00",
                        "address", sku == null ? m.get("address") : sku.get("address"), "service_address", m.get("service_address")));
            }
            case "campaign/category": {
                JSONArray list = new JSONArray();
                for (JSONObject c : list(seed, "campaign_categories")) {
                    if (c.getString("business_id").equals(p.get("business_id"))) {
                        list.add(obj("id", c.get("id"), "name", c.get("name")));
                    }
                }
                return ok(list);
            }
            case "campaign/my_campaign": {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject o : campaignOrders.values()) {
                    if (o.get("user_id").equals(u.get("id")) && o.getIntValue("state") != 2) {
                        JSONObject v = campaignView(campaign(o.getIntValue("campaign_id")));
                        v.put("order_id", o.get("order_id"));
                        mine.add(0, v);
                    }
                }
                return page(mine, p.get("page"));
            }
            case "campaign/incr_share_count": {
                JSONObject c = campaign(i(p.get("campaign_id")));
                need(c != null, "活动不存在");
                c.put("share_count", c.getIntValue("share_count") + 1);
                return ok(obj("share_count", c.get("share_count")));
            }
            case "campaign/confirm": {
                JSONObject c = campaign(i(p.get("campaign_id")));
                JSONObject priced = priced(c, p.get("price_ids"));
                need(campaignView(c).getIntValue("state") == 0, "活动已截止或已满员");
                priced.put("form", c.get("form"));
                return ok(priced);
            }
            case "campaign/history_info":
                return ok(history.containsKey(u.getInteger("id")) ? history.get(u.getInteger("id")) : new JSONArray());
            case "campaign/make_order":
                try {
                    return campaignOrder(u, p);
                } catch (Refusal r) {
                    return fail(500, r.getMessage());
                }
            case "campaign/pay":
                return wxPay(own(campaignOrders.get(i(p.get("order_id"))), u));
            case "campaign/order_detail": {
                JSONObject o = own(campaignOrders.get(i(p.get("order_id"))), u);
                JSONObject c = campaign(o.getIntValue("campaign_id"));
                return ok(obj("campaign_id", c.get("id"), "member_lsit", o.get("info"), "price_list", o.get("price_list"),
                        "qty", o.get("qty"), "total", String.format("%.2f", o.getDoubleValue("total")),
                        "created_at", o.get("created_at"), "start_time", c.get("start_time"), "address", c.get("address"),
                        "order_no", o.get("order_no"), "title", c.get("title"), "state", campaignView(c).get("state"),
                        "cover", url + "files/campaign_" + c.get("id") + ".png"));
            }
            case "poetry":
                return poetry(p.get("date"));
            case "version":
                return ok(seed.get("version"));
            case "help/question/list":
                return ok(seed.get("help"));
            case "sns/oauth2/access_token": {
                String code = p.get("code");
                // WeChat's real token endpoint issues its own tokens and also returns
                // refresh_token and scope. This stub returns neither, builds access_token, openid
                // and unionid from the code itself, and adds a code field of 200 or 40029.
                return isEmpty(code) ? obj("errcode", 40029, "errmsg", "invalid code", "code", 40029)
                        : obj("access_token", "wxat_" + code, "openid", "openid_" + code, "unionid", "unionid_" + code,
                        "expires_in", 7200, "code", 200);
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    private JSONObject sendCode(String phone, String template, JSONObject u) {
        need(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
        need(Arrays.asList("login", "register", "change_password", "default").contains(template), "短信模板错误");
        JSONObject owner = user(phone);
        need(owner == null || !"register".equals(template), "该手机号已注册");
        need(owner != null || !"change_password".equals(template), "该手机号未注册");
        need(owner == null || owner == u || !"default".equals(template), "该手机号已绑定其他账号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sent.put(phone, code);
        System.out.println("Backend: SMS code " + code + " for " + phone + " (" + template + ")");
        return reply(200, "验证码已发送", null);
    }

    private boolean takeCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    private JSONObject login(Map<String, String> p) {
        JSONObject u = user(p.get("phone"));
        if ("code".equals(p.get("type"))) {
            need(takeCode(p.get("phone"), p.get("code")), "验证码错误");
            u = u != null ? u : newUser(p.get("phone"), null);
        } else {
            need(u != null && u.get("password") != null && u.get("password").equals(p.get("password")), "手机号或密码错误");
        }
        return session(u, p.get("registration_id"));
    }

    private JSONObject newUser(String phone, String unionid) {
        JSONObject u = obj("id", nextId++, "phone", phone, "unionid", unionid, "sex", 0, "city", "",
                "nickname", phone != null ? "用户" + phone.substring(7) : "微信用户", "avatar", url + "files/avatar.png");
        users.put(u.getInteger("id"), u);
        message(u, "欢迎加入", "绑定学生后，可在这里收到赛事通知。", 0, 0);
        return u;
    }

    private JSONObject session(JSONObject u, String registrationId) {
        if (registrationId != null) {
            u.put("registration_id", registrationId);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // A user marked "lapsing" (a token refresh that stays invalid) gets a token already expired.
        (u.getBooleanValue("lapsing") ? expired : tokens).put(token, u.getInteger("id"));
        return reply(200, "登录成功", obj("access_token", token));
    }

    private void message(JSONObject u, String title, String content, int type, int entryId) {
        messages.add(obj("id", nextId++, "user_id", u.get("id"), "title", title, "content", content, "time", now(),
                "is_read", 0, "type", type, "activity_student_id", entryId));
    }

    private JSONObject business(Map<String, String> p) {
        JSONObject b = find(list(seed, "businesses"), "id", p.get("business_id"));
        need(b != null, "请先选择地区");
        return b;
    }

    private static JSONObject own(JSONObject item, JSONObject u) {
        need(item != null && item.get("user_id").equals(u.get("id")), "记录不存在");
        return item;
    }

    private List<JSONObject> myStudents(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : students.values()) {
            if (s.getJSONArray("users").contains(u.get("id"))) {
                list.add(s);
            }
        }
        return list;
    }

    private JSONObject bindStudent(JSONObject u, Map<String, String> p) {
        JSONArray schools = seed.getJSONObject("schools").getJSONArray(p.get("province_id") + "-" + p.get("city_id") + "-" + p.get("area_id"));
        JSONObject school = schools == null ? null : find(list(schools), "id", p.get("school_id"));
        int grade = i(p.get("grade"));
        need(school != null && grade >= 1 && grade <= list(seed, "grades").size(), "请选择学校和年级");
        JSONObject g = list(seed, "grades").get(grade - 1);
        need(i(p.get("class")) >= 1 && i(p.get("class")) <= g.getIntValue("max_class"), "请选择班级");
        need(!isEmpty(p.get("name")) && String.valueOf(p.get("phone")).matches("1\\d{10}"), "请填写学生姓名和正确的手机号");
        String classText = school.get("name") + "/" + g.get("name") + p.get("class") + "班";
        JSONObject s = null;
        for (JSONObject x : students.values()) {
            s = x.get("class_text").equals(classText) && x.get("name").equals(p.get("name")) ? x : s;
        }
        if (s == null) {
            int id = nextId++;
            s = obj("id", id, "name", p.get("name"), "number", String.format("2024%04d", id), "class_text", classText,
                    "phone", p.get("phone"), "teacher", p.get("teacher"), "users", new JSONArray());
            students.put(id, s);
        }
        return bind(u, s);
    }

    private JSONObject bind(JSONObject u, JSONObject s) {
        need(!s.getJSONArray("users").contains(u.get("id")), "该学生已绑定");
        s.getJSONArray("users").add(u.get("id"));
        for (JSONObject m : list(seed, "matches")) {
            JSONObject e = null;
            for (JSONObject x : entries.values()) {
                e = x.get("student_id").equals(s.get("id")) && x.get("match_id").equals(m.get("id")) ? x : e;
            }
            if (e == null) {
                e = obj("id", nextId++, "student_id", s.get("id"), "match_id", m.get("id"));
                entries.put(e.getInteger("id"), e);
            }
            message(u, "晋级通知", "恭喜" + s.get("name") + "晋级" + m.get("title") + "，请及时报名。", 1, e.getIntValue("id"));
        }
        return reply(200, "绑定成功", obj("student_number", s.get("number")));
    }

    private JSONObject entryOf(JSONObject u, String id) {
        JSONObject e = entries.get(i(id));
        need(e != null && myStudents(u).contains(students.get(e.getInteger("student_id"))), "报名信息不存在");
        return e;
    }

    private JSONObject match(JSONObject entry) {
        return find(list(seed, "matches"), "id", entry.get("match_id"));
    }

    private JSONObject paidOrder(JSONObject entry) {
        for (JSONObject o : orders.values()) {
            if (o.get("activity_student_id").equals(entry.get("id")) && o.getIntValue("state") == 1) {
                return o;
            }
        }
        return null;
    }

    /** 0: may sign up; 1: paid, a session (sku) is still to be picked; 2: signed up. */
    private int entryState(JSONObject entry) {
        JSONObject o = paidOrder(entry);
        return o == null ? 0 : o.getIntValue("sku_id") == 0 ? 1 : 2;
    }

    private int left(JSONObject sku) {
        int left = sku.getIntValue("count");
        for (JSONObject o : orders.values()) {
            left -= o.getIntValue("state") == 1 && o.get("sku_id").equals(sku.get("id")) ? 1 : 0;
        }
        return left;
    }

    private JSONObject sku(JSONObject match, String id) {
        JSONObject s = find(list(match, "sku"), "id", id);
        need(s != null, "请选择场次");
        need(left(s) > 0, "该场次名额已满");
        return s;
    }

    private JSONObject enroll(JSONObject u, Map<String, String> p, boolean pickSku) {
        JSONObject e = entryOf(u, p.get("activity_student_id"));
        JSONObject m = match(e);
        need(entryState(e) == (pickSku ? 1 : 0), pickSku ? "当前无需选择场次" : "该学生已报名");
        need(pickSku || until(m.getString("end_join_time")) > 0, "报名已截止");
        boolean station = pickSku || m.getIntValue("is_sku") == 0;
        String date = p.get("date");
        int hour = p.containsKey("hour") ? i(p.get("hour")) : -100;
        int addressId = p.containsKey("address_id") ? i(p.get("address_id")) : -100;
        JSONArray dates = new JSONArray();
        JSONArray hours = new JSONArray();
        JSONArray addresses = new JSONArray();
        int skuId = 0;
        for (JSONObject s : station ? list(m, "sku") : new ArrayList<JSONObject>()) {
            String d = s.getString("date");
            int h = s.getIntValue("hour");
            tally(dates, "date", obj("date", d, "text", d.substring(5), "checked", d.equals(date)), left(s));
            if (d.equals(date)) {
                tally(hours, "hour", obj("hour", h, "text", h + ":00", "checked", h == hour), left(s));
            }
            if (d.equals(date) && h == hour) {
                addresses.add(obj("address_id", s.get("address_id"), "text", s.get("address"), "count", left(s),
                        "checked", s.getIntValue("address_id") == addressId));
                skuId = s.getIntValue("address_id") == addressId ? s.getIntValue("id") : skuId;
            }
        }
        JSONObject s = students.get(e.getInteger("student_id"));
        return ok(obj("is_sku", station ? 0 : 1, "sku_id", skuId, "date_list", dates, "hour_list", hours,
                "address_list", addresses, "price", pickSku ? new JSONArray() : m.get("price"),
                "student", obj("name", s.get("name"), "number", s.get("number"), "class_text", s.get("class_text"))));
    }

    private static void tally(JSONArray list, String key, JSONObject item, int left) {
        for (JSONObject x : list(list)) {
            if (x.get(key).equals(item.get(key))) {
                x.put("count", String.valueOf(x.getIntValue("count") + left));
                return;
            }
        }
        item.put("count", String.valueOf(left));
        list.add(item);
    }

    private JSONObject makeOrder(JSONObject u, Map<String, String> p) {
        JSONObject e = entryOf(u, p.get("activity_student_id"));
        JSONObject m = match(e);
        need(entryState(e) == 0 && until(m.getString("end_join_time")) > 0, "该学生已报名或报名已截止");
        boolean station = m.getIntValue("is_sku") == 0;
        need(station || !isEmpty(p.get("consignee")) && !isEmpty(p.get("address")) && String.valueOf(p.get("phone")).matches("1\\d{10}"),
                "请填写邮寄信息");
        List<JSONObject> prices = list(m, "price");
        Set<String> ids = new LinkedHashSet<>(Collections.singletonList(prices.get(0).getString("id")));
        ids.addAll(split(p.get("price_ids")));
        double total = 0;
        for (String id : ids) {
            need(find(prices, "id", id) != null, "价格项不存在");
            total += find(prices, "id", id).getDoubleValue("price_value");
        }
        String no = "M" + System.currentTimeMillis() + nextId++;
        orders.put(no, obj("order_no", no, "user_id", u.get("id"), "activity_student_id", e.get("id"),
                "sku_id", station ? sku(m, p.get("sku_id")).get("id") : 0, "price_ids", String.join(",", ids), "total", total,
                "consignee", p.get("consignee"), "phone", p.get("phone"), "address", p.get("address"), "state", 0, "created_at", now()));
        return ok(obj("order_no", no));
    }

    private JSONObject wxPay(JSONObject order) {
        need(order.getIntValue("state") == 0, order.getIntValue("state") == 1 ? "订单已支付" : "订单已取消");
        String prepay = "wx" + order.get("order_no");
        String nonce = Long.toHexString(random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // appid and partnerid are fixed values. sign is the hex of a Java hashCode over prepay id,
        // nonce and time, unlike a WeChat Pay signature, which is made over the parameters with
        // the merchant key.
        return ok(obj("appid", "wx_stand_in", "partnerid", "1900000000", "prepayid", prepay, "noncestr", nonce,
                "timestamp", time, "sign", Integer.toHexString((prepay + nonce + time).hashCode()).toUpperCase()));
    }

    private JSONObject campaignView(JSONObject c) {
        JSONObject v = new JSONObject(new HashMap<>(c));
        v.remove("form");
        int members = 0;
        JSONArray avatars = new JSONArray();
        for (JSONObject o : campaignOrders.values()) {
            if (o.get("campaign_id").equals(c.get("id")) && o.getIntValue("state") == 1) {
                members += o.getIntValue("qty");
                avatars.add(obj("avatar", users.get(o.getInteger("user_id")).get("avatar")));
            }
        }
        long left = until(c.getString("end_join_time"));
        int limit = c.getIntValue("limit_count");
        double low = Double.MAX_VALUE;
        double high = 0;
        for (JSONObject price : list(c, "price")) {
            low = Math.min(low, price.getDoubleValue("price"));
            high = Math.max(high, price.getDoubleValue("price"));
        }
        v.put("price_region", high == 0 ? "免费" : low == high ? String.format("¥%.2f", low) : String.format("¥%.2f-%.2f", low, high));
        v.put("cover", url + "files/campaign_" + c.get("id") + ".png");
        v.put("sponsor_logo", url + "files/sponsor_" + c.get("id") + ".png");
        v.put("category_name", find(list(seed, "campaign_categories"), "id", c.get("category_id")).get("name"));
        v.put("member_count", members);
        v.put("order", avatars);
        v.put("state", left <= 0 ? 1 : limit > 0 && members >= limit ? 2 : 0);
        v.put("time_remaining", (int) Math.max(0, left));
        return v;
    }

    private static JSONObject priced(JSONObject c, String priceIds) {
        need(c != null, "活动不存在");
        Set<String> ids = new HashSet<>(split(priceIds));
        JSONArray chosen = new JSONArray();
        double total = 0;
        for (JSONObject price : list(c, "price")) {
            boolean picked = ids.remove(price.getString("id"));
            if (picked || price.getIntValue("is_required") == 1) {
                chosen.add(obj("name", price.get("name"), "price", price.get("price")));
                total += price.getDoubleValue("price");
            }
        }
        need(ids.isEmpty(), "价格项不存在");
        return obj("price_list", chosen, "price_total", total);
    }

    /** Code 201 means a free order, already paid; the sign-up screen then skips WeChat Pay. */
    private JSONObject campaignOrder(JSONObject u, Map<String, String> p) {
        JSONObject c = campaign(i(p.get("campaign_id")));
        JSONObject priced = priced(c, p.get("price_ids"));
        JSONObject v = campaignView(c);
        JSONArray info = JSON.parseArray(p.get("info"));
        need(info != null && !info.isEmpty(), "请填写报名信息");
        for (JSONObject person : list(info)) {
            for (JSONObject field : list(c, "form")) {
                need(!"1".equals(field.get("is_required")) || !isEmpty(person.getString(field.getString("des"))), "请填写" + field.get("des"));
            }
        }
        int limit = c.getIntValue("limit_count");
        need(v.getIntValue("state") != 1, "报名已截止");
        need(limit <= 0 || v.getIntValue("member_count") + info.size() <= limit, "名额不足");
        double total = priced.getDoubleValue("price_total") * info.size();
        int id = nextId++;
        campaignOrders.put(id, obj("order_id", id, "order_no", "C" + System.currentTimeMillis() + id, "campaign_id", c.get("id"),
                "user_id", u.get("id"), "price_list", priced.get("price_list"), "qty", info.size(), "total", total,
                "info", info, "state", total == 0 ? 1 : 0, "created_at", now()));
        history.put(u.getInteger("id"), info);
        return reply(total == 0 ? 201 : 200, total == 0 ? "报名成功" : "下单成功", obj("order_id", id));
    }

    private JSONObject poetry(String date) {
        List<JSONObject> poems = list(seed, "poems");
        long days = (time(date, "yyyy-MM-dd").getTime() - time(seed.getString("poetry_start"), "yyyy-MM-dd").getTime()) / 86400000L;
        need(days >= 0 && !time(date, "yyyy-MM-dd").after(new Date()), "暂无当日诗词");
        int index = (int) (days % poems.size());
        JSONObject poem = poems.get(index);
        JSONArray content = new JSONArray();
        for (int n = 0; n < poem.getJSONArray("lines").size(); n++) {
            content.add(words(poem.getJSONArray("lines").getString(n), poem.getJSONArray("lines_py").getString(n)));
        }
        long read = (System.currentTimeMillis() - time(seed.getString("poetry_start"), "yyyy-MM-dd").getTime()) / 86400000L;
        return ok(obj("date", date, "days", read + 1, "interpretation", poem.get("interpretation"),
                "author_des", poem.get("author_des"), "in_out", poem.get("in_out"), "audio_name", poem.get("title") + "（朗读）",
                "audio_des", poem.get("author") + "《" + poem.get("title") + "》", "audio_avatar", url + "files/reader.png",
                "audio_url", url + "files/poem_" + index + ".wav", "title", words(poem.getString("title"), poem.getString("title_py")),
                "author", words(poem.getString("author"), poem.getString("author_py")), "content", content));
    }

    private static JSONArray words(String text, String pinyin) {
        String[] py = pinyin.split(" ");
        JSONArray list = new JSONArray();
        for (int n = 0; n < text.length(); n++) {
            list.add(obj("word", text.substring(n, n + 1), "pinyin", py[n]));
        }
        return list;
    }

    /** The seed lists articles in feed order: pinned first, then newest first. */
    private List<JSONObject> articles(int business, int category) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : list(seed, "articles")) {
            if ((a.getIntValue("business_id") == 0 || a.getIntValue("business_id") == business)
                    && (category <= 0 || a.getIntValue("category_id") == category)) {
                String id = a.getString("id");
                list.add(obj("id", a.get("id"), "category_id", a.get("category_id"), "title", a.get("title"),
                        "cover", url + "files/article_" + id + ".png", "top_image", url + "files/article_top_" + id + ".png",
                        "is_top", a.get("is_top"), "created_at", a.get("created_at"), "time", a.get("created_at"),
                        "type", a.get("type"), "url", url + "view/article_detail/index.html?article_id=" + id,
                        "category_name", find(list(seed, "article_categories"), "id", a.get("category_id")).get("name")));
            }
        }
        return list;
    }

    private String webPage(String path, Map<String, String> p) {
        boolean article = path.startsWith("view/article_detail");
        JSONObject x = article ? find(list(seed, "articles"), "id", p.get("article_id")) : campaign(i(p.get("activity_id")));
        if (x == null) {
            return "<!DOCTYPE html><html><body>没有找到</body></html>";
        }
        x.put(article ? "view" : "view_count", x.getIntValue(article ? "view" : "view_count") + 1);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + x.get("title") + "</title></head><body><h1>"
                + x.get("title") + "</h1>" + x.get(article ? "content" : "detail") + "</body></html>";
    }

    private static JSONObject page(List<?> all, String page) {
        int from = (Math.max(1, i(page)) - 1) * PAGE;
        need(from == 0 || from < all.size(), 404, "没有更多了");
        return ok(new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())))));
    }

    private void collectRegions(Object node) {
        for (Object child : node instanceof JSONArray ? (JSONArray) node
                : node instanceof JSONObject ? ((JSONObject) node).values() : Collections.emptyList()) {
            collectRegions(child);
        }
        if (node instanceof JSONObject && ((JSONObject) node).containsKey("region_id")) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                if (e.getKey().contains("name") && e.getValue() instanceof String) {
                    regions.put(((JSONObject) node).getString("region_id"), (String) e.getValue());
                }
            }
        }
    }

    private static void need(boolean ok, String msg) {
        need(ok, 400, msg);
    }

    private static void need(boolean ok, int code, String msg) {
        if (!ok) {
            throw new Refusal(code, msg);
        }
    }

    private static JSONObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JSONObject ok(Object data) {
        return reply(200, "成功", data);
    }

    private static JSONObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        for (int n = 0; n < keysAndValues.length; n += 2) {
            o.put((String) keysAndValues[n], keysAndValues[n + 1]);
        }
        return o;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        return list(o.getJSONArray(key));
    }

    private static List<JSONObject> list(JSONArray array) {
        return array.toJavaList(JSONObject.class);
    }

    private static JSONObject find(Iterable<JSONObject> items, String key, Object value) {
        for (JSONObject x : items) {
            if (x.get(key) != null && String.valueOf(x.get(key)).equals(String.valueOf(value))) {
                return x;
            }
        }
        return null;
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            if (!isEmpty(id) && !"null".equals(id)) {
                list.add(id.trim());
            }
        }
        return list;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int i(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Date time(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(String.valueOf(text));
        } catch (ParseException e) {
            throw new Refusal(400, "日期格式错误");
        }
    }

    /** Seconds from now until a "yyyy-MM-dd HH:mm" time, negative once it has passed. */
    private static long until(String time) {
        return (time(time, "yyyy-MM-dd HH:mm").getTime() - System.currentTimeMillis()) / 1000;
    }

    private static void form(String text, Map<String, String> p) {
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                p.put(kv[0], kv.length < 2 ? "" : kv[1]);
            }
        }
    }

    /** Puts the text parts into p and the file part's name under "filename"; answers the file's bytes. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> p) {
        byte[] file = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(3) != null) {
                p.put("filename", new String(name.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                file = value;
            } else {
                p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 96x64 PNG in one colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        int c = name.hashCode() | 0x404040;
        byte[] raw = new byte[64 * (1 + 96 * 3)];
        for (int n = 0; n < raw.length; n++) {
            int x = n % (1 + 96 * 3);
            raw[n] = (byte) (x == 0 ? 0 : c >> (16 - (x - 1) % 3 * 8));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(z);
        deflater.write(raw);
        deflater.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(96).putInt(64).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of silence: 8 kHz, 8-bit mono PCM. */
    private static byte[] wav() {
        ByteBuffer b = ByteBuffer.allocate(44 + 4000).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 4000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(4000);
        while (b.hasRemaining()) {
            b.put((byte) 128);
        }
        return b.array();
    }
}
