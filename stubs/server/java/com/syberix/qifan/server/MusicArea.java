// Part of the replacement of the app's own server (stubs/server), which can't be had:
// Singing practice and the object storage.
package com.syberix.qifan.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;

/**
 * Singing practice (seed music.json; the songs are the table "music", which home.json also fills).
 * Songs: GET /music/ (pages), /music/search/ (by name), music/{id}/, music/{id}/play/ (one more
 * singer). Each song is answered with the URLs of its sound, accompaniment and lyrics, all served
 * here: audio/{id}-original.mp3 and audio/{id}-accompaniment.mp3 are tones computed from the song
 * (a WAV sound, as long as its length_time), audio/{id}.lrc is its text from the table
 * "music_lyrics". Collecting: POST/DELETE /users/like/video_song/ (types 1 video, 2 song; table
 * "likes"), shown as "collected". The user's published works (table "user_music"):
 * POST/GET /usermusiclibrary/ (a work uploaded here is answered with the address this server
 * serves it at), DELETE /usermusiclibrary/{id}/. Object storage: GET
 * users/oss/oss_token/ issues a temporary key, and this server is the storage
 * endpoint the app's OSS client uploads to (PUT /ystm-file/…, checked against the issued key and
 * token) and that serves what was uploaded (GET /ystm-file/…).
 */
