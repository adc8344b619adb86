// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The Discover tab: moments, likes, comments, posting.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

/**
 * The Discover tab (seed discover.json), answered as the Compose community stack reads it
 * (CommonResponseModel {status, message, data}; the moment list as MomentModel with a page
 * {count, results} of 20 by "page"). Tabs: GET explore/tab/ (table "explore_tabs", the shown ones
 * in order). Moments (table "moments"; likes "moment_likes"): GET moment/ (pinned first, then
 * newest), GET/DELETE moment/{pk}/ (only its author deletes), POST/DELETE moment/{pk}/setlike/,
 * GET moment/uploadvideo/config/ (table "moment_video_limits"), POST moment/ (the signed-in user
 * posts; pictures and videos uploaded to this server's storage, table "oss_objects", are answered
 * with the address this server serves them at). Each moment carries its like and comment counts and
 * whether the signed-in user liked it. Comments (table "comments", module 13 = moments; a reply
 * names its primary comment in comment_id and the comment it answers in reply_id): GET comment/
 * (primary comments of a product, newest first, each with its reply count and its two newest
 * replies, under "reply" as the moments' screens read them and under "comment" as the live
 * shows' read them; a reply to the primary comment names no to_whom outside moments), GET comment/{pk}/reply/ (the replies after those two, pages of "size"), POST comment/,
 * DELETE comment/{pk}/ (its author only; the comment stays, marked deleted). A seed row's negative
 * create_time is seconds before the server started.
 */
final class DiscoverArea implements Area {
    private static final String MOMENT_MODULE = "13";
    private static final String BUCKET = "ystm-file";
    private static final long STARTED = System.currentTimeMillis() / 1000;

    @Override
    public String name() {
        return "discover";
    }

    @Override
    public void routes(Routes routes) {
        routes.get("explore/tab/", this::tabs);
        routes.get("moment/uploadvideo/config/", this::videoLimits);
        routes.get("moment/", this::moments);
        routes.post("moment/", this::post);
        routes.get("moment/{pk}/", this::moment);
        routes.delete("moment/{pk}/", this::deleteMoment);
        routes.post("moment/{pk}/setlike/", c -> like(c, true));
        routes.delete("moment/{pk}/setlike/", c -> like(c, false));
        routes.get("comment/", this::comments);
        routes.get("comment/{pk}/reply/", this::replies);
        routes.post("comment/", this::comment);
        routes.delete("comment/{pk}/", this::deleteComment);
    }

    private Reply tabs(Call c) {
        JsonArray tabs = new JsonArray();
        c.store.where("explore_tabs", row -> Store.text(row, "show").equals("true")).forEach(tabs::add);
        return Reply.ok(tabs);
    }

    private Reply videoLimits(Call c) {
        List<JsonObject> limits = c.store.table("moment_video_limits");
        return limits.isEmpty() ? Reply.fail(404, "没有视频时长设置") : Reply.ok(limits.get(0));
    }

    private Reply moments(Call c) {
        List<JsonObject> rows = c.store.where("moments", row -> true);
        rows.sort(Comparator.comparing((JsonObject row) -> !Store.text(row, "top").equals("true"))
                .thenComparing(row -> -created(row)).thenComparing(row -> -Store.number(row, "id")));
        return Reply.page(rows.stream().map(row -> moment(c, row)).toList(), c);
    }

    private Reply moment(Call c) {
        JsonObject row = c.store.find("moments", c.param("pk"));
        return row == null ? Reply.fail(404, "动态不存在或已被删除") : Reply.ok(moment(c, row));
    }

    /** A moment as the app reads it (Moment): its author, counts and the viewer's like. */
    private JsonObject moment(Call c, JsonObject row) {
        String id = Store.text(row, "id");
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.addProperty("moment_type", Store.number(row, "moment_type"));
        view.addProperty("text", Store.text(row, "text"));
        view.add("pictures", row.has("pictures") ? row.get("pictures") : new JsonArray());
        view.add("video", row.get("video"));
        view.addProperty("top", Store.text(row, "top").equals("true"));
        view.addProperty("create_time", created(row));
        view.addProperty("timestamp", created(row));
        view.add("user", user(c, Store.text(row, "user_id")));
        view.addProperty("attitudes_count", c.store.where("moment_likes", like -> Store.text(like, "moment_id").equals(id)).size());
        view.addProperty("comments_count", c.store.where("comments", comment -> isOfMoment(comment, id)
                && !Store.text(comment, "status").equals("true")).size());
        JsonObject viewer = c.user();
        view.addProperty("setlike", viewer != null && liked(c, id, Store.text(viewer, "id")));
        return view;
    }

