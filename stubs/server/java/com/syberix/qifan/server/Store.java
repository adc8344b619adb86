// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The in-memory data loaded from the seed files.
package com.syberix.qifan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The in-memory data of the server replacement: named tables of JSON records, each with an "id".
 * Filled from the seed files; requests change it, and a restart starts again from the seeds.
 * Requests are served one at a time, under this object's lock.
 */
final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** Appends each array of a seed object to the table of the same name. */
    void load(String seed) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(seed).getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonArray()) {
                entry.getValue().getAsJsonArray().forEach(row -> table(entry.getKey()).add(row.getAsJsonObject()));
            }
        }
    }

    /** The live rows of a table (an empty table if it doesn't exist yet). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(ArrayList::new, ArrayList::add, ArrayList::addAll);
    }

    JsonObject find(String table, String id) {
        return findBy(table, "id", id);
    }

    JsonObject findBy(String table, String field, String value) {
        return table(table).stream().filter(row -> text(row, field).equals(value)).findFirst().orElse(null);
    }

    /** Adds a row, giving it the next free numeric id unless it has one. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = table(table).stream().mapToLong(r -> number(r, "id")).max().orElse(0);
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    boolean delete(String table, Predicate<JsonObject> test) {
        return table(table).removeIf(test);
    }

    /** A field as text; a missing or null field reads "null", as the app's string concatenation does. */
    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) return "null";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static long number(JsonObject row, String field) {
        try {
            return Long.parseLong(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
