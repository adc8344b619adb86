// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Sign-in, the service check and the user centre.
package com.syberix.qifan.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.function.Predicate;

/**
 * Sign-in (table "users", seed account.json): SMS codes, login by code, by WeChat/QQ id (305 until
 * a phone is bound), by password, password reset, and the service check GET /check/hx_service/
 * (the user's institution role and chat token, tables "institutions" and "institution_members").
 * A new user's first_name and last_name are random: with the id they make the request sign, which
 * a client learns from the login answer.
 * <p>The user centre: PUT /qcuser/{id}/ (name and picture; one uploaded to the storage of MusicArea is
 * kept as the address this server serves it at), the lists GET /users/author/follow/
 * (tutors the user follows, table "follows" of HomeArea), users/like/video_song/ (types 1 videos,
 * 2 songs the user collected, table "likes" of MusicArea), /order/video/ (videos bought: paid
 * "orders" of kind "video"), the pay password POST /pay_codes/{phone}/ (after an SMS code; kept as
 * the app hashes it in the user's "pwd_pay"), the WeChat binding POST /check/bind/ and the device's
 * push token POST /regid/ (kept in the user's "reg_id" and "os").
 */
final class AccountArea implements Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** A new code for the same phone within this time asks for the captcha page first (412). */
    private static final long RESEND_MILLIS = 60_000;
    private final String chatSecret = random(16);

    @Override
    public String name() {
        return "account";
    }

    @Override
    public void routes(Routes routes) {
        routes.get("/send/{mobile}&{types}/", this::sendCode);
        routes.get("sms_codes/{mobile}&{types}/", this::sendCode);
        routes.post("/users/login/", this::login);
        routes.put("/users/login/", this::resetPassword);
        routes.post("/users/authorizations/", c -> byPassword(c, c.param("mobile", ""), c.param("password", "")));
        routes.get("/check/hx_service/", this::checkService);
        routes.put("/qcuser/{id}/", this::updateProfile);
        routes.get("/users/author/follow/", this::followedTutors);
        routes.get("users/like/video_song/", this::collected);
        routes.get("/order/video/", this::boughtVideos);
        routes.post("/pay_codes/{phone}/", this::setPayPassword);
        routes.post("/check/bind/", this::bindWechat);
        routes.post("/regid/", this::setPushToken);
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sentCode(Store store, String mobile) {
        JsonObject sent = store.findBy("sms_codes", "mobile", mobile);
        return sent == null ? null : Store.text(sent, "code");
    }

    private Reply sendCode(Call c) {
        String mobile = c.param("mobile");
        if (!mobile.matches("\\d{5,12}")) return Reply.fail(400, "请输入正确的手机号");
        long now = System.currentTimeMillis();
        JsonObject sent = c.store.findBy("sms_codes", "mobile", mobile);
        if (sent != null && now - Store.number(sent, "time") < RESEND_MILLIS) return Reply.fail(412, "请先完成安全验证");
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            c.store.insert("sms_codes", sent);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sent.addProperty("code", code);
        sent.addProperty("time", now);
        QifanServer.log("SMS code for " + mobile + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** True when the code is the one last sent to the phone; a code serves one login. */
    private static boolean takeCode(Store store, String mobile, String code) {
        if (code.isEmpty() || !code.equals(sentCode(store, mobile))) return false;
        store.delete("sms_codes", row -> Store.text(row, "mobile").equals(mobile));
        return true;
    }

    /** POST /users/login/: login_type 1 phone + SMS code, 2 WeChat, 3 QQ (with a phone: bind it), 5 password. */
    private Reply login(Call c) {
        String type = c.param("login_type", "1");
        String mobile = c.param("mobile", "");
        String weiId = c.param("wei_id", "");
        String qqId = c.param("qq_id", "");
        if (type.equals("5")) return byPassword(c, mobile, c.param("password", ""));
        JsonObject user;
        if (mobile.isEmpty() && (type.equals("2") || type.equals("3"))) {
            String id = type.equals("2") ? weiId : qqId;
            user = id.isEmpty() ? null : c.store.findBy("users", type.equals("2") ? "wei_id" : "qq_id", id);
            if (user == null) return Reply.fail(305, "请先绑定手机号");
        } else {
            if (!takeCode(c.store, mobile, c.param("sms_code", ""))) return Reply.fail(400, "验证码错误");
            user = c.store.findBy("users", "mobile", mobile);
            if (user == null) user = newUser(c, mobile);
            if (!weiId.isEmpty()) user.addProperty("wei_id", weiId);
            if (!qqId.isEmpty()) user.addProperty("qq_id", qqId);
        }
        user.addProperty("login_type", type);
        return signedIn(user);
    }

    private Reply byPassword(Call c, String mobile, String password) {
        JsonObject user = c.store.findBy("users", "mobile", mobile);
        if (user == null || password.isEmpty() || !password.equals(Store.text(user, "password"))) {
            return Reply.fail(400, "手机号或密码错误");
        }
        user.addProperty("login_type", "5");
        return signedIn(user);
    }

    /** PUT /users/login/: sets the password (the app sends its SHA-1) after checking the SMS code. */
    private Reply resetPassword(Call c) {
        String mobile = c.param("mobile", "");
        JsonObject user = c.store.findBy("users", "mobile", mobile);
        if (user == null) return Reply.fail(400, "该手机号尚未注册");
        if (!takeCode(c.store, mobile, c.param("sms_code", ""))) return Reply.fail(400, "验证码错误");
        user.addProperty("password", c.param("password", ""));
        return Reply.ok("密码修改成功", null);
    }

    private JsonObject newUser(Call c, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("username", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("first_name", random(4));
        user.addProperty("last_name", random(4));
        user.addProperty("user_pic", c.base + "media/user.png");
        user.add("tutor", JsonNull.INSTANCE);
        user.addProperty("user_soft", 0);
        user.addProperty("is_course", 0);
        user.addProperty("vip", 0);
        user.addProperty("balance", "0.00");
        return c.store.insert("users", user);
    }

    private static Reply signedIn(JsonObject user) {
        user.addProperty("token", random(16));
        JsonObject data = new JsonObject();
        data.add("user", publicUser(user));
        return Reply.ok("登录成功", data);
    }

    /** A user as the app gets it: the record without its password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("pwd_pay");
        return copy;
    }

    /** GET /check/hx_service/ (ServiceManager.checkService): the user's institution role and chat token. */
    private Reply checkService(Call c) {
        JsonObject user = c.needUser();
        String id = Store.text(user, "id");
        JsonObject member = c.store.findBy("institution_members", "user_id", id);
        JsonObject institution = member == null ? null : c.store.find("institutions", Store.text(member, "institution_id"));
        JsonObject data = new JsonObject();
        data.addProperty("state", true);
        data.addProperty("institution_master", member != null && Store.text(member, "master").equals("true"));
        data.addProperty("is_course", institution != null && Store.text(institution, "is_course").equals("1"));
        if (institution != null) {
            institution = institution.deepCopy();
            institution.add("identity", member.get("identity"));
        }
        data.add("institution", institution);
        // The chat service's user signature; the app asks for it with sign=true. After its "." it names the
        // user (base64url), as the chat service knows each account's name from this server.
        data.addProperty("token", "false".equals(c.param("sign")) ? null : Call.sha1(id + "|" + chatSecret) + "."
                + Base64.getUrlEncoder().withoutPadding().encodeToString(Store.text(user, "username").getBytes(StandardCharsets.UTF_8)));
        return Reply.ok(data);
    }

    /** PUT /qcuser/{id}/: the user's own name and picture. */
    private Reply updateProfile(Call c) {
        JsonObject user = c.needUser();
        if (!Store.text(user, "id").equals(c.param("id"))) return Reply.forbidden();
        String name = c.param("username", "").trim();
        if (name.isEmpty()) return Reply.fail(400, "请输入有效字符");
        user.addProperty("username", name);
        String picture = c.param("user_pic", "");
        // A picture uploaded to this server's storage is kept as the address it is served at.
        String key = picture.replaceFirst("^[a-z]+://[^/]+/", "");
        if (c.store.find("oss_objects", key) != null) picture = c.base + "ystm-file/" + key;
        if (!picture.isEmpty()) user.addProperty("user_pic", picture);
        return Reply.ok("修改成功", publicUser(user));
    }

    /** The rows of a table whose ids the user's rows of another table name, latest first. */
    private static List<JsonObject> mine(Call c, String table, Predicate<JsonObject> own, String idField, String target) {
        String userId = Store.text(c.needUser(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : c.store.where(table, r -> Store.text(r, "user_id").equals(userId) && own.test(r))) {
            JsonObject found = c.store.find(target, Store.text(row, idField));
            if (found != null) rows.add(0, found.deepCopy());
        }
        return rows;
    }

    /** A tutor as the app's lists read it (AuthorBean), with its institution. */
    private static JsonObject tutor(Call c, JsonObject tutor) {
        JsonObject institution = c.store.find("institutions", Store.text(tutor, "institution_id"));
        tutor.add("institution", institution == null ? JsonNull.INSTANCE : institution.deepCopy());
        return tutor;
    }

    private Reply followedTutors(Call c) {
        List<JsonObject> tutors = mine(c, "follows", row -> true, "author_id", "authors");
        tutors.forEach(t -> tutor(c, t).addProperty("attention", 1));
        return Reply.page(tutors, c);
    }

    /** A video with its tutor, as the app's lists read it (SearchVideoBean). */
    private static JsonObject withAuthor(Call c, JsonObject video) {
        JsonObject author = c.store.find("authors", Store.text(video, "author_id"));
        video.add("author", author == null ? JsonNull.INSTANCE : tutor(c, author.deepCopy()));
        return video;
    }

    private Reply collected(Call c) {
        String types = c.param("types", "");
        if (!types.equals("1") && !types.equals("2")) return Reply.fail(400, "types 只能是 1（视频）或 2（伴奏）");
        List<JsonObject> rows = mine(c, "likes", row -> Store.text(row, "types").equals(types), "types_id",
                types.equals("1") ? "videos" : "music");
        rows.forEach(row -> {
            if (types.equals("1")) withAuthor(c, row);
            else row.addProperty("collected", 1);
        });
        return Reply.page(rows, c);
    }

    private Reply boughtVideos(Call c) {
        List<JsonObject> videos = mine(c, "orders", row -> Store.text(row, "kind").equals("video")
                && Store.number(row, "status") == 2, "video_id", "videos");
        videos.forEach(v -> withAuthor(c, v));
        return Reply.page(videos, c);
    }

    /** POST /pay_codes/{phone}/ (codes = the SMS code sent to the phone, pwd_pay = its SHA-1): the pay password. */
    private Reply setPayPassword(Call c) {
        JsonObject user = c.needUser();
        String phone = c.param("phone");
        if (!phone.equals(Store.text(user, "mobile"))) return Reply.fail(400, "请使用绑定的手机号");
        if (!takeCode(c.store, phone, c.param("codes", ""))) return Reply.fail(400, "验证码错误");
        String password = c.param("pwd_pay", "");
        if (password.isEmpty()) return Reply.fail(400, "请输入6位密码！");
        user.addProperty("pwd_pay", password);
        return Reply.ok("设置成功", null);
    }

    /** POST /regid/ (LucasUtil.updatePushInfo, at each sign-in): the device's push token ("reg_id") and system ("os"), kept for the user. */
    private Reply setPushToken(Call c) {
        JsonObject user = c.needUser();
        user.addProperty("reg_id", c.param("reg_id", ""));
        user.addProperty("os", c.param("os", ""));
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** POST /check/bind/: binds a WeChat id to the signed-in user, unless another user has it. */
    private Reply bindWechat(Call c) {
        JsonObject user = c.needUser();
        String weiId = c.param("wei_id", "");
        if (weiId.isEmpty()) return Reply.fail(400, "微信授权失败");
        JsonObject other = c.store.findBy("users", "wei_id", weiId);
        if (other != null && other != user) return Reply.fail(400, "该微信已绑定其他账号");
        user.addProperty("wei_id", weiId);
        return Reply.ok("绑定成功", publicUser(user));
    }
}
