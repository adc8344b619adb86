// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Videos, tutors, searches and circles.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Videos, tutors, search and circles (seed video.json; the tables "videos" and "authors" are also
 * filled by home.json).
 * <p>Videos: GET /video/selection/ (the majors: "全部" and each category the videos have),
 * /video/classify/{type}/ (a tab of the video library, filtered by "major" = category id: a row's
 * "module", else 4 for a series, 2 for a master's (author user_soft 2) video, 0 otherwise),
 * video/details/{id}/ (with its episodes "extra", table "video_episodes", or the video itself as
 * one episode, each with its number in "periods", the label of its button), POST /video/details/{id}/
 * (one more viewer), /video/{id}/related/ (same category),
 * /video/search/ (by name). Each video says whether the user collected it ("like_video", the
 * table "likes" MusicArea keeps) and bought it ("is_pay": an "orders" row of kind "video" for it,
 * status 2, which only QifanServer.markOrderPaid gives). An episode carries its file
 * ("video_1280") only when the user may play it (a free video or episode, a running free period,
 * or bought), encrypted as the app decrypts it: DES/ECB with PKCS5/7 padding under the app's key
 * literal, in Base64.
 * <p>Tutors: GET /author/ (pages, by "institution" and "major": a tutor with a video of that
 * category), tutor/selection/, /author/search/, /video/author/{id}/ (the tutor and its videos),
 * /course/tutor/ (one-to-one courses), /group/tutor/ (circles), each tutor with "attention"
 * (table "follows", which HomeArea's follow and unfollow change).
 * <p>Circles (table "groups", owner "tutor_id"): GET /group/, /group/user/ (the user's),
 * group/{id}/, /group/search/, /groupperiod/ (periods with their discount), /group/{id}/members/,
 * POST /group/{id}/announcement/ (by the owner only), POST /order/group/ (an "orders" row of kind
 * "group" for a period: price × months × discount, cut to whole silver as the pay page shows it;
 * paid at once from the balance (pay_method 3) when the pay password sent matches "pwd_pay" (none set:
 * 303; none sent: 204, the app then asks for it; a wrong one: 400), else unpaid for Alipay/WeChat, which are billing). A
 * user is in a circle until the latest end of
 * a "group_members" row ("expires", seconds) or of a paid "orders" row of kind "group" (group_id,
 * period_id; from its "time" in seconds, or now, for the period's "months" of 30 days); "remaining_time" is
 * the days left, 0 when not a member. Also GET /course/search/.
 */
final class VideoArea implements Area {
    /** The key the app decrypts video URLs with (VideoInfo2Activity): the protocol with the server. */
    private static final byte[] VIDEO_KEY = "YOUR_KEY".getBytes(StandardCharsets.UTF_8);
    private static final long DAY = 86_400;

    @Override
    public String name() {
        return "video";
    }

    @Override
    public void routes(Routes r) {
        r.get("/video/selection/", c -> Reply.ok(selection(c, "title", false)));
        r.get("/video/classify/{type}/", this::classify);
        r.get("video/details/{id}/", this::details);
        r.post("/video/details/{id}/", this::viewed);
        r.get("/video/{id}/related/", this::related);
        r.get("/video/search/", c -> Reply.page(videos(c, v -> contains(v, "name", c.param("name", ""))), c));
        r.get("/author/", this::authors);
        r.get("tutor/selection/", c -> Reply.ok(selection(c, "name", true)));
        r.get("/author/search/", c -> Reply.page(authors(c, a -> contains(a, "name", c.param("name", ""))), c));
        r.get("/video/author/{author_id}/", this::tutorVideos);
        r.get("/course/tutor/", c -> Reply.page(courses(c, is("author_id", c.param("tutor", ""))), c));
        r.get("/course/search/", c -> Reply.page(courses(c, row -> contains(row, "name", c.param("name", ""))), c));
        r.get("/group/", c -> Reply.page(groups(c, row -> true), c));
        r.get("/group/user/", c -> {
            String userId = Store.text(c.needUser(), "id");
            return Reply.page(groups(c, g -> expiry(c, Store.text(g, "id"), userId) > now()), c);
        });
        r.get("/group/tutor/", c -> Reply.page(groups(c, is("tutor_id", c.param("tutor", ""))), c));
        r.get("/group/search/", c -> Reply.page(groups(c, g -> contains(g, "name", c.param("name", ""))), c));
        r.get("group/{id}/", this::group);
        r.get("/groupperiod/", c -> Reply.page(c.store.table("group_periods"), c));
        r.get("/group/{group_id}/members/", this::members);
        r.post("/group/{id}/announcement/", this::announce);
        r.post("/order/group/", this::join);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Predicate<JsonObject> is(String field, String value) {
        return row -> Store.text(row, field).equals(value);
    }

    private static boolean contains(JsonObject row, String field, String text) {
        return Store.text(row, field).contains(text.trim());
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong(row -> Store.number(row, "id")));
        return rows;
    }

    /** "0.00" → "0", "19.00" → "19": prices as the app compares them ("0" is free). */
    private static String price(JsonObject row, String field) {
        if (!row.has(field) || row.get(field).isJsonNull()) return "0";
        try {
            return new BigDecimal(Store.text(row, field)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return Store.text(row, field);
        }
    }

    // ----- videos -----

    private JsonObject selection(Call c, String titleField, boolean institutions) {
        Map<String, JsonObject> majors = new LinkedHashMap<>();
        majors.put("", entry("", "全部", titleField));
        c.store.table("videos").stream().filter(v -> v.has("category") && v.get("category").isJsonObject())
                .map(v -> v.getAsJsonObject("category")).sorted(Comparator.comparingLong(cat -> Store.number(cat, "id")))
                .forEach(cat -> majors.putIfAbsent(Store.text(cat, "id"), entry(Store.text(cat, "id"), Store.text(cat, "name"), titleField)));
        JsonObject data = new JsonObject();
        data.add("majors", Reply.GSON.toJsonTree(majors.values()));
        if (institutions) {
            JsonArray list = new JsonArray();
            list.add(entry("", "全部", "name"));
            sorted(c.store.where("institutions", row -> true)).forEach(i -> list.add(entry(Store.text(i, "id"), Store.text(i, "name"), "name")));
            data.add("institutions", list);
        }
        return data;
    }

    private static JsonObject entry(String id, String title, String titleField) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty(titleField, title);
        return entry;
    }

    private static String module(Call c, JsonObject video) {
        if (video.has("module")) return Store.text(video, "module");
        if (Store.number(video, "series_video") == 1) return "4";
        JsonObject author = c.store.find("authors", Store.text(video, "author_id"));
        return author != null && Store.number(author, "user_soft") == 2 ? "2" : "0";
    }

    private static String category(JsonObject video) {
        return video.has("category") && video.get("category").isJsonObject() ? Store.text(video.getAsJsonObject("category"), "id") : "";
    }

    private Reply classify(Call c) {
        String type = c.param("type");
        String major = c.param("major", "");
        return Reply.page(videos(c, v -> module(c, v).equals(type) && (major.isEmpty() || category(v).equals(major))), c);
    }

    private List<JsonObject> videos(Call c, Predicate<JsonObject> test) {
        return sorted(c.store.where("videos", test)).stream().map(v -> video(c, v)).toList();
    }

    private static String userId(Call c) {
        return c.user() == null ? null : Store.text(c.user(), "id");
    }

    private static boolean paid(Call c, String kind, String field, String id) {
        String userId = userId(c);
        return userId != null && c.store.table("orders").stream().anyMatch(o -> Store.text(o, "kind").equals(kind)
                && Store.text(o, field).equals(id) && Store.text(o, "user_id").equals(userId) && Store.number(o, "status") == 2);
    }

    /** A video as the app reads it (VideoDataBean), without its episodes. */
    private JsonObject video(Call c, JsonObject row) {
        JsonObject video = row.deepCopy();
        String id = Store.text(row, "id");
        video.addProperty("price", price(row, "price"));
        video.addProperty("old_price", price(row, "old_price"));
        JsonObject author = c.store.find("authors", Store.text(row, "author_id"));
        video.add("author", author == null ? null : tutor(c, author, false));
        String userId = userId(c);
        video.addProperty("like_video", userId != null && c.store.table("likes").stream().anyMatch(l -> Store.text(l, "user_id").equals(userId)
                && Store.text(l, "types").equals("1") && Store.text(l, "types_id").equals(id)) ? 1 : 0);
        video.addProperty("is_pay", paid(c, "video", "video_id", id) ? 1 : 0);
        if (Store.number(row, "video_free") == 1 && row.has("video_free_end_time")) video.addProperty("video_free_now_time", now());
        return video;
    }

    private Reply details(Call c) {
        JsonObject row = c.store.find("videos", c.param("id"));
        if (row == null) return Reply.fail(404, "视频不存在");
        JsonObject video = video(c, row);
        boolean open = price(row, "price").equals("0") || Store.number(video, "is_pay") == 1
                || Store.number(row, "video_free") == 1 && Store.number(row, "video_free_end_time") > now();
        List<JsonObject> rows = sorted(c.store.where("video_episodes", is("video_id", Store.text(row, "id"))));
        boolean single = rows.isEmpty();
        if (single) rows = List.of(row);
        JsonArray extra = new JsonArray();
        int period = 0;
        for (JsonObject episode : rows) {
            JsonObject view = new JsonObject();
            String id = Store.text(episode, "id");
            view.addProperty("id", id);
            view.addProperty("name", Store.text(episode, "name"));
            view.addProperty("periods", String.valueOf(++period));
            view.addProperty("img", episode.has("img") ? Store.text(episode, "img") : Store.text(row, "img"));
            view.addProperty("duration", Store.number(episode, "duration"));
            view.addProperty("classify", single ? 0 : Store.number(episode, "classify"));
            boolean free = Store.text(episode, "free").equals("true");
            view.addProperty("free", free);
            view.addProperty("mp3", c.base + "media/video/" + id + ".mp3");
            if (open || free) view.addProperty("video_1280", encrypt(c.base + "media/video/" + id + ".mp4"));
            extra.add(view);
        }
        video.add("extra", extra);
        return Reply.ok(video);
    }

    private static String encrypt(String url) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(VIDEO_KEY, "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(url.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply viewed(Call c) {
        JsonObject row = c.store.find("videos", c.param("id"));
        if (row == null) return Reply.fail(404, "视频不存在");
        row.addProperty("read_num", String.valueOf(Store.number(row, "read_num") + 1));
        return Reply.ok(null);
    }

    private Reply related(Call c) {
        JsonObject row = c.store.find("videos", c.param("id"));
        if (row == null) return Reply.fail(404, "视频不存在");
        String id = Store.text(row, "id");
        return Reply.page(videos(c, v -> !Store.text(v, "id").equals(id) && category(v).equals(category(row))), c);
    }

    // ----- tutors -----

    /** A tutor as the app reads it (AuthorBean): "attention", its institution and, in lists, its first videos. */
    private JsonObject tutor(Call c, JsonObject row, boolean withVideos) {
        JsonObject tutor = row.deepCopy();
        String id = Store.text(row, "id");
        String userId = userId(c);
        tutor.addProperty("attention", userId != null && c.store.table("follows").stream().anyMatch(f -> Store.text(f, "author_id").equals(id)
                && Store.text(f, "user_id").equals(userId)) ? 1 : 0);
        JsonObject institution = c.store.find("institutions", Store.text(row, "institution_id"));
        tutor.add("institution", institution == null ? null : institution.deepCopy());
        if (withVideos) {
            JsonArray videos = new JsonArray();
            sorted(c.store.where("videos", is("author_id", id))).stream().limit(2).forEach(v -> videos.add(v.deepCopy()));
            tutor.add("video", videos);
        }
        return tutor;
    }

    private List<JsonObject> authors(Call c, Predicate<JsonObject> test) {
        return sorted(c.store.where("authors", test)).stream().map(a -> tutor(c, a, true)).toList();
    }

    private Reply authors(Call c) {
        String institution = c.param("institution", "");
        String major = c.param("major", "");
        return Reply.page(authors(c, a -> (institution.isEmpty() || Store.text(a, "institution_id").equals(institution))
                && (major.isEmpty() || c.store.table("videos").stream().anyMatch(v -> Store.text(v, "author_id").equals(Store.text(a, "id"))
                && category(v).equals(major)))), c);
    }

    private Reply tutorVideos(Call c) {
        JsonObject author = c.store.find("authors", c.param("author_id"));
        if (author == null) return Reply.fail(404, "导师不存在");
        JsonObject results = new JsonObject();
        results.add("author", tutor(c, author, false));
        results.add("video", Reply.GSON.toJsonTree(videos(c, is("author_id", Store.text(author, "id")))));
        JsonObject data = new JsonObject();
        data.add("results", results);
        return Reply.ok(data);
    }

    private List<JsonObject> courses(Call c, Predicate<JsonObject> test) {
        return sorted(c.store.where("courses", test)).stream().map(row -> {
            JsonObject course = row.deepCopy();
            JsonObject author = c.store.find("authors", Store.text(row, "author_id"));
            course.add("author", author == null ? null : tutor(c, author, false));
            course.addProperty("price", (long) Double.parseDouble(price(row, "price")));
            return course;
        }).toList();
    }

    // ----- circles -----

    /** The end (seconds) of a user's membership of a circle; 0 if never a member. */
    private static long expiry(Call c, String groupId, String userId) {
        long end = c.store.where("group_members", m -> Store.text(m, "group_id").equals(groupId) && Store.text(m, "user_id").equals(userId))
                .stream().mapToLong(m -> Store.number(m, "expires")).max().orElse(0);
        for (JsonObject order : c.store.table("orders")) {
            if (Store.text(order, "kind").equals("group") && Store.text(order, "group_id").equals(groupId)
                    && Store.text(order, "user_id").equals(userId) && Store.number(order, "status") == 2) {
                JsonObject period = c.store.find("group_periods", Store.text(order, "period_id"));
                long from = Store.number(order, "time") > 0 ? Store.number(order, "time") : now();
                end = Math.max(end, from + (period == null ? 1 : Store.number(period, "months")) * 30 * DAY);
            }
        }
        return end;
    }

    private static List<String> memberIds(Call c, String groupId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject user : c.store.table("users")) {
            String id = Store.text(user, "id");
            if (expiry(c, groupId, id) > now()) ids.add(id);
        }
        return ids;
    }

    /** A circle as the app reads it (CircleDataBean). */
    private JsonObject circle(Call c, JsonObject row) {
        JsonObject circle = row.deepCopy();
        String id = Store.text(row, "id");
        JsonObject owner = c.store.find("authors", Store.text(row, "tutor_id"));
        circle.add("tutor", owner == null ? null : tutor(c, owner, false));
        circle.addProperty("member_num", memberIds(c, id).size());
        circle.addProperty("hx_id", id);
        String userId = userId(c);
        long left = userId == null ? 0 : expiry(c, id, userId) - now();
        circle.addProperty("remaining_time", left > 0 ? (left + DAY - 1) / DAY : 0);
        circle.addProperty("join", left > 0 ? 1 : 0);
        JsonObject tutorUser = owner == null ? null : c.store.findBy("users", "tutor", Store.text(owner, "id"));
        circle.addProperty("host", userId != null && tutorUser != null && Store.text(tutorUser, "id").equals(userId));
        return circle;
    }

    private List<JsonObject> groups(Call c, Predicate<JsonObject> test) {
        return sorted(c.store.where("groups", test)).stream().map(g -> circle(c, g)).toList();
    }

    private Reply group(Call c) {
        JsonObject row = c.store.find("groups", c.param("id"));
        return row == null ? Reply.fail(404, "圈层不存在") : Reply.ok(circle(c, row));
    }

    private Reply members(Call c) {
        JsonObject row = c.store.find("groups", c.param("group_id"));
        if (row == null) return Reply.fail(404, "圈层不存在");
        JsonObject tutorUser = c.store.findBy("users", "tutor", Store.text(row, "tutor_id"));
        List<String> ids = memberIds(c, Store.text(row, "id"));
        if (tutorUser != null) {
            ids.remove(Store.text(tutorUser, "id"));
            ids.add(0, Store.text(tutorUser, "id"));
        }
        List<JsonElement> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject member = new JsonObject();
            member.addProperty("primary", id);
            member.add("user", AccountArea.publicUser(c.store.find("users", id)));
            member.addProperty("host", tutorUser != null && Store.text(tutorUser, "id").equals(id));
            member.addProperty("is_caveat", false);
            member.addProperty("is_banned", false);
            out.add(member);
        }
        return Reply.page(out, c);
    }

    private Reply join(Call c) {
        JsonObject user = c.needUser();
        JsonObject group = c.store.find("groups", c.param("group", ""));
        JsonObject period = c.store.find("group_periods", c.param("period", ""));
        if (group == null || period == null) return Reply.fail(404, "圈层不存在");
        String method = c.param("pay_method", "");
        if (!method.matches("[123]")) return Reply.fail(400, "请选择一种支付方式");
        BigDecimal total = new BigDecimal(price(group, "price")).multiply(new BigDecimal(Store.text(period, "discount")))
                .multiply(BigDecimal.valueOf(Store.number(period, "months"))).setScale(0, RoundingMode.DOWN);
        if (method.equals("3")) {
            String password = Store.text(user, "pwd_pay");
            if (password.equals("null") || password.isEmpty()) return Reply.fail(303, "您还没有设置支付密码，请先设置");
            String sent = c.param("pwd_pay", "");
            if (sent.isEmpty()) return Reply.fail(204, "请输入支付密码");
            if (!sent.equalsIgnoreCase(password)) return Reply.fail(400, "支付密码错误");
            BigDecimal balance = new BigDecimal(user.has("balance") && !user.get("balance").isJsonNull() ? Store.text(user, "balance") : "0");
            if (balance.compareTo(total) < 0) return Reply.fail(400, "余额不足，请先充值");
            user.addProperty("balance", balance.subtract(total).toPlainString());
        }
        JsonObject order = new JsonObject();
        order.addProperty("kind", "group");
        order.addProperty("user_id", Store.text(user, "id"));
        order.addProperty("group_id", Store.text(group, "id"));
        order.addProperty("period_id", Store.text(period, "id"));
        order.addProperty("money", total.toPlainString());
        order.addProperty("time", now());
        order.addProperty("status", method.equals("3") ? 2 : 1);
        String id = Store.text(c.store.insert("orders", order), "id");
        JsonObject pay = new JsonObject();
        pay.addProperty("partnerid", "group");
        pay.addProperty("prepayid", "group-" + id);
        pay.addProperty("noncestr", Call.sha1(id).substring(0, 16));
        pay.addProperty("timestamp", now());
        pay.addProperty("sign", Call.sha1("group|" + id));
        return Reply.ok(method.equals("3") ? "支付成功" : "下单成功", method.equals("1") ? new JsonPrimitive("out_trade_no=group-" + id + "&total_amount=" + total.toPlainString()) : pay);
    }

    private Reply announce(Call c) {
        JsonObject user = c.needUser();
        JsonObject row = c.store.find("groups", c.param("id"));
        if (row == null) return Reply.fail(404, "圈层不存在");
        if (!Store.text(user, "tutor").equals(Store.text(row, "tutor_id"))) return Reply.fail(400, "只有群主才能修改群公告");
        row.addProperty("announcement", c.param("announcement", ""));
        return Reply.ok("公告已发布", null);
    }
}