final class MusicArea implements Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BUCKET = "ystm-file";
    private static final int RATE = 8000;

    @Override
    public String name() {
        return "music";
    }

    @Override
    public void routes(Routes routes) {
        routes.get("/music/", c -> Reply.page(songs(c, c.store.table("music")), c));
        routes.get("/music/search/", this::search);
        routes.get("music/{id}/", this::detail);
        routes.get("music/{id}/play/", this::played);
        routes.get("audio/{id}.lrc", this::lyric);
        routes.get("audio/{id}-{track}.mp3", this::track);
        routes.post("/users/like/video_song/", this::like);
        routes.delete("/users/like/video_song/", this::unlike);
        routes.post("/usermusiclibrary/", this::publish);
        routes.get("/usermusiclibrary/", this::works);
        routes.delete("/usermusiclibrary/{id}/", this::deleteWork);
        routes.get("users/oss/oss_token/", this::ossToken);
        routes.put(BUCKET + "/**", this::putObject);
        routes.get(BUCKET + "/**", this::getObject);
    }

    private Reply search(Call c) {
        String name = c.param("name", "").trim();
        return Reply.page(songs(c, c.store.where("music", row -> Store.text(row, "name").contains(name))), c);
    }

    private Reply detail(Call c) {
        JsonObject song = c.store.find("music", c.param("id"));
        return song == null ? Reply.fail(404, "没有这首曲子") : Reply.ok(song(c, song));
    }

    private Reply played(Call c) {
        JsonObject song = c.store.find("music", c.param("id"));
        if (song == null) return Reply.fail(404, "没有这首曲子");
        song.addProperty("play_num", String.valueOf(Store.number(song, "play_num") + 1));
        return Reply.ok(null);
    }

    private List<JsonObject> songs(Call c, List<JsonObject> rows) {
        return rows.stream().sorted(Comparator.comparingLong(row -> Store.number(row, "id"))).map(row -> song(c, row)).toList();
    }

    /** A song as the app reads it (MusicDataBean): with its sound, accompaniment and lyrics URLs, and whether the user collected it. */
    private static JsonObject song(Call c, JsonObject row) {
        JsonObject song = row.deepCopy();
        String id = Store.text(row, "id");
        song.addProperty("mp3", c.base + "audio/" + id + "-original.mp3");
        song.addProperty("accompaniment", c.base + "audio/" + id + "-accompaniment.mp3");
        song.addProperty("lyric", c.store.findBy("music_lyrics", "music_id", id) == null ? "" : c.base + "audio/" + id + ".lrc");
        song.addProperty("collected", liked(c, "2", id) ? 1 : 0);
        return song;
    }

    private Reply lyric(Call c) {
        JsonObject lyric = c.store.findBy("music_lyrics", "music_id", c.param("id"));
        if (lyric == null) return Reply.notFound(c.path);
        return Reply.bytes("text/plain; charset=utf-8", Store.text(lyric, "text").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A song's track as an 8 kHz, 8-bit mono WAV as long as the song: the original sings a tune
     * of notes drawn from the song's id, a note each half second; the accompaniment holds the
     * tune's key note an octave lower.
     */
    private Reply track(Call c) {
        JsonObject song = c.store.find("music", c.param("id"));
        String track = c.param("track");
        if (song == null || !(track.equals("original") || track.equals("accompaniment"))) return Reply.notFound(c.path);
        int seconds = (int) Math.max(1, Store.number(song, "length_time"));
        int[] scale = {0, 2, 4, 7, 9, 12};
        long seed = Store.number(song, "id") * 2654435761L;
        byte[] pcm = new byte[seconds * RATE];
        for (int i = 0; i < pcm.length; i++) {
            int note = Math.floorMod(seed >>> (i / (RATE / 2) % 16), scale.length);
            double hz = track.equals("original") ? 261.63 * Math.pow(2, scale[note] / 12.0) : 130.81;
            pcm[i] = (byte) (128 + 40 * Math.sin(2 * Math.PI * hz * i / RATE));
        }
        return Reply.bytes("audio/wav", wav(pcm));
    }

    private static byte[] wav(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + pcm.length);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + pcm.length, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, RATE, 4);
        le(out, RATE, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, pcm.length, 4);
        out.writeBytes(pcm);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >>> (8 * i) & 0xff);
    }

    private static boolean liked(Call c, String types, String typesId) {
        JsonObject user = c.user();
        return user != null && !c.store.where("likes", like(Store.text(user, "id"), types, typesId)).isEmpty();
    }

    private static java.util.function.Predicate<JsonObject> like(String userId, String types, String typesId) {
        return row -> Store.text(row, "user_id").equals(userId) && Store.text(row, "types").equals(types)
                && Store.text(row, "types_id").equals(typesId);
    }

    /** POST /users/like/video_song/: types 1 collects the video types_id, 2 the song. */
    private Reply like(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String types = c.param("types", "");
        String typesId = c.param("types_id", "");
        String table = types.equals("1") ? "videos" : types.equals("2") ? "music" : null;
        if (table == null || c.store.find(table, typesId) == null) return Reply.fail(400, "没有可收藏的内容");
        if (c.store.where("likes", like(userId, types, typesId)).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("types", types);
            row.addProperty("types_id", typesId);
            c.store.insert("likes", row);
        }
        return Reply.ok("收藏成功", null);
    }

    private Reply unlike(Call c) {
        String userId = Store.text(c.needUser(), "id");
        if (!c.store.delete("likes", like(userId, c.param("types", ""), c.param("types_id", "")))) {
            return Reply.fail(400, "尚未收藏");
        }
        return Reply.ok("已取消收藏", null);
    }

    /** POST /usermusiclibrary/ (music = song id, mp3 = the work's URL): publishes the user's work. */
    private Reply publish(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String musicId = c.param("music", "");
        String mp3 = c.param("mp3", "").trim();
        if (c.store.find("music", musicId) == null) return Reply.fail(400, "没有这首曲子");
        if (mp3.isEmpty()) return Reply.fail(400, "作品地址不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Long.parseLong(userId));
        row.addProperty("music_id", Long.parseLong(musicId));
        row.addProperty("mp3", served(c, mp3));
        row.addProperty("created", System.currentTimeMillis() / 1000);
        return Reply.ok("发布成功", work(c, c.store.insert("user_music", row)));
    }

    /** The address this server serves an uploaded object at, when the URL (LucasUtil.getMusicUrl's) names one it stores; else the URL itself. */
    private static String served(Call c, String url) {
        String key = url.replaceFirst("^[a-z]+://[^/]+/", "");
        return c.store.find("oss_objects", key) == null ? url : c.base + BUCKET + "/" + key;
    }

    /** GET /usermusiclibrary/: the user's works, newest first, each its song with "primary" its own id and "mp3" its sound. */
    private Reply works(Call c) {
        String userId = Store.text(c.needUser(), "id");
        List<JsonObject> rows = c.store.where("user_music", row -> Store.text(row, "user_id").equals(userId)
                && c.store.find("music", Store.text(row, "music_id")) != null);
        rows.sort(Comparator.comparingLong((JsonObject row) -> Store.number(row, "id")).reversed());
        return Reply.page(rows.stream().map(row -> work(c, row)).toList(), c);
    }

    private static JsonObject work(Call c, JsonObject row) {
        JsonObject work = song(c, c.store.find("music", Store.text(row, "music_id")));
        work.add("primary", row.get("id"));
        work.add("mp3", row.get("mp3"));
        return work;
    }

    private Reply deleteWork(Call c) {
        String userId = Store.text(c.needUser(), "id");
        String id = c.param("id");
        if (!c.store.delete("user_music", row -> Store.text(row, "id").equals(id) && Store.text(row, "user_id").equals(userId))) {
            return Reply.fail(404, "没有这个作品");
        }
        return Reply.ok("删除成功", null);
    }

    /**
     * GET users/oss/oss_token/: a temporary key for the storage (the app reads StatusCode and the
     * keys at the top level). The OSS SDK's own credential provider (AliOssRepository's
     * OSSAuthCredentialsProvider) fetches it without the app's login headers, so anyone gets one.
     */
    private Reply ossToken(Call c) {
        JsonObject answer = new JsonObject();
        JsonObject user = c.user();
        JsonObject token = new JsonObject();
        token.addProperty("id", "STS." + random(8));
        token.addProperty("secret", random(16));
        token.addProperty("token", random(24));
        token.addProperty("user_id", user == null ? "" : Store.text(user, "id"));
        token.addProperty("expires", System.currentTimeMillis() + 3_600_000);
        c.store.insert("oss_tokens", token);
        answer.addProperty("StatusCode", 200);
        answer.addProperty("AccessKeyId", Store.text(token, "id"));
        answer.addProperty("AccessKeySecret", Store.text(token, "secret"));
        answer.addProperty("SecurityToken", Store.text(token, "token"));
        answer.addProperty("Expiration", java.time.Instant.ofEpochMilli(Store.number(token, "expires")).toString());
        return Reply.bytes("application/json; charset=utf-8", Reply.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** PUT /ystm-file/{key}: stores the object if the request carries a key and token this server issued and that are still good. */
    private Reply putObject(Call c) {
        String auth = String.valueOf(c.header("Authorization"));
        String keyId = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')) : "";
        JsonObject token = c.store.find("oss_tokens", keyId);
        if (token == null || !Store.text(token, "token").equals(c.header("x-oss-security-token"))
                || Store.number(token, "expires") < System.currentTimeMillis()) {
            return Reply.status(403, "application/xml", ossError("AccessDenied", "The key or token is not valid."));
        }
        JsonObject object = new JsonObject();
        object.addProperty("id", c.param("rest"));
        object.addProperty("type", c.header("Content-Type") == null ? "application/octet-stream" : c.header("Content-Type"));
        object.addProperty("data", Base64.getEncoder().encodeToString(c.body()));
        c.store.delete("oss_objects", row -> Store.text(row, "id").equals(c.param("rest")));
        c.store.insert("oss_objects", object);
        return Reply.bytes("application/xml", new byte[0]);
    }

    private Reply getObject(Call c) {
        JsonObject object = c.store.find("oss_objects", c.param("rest"));
        if (object == null) return Reply.status(404, "application/xml", ossError("NoSuchKey", "The specified key does not exist."));
        return Reply.bytes(Store.text(object, "type"), Base64.getDecoder().decode(Store.text(object, "data")));
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + random(12) + "</RequestId><HostId>" + BUCKET + "</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
