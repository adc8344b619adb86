// Part of the replacement of the app's own server (stubs/server), which can't be had:
// One request, its parameters and the user who signed it.
package com.syberix.qifan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One request to the server replacement: its path, its parameters (path parts, query string,
 * form or JSON body) and the user it is signed by.
 */
final class Call {
    final String method;
    /** The path without leading, trailing or repeated slashes, e.g. "users/login". */
    final String path;
    /** The server's base URL, e.g. "http://127.0.0.1:8080/". */
    final String base;
    final Store store;
    final Map<String, String> params = new HashMap<>();
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject json;
    private final byte[] raw;
    private final HttpExchange exchange;
    private JsonObject user;

    Call(HttpExchange exchange, Store store, String base) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.base = base;
        method = exchange.getRequestMethod();
        // The raw text: getPath() would read a path starting "//" (as "/" + "/app/…" makes) as a host.
        String uri = exchange.getRequestURI().toString();
        int mark = uri.indexOf('?');
        path = normalise(URLDecoder.decode((mark < 0 ? uri : uri.substring(0, mark)).replace("+", "%2B"), StandardCharsets.UTF_8));
        query = decode(mark < 0 ? null : uri.substring(mark + 1));
        raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        form = type.startsWith("application/x-www-form-urlencoded") ? decode(body) : Map.of();
        JsonElement parsed = type.startsWith("application/json") && !body.isBlank() ? JsonParser.parseString(body) : null;
        json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    static String normalise(String path) {
        return path.trim().replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A parameter from the path, the query string, a form body or a JSON body, in that order; null if absent. */
    String param(String name) {
        if (params.containsKey(name)) return params.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A test for rows whose fields equal the parameters of the same names the request carries (empty ones don't count). */
    Predicate<JsonObject> matching(String... fields) {
        return row -> Arrays.stream(fields).allMatch(field -> param(field, "").isEmpty() || Store.text(row, field).equals(param(field)));
    }

    /** The request body as sent, e.g. an uploaded file. */
    byte[] body() {
        return raw;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * Checks the login the app sends with each request once signed in (XNet.getHead, the Compose
     * stack's CommunityRequestInterceptor): "mobile" holds the user id and "sign" the lowercase
     * SHA-1 of id|first_name*last_name%timestamp. A request without them is anonymous; one whose
     * sign doesn't match its user is refused with 403.
     */
    void checkSign() {
        String sign = header("sign");
        String id = header("mobile");
        if (sign == null || id == null) return;
        JsonObject found = store.find("users", id);
        if (found == null || !sign.equals(sign(found, header("timestamp")))) throw new Reply.Refusal(Reply.forbidden());
        user = found;
    }

    /** The signed-in user's record, or null for an anonymous request. */
    JsonObject user() {
        return user;
    }

    /** The signed-in user's record; an anonymous request is refused with 403, which the app answers with its re-login dialog. */
    JsonObject needUser() {
        if (user == null) throw new Reply.Refusal(Reply.forbidden());
        return user;
    }

    /** The app's request signature for a user at a timestamp (seconds, as text). */
    static String sign(JsonObject user, String timestamp) {
        return sha1(Store.text(user, "id") + "|" + Store.text(user, "first_name") + "*"
                + Store.text(user, "last_name") + "%" + timestamp);
    }

    static String sha1(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
