// Part of the replacement of the app's own server (stubs/server), which can't be had:
// One-to-one courses and small classes.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Lessons (seed lessons.json; the tables "courses" and "one_to_many" are also filled by home.json).
 * <p>One-to-one courses ("courses", by the tutor "author_id"; a series, label 2, has its lessons in
 * "course_lessons"): GET /course/, /course/{id}/, POST /course/ and PUT/DELETE /course/{id}/ (the
 * tutor's own, an unbooked one only for DELETE), /usercourse/ (the user's, as student or tutor),
 * /usercourse/{id}/, /usercourse/{id}/lesson/, PUT /course/{id}/state/ (the room's log, table
 * "course_states"), POST /order/course/refund/ (table "course_refunds"), GET users/tls/sig/ (the
 * student's or the tutor's signature and video room), POST/DELETE oncourse/record/ (the tutor's
 * recording, table "course_records"). A course's student is its "consumer_id", else the user of a
 * paid "orders" row of kind "course" for it (course_id; status 2, which only
 * QifanServer.markOrderPaid gives); "state": 1 booked, 4 over, 3 over but never held (a tutor's
 * recording, oncourse/record/, marks it held; its student may ask for a refund), 5 paying (an unpaid
 * order), else 0 open or 2 past its start.
 * <p>Small classes ("one_to_many", owner "user_id", with "institution_id"): GET /one_to_many/,
 * /one_to_many/{id}/, POST, PUT and DELETE (the owner's; none once a student is in),
 * /one_to_many/person_list/ (owned or joined), /one_to_many/history/ (its lessons,
 * "otm_lessons"), /one_to_many/student/, POST /one_to_many/get_sig/ (owner and students only),
 * enter_otm/ and close_otm/ (the owner opens and ends a lesson). A student is in a class by an
 * "otm_students" row or a paid "orders" row of kind "otm" (otm_id); "status": 5 all lessons given,
 * 3 a lesson going on, 2 full, else its own (1 open, 0 cancelled).
 * <p>A seed row with "start_in" (seconds) starts that long after the server's start (its
 * "start_time" stands until one of these routes is asked).
 */
final class LessonsArea implements Area {
    private static final long STARTED = System.currentTimeMillis() / 1000;
    /** Video room numbers: one-to-one courses and small classes apart from each other and the exam rooms. */
    private static final int COURSE_ROOM = 121_000_000;
    private static final int CLASS_ROOM = 123_000_000;
    private static final String[] CLASS_FIELDS = {"cover", "times", "schedule", "intor", "start_time", "per_time", "money", "number"};

    @Override
    public String name() {
        return "lessons";
    }

    @Override
    public void routes(Routes r) {
        r.get("/course/", c -> Reply.page(courses(c, row -> true), c));
        r.get("/course/{id}/", c -> Reply.ok(course(c, needCourse(c))));
        r.post("/course/", this::createCourse);
        r.put("/course/{id}/", this::updateCourse);
        r.delete("/course/{id}/", this::deleteCourse);
        r.put("/course/{id}/state/", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("course_id", Store.text(needCourse(c), "id"));
            for (String f : new String[]{"connect", "msg", "state", "sub_course"}) log.addProperty(f, c.param(f));
            log.addProperty("time", now());
            c.store.insert("course_states", log);
            return Reply.ok(JsonNull.INSTANCE);
        });
        r.get("/usercourse/", c -> {
            String me = uid(c);
            return Reply.page(courses(c, row -> me.equals(consumer(c, row)) || me.equals(tutorUser(c, row))), c);
        });
        r.get("/usercourse/{id}/", c -> Reply.ok(course(c, needCourse(c))));
        r.get("/usercourse/{id}/lesson/", c -> Reply.ok(lessons(c, needCourse(c))));
        r.post("/order/course/refund/", this::refund);
        r.get("users/tls/sig/", this::courseSig);
        r.post("oncourse/record/", c -> {
            JsonObject rec = new JsonObject();
            rec.addProperty("course_id", c.param("id"));
            rec.addProperty("room", c.param("room"));
            rec.addProperty("user_id", uid(c));
            rec.addProperty("start", now());
            c.store.insert("course_records", rec);
            return Reply.ok(rec);
        });
        r.delete("oncourse/record/", c -> {
            String room = c.param("room", "");
            c.store.table("course_records").stream().filter(x -> Store.text(x, "room").equals(room) && !x.has("end"))
                    .forEach(x -> x.addProperty("end", now()));
            return Reply.ok(JsonNull.INSTANCE);
        });

