// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Institutions, their classes, tasks and class lives.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Institutions and their classes (seed institution.json). Tables: "institutions" and
 * "institution_members" (AccountArea's: who runs which institution), "classes" (an institution's
 * class with its invite "code" and chat "group"), "class_members" (role "student", who joined by
 * the code under a real "name", or "admin", added by a manager), "class_tasks" (a task of a class
 * with its video; task_type 2 a live lesson with "live_id"), "task_signs" (a student's clock-in:
 * text, the recording's URL and length, or the time watched of a live) and "class_lives" (a live
 * of a class, or with "room_id" of an exam room, KjArea's "test_rooms"; status 1 coming, 2 on
 * air, 3 over with its replay "url", as the app's live lists read it).
 * <p>A manager of a class is a member of its institution or an admin of the class; only managers
 * change a class, its members and its tasks. Every list is computed from these tables: a class's
 * "members" is its number of students, a task's "number" and "sign_number" the class's students
 * and those who clocked in, "sign"/"sign_data" the asking student's own clock-in.
 */
final class InstitutionArea implements Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    @Override
    public String name() {
        return "institution";
    }

    @Override
    public void routes(Routes r) {
        r.get("/institution/", this::institutions);
        r.get("/clalist/classlist/", c -> Reply.page(c.store.where("classes", is("institution_id", c.param("id", "")))
                .stream().map(k -> klass(c, k)).toList(), c));
        r.get("institution/class/apply/", c -> Reply.ok(klass(c, needClass(c, c.param("class", "")))));
        r.post("/institution/class/apply/", this::createClass);
        r.put("institution/class/apply/", this::renameClass);
        r.delete("institution/class/apply/", this::deleteClass);
        // the student's classes: join by code, list, leave
        r.get("institution/class/student/join/", c -> {
            String uid = uid(c);
            return Reply.ok(c.store.where("class_members", is("user_id", uid).and(is("role", "student"))).stream()
                    .map(m -> c.store.find("classes", Store.text(m, "class_id"))).filter(k -> k != null).map(k -> klass(c, k)).toList());
        });
        r.post("institution/class/student/join/", this::join);
        r.delete("institution/class/student/join/", this::leave);
        // members
        r.get("institution/class/members/student/", c -> members(c, "student"));
        r.get("institution/class/members/admin/", c -> members(c, "admin"));
        r.delete("institution/class/members/student/", this::removeMember);
        r.delete("institution/class/members/admin/", this::removeMember);
        r.get("institution/class/members/admin/search/", this::searchUser);
        r.post("institution/class/members/admin/", this::addAdmin);
        // tasks
        r.get("/institution/class/task/apply/", c -> tasks(c, needClass(c, c.param("class", "")), true));
        r.get("/institution/class/task/", c -> tasks(c, needClass(c, c.param("class", "")), false));
        r.post("institution/class/task/apply/", this::addTask);
        r.put("institution/class/task/apply/", this::updateTask);
        r.delete("/institution/class/task/apply/", this::deleteTask);
        r.get("institution/class/task/details/", c -> Reply.ok(task(c, needTask(c, c.param("task", "")))));
        r.post("institution/class/task/student/details/", this::clockIn);
        r.put("institution/class/task/student/details/", this::updateClockIn);
        r.delete("institution/class/task/student/details/", this::deleteClockIn);
        // lives of a class and of an exam room, on air and past
        r.get("/institution/class/live/pull/", c -> Reply.ok(lives(c, is("class_id", c.param("class", "")).and(is("status", "3").negate()))));
        r.get("/institution/class/live/before/", c -> Reply.page(lives(c, is("class_id", c.param("class", "")).and(is("status", "3"))), c));
        r.get("/test_live_list/", c -> Reply.ok(lives(c, is("room_id", c.param("room_id", "")).and(is("status", "3").negate()))));
        r.get("/trl_before/", c -> Reply.page(lives(c, is("room_id", c.param("room_id", "")).and(is("status", "3"))), c));
        r.delete("/institution/class/live/push/", this::endLive);
        r.post("/room_live/", this::startRoomLive);
    }

    // ---- reading the data

    private static Predicate<JsonObject> is(String field, String value) {
        return row -> Store.text(row, field).equals(value);
    }

    private static String uid(Call c) {
        return Store.text(c.needUser(), "id");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JsonObject needClass(Call c, String id) {
        JsonObject k = c.store.find("classes", id);
        if (k == null) throw new Reply.Refusal(Reply.fail(404, "班级不存在"));
        return k;
    }

    private static JsonObject needTask(Call c, String id) {
        JsonObject t = c.store.find("class_tasks", id);
        if (t == null) throw new Reply.Refusal(Reply.fail(404, "任务不存在"));
        return t;
    }

    private static boolean runsInstitution(Call c, String institutionId) {
        String uid = uid(c);
        return c.store.table("institution_members").stream().anyMatch(m -> is("user_id", uid).test(m) && is("institution_id", institutionId).test(m));
    }

    /** Refuses a user who is neither a member of the class's institution nor an admin of the class. */
    private static void needManager(Call c, JsonObject klass) {
        String uid = uid(c);
        boolean admin = c.store.table("class_members").stream().anyMatch(m -> is("class_id", Store.text(klass, "id")).test(m)
                && is("user_id", uid).test(m) && is("role", "admin").test(m));
        if (!admin && !runsInstitution(c, Store.text(klass, "institution_id"))) throw new Reply.Refusal(Reply.fail(400, "您没有管理该班级的权限"));
    }

    private static List<JsonObject> roster(Call c, JsonObject klass, String role) {
        return c.store.where("class_members", m -> is("class_id", Store.text(klass, "id")).test(m) && is("role", role).test(m));
    }

    /** A class as the app reads it (ClassBean): "members" its students. */
    private static JsonObject klass(Call c, JsonObject k) {
        JsonObject out = k.deepCopy();
        out.addProperty("members", roster(c, k, "student").size());
        return out;
    }

    /** GET /institution/: the institutions the user runs, each with "status" (1 settled) and its classes; none: 443. */
    private Reply institutions(Call c) {
        String uid = uid(c);
        JsonArray out = new JsonArray();
        for (JsonObject m : c.store.where("institution_members", is("user_id", uid))) {
            JsonObject ins = c.store.find("institutions", Store.text(m, "institution_id"));
            if (ins == null) continue;
            ins = ins.deepCopy();
            if (!ins.has("status")) ins.addProperty("status", 1);
            ins.add("identity", m.get("identity"));
            JsonArray classes = new JsonArray();
            c.store.where("classes", is("institution_id", Store.text(ins, "id"))).forEach(k -> classes.add(klass(c, k)));
            ins.add("class", classes);
            out.add(ins);
        }
        // SelectOrgActivity's own code for a user who has not applied to settle an institution.
        return out.isEmpty() ? Reply.fail(443, "未申请入驻") : Reply.ok(out);
    }

    // ---- classes

    private static String newCode(Call c) {
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            code = b.toString();
        } while (c.store.findBy("classes", "code", code) != null);
        return code;
    }

    /** POST /institution/class/apply/: a new class of an institution the user runs, with a new invite code. */
    private Reply createClass(Call c) {
        String name = c.param("name", "").trim();
        String insId = c.param("institution", "");
        if (c.store.find("institutions", insId) == null) return Reply.fail(404, "机构不存在");
        if (!runsInstitution(c, insId)) return Reply.fail(400, "您没有在该机构创建班级的权限");
        if (name.isEmpty()) return Reply.fail(400, "请填写班级名称");
        if (c.store.table("classes").stream().anyMatch(k -> is("institution_id", insId).test(k) && is("name", name).test(k))) {
            return Reply.fail(400, "该机构已有同名班级");
        }
        JsonObject k = new JsonObject();
        k.addProperty("name", name);
        k.addProperty("institution_id", Long.parseLong(insId));
        k.addProperty("code", newCode(c));
        k.addProperty("time", System.currentTimeMillis() / 1000);
        k.addProperty("isover", 0);
        c.store.insert("classes", k);
        k.addProperty("group", "class_" + Store.text(k, "id"));
        k.addProperty("qrcode", c.base + "share/mechanism/?code=" + Store.text(k, "code"));
        JsonObject data = new JsonObject();
        data.add("class", klass(c, k));
        return Reply.ok("创建成功", data);
    }

    private Reply renameClass(Call c) {
        JsonObject k = needClass(c, c.param("class", ""));
        needManager(c, k);
        String name = c.param("name", "").trim();
        if (name.isEmpty()) return Reply.fail(400, "请填写班级名称");
        k.addProperty("name", name);
        return Reply.ok("修改成功", klass(c, k));
    }

    private Reply deleteClass(Call c) {
        JsonObject k = needClass(c, c.param("class", ""));
        needManager(c, k);
        String id = Store.text(k, "id");
        for (JsonObject t : c.store.where("class_tasks", is("class_id", id))) {
            c.store.delete("task_signs", is("task_id", Store.text(t, "id")));
        }
        c.store.delete("class_tasks", is("class_id", id));
        c.store.delete("class_members", is("class_id", id));
        c.store.delete("classes", is("id", id));
        return Reply.ok("删除成功", JsonNull.INSTANCE);
    }

    /** POST institution/class/student/join/: joins the class whose invite code this is, under a real name. */
    private Reply join(Call c) {
        String uid = uid(c);
        String code = c.param("code", "").trim();
        String name = c.param("name", "").trim();
        if (code.isEmpty()) return Reply.fail(400, "请填写班级邀请码");
        if (name.isEmpty()) return Reply.fail(400, "请填写真实姓名");
        JsonObject k = c.store.table("classes").stream().filter(row -> Store.text(row, "code").equalsIgnoreCase(code)).findFirst().orElse(null);
        if (k == null) return Reply.fail(404, "邀请码错误，没有这个班级");
        if (roster(c, k, "student").stream().anyMatch(is("user_id", uid))) return Reply.fail(400, "您已经在该班级中了");
        JsonObject m = new JsonObject();
        m.add("class_id", k.get("id"));
        m.addProperty("user_id", Long.parseLong(uid));
        m.addProperty("role", "student");
        m.addProperty("name", name);
        c.store.insert("class_members", m);
        return Reply.ok("加入成功", klass(c, k));
    }

    private Reply leave(Call c) {
        String uid = uid(c);
        JsonObject k = needClass(c, c.param("class", ""));
        if (!c.store.delete("class_members", m -> is("class_id", Store.text(k, "id")).test(m) && is("user_id", uid).test(m)
                && is("role", "student").test(m))) {
            return Reply.fail(400, "您不在该班级中");
        }
        return Reply.ok("退出成功", JsonNull.INSTANCE);
    }

    // ---- members

    /** A member as the lists show one (UserBean): the membership's id (to remove it), the user's name and picture. */
    private static JsonObject member(Call c, JsonObject m) {
        JsonObject user = c.store.find("users", Store.text(m, "user_id"));
        JsonObject out = new JsonObject();
        out.add("id", m.get("id"));
        out.add("user_id", m.get("user_id"));
        out.addProperty("username", m.has("name") ? Store.text(m, "name") : user == null ? "" : Store.text(user, "username"));
        out.add("user_pic", user == null ? JsonNull.INSTANCE : user.get("user_pic"));
        out.add("mobile", user == null ? JsonNull.INSTANCE : user.get("mobile"));
        return out;
    }

    private Reply members(Call c, String role) {
        JsonObject k = needClass(c, c.param("class", ""));
        needManager(c, k);
        return Reply.page(roster(c, k, role).stream().map(m -> member(c, m)).toList(), c);
    }

    private Reply removeMember(Call c) {
        JsonObject m = c.store.find("class_members", c.param("members", ""));
        if (m == null) return Reply.fail(404, "该成员不在班级中");
        needManager(c, needClass(c, Store.text(m, "class_id")));
        c.store.delete("class_members", is("id", Store.text(m, "id")));
        return Reply.ok("移除成功", JsonNull.INSTANCE);
    }

    private Reply searchUser(Call c) {
        c.needUser();
        JsonObject user = c.store.findBy("users", "mobile", c.param("mobile", "").trim());
        if (user == null) return Reply.fail(404, "没有找到该手机号的用户");
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "username", "user_pic", "mobile"}) out.add(field, user.get(field));
        return Reply.ok(out);
    }

    private Reply addAdmin(Call c) {
        JsonObject k = needClass(c, c.param("class", ""));
        needManager(c, k);
        String userId = c.param("user", "");
        if (c.store.find("users", userId) == null) return Reply.fail(404, "用户不存在");
        if (roster(c, k, "admin").stream().anyMatch(is("user_id", userId))) return Reply.fail(400, "他已经是该班级的管理员了");
        JsonObject m = new JsonObject();
        m.add("class_id", k.get("id"));
        m.addProperty("user_id", Long.parseLong(userId));
        m.addProperty("role", "admin");
        c.store.insert("class_members", m);
        return Reply.ok("添加成功", member(c, m));
    }

    // ---- tasks

    /** A video as a task names it (SearchVideoBean), with its author. */
    private static JsonObject video(Call c, String id) {
        JsonObject v = c.store.find("videos", id);
        if (v == null) return null;
        v = v.deepCopy();
        JsonObject author = c.store.find("authors", Store.text(v, "author_id"));
        if (author != null) v.add("author", author.deepCopy());
        return v;
    }

    private static JsonObject sign(JsonObject s) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "description", "recording", "recording_time", "duration", "create_time"}) {
            if (s.has(field)) out.add(field, s.get(field));
        }
        return out;
    }

    /** A task (TaskBean) with its class's student count, its clock-ins and the asking user's own. */
    private static JsonObject task(Call c, JsonObject t) {
        JsonObject out = t.deepCopy();
        String taskId = Store.text(t, "id");
        JsonObject k = c.store.find("classes", Store.text(t, "class_id"));
        List<JsonObject> signs = c.store.where("task_signs", is("task_id", taskId));
        out.addProperty("number", k == null ? 0 : roster(c, k, "student").size());
        out.addProperty("sign_number", signs.size());
        String uid = c.user() == null ? "" : Store.text(c.user(), "id");
        JsonObject mine = signs.stream().filter(is("user_id", uid)).findFirst().orElse(null);
        out.addProperty("sign", mine != null);
        out.add("sign_data", mine == null ? JsonNull.INSTANCE : sign(mine));
        out.add("video", t.has("video_id") ? video(c, Store.text(t, "video_id")) : null);
        JsonObject live = t.has("live_id") ? c.store.find("class_lives", Store.text(t, "live_id")) : null;
        out.add("live", live == null ? JsonNull.INSTANCE : live(c, live));
        return out;
    }

    /** The tasks of a class, newest first: for its managers (teacher) or for its students. */
    private Reply tasks(Call c, JsonObject k, boolean teacher) {
        if (teacher) {
            needManager(c, k);
        } else if (roster(c, k, "student").stream().noneMatch(is("user_id", uid(c)))) {
            return Reply.fail(400, "您不在该班级中");
        }
        List<JsonObject> rows = c.store.where("class_tasks", is("class_id", Store.text(k, "id")));
        rows.sort(Comparator.comparingLong((JsonObject t) -> Store.number(t, "id")).reversed());
        return Reply.page(rows.stream().map(t -> task(c, t)).toList(), c);
    }

    private Reply addTask(Call c) {
        JsonObject k = needClass(c, c.param("class", ""));
        needManager(c, k);
        String name = c.param("name", "").trim();
        if (name.isEmpty()) return Reply.fail(400, "请填写任务名称");
        if (video(c, c.param("video", "")) == null) return Reply.fail(404, "关联的课程不存在");
        JsonObject t = new JsonObject();
        t.add("class_id", k.get("id"));
        t.addProperty("name", name);
        t.addProperty("video_id", Long.parseLong(c.param("video")));
        t.addProperty("task_type", 1);
        t.addProperty("user_id", Long.parseLong(uid(c)));
        t.addProperty("create_time", now());
        t.addProperty("start_time", System.currentTimeMillis() / 1000);
        c.store.insert("class_tasks", t);
        return Reply.ok("添加成功", task(c, t));
    }

    private Reply updateTask(Call c) {
        JsonObject t = needTask(c, c.param("task", ""));
        needManager(c, needClass(c, Store.text(t, "class_id")));
        String name = c.param("name", "").trim();
        String video = c.param("video", "");
        if (name.isEmpty()) return Reply.fail(400, "请填写任务名称");
        if (!video.isEmpty()) {
            if (video(c, video) == null) return Reply.fail(404, "关联的课程不存在");
            t.addProperty("video_id", Long.parseLong(video));
        }
        t.addProperty("name", name);
        return Reply.ok("修改成功", task(c, t));
    }

    private Reply deleteTask(Call c) {
        JsonObject t = needTask(c, c.param("task", ""));
        needManager(c, needClass(c, Store.text(t, "class_id")));
        c.store.delete("task_signs", is("task_id", Store.text(t, "id")));
        c.store.delete("class_tasks", is("id", Store.text(t, "id")));
        return Reply.ok("删除成功", JsonNull.INSTANCE);
    }

    /**
     * POST institution/class/task/student/details/: a student of the task's class clocks in, with
     * text and a recording (description, recording, recording_time), or with the time watched of
     * the task's live (class, duration, in seconds; a later one adds to it).
     */
    private Reply clockIn(Call c) {
        String uid = uid(c);
        JsonObject t = needTask(c, c.param("task", ""));
        JsonObject k = needClass(c, Store.text(t, "class_id"));
        if (roster(c, k, "student").stream().noneMatch(is("user_id", uid))) return Reply.fail(400, "您不在该班级中");
        JsonObject s = c.store.where("task_signs", is("task_id", Store.text(t, "id"))).stream().filter(is("user_id", uid)).findFirst().orElse(null);
        if (c.param("duration") != null) {
            if (s == null) s = newSign(c, t, uid);
            s.addProperty("duration", Store.number(s, "duration") + c.intParam("duration", 0));
            return Reply.ok("打卡成功", sign(s));
        }
        if (s != null) return Reply.fail(400, "您已经打过卡了");
        String description = c.param("description", "").trim();
        String recording = c.param("recording", "").trim();
        if (description.isEmpty() && recording.isEmpty()) return Reply.fail(400, "请填写打卡内容或录制音频");
        s = newSign(c, t, uid);
        fill(c, s);
        return Reply.ok("打卡成功", sign(s));
    }

    private static JsonObject newSign(Call c, JsonObject t, String uid) {
        JsonObject s = new JsonObject();
        s.add("task_id", t.get("id"));
        s.addProperty("user_id", Long.parseLong(uid));
        s.addProperty("create_time", now());
        return c.store.insert("task_signs", s);
    }

    private static void fill(Call c, JsonObject s) {
        s.addProperty("description", c.param("description", "").trim());
        s.addProperty("recording", c.param("recording", "").trim());
        s.addProperty("recording_time", c.intParam("recording_time", 0));
    }

    private static JsonObject ownSign(Call c) {
        JsonObject s = c.store.find("task_signs", c.param("sign", ""));
        if (s == null || !is("user_id", uid(c)).test(s)) throw new Reply.Refusal(Reply.fail(404, "打卡记录不存在"));
        return s;
    }

    private Reply updateClockIn(Call c) {
        JsonObject s = ownSign(c);
        fill(c, s);
        return Reply.ok("更新打卡成功", sign(s));
    }

    private Reply deleteClockIn(Call c) {
        JsonObject s = ownSign(c);
        c.store.delete("task_signs", is("id", Store.text(s, "id")));
        return Reply.ok("删除成功", JsonNull.INSTANCE);
    }

    // ---- lives

    /** A live (LiveDataBean) with its anchor as "author" and its video room as "room". */
    private static JsonObject live(Call c, JsonObject l) {
        JsonObject out = l.deepCopy();
        JsonObject user = c.store.find("users", Store.text(l, "user_id"));
        if (user != null) {
            JsonObject author = new JsonObject();
            for (String field : new String[]{"id", "username", "user_pic"}) author.add(field, user.get(field));
            out.add("author", author);
        }
        JsonObject room = new JsonObject();
        room.addProperty("id", "live_" + Store.text(l, "id"));
        out.add("room", room);
        return out;
    }

    private static List<JsonObject> lives(Call c, Predicate<JsonObject> test) {
        c.needUser();
        List<JsonObject> rows = c.store.where("class_lives", test);
        rows.sort(Comparator.comparingLong((JsonObject l) -> Store.number(l, "start_time")).reversed());
        return rows.stream().map(l -> live(c, l)).toList();
    }

    /** POST /room_live/ (KjLiveFragment): the user starts a live of an exam room, as its anchor. */
    private Reply startRoomLive(Call c) {
        String uid = uid(c);
        String roomId = c.param("room_id", "");
        String name = c.param("name", "").trim();
        if (c.store.find("test_rooms", roomId) == null) return Reply.fail(404, "考场不存在");
        if (name.isEmpty()) return Reply.fail(400, "请填写直播标题");
        JsonObject l = new JsonObject();
        l.addProperty("room_id", Long.parseLong(roomId));
        l.addProperty("name", name);
        l.addProperty("img", c.param("img"));
        l.addProperty("user_id", Long.parseLong(uid));
        l.addProperty("status", 2);
        l.addProperty("start_time", System.currentTimeMillis() / 1000);
        return Reply.ok("开播成功", live(c, c.store.insert("class_lives", l)));
    }

    /** DELETE /institution/class/live/push/: the anchor ends a class live, which goes to the history. */
    private Reply endLive(Call c) {
        JsonObject l = c.store.find("class_lives", c.param("live", ""));
        if (l == null) l = c.store.find("lives", c.param("live", "")); // a live show's anchor ends it here too
        if (l == null) return Reply.fail(404, "直播不存在");
        if (!is("user_id", uid(c)).test(l)) return Reply.fail(400, "只有主播可以结束直播");
        l.addProperty("status", 3);
        return Reply.ok("直播已结束", live(c, l));
    }
}