    private static boolean isOfMoment(JsonObject comment, String momentId) {
        return Store.text(comment, "module").equals(MOMENT_MODULE) && Store.text(comment, "product").equals(momentId);
    }

    private static boolean liked(Call c, String momentId, String userId) {
        return !c.store.where("moment_likes", like -> Store.text(like, "moment_id").equals(momentId)
                && Store.text(like, "user_id").equals(userId)).isEmpty();
    }

    /** The create_time in seconds; a seed's negative one counts back from the server's start. */
    private static long created(JsonObject row) {
        long time = Store.number(row, "create_time");
        return time < 0 ? STARTED + time : time;
    }

    /** A user as the community stack shows one: id, username, user_pic. */
    private static JsonObject user(Call c, String id) {
        JsonObject found = c.store.find("users", id);
        JsonObject user = new JsonObject();
        user.addProperty("id", found == null ? "" : Store.text(found, "id"));
        user.addProperty("username", found == null ? "" : Store.text(found, "username"));
        user.addProperty("user_pic", found == null || !found.has("user_pic") ? "" : Store.text(found, "user_pic"));
        return user;
    }

    private Reply like(Call c, boolean like) {
        String userId = Store.text(c.needUser(), "id");
        String momentId = c.param("pk");
        if (c.store.find("moments", momentId) == null) return Reply.fail(404, "动态不存在或已被删除");
        if (like == liked(c, momentId, userId)) return Reply.fail(400, like ? "已经赞过了" : "还没有赞过");
        if (like) {
            JsonObject row = new JsonObject();
            row.addProperty("moment_id", momentId);
            row.addProperty("user_id", userId);
            c.store.insert("moment_likes", row);
        } else {
            c.store.delete("moment_likes", row -> Store.text(row, "moment_id").equals(momentId) && Store.text(row, "user_id").equals(userId));
        }
        return Reply.ok(like ? "点赞成功" : "已取消赞", null);
    }

    private Reply deleteMoment(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String momentId = c.param("pk");
        JsonObject row = c.store.find("moments", momentId);
        if (row == null) return Reply.fail(404, "动态不存在或已被删除");
        if (!Store.text(row, "user_id").equals(userId)) return Reply.fail(400, "只能删除自己的动态");
        c.store.delete("moments", r -> r == row);
        c.store.delete("moment_likes", r -> Store.text(r, "moment_id").equals(momentId));
        c.store.delete("comments", r -> isOfMoment(r, momentId));
        return Reply.ok("删除成功", null);
    }

    /** POST moment/ (PostModel): moment_type 1 video, 2 pictures, 3 text; the text is required, at most 200 characters. */
    private Reply post(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String text = c.param("text", "").trim();
        long type = c.intParam("moment_type", 3);
        if (text.isEmpty()) return Reply.fail(400, "请填写正文");
        if (text.length() > 200) return Reply.fail(400, "正文不能超过200字");
        JsonArray pictures = new JsonArray();
        JsonElement given = parse(c.param("pictures"));
        if (given != null && given.isJsonArray()) {
            for (JsonElement picture : given.getAsJsonArray()) {
                JsonObject copy = picture.getAsJsonObject().deepCopy();
                copy.addProperty("url", stored(c, Store.text(copy, "url")));
                pictures.add(copy);
            }
        }
        JsonElement video = parse(c.param("video"));
        if (type == 2 && pictures.isEmpty()) return Reply.fail(400, "请选择图片");
        if (type == 1 && (video == null || !video.isJsonObject())) return Reply.fail(400, "请选择视频");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("moment_type", type);
        row.addProperty("text", text);
        row.add("pictures", pictures);
        if (type == 1) {
            JsonObject copy = video.getAsJsonObject().deepCopy();
            copy.addProperty("url", stored(c, Store.text(copy, "url")));
            copy.addProperty("cover", stored(c, Store.text(copy, "cover")));
            row.add("video", copy);
        }
        row.addProperty("top", false);
        row.addProperty("create_time", System.currentTimeMillis() / 1000);
        return Reply.ok("发布成功", moment(c, c.store.insert("moments", row)));
    }

    private static JsonElement parse(String json) {
        return json == null ? null : JsonParser.parseString(json);
    }

    /** The address this server serves an uploaded object at, when the URL names one it stores; else the URL itself. */
    private static String stored(Call c, String url) {
        String key = url.replaceFirst("^[a-z]+://[^/]+/", "");
        return c.store.find("oss_objects", key) == null ? url : c.base + BUCKET + "/" + key;
    }

    private Reply comments(Call c) {
        String product = c.param("product", "");
        String module = c.param("module", MOMENT_MODULE);
        List<JsonObject> rows = c.store.where("comments", row -> Store.text(row, "product").equals(product)
                && Store.text(row, "module").equals(module) && isPrimary(row));
        rows.sort(newestFirst());
        return Reply.page(rows.stream().map(row -> primary(c, row)).toList(), c);
    }