        r.get("/one_to_many/", c -> Reply.page(classes(c, row -> true), c));
        r.get("/one_to_many/person_list/", c -> {
            String me = uid(c);
            return Reply.page(classes(c, row -> Store.text(row, "user_id").equals(me) || joined(c, row, me)), c);
        });
        r.get("/one_to_many/history/", c -> Reply.page(c.store.where("otm_lessons", l -> Store.text(l, "otm_id").equals(c.param("id", "")))
                .stream().sorted(Comparator.comparingLong(l -> -Store.number(l, "section"))).toList(), c));
        r.get("/one_to_many/student/", c -> {
            JsonObject otm = needClass(c, c.param("id", ""));
            return Reply.page(c.store.table("users").stream().filter(u -> joined(c, otm, Store.text(u, "id")))
                    .map(LessonsArea::person).toList(), c);
        });
        r.post("/one_to_many/", c -> saveClass(c, null));
        r.get("/one_to_many/{id}/", c -> Reply.ok(otm(c, needClass(c, c.param("id")))));
        r.put("/one_to_many/{id}/", c -> saveClass(c, ownClass(c, c.param("id"))));
        r.delete("/one_to_many/{id}/", c -> {
            JsonObject otm = ownClass(c, c.param("id"));
            if (students(c, otm) > 0) return Reply.fail(400, "已有学员报名，不能删除");
            c.store.delete("one_to_many", x -> x == otm);
            return Reply.ok(JsonNull.INSTANCE);
        });
        r.post("/one_to_many/get_sig/", c -> {
            JsonObject otm = needClass(c, c.param("id", ""));
            String me = uid(c);
            if (!Store.text(otm, "user_id").equals(me) && !joined(c, otm, me)) return Reply.fail(409, "您还没有报名这个小班课");
            return Reply.ok(sig(me, "otm", Store.text(otm, "id"), CLASS_ROOM, lessonsGiven(c, otm)));
        });
        r.post("/one_to_many/enter_otm/", c -> {
            JsonObject otm = ownClass(c, c.param("id", ""));
            if (openLesson(c, otm) == null) {
                JsonObject lesson = new JsonObject();
                lesson.addProperty("otm_id", Store.text(otm, "id"));
                lesson.addProperty("section", c.store.where("otm_lessons", l -> Store.text(l, "otm_id").equals(Store.text(otm, "id"))).size() + 1);
                lesson.addProperty("start_time", now());
                lesson.addProperty("status", 1);
                lesson.add("before_url", new JsonArray());
                c.store.insert("otm_lessons", lesson);
            }
            return Reply.ok(otm(c, otm));
        });
        r.post("/one_to_many/close_otm/", c -> {
            JsonObject otm = ownClass(c, c.param("id", ""));
            JsonObject lesson = openLesson(c, otm);
            if (lesson != null) lesson.addProperty("status", 2);
            return Reply.ok(sig(uid(c), "otm", Store.text(otm, "id"), CLASS_ROOM, lessonsGiven(c, otm)));
        });
    }

    // ----- one-to-one courses

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String uid(Call c) {
        return Store.text(c.needUser(), "id");
    }

    /** Gives rows with "start_in" their start (and a course its end) once. */
    private static void settle(Store store) {
        for (String table : new String[]{"courses", "one_to_many"}) {
            for (JsonObject row : store.table(table)) {
                if (!row.has("start_in")) continue;
                long start = STARTED + Store.number(row, "start_in");
                row.remove("start_in");
                row.addProperty("start_time", start);
                if (table.equals("courses")) row.addProperty("deadline", start + Store.number(row, "duration") * 60);
            }
        }
    }

    private static JsonObject needCourse(Call c) {
        settle(c.store);
        JsonObject row = c.store.find("courses", c.param("id", ""));
        if (row == null) throw new Reply.Refusal(Reply.fail(404, "课程不存在"));
        return row;
    }

    private static List<JsonObject> courses(Call c, Predicate<JsonObject> test) {
        settle(c.store);
        return c.store.where("courses", test).stream().sorted(Comparator.comparingLong(row -> -Store.number(row, "id")))
                .map(row -> course(c, row)).toList();
    }

    private static JsonObject order(Call c, String kind, String field, String id, int status) {
        return c.store.table("orders").stream().filter(o -> Store.text(o, "kind").equals(kind) && Store.text(o, field).equals(id)
                && Store.number(o, "status") == status).findFirst().orElse(null);
    }

    /** The id of a course's student, or null while nobody has booked and paid it. */
    private static String consumer(Call c, JsonObject row) {
        if (row.has("consumer_id") && !row.get("consumer_id").isJsonNull()) return Store.text(row, "consumer_id");
        JsonObject paid = order(c, "course", "course_id", Store.text(row, "id"), 2);
        return paid == null ? null : Store.text(paid, "user_id");
    }

    /** The user who is the course's tutor (users.tutor = the author's id). */
    private static String tutorUser(Call c, JsonObject row) {
        JsonObject user = c.store.findBy("users", "tutor", Store.text(row, "author_id"));
        return user == null ? null : Store.text(user, "id");
    }

    private static long deadline(JsonObject row) {
        return row.has("deadline") ? Store.number(row, "deadline") : Store.number(row, "start_time") + Store.number(row, "duration") * 60;
    }

    /** A course as the app reads it (CourseDataBean). */
    static JsonObject course(Call c, JsonObject row) {
        JsonObject course = row.deepCopy();
        String id = Store.text(row, "id");
        course.remove("consumer_id");
        long now = now();
        course.addProperty("now", now);
        course.addProperty("deadline", deadline(row));
        course.addProperty("price", (long) Double.parseDouble(Store.text(row, "price").replace("null", "0")));
        JsonObject author = c.store.find("authors", Store.text(row, "author_id"));
        course.add("author", author == null ? JsonNull.INSTANCE : author(c, author));
        String student = consumer(c, row);
        JsonObject paying = student == null ? order(c, "course", "course_id", id, 1) : null;
        if (paying != null) student = Store.text(paying, "user_id");
        JsonObject user = student == null ? null : c.store.find("users", student);
        course.add("consumer", user == null ? JsonNull.INSTANCE : person(user));
        boolean held = c.store.findBy("course_records", "course_id", id) != null;
        int state = paying != null ? 5 : student != null ? (now <= deadline(row) ? 1 : held ? 4 : 3)
                : Store.number(row, "start_time") < now ? 2 : (int) Store.number(row, "state");
        course.addProperty("state", state);
        course.addProperty("back_order_status", c.store.findBy("course_refunds", "course_id", id) == null ? 0 : 1);
        JsonArray dir = lessons(c, row);
        if (Store.number(row, "label") == 2) course.add("course_dir", dir);
        // The lesson to come or going on (a single course's is the course itself).
        for (JsonElement lesson : dir) {
            if (Store.number(lesson.getAsJsonObject(), "deadline") > now) {
                course.add("next_course", lesson);
                break;
            }
        }
        return course;
    }

    /** A course's lessons (CatalogBean); a single course is its own one lesson. */
    private static JsonArray lessons(Call c, JsonObject row) {
        JsonArray list = new JsonArray();
        List<JsonObject> rows = c.store.where("course_lessons", l -> Store.text(l, "course_id").equals(Store.text(row, "id")));
        if (rows.isEmpty()) {
            JsonObject one = new JsonObject();
            one.addProperty("id", Store.text(row, "id"));
            one.addProperty("name", Store.text(row, "name"));
            one.addProperty("lesson", "1");
            one.addProperty("label", Store.number(row, "label"));
            one.addProperty("start_time", Store.number(row, "start_time"));
            one.addProperty("deadline", deadline(row));
            one.add("urls", row.has("urls") ? row.get("urls") : new JsonArray());
            list.add(one);
        } else {
            rows.stream().sorted(Comparator.comparingLong(l -> Store.number(l, "start_time"))).forEach(l -> {
                JsonObject lesson = l.deepCopy();
                lesson.remove("course_id");
                if (!lesson.has("urls")) lesson.add("urls", new JsonArray());
                list.add(lesson);
            });
        }
        return list;
    }

    /** A tutor (AuthorBean) with the id of the user who is that tutor and the institution. */
    private static JsonObject author(Call c, JsonObject row) {
        JsonObject author = row.deepCopy();
        JsonObject user = c.store.findBy("users", "tutor", Store.text(row, "id"));
        author.addProperty("user_id", user == null ? null : Store.text(user, "id"));
        JsonObject institution = c.store.find("institutions", Store.text(row, "institution_id"));
        author.add("institution", institution == null ? JsonNull.INSTANCE : institution);
        return author;
    }

    /** Another user as the app shows them (UserBean), without what signs their requests. */
    private static JsonObject person(JsonObject user) {
        JsonObject p = AccountArea.publicUser(user);
        for (String f : new String[]{"first_name", "last_name", "token", "balance"}) p.remove(f);
        return p;
    }

    /** The signed-in tutor's own course. */
    private static JsonObject ownCourse(Call c) {
        JsonObject row = needCourse(c);
        if (!uid(c).equals(tutorUser(c, row))) throw new Reply.Refusal(Reply.fail(409, "不是您的课程"));
        return row;
    }

    private Reply createCourse(Call c) {
        JsonObject user = c.needUser();
        if (user.get("tutor") == null || user.get("tutor").isJsonNull()) return Reply.fail(409, "只有导师可以创建课程");
        JsonObject row = new JsonObject();
        row.addProperty("author_id", Store.text(user, "tutor"));
        row.addProperty("state", 0);
        row.addProperty("label", 1);
        row.addProperty("course_number", 1);
        Reply bad = fillCourse(c, row);
        if (bad != null) return bad;
        settle(c.store);
        return Reply.ok("创建成功", course(c, c.store.insert("courses", row)));
    }

    private Reply updateCourse(Call c) {
        JsonObject row = ownCourse(c);
        JsonObject changed = row.deepCopy();
        Reply bad = fillCourse(c, changed);
        if (bad != null) return bad;
        changed.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return Reply.ok("修改成功", course(c, row));
    }

    /** name, price, start_time and deadline (seconds) from the request; null when they are fine. */
    private static Reply fillCourse(Call c, JsonObject row) {
        String name = c.param("name", Store.text(row, "name"));
        long start = parse(c.param("start_time"), Store.number(row, "start_time"));
        long end = parse(c.param("deadline"), deadline(row));
        if (name.isBlank() || name.equals("null")) return Reply.fail(400, "请填写课程名称");
        if (end <= start) return Reply.fail(400, "结束时间须晚于开始时间");
        row.addProperty("name", name);
        row.addProperty("price", c.param("price", Store.text(row, "price")));
        row.addProperty("start_time", start);
        row.addProperty("deadline", end);
        row.addProperty("duration", (end - start) / 60);
        return null;
    }

    private static long parse(String text, long fallback) {
        try {
            return text == null ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply deleteCourse(Call c) {
        JsonObject row = ownCourse(c);
        if (consumer(c, row) != null) return Reply.fail(400, "课程已被预约，不能取消");
        c.store.delete("courses", x -> x == row);
        return Reply.ok("取消成功", JsonNull.INSTANCE);
    }

    private Reply refund(Call c) {
        c.params.put("id", c.param("course", ""));
        JsonObject row = needCourse(c);
        String me = uid(c);
        if (!me.equals(consumer(c, row))) return Reply.fail(409, "您没有购买这个课程");
        if (c.store.findBy("course_refunds", "course_id", Store.text(row, "id")) != null) return Reply.fail(400, "已经申请过退款");
        JsonObject refund = new JsonObject();
        refund.addProperty("course_id", Store.text(row, "id"));
        refund.addProperty("user_id", me);
        refund.addProperty("amount", c.param("amount"));
        refund.addProperty("why_refund", c.param("why_refund"));
        c.store.insert("course_refunds", refund);
        return Reply.ok("退款申请已提交", JsonNull.INSTANCE);
    }

    /** The one-to-one room of a course, for its student and its tutor only. */
    private Reply courseSig(Call c) {
        c.params.put("id", c.param("course", ""));
        JsonObject row = needCourse(c);
        String me = uid(c);
        if (!me.equals(consumer(c, row)) && !me.equals(tutorUser(c, row))) return Reply.fail(409, "您不是这节课的老师或学员");
        return Reply.ok(sig(me, "course", Store.text(row, "id"), COURSE_ROOM, 0));
    }

    /** The user's signature for a video room and the room's number (SigDataBean). */
    private static JsonObject sig(String userId, String kind, String id, int base, int times) {
        JsonObject sig = new JsonObject();
        sig.addProperty("sign", Call.sha1(kind + "|" + userId + "|" + id));
        sig.addProperty("room", base + Integer.parseInt(id));
        sig.addProperty("times", times);
        sig.addProperty("examiner_number", 0);
        return sig;
    }

    // ----- small classes

    private static JsonObject needClass(Call c, String id) {
        settle(c.store);
        JsonObject row = c.store.find("one_to_many", id);
        if (row == null) throw new Reply.Refusal(Reply.fail(404, "小班课不存在"));
        return row;
    }

    private static JsonObject ownClass(Call c, String id) {
        JsonObject row = needClass(c, id);
        if (!Store.text(row, "user_id").equals(uid(c))) throw new Reply.Refusal(Reply.fail(409, "不是您的小班课"));
        return row;
    }

    private static boolean joined(Call c, JsonObject otm, String userId) {
        String id = Store.text(otm, "id");
        return c.store.table("otm_students").stream().anyMatch(s -> Store.text(s, "otm_id").equals(id) && Store.text(s, "user_id").equals(userId))
                || c.store.table("orders").stream().anyMatch(o -> Store.text(o, "kind").equals("otm") && Store.text(o, "otm_id").equals(id)
                && Store.text(o, "user_id").equals(userId) && Store.number(o, "status") == 2);
    }

    private static long students(Call c, JsonObject otm) {
        return c.store.table("users").stream().filter(u -> joined(c, otm, Store.text(u, "id"))).count();
    }

    private static JsonObject openLesson(Call c, JsonObject otm) {
        return c.store.where("otm_lessons", l -> Store.text(l, "otm_id").equals(Store.text(otm, "id")) && Store.number(l, "status") == 1)
                .stream().findFirst().orElse(null);
    }

    private static int lessonsGiven(Call c, JsonObject otm) {
        return (int) c.store.table("otm_lessons").stream().filter(l -> Store.text(l, "otm_id").equals(Store.text(otm, "id"))
                && Store.number(l, "status") == 2).count();
    }

    private static List<JsonObject> classes(Call c, Predicate<JsonObject> test) {
        settle(c.store);
        return c.store.where("one_to_many", test).stream().sorted(Comparator.comparingLong(row -> -Store.number(row, "id")))
                .map(row -> otm(c, row)).toList();
    }

    /** A small class as the app reads it (DBLiveCourseBean). */
    private static JsonObject otm(Call c, JsonObject row) {
        JsonObject otm = row.deepCopy();
        long number = Store.number(row, "number");
        long joinedCount = students(c, row);
        int given = lessonsGiven(c, row);
        otm.addProperty("current_number", joinedCount);
        otm.addProperty("current_times", given);
        otm.addProperty("money", (long) Double.parseDouble(Store.text(row, "money").replace("null", "0")));
        if (!otm.has("name")) otm.addProperty("name", Store.text(row, "intor"));
        String me = c.user() == null ? null : Store.text(c.user(), "id");
        boolean buyer = me != null && joined(c, row, me);
        otm.addProperty("isbuy", buyer);
        otm.addProperty("admission", buyer || Store.text(row, "user_id").equals(me) ? 1 : 0);
        int status = given >= Store.number(row, "times") && Store.number(row, "times") > 0 ? 5
                : openLesson(c, row) != null ? 3 : number > 0 && joinedCount >= number ? 2 : (int) Store.number(row, "status");
        otm.addProperty("status", status);
        JsonArray schedule = row.has("schedule") && row.get("schedule").isJsonArray() ? row.getAsJsonArray("schedule") : new JsonArray();
        otm.add("schedule", schedule);
        otm.addProperty("next_time", nextTime(schedule, Math.max(now(), Store.number(row, "start_time"))));
        JsonObject owner = c.store.find("users", Store.text(row, "user_id"));
        otm.add("user", owner == null ? JsonNull.INSTANCE : person(owner));
        JsonObject institution = c.store.find("institutions", Store.text(row, "institution_id"));
        otm.add("institution", institution == null ? JsonNull.INSTANCE : institution);
        return otm;
    }

    /** The next weekly lesson (seconds, UTC+8 as the app shows times) at or after a moment; 0 without a schedule. */
    private static long nextTime(JsonArray schedule, long from) {
        long best = 0;
        long local = from + 8 * 3600;
        long dayStart = local - Math.floorMod(local, 86_400);
        int weekday = Math.floorMod(dayStart / 86_400 + 3, 7) + 1; // 1 Monday … 7 Sunday
        for (JsonElement e : schedule) {
            JsonObject s = e.getAsJsonObject();
            int day = (int) Store.number(s, "data");
            long minute = Store.number(s, "time");
            long at = dayStart + Math.floorMod(day - weekday, 7) * 86_400L + minute * 60;
            if (at < local) at += 7 * 86_400L;
            if (best == 0 || at < best) best = at;
        }
        return best == 0 ? 0 : best - 8 * 3600;
    }

    /** POST (row null) or PUT of a class from the fields DBLiveCreateActivity sends. */
    private Reply saveClass(Call c, JsonObject row) {
        JsonObject user = c.needUser();
        JsonObject changed = row == null ? new JsonObject() : row.deepCopy();
        if (row == null) {
            JsonObject member = c.store.findBy("institution_members", "user_id", Store.text(user, "id"));
            if (!Store.text(user, "is_course").equals("1") && member == null) return Reply.fail(409, "您还不能创建小班课");
            changed.addProperty("user_id", Store.text(user, "id"));
            changed.addProperty("institution_id", member != null ? Store.text(member, "institution_id")
                    : Store.text(c.store.table("institutions").get(0), "id"));
            changed.addProperty("status", 1);
        }
        for (String f : CLASS_FIELDS) {
            String v = c.param(f);
            if (v == null || v.isBlank()) {
                if (row == null && !f.equals("cover")) return Reply.fail(400, "请填写完整的课程信息");
                continue;
            }
            if (f.equals("schedule")) {
                JsonElement schedule = JsonParser.parseString(v);
                if (!schedule.isJsonArray() || schedule.getAsJsonArray().isEmpty()) return Reply.fail(400, "请选择上课时间");
                changed.add("schedule", schedule);
            } else if (f.equals("cover") || f.equals("intor") || f.equals("money")) {
                changed.addProperty(f, v);
            } else {
                long n = parse(v, -1);
                if (n < 0 || (n == 0 && !f.equals("start_time"))) return Reply.fail(400, "请填写正确的数字");
                changed.addProperty(f, n);
            }
        }
        if (Store.number(changed, "start_time") < now() && (row == null || c.param("start_time") != null
                && Store.number(changed, "start_time") != Store.number(row, "start_time"))) {
            return Reply.fail(400, "开课时间不能早于现在");
        }
        if (row != null && Store.number(changed, "number") < students(c, row)) return Reply.fail(400, "人数上限不能少于已报名人数");
        changed.addProperty("name", Store.text(changed, "intor"));
        if (row == null) {
            return Reply.ok("创建成功", otm(c, c.store.insert("one_to_many", changed)));
        }
        changed.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return Reply.ok("修改成功", otm(c, row));
    }
}
