// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Graded exams, their rooms, examinees and examiners.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Graded exams (seed kj.json). Tables: "tests" (an exam session with its entry fee "price", status 3
 * once its results are out),
 * "test_rooms" (an exam room of an exam site, i.e. an institution with test_level 1; type 1 a formal
 * exam, 2 a mock one; level_type 0/1/2 junior/middle/senior; its live state: "current" the examinee
 * called in, "pending" the one offered by "next", "online" the users in the video room),
 * "test_members" (an examinee's entry for an exam: the user, the room and rank, the grade),
 * "orders" rows of kind "tests" (the entry fee, status 1 unpaid, 2 paid: only
 * QifanServer.markOrderPaid pays one) and "kj_examiners" (chief examiners, identity 3, and
 * invigilators, identity 6, of an exam site). A user's role comes from "institution_members" as
 * GET /check/hx_service/ gives it: identity 2 an institution's owner, 3 an examiner, 4 the exam
 * board's manager; a user without one is an examinee. An examinee is shown with the user's id as
 * its id, as the exam room matches it with the video room's users.
 */
final class KjArea implements Area {
    /** Video room numbers of the users' test rooms (user id added), apart from the exam rooms and the lessons' rooms. */
    private static final long TEST_ROOM = 120_000_000;

    @Override
    public String name() {
        return "kj";
    }

    @Override
    public void routes(Routes r) {
        // the examinee: carousel, status, orders, tickets, grades, the waiting page
        r.get("/test_carousel/", c -> Reply.page(c.store.table("test_carousel"), c));
        r.get("/tl/testee/status/", this::testeeStatus);
        r.get("/order/tests/", c -> Reply.page(mine(c, "orders").stream().filter(o -> is(o, "kind", "tests"))
                .map(o -> order(c, o)).toList(), c));
        r.post("/order/tests/", this::newOrder);
        r.delete("/order/tests/{id}/", this::deleteOrder);
        r.get("/admission/ticket/", c -> Reply.page(paidEntries(c).stream().filter(m -> roomType(c, m).equals("1"))
                .map(m -> entry(c, m, "ticket", c.base + "media/ticket_" + Store.text(m, "id") + ".png")).toList(), c));
        r.get("/grade/", c -> Reply.page(paidEntries(c).stream().filter(m -> Store.number(m, "grade") > 0)
                .map(m -> entry(c, m, "id", Store.text(m, "id"))).toList(), c));
        r.get("/tl/testee/details/", this::testeeDetails);
        r.post("/test_level/upload_video/", this::uploadVideo);
        // exam rooms and the exam in them
        r.get("/tl/room/", this::rooms);
        r.get("/tl/room/{id}/", c -> Reply.ok(room(c, needRoom(c, c.param("id")))));
        r.put("/tl/room/{id}/", this::setRoomTime);
        r.get("/on_test/identity/", this::identities);
        r.post("on_test/enterroom/", this::enterRoom);
        r.get("/checkroom/testroomcode/", this::testRoom);
        r.post("/on_test/teststatus/", c -> online(c, roomId(c), true));
        r.delete("/on_test/teststatus/", c -> online(c, roomId(c), false));
        // The newer form of this call (id, type) names the room "page", the older one "room_id".
        r.post("/on_test/leaveroom/", c -> online(c, c.param("page", roomId(c)), false));
        r.get("/get_next/clicknext/", this::next);
        r.put("/get_next/clicknext/", c -> {
            JsonObject room = needRoom(c, roomId(c));
            return call(c, room, Store.text(room, "pending"));
        });
        r.post("/on_test/directcall/", c -> call(c, needRoom(c, roomId(c)), c.param("user_id", "")));
        r.post("/on_test/endofexaminee/", this::endOfExaminee);
        r.delete("/get_next/clicknext/", this::closeExam);
        r.get("/on_test/currenttl/", this::currentInRoom);
        r.get("/test_level/currentlist/", this::currentList);
        // the institution's, the manager's and the examiner's screens
        r.get("/test/", c -> Reply.page(c.store.table("tests").stream().map(t -> exam(c, t, null)).toList(), c));
        r.get("/test_level/institution/", c -> Reply.page(c.store.table("tests").stream()
                .map(t -> exam(c, t, c.param("id"))).toList(), c));
        r.get("/gtmg/statistics/", this::statistics);
        r.get("/gtmg/statistics/inslist/", c -> Reply.page(sites(c), c));
        r.post("/gtmg/statistics/PrintForm/", this::printForm);
        r.get("/test_level/search_name/", this::searchName);
        r.get("/test_level/grade_list/", this::gradeList);
        r.get("/test_level/testmember/", c -> Reply.page(members(c, needRoom(c, roomId(c))).stream()
                .map(m -> examinee(c, m)).toList(), c));
        r.delete("/test_level/deltestmember/", this::removeMember);
        r.delete("/tl/testee/changetr/", c -> move(c, null));
        r.put("/tl/testee/changetr/", c -> move(c, needRoom(c, c.param("target_room", ""))));
        r.get("/tl/examiner/ins_list/", this::examinerSites);
        r.get("/tl/examiner/", this::examiners);
        r.post("/tl/examiner/", this::addExaminer);
        r.delete("/tl/examiner/{id}/", this::removeExaminer);
        // the older exam rooms (考场) reached from the home page
        r.get("/showmeb/checktest/", this::homeIdentity);
        r.get("/test_ins/test_inslist/", c -> Reply.page(sites(c), c));
        r.get("/test_room/testroomlist/", c -> Reply.page(c.store.where("test_rooms", t -> is(t, "ins_id", c.param("ins_id", "")))
                .stream().map(t -> room(c, t)).toList(), c));
        r.post("/test_room/testroom/", this::createRoom);
        r.put("/test_room/testroom/", this::setRoomTime);
        r.delete("/test_room/testroom/", c -> c.store.delete("test_rooms", t -> is(t, "id", c.param("room_id", "")))
                ? Reply.ok(JsonNull.INSTANCE) : Reply.fail(404, "没有这个考场"));
        r.get("/test_room/roommsg/", c -> Reply.ok(room(c, needRoom(c, c.param("room_id", "")))));
        r.get("/test_member/showtest/", this::showTest);
        // StuClassroomListActivity reads "data" as the list itself, not as a page.
        r.get("/test_member/mytestroom/", c -> Reply.ok(entries(c).stream()
                .filter(m -> !is(m, "room_id", "null")).map(m -> room(c, c.store.find("test_rooms", Store.text(m, "room_id"))))
                .filter(Objects::nonNull).toList()));
    }

    // ---- reading the data

    private static boolean is(JsonObject row, String field, String value) {
        return Store.text(row, field).equals(value);
    }

    private static String uid(Call c) {
        return Store.text(c.needUser(), "id");
    }

    private static List<JsonObject> mine(Call c, String table) {
        String id = uid(c);
        return c.store.where(table, row -> is(row, "user_id", id));
    }

    /** The user's role in an institution (identity 2, 3 or 4), or null. */
    private static JsonObject role(Call c) {
        return c.store.findBy("institution_members", "user_id", uid(c));
    }

    private static List<JsonObject> entries(Call c) {
        return mine(c, "test_members");
    }

    private static boolean paid(Call c, JsonObject member) {
        return c.store.table("orders").stream().anyMatch(o -> is(o, "kind", "tests")
                && is(o, "member_id", Store.text(member, "id")) && Store.number(o, "status") == 2);
    }

    /** The user's entries whose fee is paid. */
    private static List<JsonObject> paidEntries(Call c) {
        return entries(c).stream().filter(m -> paid(c, m)).toList();
    }

    /** The type of an entry's room: "1" formal, "2" mock, "null" none yet. */
    private static String roomType(Call c, JsonObject m) {
        JsonObject room = c.store.find("test_rooms", Store.text(m, "room_id"));
        return room == null ? "null" : Store.text(room, "type");
    }

    private static String roomId(Call c) {
        return c.param("id", c.param("room_id", ""));
    }

    private static JsonObject needRoom(Call c, String id) {
        JsonObject room = c.store.find("test_rooms", id);
        if (room == null) throw new Reply.Refusal(Reply.fail(404, "没有这个考场"));
        return room;
    }

    /** The room's examinees in the order they are called. */
    private static List<JsonObject> members(Call c, JsonObject room) {
        List<JsonObject> list = c.store.where("test_members", m -> is(m, "room_id", Store.text(room, "id")));
        list.sort(Comparator.comparingLong(m -> Store.number(m, "rank")));
        return list;
    }

    private static JsonObject memberOf(Call c, JsonObject room, String userId) {
        return members(c, room).stream().filter(m -> is(m, "user_id", userId)).findFirst().orElse(null);
    }

    // ---- writing the answers

    private static JsonObject institution(Call c, String id) {
        JsonObject ins = c.store.find("institutions", id);
        if (ins == null) return null;
        JsonObject out = ins.deepCopy();
        List<JsonObject> rooms = c.store.where("test_rooms", t -> is(t, "ins_id", id) && Store.number(t, "type") == 1);
        out.addProperty("low", rooms.stream().filter(t -> Store.number(t, "level_type") == 0).count());
        out.addProperty("middle", rooms.stream().filter(t -> Store.number(t, "level_type") == 1).count());
        out.addProperty("high", rooms.stream().filter(t -> Store.number(t, "level_type") == 2).count());
        out.addProperty("total", rooms.size());
        out.addProperty("qrcode", c.base + "media/ins_qrcode_" + id + ".png");
        return out;
    }

    /** Exam sites: institutions that hold exam rooms (test_level 1). */
    private static List<JsonObject> sites(Call c) {
        return c.store.where("institutions", i -> Store.number(i, "test_level") == 1).stream()
                .map(i -> institution(c, Store.text(i, "id"))).toList();
    }

    private static JsonObject room(Call c, JsonObject room) {
        if (room == null) return null;
        JsonObject out = room.deepCopy();
        for (String hidden : new String[]{"online", "pending", "current"}) out.remove(hidden);
        out.addProperty("members", members(c, room).size());
        out.addProperty("code", Store.text(room, "id"));
        out.addProperty("qrcode", c.base + "media/room_qrcode_" + Store.text(room, "id") + ".png");
        return out;
    }

    /** An examinee (ExamineeBean): the entry, with the user's id as id, its room and institution. */
    private static JsonObject examinee(Call c, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("id", Store.text(m, "user_id"));
        JsonObject room = c.store.find("test_rooms", Store.text(m, "room_id"));
        out.add("testroom", room(c, room));
        out.addProperty("current_rank", room == null ? 0 : Store.number(room, "current_rank"));
        JsonObject ins = institution(c, Store.text(m, "ins_id"));
        out.add("institution", ins);
        out.addProperty("ins_name", ins == null ? "" : Store.text(ins, "name"));
        out.addProperty("rule_url", c.base + "app/notice/kj404.html");
        return out;
    }

    /** An order, a ticket or a grade: {…, "time", "candidate"}. */
    private static JsonObject entry(Call c, JsonObject m, String key, String value) {
        JsonObject out = new JsonObject();
        out.addProperty(key, value);
        out.addProperty("time", Store.text(m, "time"));
        out.add("candidate", examinee(c, m));
        return out;
    }

    private static JsonObject order(Call c, JsonObject o) {
        JsonObject m = c.store.find("test_members", Store.text(o, "member_id"));
        JsonObject out = m == null ? new JsonObject() : entry(c, m, "id", Store.text(o, "id"));
        out.addProperty("id", Store.text(o, "id"));
        out.addProperty("status", Store.number(o, "status"));
        out.addProperty("time", Store.text(o, "time"));
        out.addProperty("money", Store.text(o, "money"));
        return out;
    }

    /** Result counts (NumberBean) of some entries: good at 90 and above, passed at 60. */
    private static JsonObject numbers(List<JsonObject> list) {
        JsonObject n = new JsonObject();
        n.addProperty("good", String.valueOf(list.stream().filter(m -> Store.number(m, "grade") >= 90).count()));
        n.addProperty("is_pass", String.valueOf(list.stream().filter(m -> Store.number(m, "grade") >= 60).count()));
        n.addProperty("not_pass", String.valueOf(list.stream().filter(m -> Store.number(m, "isover") == 1
                && Store.number(m, "grade") < 60).count()));
        n.addProperty("total", list.size());
        return n;
    }

    /** An exam (KjBean) with the counts of all its examinees, or of one institution's. */
    private static JsonObject exam(Call c, JsonObject test, String insId) {
        JsonObject out = test.deepCopy();
        out.add("number", numbers(c.store.where("test_members", m -> is(m, "test_id", Store.text(test, "id"))
                && (insId == null || is(m, "ins_id", insId)))));
        return out;
    }

    // ---- the examinee

    /** 0 not entered for the current exam, 1 entered (an online exam), 2 entered for an exam taken on site. */
    private Reply testeeStatus(Call c) {
        if (c.user() == null) return Reply.ok(0);
        JsonObject current = paidEntries(c).stream()
                .filter(m -> Store.number(c.store.find("tests", Store.text(m, "test_id")), "status") != 3)
                .findFirst().orElse(null);
        return Reply.ok(current == null ? 0 : is(current, "offline", "true") ? 2 : 1);
    }

    /** POST /order/tests/: the fee order (the exam's "price") of the user's entry still unpaid, to pay by Alipay (1) or WeChat (2). */
    private Reply newOrder(Call c) {
        JsonObject m = entries(c).stream().filter(e -> !paid(c, e)).findFirst().orElse(null);
        if (m == null) return Reply.fail(400, "请先填写报考信息");
        JsonObject o = c.store.table("orders").stream().filter(r -> is(r, "kind", "tests")
                && is(r, "member_id", Store.text(m, "id"))).findFirst().orElse(null);
        if (o == null) {
            JsonObject test = c.store.find("tests", Store.text(m, "test_id"));
            if (test == null) return Reply.fail(404, "没有这届考试");
            o = new JsonObject();
            o.addProperty("kind", "tests");
            o.addProperty("user_id", uid(c));
            o.addProperty("member_id", Store.text(m, "id"));
            o.addProperty("status", 1);
            o.addProperty("money", Store.text(test, "price"));
            o.addProperty("time", Store.text(m, "time"));
            o = c.store.insert("orders", o);
        }
        String id = Store.text(o, "id");
        JsonObject pay = new JsonObject();
        pay.addProperty("id", id);
        pay.addProperty("ch", "out_trade_no=tests-" + id + "&total_amount=" + Store.text(o, "money"));
        pay.addProperty("appid", "wx-app");
        pay.addProperty("partnerid", "tests");
        pay.addProperty("prepayid", "tests-" + id);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", Call.sha1(id).substring(0, 16));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", Call.sha1("tests|" + id));
        return Reply.ok(pay);
    }

    private Reply deleteOrder(Call c) {
        String id = c.param("id");
        JsonObject o = mine(c, "orders").stream().filter(r -> is(r, "id", id) && is(r, "kind", "tests")).findFirst().orElse(null);
        if (o == null) return Reply.fail(404, "没有这个订单");
        if (Store.number(o, "status") == 2) return Reply.fail(409, "已支付的订单不能删除");
        c.store.delete("orders", r -> r == o);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return Reply.ok("删除成功", data);
    }

    /** GET /tl/testee/details/?type=1|2: the user's paid entry in a formal room (1), or the user's place in a mock room (2). */
    private Reply testeeDetails(Call c) {
        String type = c.param("type", "1");
        JsonObject m = (type.equals("1") ? paidEntries(c) : entries(c)).stream()
                .filter(e -> roomType(c, e).equals(type)).findFirst().orElse(null);
        return m == null ? Reply.fail(404, "暂无考试信息") : Reply.ok(examinee(c, m));
    }

    private Reply uploadVideo(Call c) {
        String key = c.param("test_level", "");
        JsonObject m = entries(c).stream().filter(e -> is(e, "id", key) || is(e, "user_id", key)).findFirst().orElse(null);
        if (m == null) return Reply.fail(404, "没有这位考生");
        m.addProperty("url", c.param("url", ""));
        JsonObject data = new JsonObject();
        data.addProperty("url", Store.text(m, "url"));
        return Reply.ok(data);
    }

    // ---- rooms and the exam

    /** GET /tl/room/?id=site&type&except: a page of a site's rooms with their counts by level in "header". */
    private Reply rooms(Call c) {
        String type = c.param("type", "");
        List<JsonObject> rooms = c.store.where("test_rooms", t -> is(t, "ins_id", c.param("id", ""))
                && (type.isEmpty() || type.equals("0") || is(t, "type", type)) && !is(t, "id", c.param("except", "")));
        JsonObject header = new JsonObject();
        String[] levels = {"low", "middle", "high"};
        for (int i = 0; i < 3; i++) {
            int level = i;
            header.addProperty(levels[i], rooms.stream().filter(t -> Store.number(t, "level_type") == level).count());
        }
        int size = Reply.PAGE_SIZE;
        int from = Math.min(rooms.size(), (Math.max(1, c.intParam("page", 1)) - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("count", rooms.size());
        page.add("results", Reply.GSON.toJsonTree(rooms.subList(from, Math.min(rooms.size(), from + size))
                .stream().map(t -> room(c, t)).toList()));
        page.add("header", header);
        return Reply.ok(page);
    }

    private Reply setRoomTime(Call c) {
        JsonObject room = needRoom(c, c.param("id", c.param("room_id", "")));
        String time = c.param("time", "");
        if (!time.matches("\\d+")) return Reply.fail(400, "请选择考试时间");
        room.addProperty("time", Long.parseLong(time));
        return Reply.ok("设置成功", room(c, room));
    }

    /** GET /on_test/identity/: who is who in a room, [{user id: identity}]: examinees 1, the site's staff by role. */
    private Reply identities(Call c) {
        JsonObject room = needRoom(c, roomId(c));
        JsonArray list = new JsonArray();
        for (JsonObject m : members(c, room)) list.add(one(Store.text(m, "user_id"), 1));
        for (JsonObject e : c.store.where("kj_examiners", e -> is(e, "ins_id", Store.text(room, "ins_id")))) {
            list.add(one(Store.text(e, "user_id"), 3));
        }
        for (JsonObject r : c.store.table("institution_members")) {
            if (is(r, "institution_id", Store.text(room, "ins_id")) || Store.number(r, "identity") == 4) {
                list.add(one(Store.text(r, "user_id"), (int) Store.number(r, "identity")));
            }
        }
        return Reply.ok(list);
    }

    private static JsonObject one(String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static boolean examinerOf(Call c, JsonObject room, String userId) {
        return c.store.where("kj_examiners", e -> is(e, "ins_id", Store.text(room, "ins_id")) && is(e, "user_id", userId)).size() > 0
                || c.store.where("institution_members", r -> is(r, "user_id", userId) && Store.number(r, "identity") >= 3).size() > 0;
    }

    /** POST on_test/enterroom/: the user's signature for the room's video and chat, its video room number and the examiners in it. */
    private Reply enterRoom(Call c) {
        JsonObject room = needRoom(c, roomId(c));
        String me = uid(c);
        JsonObject role = role(c);
        if (memberOf(c, room, me) == null && role == null && !examinerOf(c, room, me)) return Reply.fail(403, "您不是该考场的成员");
        JsonObject sig = new JsonObject();
        sig.addProperty("sign", Call.sha1("room|" + me + "|" + Store.text(room, "id")));
        sig.addProperty("room", Store.number(room, "id"));
        sig.addProperty("examiner_number", online(room).stream().filter(u -> memberOf(c, room, u) == null).count());
        sig.addProperty("times", 0);
        return Reply.ok(sig);
    }

    /** GET /checkroom/testroomcode/ (the test exam of GradingInfoActivity): the user's own video room to try camera and microphone in, and its signature. */
    private Reply testRoom(Call c) {
        JsonObject user = c.needUser();
        long room = TEST_ROOM + Store.number(user, "id");
        user.addProperty("test_room_times", Store.number(user, "test_room_times") + 1);
        JsonObject sig = new JsonObject();
        sig.addProperty("sign", Call.sha1("room|" + uid(c) + "|" + room));
        sig.addProperty("room", room);
        sig.addProperty("examiner_number", 0);
        sig.addProperty("times", Store.number(user, "test_room_times"));
        return Reply.ok(sig);
    }

    private static List<String> online(JsonObject room) {
        List<String> list = new ArrayList<>();
        if (room.has("online")) room.getAsJsonArray("online").forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private Reply online(Call c, String roomId, boolean in) {
        JsonObject room = needRoom(c, roomId);
        List<String> list = online(room);
        list.remove(uid(c));
        if (in) list.add(uid(c));
        room.add("online", Reply.GSON.toJsonTree(list));
        return Reply.ok(JsonNull.INSTANCE);
    }

    private static void needExaminer(Call c, JsonObject room) {
        if (!examinerOf(c, room, uid(c))) throw new Reply.Refusal(Reply.fail(403, "您不是该考场的考官"));
    }

    /** GET /get_next/clicknext/: the next examinee not yet examined, and whether one more waits after it (next 1) or not (0). */
    private Reply next(Call c) {
        JsonObject room = needRoom(c, roomId(c));
        needExaminer(c, room);
        List<JsonObject> waiting = members(c, room).stream().filter(m -> Store.number(m, "isover") == 0
                && !is(m, "user_id", Store.text(room, "current"))).toList();
        JsonObject data = new JsonObject();
        if (waiting.isEmpty()) {
            room.remove("pending");
            data.add("current", JsonNull.INSTANCE);
            data.addProperty("next", 0);
        } else {
            room.addProperty("pending", Store.text(waiting.get(0), "user_id"));
            data.add("current", examinee(c, waiting.get(0)));
            data.addProperty("next", waiting.size() > 1 ? 1 : 0);
        }
        return Reply.ok(data);
    }

    /** PUT /get_next/clicknext/ (the examinee "next" offered) and POST /on_test/directcall/ (one chosen): calls the examinee in. */
    private Reply call(Call c, JsonObject room, String userId) {
        needExaminer(c, room);
        JsonObject m = memberOf(c, room, userId);
        if (m == null) return Reply.fail(404, "该考生不在本考场");
        room.addProperty("current", userId);
        room.addProperty("current_rank", Store.number(m, "rank"));
        room.remove("pending");
        return Reply.ok(examinee(c, m));
    }

    private Reply endOfExaminee(Call c) {
        JsonObject room = needRoom(c, roomId(c));
        needExaminer(c, room);
        JsonObject m = memberOf(c, room, Store.text(room, "current"));
        if (m == null) return Reply.fail(404, "当前没有考生");
        m.addProperty("isover", 1);
        room.remove("current");
        return Reply.ok(examinee(c, m));
    }

    private Reply closeExam(Call c) {
        JsonObject room = needRoom(c, roomId(c));
        needExaminer(c, room);
        room.addProperty("isover", 1);
        room.remove("current");
        return Reply.ok(room(c, room));
    }

    /** GET /test_level/currentlist/: a page of the room's examinees still to be examined, with the counts examined ("yes_count") and not ("no_count"). */
    private Reply currentList(Call c) {
        List<JsonObject> all = members(c, needRoom(c, roomId(c)));
        List<JsonObject> waiting = all.stream().filter(m -> Store.number(m, "isover") == 0).toList();
        JsonObject data = Reply.pageOf(waiting.stream().map(m -> examinee(c, m)).toList(), c);
        data.addProperty("yes_count", all.size() - waiting.size());
        data.addProperty("no_count", waiting.size());
        return Reply.ok(data);
    }

    /** GET /on_test/currenttl/: the room's state as an exam message: 21024 over, 20001 the examinee called in (extra: rank), else 21023. */
    private Reply currentInRoom(Call c) {
        JsonObject room = needRoom(c, roomId(c));
        JsonObject msg = new JsonObject();
        boolean calling = !is(room, "current", "null");
        msg.addProperty("code", Store.number(room, "isover") == 1 ? 21024 : calling ? 20001 : 21023);
        msg.addProperty("data", calling ? Store.text(room, "current") : "");
        msg.addProperty("extra", Store.number(room, "current_rank"));
        return Reply.ok(msg);
    }

    // ---- statistics, searches, moving examinees

    /** GET /gtmg/statistics/?id=exam: an exam's counts in all and per site (KjEachExamBean). */
    private Reply statistics(Call c) {
        JsonObject test = c.store.find("tests", c.param("id", ""));
        if (test == null) return Reply.fail(404, "没有这届考试");
        List<JsonObject> all = c.store.where("test_members", m -> is(m, "test_id", Store.text(test, "id")));
        JsonArray sites = new JsonArray();
        for (String insId : all.stream().map(m -> Store.text(m, "ins_id")).distinct().toList()) {
            JsonObject ins = institution(c, insId);
            if (ins == null) continue;
            ins.add("number", numbers(all.stream().filter(m -> is(m, "ins_id", insId)).toList()));
            sites.add(ins);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", Store.number(test, "status"));
        data.add("number", numbers(all));
        data.add("institution", sites);
        return Reply.ok(data);
    }

    private Reply printForm(Call c) {
        String email = c.param("email", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail(400, "请输入正确的邮箱");
        String list = c.param("ins_list", "");
        List<String> ids = Arrays.asList(list.split("-"));
        long forms = c.store.where("test_members", m -> list.equals("all") || ids.contains(Store.text(m, "ins_id"))).size();
        QifanServer.log((c.param("type", "0").equals("1") ? "评分表" : "报名表") + " of " + forms + " examinees sent to " + email);
        return Reply.ok("已发送至" + email, JsonNull.INSTANCE);
    }

    private List<JsonObject> filtered(Call c) {
        String test = c.param("test_id", "");
        String ins = c.param("institution_id", "");
        return c.store.where("test_members", m -> (test.isEmpty() || is(m, "test_id", test)) && (ins.isEmpty() || is(m, "ins_id", ins)));
    }

    private Reply searchName(Call c) {
        String name = c.param("name", "");
        return Reply.page(filtered(c).stream().filter(m -> Store.text(m, "name").contains(name)).map(m -> examinee(c, m)).toList(), c);
    }

    private Reply gradeList(Call c) {
        return Reply.page(filtered(c).stream().map(m -> examinee(c, m)).toList(), c);
    }

    /** DELETE /test_level/deltestmember/?id: the examinee (by the user id the lists answer) leaves the exam rooms; entries without a room (past results) stay. */
    private Reply removeMember(Call c) {
        String id = c.param("id", "");
        return c.store.delete("test_members", m -> is(m, "user_id", id) && !is(m, "room_id", "null"))
                ? Reply.ok(JsonNull.INSTANCE) : Reply.fail(404, "没有这位考生");
    }

    /**
     * PUT /tl/testee/changetr/ moves examinees (user_list "a-b-c" or "all") of current_room to
     * target_room, after its last rank; DELETE takes them out of the room.
     */
    private Reply move(Call c, JsonObject target) {
        JsonObject from = needRoom(c, c.param("current_room", ""));
        String list = c.param("user_list", "");
        List<String> users = Arrays.asList(list.split("-"));
        List<JsonObject> chosen = members(c, from).stream()
                .filter(m -> list.equals("all") || users.contains(Store.text(m, "user_id"))).toList();
        if (chosen.isEmpty()) return Reply.fail(400, "请选择考生");
        long rank = target == null ? 0 : members(c, target).stream().mapToLong(m -> Store.number(m, "rank")).max().orElse(0);
        for (JsonObject m : chosen) {
            if (target == null) {
                m.add("room_id", JsonNull.INSTANCE);
            } else {
                m.addProperty("room_id", Store.number(target, "id"));
                m.addProperty("ins_id", Store.number(target, "ins_id"));
                m.addProperty("rank", ++rank);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", chosen.size());
        return Reply.ok(target == null ? "已删除" : "转移成功", data);
    }

    /** GET /tl/examiner/ins_list/: the exam sites the user examines at, or every site for the board's staff. */
    private Reply examinerSites(Call c) {
        String me = uid(c);
        List<String> mine = c.store.where("kj_examiners", e -> is(e, "user_id", me)).stream()
                .map(e -> Store.text(e, "ins_id")).distinct().collect(Collectors.toList());
        List<JsonObject> list = sites(c).stream().filter(i -> mine.isEmpty() || mine.contains(Store.text(i, "id"))).toList();
        return Reply.page(list, c);
    }

    /** An examiner as the lists show one: the user's id (as the user search gives it, and the app sends back to remove it), name and picture. */
    private static JsonObject examinerUser(Call c, JsonObject e) {
        JsonObject user = Objects.requireNonNullElse(c.store.find("users", Store.text(e, "user_id")), new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.text(e, "user_id"));
        out.addProperty("user_id", Store.text(e, "user_id"));
        out.add("username", user.get("username"));
        out.add("user_pic", user.get("user_pic"));
        out.add("mobile", user.get("mobile"));
        return out;
    }

    /**
     * GET /tl/examiner/?id=site: with "identity" (3 chief examiners, 6 invigilators) or "type" (2
     * the mock exam's examiners) a page of them, else the formal exam's two pages {central, assistant}.
     */
    private Reply examiners(Call c) {
        String site = c.param("id", "");
        String type = c.param("type", "1");
        String identity = c.param("identity", "");
        List<JsonObject> all = c.store.where("kj_examiners", e -> (site.isEmpty() || is(e, "ins_id", site))
                && is(e, "type", type.equals("2") ? "2" : "1"));
        if (!identity.isEmpty() || c.param("type") != null) {
            return Reply.page(all.stream().filter(e -> identity.isEmpty() || is(e, "identity", identity))
                    .map(e -> examinerUser(c, e)).toList(), c);
        }
        JsonObject data = new JsonObject();
        for (String[] kind : new String[][]{{"central", "3"}, {"assistant", "6"}}) {
            List<JsonObject> some = all.stream().filter(e -> is(e, "identity", kind[1])).map(e -> examinerUser(c, e)).toList();
            JsonObject page = new JsonObject();
            page.addProperty("count", some.size());
            page.add("results", Reply.GSON.toJsonTree(some));
            data.add(kind[0], page);
        }
        return Reply.ok(data);
    }

    /** POST /tl/examiner/: a user becomes a chief examiner (identity 3) or invigilator (6) of a site; without an identity, one of its mock exam. */
    private Reply addExaminer(Call c) {
        String userId = c.param("user_id", "");
        if (c.store.find("users", userId) == null) return Reply.fail(404, "没有这个用户");
        JsonObject own = role(c);
        String site = c.param("ins_id", c.param("id", own == null ? "" : Store.text(own, "institution_id")));
        String identity = c.param("identity", "3");
        String type = c.param("identity") == null ? "2" : "1";
        boolean there = c.store.table("kj_examiners").stream().anyMatch(e -> is(e, "user_id", userId)
                && is(e, "ins_id", site) && is(e, "identity", identity) && is(e, "type", type));
        if (there) return Reply.fail(409, "该用户已是考官");
        JsonObject e = new JsonObject();
        e.addProperty("user_id", Long.parseLong(userId));
        e.addProperty("ins_id", site.matches("\\d+") ? Long.parseLong(site) : 0);
        e.addProperty("identity", Integer.parseInt(identity));
        e.addProperty("type", Integer.parseInt(type));
        c.store.insert("kj_examiners", e);
        return Reply.ok("添加成功", examinerUser(c, e));
    }

    /** DELETE /tl/examiner/{id}/: the user of that id is no longer an examiner of the signer's institution. */
    private Reply removeExaminer(Call c) {
        JsonObject own = role(c);
        String site = own == null ? "" : Store.text(own, "institution_id");
        return c.store.delete("kj_examiners", e -> is(e, "user_id", c.param("id")) && is(e, "ins_id", site))
                ? Reply.ok(JsonNull.INSTANCE) : Reply.fail(404, "没有这位考官");
    }

    // ---- the older exam rooms

    /** GET /showmeb/checktest/: identity 3 an examiner (results: sites), 2 an owner (its institution), 1 an examinee (entries), 0 anyone else. */
    private Reply homeIdentity(Call c) {
        JsonObject role = role(c);
        String me = uid(c);
        List<JsonElement> results = new ArrayList<>();
        int identity;
        List<JsonObject> mineSites = c.store.where("kj_examiners", e -> is(e, "user_id", me));
        if (!mineSites.isEmpty() || (role != null && Store.number(role, "identity") == 3)) {
            identity = 3;
            List<String> ids = mineSites.stream().map(e -> Store.text(e, "ins_id")).toList();
            sites(c).stream().filter(i -> ids.isEmpty() || ids.contains(Store.text(i, "id"))).forEach(results::add);
        } else if (role != null && Store.number(role, "identity") == 2) {
            identity = 2;
            results.add(institution(c, Store.text(role, "institution_id")));
        } else {
            List<JsonObject> rooms = entries(c).stream().filter(m -> !is(m, "room_id", "null")).toList();
            identity = rooms.isEmpty() ? 0 : 1;
            // the results are read as institutions first: the admission number would not parse as their counts
            rooms.forEach(m -> {
                JsonObject e = examinee(c, m);
                e.remove("number");
                results.add(e);
            });
        }
        JsonObject data = new JsonObject();
        data.addProperty("identity", identity);
        data.addProperty("count", results.size());
        data.add("results", Reply.GSON.toJsonTree(results));
        return Reply.ok(data);
    }

    private Reply createRoom(Call c) {
        String name = c.param("name", "").trim();
        if (name.isEmpty()) return Reply.fail(400, "请输入考场名称");
        String site = c.param("ins_id", "");
        if (c.store.find("institutions", site) == null) return Reply.fail(404, "没有这个机构");
        JsonObject room = new JsonObject();
        room.addProperty("name", name);
        room.addProperty("ins_id", Long.parseLong(site));
        room.addProperty("type", 1);
        room.addProperty("isover", 0);
        room.addProperty("level_type", 0);
        room.addProperty("room_type", 0);
        String time = c.param("time", "");
        if (time.matches("\\d+")) room.addProperty("time", Long.parseLong(time));
        c.store.insert("test_rooms", room);
        room.addProperty("group", "kj_room_" + Store.text(room, "id"));
        return Reply.ok("创建成功", room(c, room));
    }

    /** GET /test_member/showtest/: the user's entry with a room, for the examinee's waiting page. */
    private Reply showTest(Call c) {
        JsonObject m = entries(c).stream().filter(e -> !is(e, "room_id", "null")).findFirst().orElse(null);
        return m == null ? Reply.fail(404, "暂无考试信息") : Reply.ok(examinee(c, m));
    }
}
