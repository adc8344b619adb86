package com.syberix.qifan.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syberix.qifan.testing.TestServer;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

/**
 * The login check the app's requests rest on: once signed in, XNet.getHead (and the Compose
 * stack's interceptor) send mobile = user id, timestamp, and sign = lowercase SHA-1 of
 * id|first_name*last_name%timestamp; a request whose sign doesn't match is answered with status
 * 403, on which the app shows its re-login dialog.
 */
public class RequestSignTest {
    private final HttpClient http = HttpClient.newHttpClient();

    private JsonObject send(HttpRequest.Builder request) throws Exception {
        return JsonParser.parseString(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void aRequestSignedAsTheAppSignsPassesAndOthersGet403() throws Exception {
        String base = TestServer.start();
        send(HttpRequest.newBuilder(URI.create(base + "send/13911112222&1/?area=86")));
        JsonObject user = send(HttpRequest.newBuilder(URI.create(base + "users/login/"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("login_type=1&mobile=13911112222&sms_code="
                        + TestServer.smsCode("13911112222")))).getAsJsonObject("data").getAsJsonObject("user");
        String id = user.get("id").getAsString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest((id + "|"
                + user.get("first_name").getAsString() + "*" + user.get("last_name").getAsString() + "%" + timestamp)
                .getBytes(StandardCharsets.UTF_8)));
        URI check = URI.create(base + "check/hx_service/?sign=true");

        assertEquals(200, send(HttpRequest.newBuilder(check).header("mobile", id).header("timestamp", timestamp)
                .header("sign", sign)).get("status").getAsInt());
        assertEquals(403, send(HttpRequest.newBuilder(check).header("mobile", id).header("timestamp", timestamp + "0")
                .header("sign", sign)).get("status").getAsInt());
        assertEquals(403, send(HttpRequest.newBuilder(check)).get("status").getAsInt());
    }
}