    private static boolean isPrimary(JsonObject row) {
        return !row.has("comment_id") || Store.text(row, "comment_id").isEmpty() || Store.text(row, "comment_id").equals("null");
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject row) -> -created(row)).thenComparing(row -> -Store.number(row, "id"));
    }

    private static List<JsonObject> repliesOf(Call c, String primaryId) {
        List<JsonObject> rows = c.store.where("comments", row -> Store.text(row, "comment_id").equals(primaryId));
        rows.sort(newestFirst());
        return rows;
    }

    /** A primary comment (PrimaryComment) with its reply count and two newest replies. */
    private JsonObject primary(Call c, JsonObject row) {
        JsonObject view = comment(c, row);
        List<JsonObject> replies = repliesOf(c, Store.text(row, "id"));
        JsonArray preview = new JsonArray();
        replies.stream().limit(2).map(reply -> reply(c, reply)).forEach(preview::add);
        JsonObject reply = new JsonObject();
        reply.addProperty("count", replies.size());
        reply.add("results", preview);
        view.add("reply", reply);
        view.add("comment", reply);
        return view;
    }

    private JsonObject comment(Call c, JsonObject row) {
        boolean deleted = Store.text(row, "status").equals("true");
        JsonObject view = new JsonObject();
        view.addProperty("id", Store.text(row, "id"));
        view.addProperty("content", deleted ? "此评论已删除" : Store.text(row, "content"));
        view.addProperty("create_time", created(row));
        view.addProperty("module", Store.number(row, "module"));
        view.addProperty("product", Store.text(row, "product"));
        view.add("user", user(c, Store.text(row, "user_id")));
        view.addProperty("status", deleted);
        return view;
    }

    /** A reply (SecondaryComment): to_whom is the author of the reply it answers, empty for one that answers the primary comment. */
    private JsonObject reply(Call c, JsonObject row) {
        JsonObject view = comment(c, row);
        String answered = Store.text(row, "reply_id");
        JsonObject to = answered.equals(Store.text(row, "comment_id")) ? null : c.store.find("comments", answered);
        view.addProperty("reply_id", answered);
        boolean moment = Store.text(row, "module").equals(MOMENT_MODULE);
        view.add("to_whom", to == null && !moment ? JsonNull.INSTANCE : user(c, to == null ? "" : Store.text(to, "user_id")));
        return view;
    }

    private Reply replies(Call c) {
        List<JsonObject> rows = repliesOf(c, c.param("pk"));
        List<JsonElement> rest = rows.stream().skip(2).map(row -> (JsonElement) reply(c, row)).toList();
        return Reply.page(rest, c);
    }

    /** POST comment/ (CommentPostModel): a primary comment, or a reply when comment_id names one. */
    private Reply comment(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String content = c.param("content", "").trim();
        String module = c.param("module", MOMENT_MODULE);
        String product = c.param("product", "");
        String primaryId = c.param("comment_id", "");
        String replyId = c.param("reply_id", "");
        if (content.isEmpty()) return Reply.fail(400, "请输入评论内容");
        if (module.equals(MOMENT_MODULE) && c.store.find("moments", product) == null) return Reply.fail(404, "动态不存在或已被删除");
        if (!primaryId.isEmpty()) {
            JsonObject primary = c.store.find("comments", primaryId);
            JsonObject answered = c.store.find("comments", replyId.isEmpty() ? primaryId : replyId);
            if (primary == null || !isPrimary(primary) || answered == null) return Reply.fail(404, "评论不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("module", module);
        row.addProperty("product", product);
        row.addProperty("user_id", userId);
        row.addProperty("content", content);
        row.addProperty("comment_id", primaryId);
        row.addProperty("reply_id", primaryId.isEmpty() ? "" : replyId.isEmpty() ? primaryId : replyId);
        row.addProperty("status", false);
        row.addProperty("create_time", System.currentTimeMillis() / 1000);
        c.store.insert("comments", row);
        return Reply.ok("评论成功", primaryId.isEmpty() ? comment(c, row) : reply(c, row));
    }

    private Reply deleteComment(Call c) {
        String userId = Store.text(c.needUser(), "id");
        JsonObject row = c.store.find("comments", c.param("pk"));
        if (row == null || Store.text(row, "status").equals("true")) return Reply.fail(404, "评论不存在");
        if (!Store.text(row, "user_id").equals(userId)) return Reply.fail(400, "只能删除自己的评论");
        row.addProperty("status", true);
        return Reply.ok("删除成功", null);
    }
}
