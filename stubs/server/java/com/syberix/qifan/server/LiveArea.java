// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Live shows, the live rooms on air and the replies to a comment.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Live shows (seed live.json). Table "lives" (shared with the home page's live module, which lists
 * its rows as they are): a show has its anchor ("user_id", shown as "author"), its room (the id of
 * its video room and chat group, "show_&lt;id&gt;", kept in the row as "room"), "start_time"
 * (seconds), "price", "play_type" (1, 2 live, 3 a replay at "url") and "status" (1 not started, 2 on
 * air or replay ready, 3 ended). The signed-in user lists, creates and cancels their own shows
 * (/institution/live/my/, POST /institution/live/, DELETE /institution/live/{id}/) and sets their
 * state (POST /institution/live/{id}/status/); anyone reads a show (GET /liveshow/{id}/,
 * /institution/live/{id}/; a buyer with a paid order for it reads it at price 0.00, as the app unlocks
 * a free one). Table "live_rooms": the rooms on air by type, kept by their anchor's
 * heartbeat (POST /live_room/, /live_room/heartbeat/, DELETE /live_room/; GET /live_room/ lists the
 * ids heard from within {@link #ROOM_TIMEOUT_SECONDS}). GET comment/{pk}/: the replies to a
 * comment (DiscoverArea's table "comments"), newest first.
 */
final class LiveArea implements Area {
    static final long ROOM_TIMEOUT_SECONDS = 30;
    private static final Set<String> STATUSES = Set.of("1", "2", "3");

    @Override
    public String name() {
        return "live";
    }

    @Override
    public void routes(Routes r) {
        r.get("/institution/live/my/", c -> {
            String uid = uid(c);
            List<JsonObject> mine = c.store.where("lives", l -> Store.text(l, "user_id").equals(uid));
            mine.sort(Comparator.comparingLong((JsonObject l) -> Store.number(l, "id")).reversed());
            return Reply.page(mine, c);
        });
        r.post("/institution/live/", this::create);
        r.get("/institution/live/{id}/", c -> show(c, c.param("id")));
        r.get("/liveshow/{id}/", c -> show(c, c.param("id")));
        r.delete("/institution/live/{id}/", c -> {
            JsonObject live = own(c, c.param("id"));
            c.store.delete("lives", l -> l == live);
            return Reply.ok("取消成功", JsonNull.INSTANCE);
        });
        r.post("/institution/live/{id}/status/", c -> {
            JsonObject live = own(c, c.param("id"));
            String status = c.param("status", "");
            if (!STATUSES.contains(status)) return Reply.fail(400, "直播状态错误");
            live.addProperty("status", Integer.parseInt(status));
            return Reply.ok(live);
        });
        r.post("/live_room/", this::openRoom);
        r.post("/live_room/heartbeat/", c -> {
            JsonObject room = room(c);
            if (room == null) return Reply.fail(404, "直播间不存在");
            room.addProperty("beat", now());
            return Reply.ok(JsonNull.INSTANCE);
        });
        r.delete("/live_room/", c -> {
            JsonObject room = room(c);
            if (room == null) return Reply.fail(404, "直播间不存在");
            if (!Store.text(room, "user_id").equals(uid(c))) return Reply.fail(400, "只有主播可以关闭直播间");
            c.store.delete("live_rooms", row -> row == room);
            return Reply.ok(JsonNull.INSTANCE);
        });
        r.get("/live_room/", c -> {
            JsonArray ids = new JsonArray();
            c.store.where("live_rooms", row -> Store.text(row, "type").equals(c.param("type", ""))
                    && now() - Store.number(row, "beat") <= ROOM_TIMEOUT_SECONDS).forEach(row -> ids.add(Store.text(row, "room_id")));
            return Reply.ok(ids);
        });
        r.get("comment/{pk}/", this::replies);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String uid(Call c) {
        return Store.text(c.needUser(), "id");
    }

    /** A show as the app reads it; to a user with a paid order for it (PayArea's kind "liveshow") it costs nothing more, "price" 0.00. */
    private static Reply show(Call c, String id) {
        JsonObject live = c.store.find("lives", id);
        if (live == null) return Reply.fail(404, "直播不存在");
        String uid = c.user() == null ? null : Store.text(c.user(), "id");
        boolean bought = uid != null && c.store.table("orders").stream().anyMatch(o -> Store.text(o, "kind").equals("liveshow")
                && Store.text(o, "live_id").equals(id) && Store.text(o, "user_id").equals(uid) && Store.number(o, "status") == 2);
        if (!bought) return Reply.ok(live);
        JsonObject view = live.deepCopy();
        view.addProperty("price", "0.00");
        return Reply.ok(view);
    }

    /** The signed-in user's own show; anyone else's is refused. */
    private static JsonObject own(Call c, String id) {
        JsonObject live = c.store.find("lives", id);
        if (live == null) throw new Reply.Refusal(Reply.fail(404, "直播不存在"));
        if (!Store.text(live, "user_id").equals(uid(c))) throw new Reply.Refusal(Reply.fail(400, "这不是您的直播"));
        return live;
    }

    /** POST /institution/live/ (FanerLiveCreateActivity): name and start_time are needed, img is optional. */
    private Reply create(Call c) {
        JsonObject user = c.needUser();
        String name = c.param("name", "").trim();
        long start;
        try {
            start = Long.parseLong(c.param("start_time", "").trim());
        } catch (NumberFormatException e) {
            return Reply.fail(400, "请选择开始时间");
        }
        if (name.isEmpty()) return Reply.fail(400, "请填写直播标题");
        if (!Store.text(user, "is_course").equals("1")) return Reply.fail(400, "您还不能创建直播");
        JsonObject live = new JsonObject();
        live.addProperty("name", name);
        live.addProperty("img", c.param("img", c.base + "media/live_cover.png"));
        live.addProperty("start_time", start);
        live.addProperty("price", "0.00");
        live.addProperty("play_type", 1);
        live.addProperty("status", 1);
        live.addProperty("user_id", Store.number(user, "id"));
        JsonObject author = new JsonObject();
        author.addProperty("id", Store.text(user, "id"));
        for (String field : new String[]{"username", "user_pic"}) author.add(field, user.get(field));
        live.add("author", author);
        c.store.insert("lives", live);
        // The app reads a new show through an untyped answer, where a numeric id would turn into "12.0".
        live.addProperty("id", Store.text(live, "id"));
        JsonObject room = new JsonObject();
        room.addProperty("id", "show_" + Store.text(live, "id"));
        live.add("room", room);
        return Reply.ok("创建成功", live);
    }

    private static JsonObject room(Call c) {
        String roomId = c.param("room_id", "");
        String type = c.param("type", "");
        return c.store.table("live_rooms").stream()
                .filter(row -> Store.text(row, "room_id").equals(roomId) && Store.text(row, "type").equals(type))
                .findFirst().orElse(null);
    }

    /** POST /live_room/: the anchor's room is on air (again). */
    private Reply openRoom(Call c) {
        String roomId = c.param("room_id", "");
        String type = c.param("type", "");
        if (roomId.isEmpty() || type.isEmpty()) return Reply.fail(400, "缺少直播间");
        JsonObject room = room(c);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("room_id", roomId);
            room.addProperty("type", type);
            c.store.insert("live_rooms", room);
        } else if (!Store.text(room, "user_id").equals(uid(c))) {
            return Reply.fail(400, "直播间已被占用");
        }
        room.addProperty("user_id", uid(c));
        room.addProperty("beat", now());
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** GET comment/{pk}/ (LiveRecordActivity's replies sheet): the replies to a comment, newest first. */
    private Reply replies(Call c) {
        List<JsonObject> rows = c.store.where("comments", row -> Store.text(row, "comment_id").equals(c.param("pk")));
        rows.sort(Comparator.comparingLong((JsonObject row) -> Store.number(row, "create_time")).thenComparingLong(row -> Store.number(row, "id")).reversed());
        return Reply.page(rows.stream().map(row -> {
            JsonObject view = new JsonObject();
            boolean deleted = Store.text(row, "status").equals("true");
            view.addProperty("id", Store.text(row, "id"));
            view.addProperty("content", deleted ? "此评论已删除" : Store.text(row, "content"));
            view.addProperty("create_time", Store.number(row, "create_time"));
            view.add("user", user(c, Store.text(row, "user_id")));
            JsonObject answered = c.store.find("comments", Store.text(row, "reply_id"));
            boolean toPrimary = answered == null || Store.text(row, "reply_id").equals(Store.text(row, "comment_id"));
            view.add("to_whom", toPrimary ? JsonNull.INSTANCE : user(c, Store.text(answered, "user_id")));
            return view;
        }).toList(), c);
    }

    private static JsonObject user(Call c, String id) {
        JsonObject user = c.store.find("users", id);
        JsonObject view = new JsonObject();
        if (user != null) for (String field : new String[]{"id", "username", "user_pic"}) view.add(field, user.get(field));
        return view;
    }
}
