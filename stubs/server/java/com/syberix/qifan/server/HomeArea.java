// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The home page's modules and following tutors.
package com.syberix.qifan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page (seed home.json). GET /home/s/ answers one module per row of the table
 * "home_sections", in its order: {"section": {module, title, hidden, show_more, refresh,
 * refresh_url}, "data": [...]}, as XHomePageFragment and its module views read it. A section row
 * names its rows' table ("source"), the fields they must equal ("where"), an order ("order",
 * "-field" for descending), a count ("limit") and the tables whose rows stand in for "x_id" fields
 * ("join", e.g. {"author": "authors"} adds "author" from "author_id"). Tutors get "attention"
 * (whether the signed-in user follows them, table "follows") and their first videos; one-to-one
 * courses come as LessonsArea gives them, with their state.
 * "Change batch" (refresh_url) gives the section's next rows; POST/DELETE users/author/follow/
 * follow and unfollow a tutor.
 */
final class HomeArea implements Area {
    /** How often each module's "change batch" was asked for. */
    private final Map<String, Integer> turns = new HashMap<>();

    @Override
    public String name() {
        return "home";
    }

    @Override
    public void routes(Routes routes) {
        routes.get("/home/s/", this::home);
        routes.get("home/s/refresh/{module}/", this::refresh);
        routes.post("users/author/follow/", this::follow);
        routes.delete("/users/author/follow/", this::unfollow);
    }

    private Reply home(Call c) {
        JsonArray modules = new JsonArray();
        for (JsonObject spec : c.store.table("home_sections")) {
            JsonObject section = new JsonObject();
            section.addProperty("module", Store.number(spec, "module"));
            section.addProperty("title", spec.has("title") ? Store.text(spec, "title") : "");
            section.addProperty("hidden", flag(spec, "hidden"));
            section.addProperty("show_more", flag(spec, "show_more"));
            section.addProperty("refresh", flag(spec, "refresh"));
            section.addProperty("refresh_url", "home/s/refresh/" + Store.number(spec, "module") + "/");
            JsonObject module = new JsonObject();
            module.add("section", section);
            module.add("data", rows(c, spec, 0));
            modules.add(module);
        }
        return Reply.ok(modules);
    }

    private Reply refresh(Call c) {
        JsonObject spec = c.store.findBy("home_sections", "module", c.param("module"));
        if (spec == null) return Reply.fail(404, "没有这个模块");
        return Reply.ok(rows(c, spec, turns.merge(c.param("module"), 1, Integer::sum)));
    }

    private static boolean flag(JsonObject row, String field) {
        return Store.text(row, field).equals("true");
    }

    /** A section's rows: filtered, ordered, the turn-th batch of "limit" rows, joined. */
    private JsonArray rows(Call c, JsonObject spec, int turn) {
        JsonArray out = new JsonArray();
        if (!spec.has("source")) return out;
        JsonObject where = spec.has("where") ? spec.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> rows = c.store.where(Store.text(spec, "source"), row -> where.entrySet().stream()
                .allMatch(e -> Store.text(row, e.getKey()).equals(e.getValue().getAsString())));
        if (spec.has("order")) {
            String order = Store.text(spec, "order");
            String field = order.replace("-", "");
            Comparator<JsonObject> by = Comparator.comparingLong(row -> Store.number(row, field));
            rows.sort(order.startsWith("-") ? by.reversed() : by);
        }
        int limit = spec.has("limit") ? (int) Store.number(spec, "limit") : rows.size();
        int from = rows.isEmpty() ? 0 : (int) ((long) turn * limit % rows.size());
        for (int i = 0; i < Math.min(limit, rows.size()); i++) {
            out.add(idsAsText(view(c, spec, rows.get((from + i) % rows.size()))));
        }
        return out;
    }

    /**
     * The page's rows reach the app as plain objects (ModuleDataBean.data is a List of Object), whose
     * numbers Gson reads as decimals ("1.0") before the module views copy them into their beans'
     * String ids: so ids ("id", "x_id", nested too) go out as text.
     */
    private static JsonObject idsAsText(JsonObject row) {
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonObject()) idsAsText(value.getAsJsonObject());
            if (value.isJsonArray()) value.getAsJsonArray().forEach(e -> { if (e.isJsonObject()) idsAsText(e.getAsJsonObject()); });
            if ((field.getKey().equals("id") || field.getKey().endsWith("_id")) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                field.setValue(new JsonPrimitive(value.getAsString()));
            }
        }
        return row;
    }

    private JsonObject view(Call c, JsonObject spec, JsonObject row) {
        if (Store.text(spec, "source").equals("courses")) return LessonsArea.course(c, row);
        JsonObject view = join(c, spec.getAsJsonObject("join"), row);
        if (Store.text(spec, "source").equals("authors")) {
            String id = Store.text(row, "id");
            JsonObject user = c.user();
            view.addProperty("attention", user != null && !c.store.where("follows", f -> Store.text(f, "author_id").equals(id)
                    && Store.text(f, "user_id").equals(Store.text(user, "id"))).isEmpty() ? 1 : 0);
            JsonArray videos = new JsonArray();
            c.store.where("videos", v -> Store.text(v, "author_id").equals(id)).stream().limit(2).map(JsonObject::deepCopy).forEach(videos::add);
            view.add("video", videos);
        }
        return view;
    }

    /** A copy of a row with "x" added from table join[x] for each field "x_id". */
    static JsonObject join(Call c, JsonObject join, JsonObject row) {
        JsonObject view = row.deepCopy();
        if (join == null) return view;
        for (Map.Entry<String, JsonElement> entry : join.entrySet()) {
            String table = entry.getValue().getAsString();
            JsonObject found = c.store.find(table, Store.text(row, entry.getKey() + "_id"));
            view.add(entry.getKey(), found == null ? null : table.equals("users") ? AccountArea.publicUser(found) : found.deepCopy());
        }
        return view;
    }

    private Reply follow(Call c) {
        JsonObject user = c.needUser();
        String authorId = c.param("author_id", "");
        if (c.store.find("authors", authorId) == null) return Reply.fail(400, "没有这位导师");
        String userId = Store.text(user, "id");
        if (c.store.where("follows", f -> Store.text(f, "author_id").equals(authorId) && Store.text(f, "user_id").equals(userId)).isEmpty()) {
            JsonObject follow = new JsonObject();
            follow.addProperty("user_id", userId);
            follow.addProperty("author_id", authorId);
            c.store.insert("follows", follow);
        }
        return Reply.ok("关注成功", null);
    }

    private Reply unfollow(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String authorId = c.param("author_id", "");
        c.store.delete("follows", f -> Store.text(f, "author_id").equals(authorId) && Store.text(f, "user_id").equals(userId));
        return Reply.ok("已取消关注", null);
    }
}
