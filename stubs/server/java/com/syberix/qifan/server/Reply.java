// Part of the replacement of the app's own server (stubs/server), which can't be had:
// An answer in the app's envelope.
package com.syberix.qifan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * An answer of the server replacement. API answers use the app's envelope
 * {"status": 200, "message": "…", "data": …}, read by XNetBaseResult and by the Java callers'
 * optString("status") / optString("data"); a refusal keeps HTTP 200 and puts its code (403, 305,
 * 412, …) in status, where the app branches on it. Lists are pages {"count", "next", "previous",
 * "results"} of {@link #PAGE_SIZE} rows (FanerConstant.PAGE_NUM), chosen by the "page" parameter.
 */
final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 20;
    private static final String JSON = "application/json; charset=utf-8";

    final int http;
    /** The envelope's status (the HTTP code for a page or file), for the request log. */
    final int status;
    final String type;
    final byte[] body;

    private Reply(int http, int status, String type, byte[] body) {
        this.http = http;
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply ok(Object data) {
        return ok("成功", data);
    }

    static Reply ok(String message, Object data) {
        return envelope(200, 200, message, data);
    }

    static Reply fail(int status, String message) {
        return envelope(200, status, message, null);
    }

    /** A login that is missing or doesn't match: the app shows its re-login dialog. */
    static Reply forbidden() {
        return fail(403, "身份信息错误");
    }

    static Reply notFound(String path) {
        return envelope(404, 404, "没有这个接口: " + path, null);
    }

    static Reply error(Exception e) {
        return envelope(500, 500, String.valueOf(e), null);
    }

    private static Reply envelope(int http, int status, String message, Object data) {
        JsonObject root = new JsonObject();
        root.addProperty("status", status);
        root.addProperty("message", message);
        root.add("data", data instanceof JsonElement element ? element : GSON.toJsonTree(data));
        return new Reply(http, status, JSON, GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
    }

    /** One page of rows, as the "page" parameter (from 1) and "size"/"page_size" (default 20) ask. */
    static Reply page(List<? extends JsonElement> rows, Call call) {
        return ok(pageOf(rows, call));
    }

    /** The page itself, {"count", "next", "previous", "results"}, for an answer that adds to it. */
    static JsonObject pageOf(List<? extends JsonElement> rows, Call call) {
        int size = Math.max(1, call.intParam("size", call.intParam("page_size", PAGE_SIZE)));
        int page = Math.max(1, call.intParam("page", 1));
        int from = (int) Math.min(rows.size(), (long) (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray results = new JsonArray();
        rows.subList(from, to).forEach(results::add);
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.addProperty("next", to < rows.size() ? page + 1 : null);
        data.addProperty("previous", page > 1 ? page - 1 : null);
        data.add("results", results);
        return data;
    }

    static Reply html(String title, String text) {
        title = escape(title);
        text = escape(text);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new Reply(200, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply bytes(String type, byte[] body) {
        return new Reply(200, 200, type, body);
    }

    /** A body with another HTTP status, e.g. an object storage error. */
    static Reply status(int http, String type, byte[] body) {
        return new Reply(http, http, type, body);
    }

    /** Thrown to answer at once with the reply it carries, e.g. a refused login. */
    static final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
