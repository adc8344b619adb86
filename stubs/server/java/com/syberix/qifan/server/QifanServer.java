// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The HTTP server that runs the areas.
package com.syberix.qifan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app's jobs call with the JSON the app parses, computed from in-memory
 * data loaded from the seed files (resources/seed/&lt;area&gt;.json), and serves the web pages the
 * app opens. The system property qifan.server (its base URL) points the app at it through
 * LucasUtil.getBaseUrl()/getBaseUrlWeb(). Run it alone with
 * {@code mvn -q -o test-compile exec:java@server -Dqifan.port=8080}; it logs each request, and the
 * SMS codes it "sends". Payment is billing: balances start at 0 and orders stay unpaid; only a
 * test's own Java call ({@link #setBalance}, {@link #markOrderPaid}) changes that.
 */
public final class QifanServer {
    /** The areas of the server; each adds its routes and loads seed/&lt;name&gt;.json. One line per area. */
    static final List<Area> AREAS = List.of(new AccountArea(), new HomeArea(), new WebArea(), new MusicArea(), new DiscoverArea(), new KjArea(), new VideoArea(), new InstitutionArea(), new LiveArea(), new LessonsArea(), new PayArea());

    private final Store store = new Store();
    private final Routes routes = new Routes();
    private final HttpServer http;
    private final String base;

    private QifanServer(HttpServer http) throws IOException {
        this.http = http;
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Area area : AREAS) {
            area.routes(routes);
            try (InputStream seed = QifanServer.class.getResourceAsStream("/seed/" + area.name() + ".json")) {
                if (seed != null) store.load(new String(seed.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", base));
            }
        }
    }

    /** Starts a server on 127.0.0.1 at a port (0: any free one); a daemon one doesn't keep the JVM alive. */
    public static QifanServer start(int port, boolean daemon) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        QifanServer server = new QifanServer(http);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "server-replacement");
            thread.setDaemon(daemon);
            return thread;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(daemon);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        log("listening on " + server.base);
        return server;
    }

    public static void main(String[] args) throws Exception {
        QifanServer server = start(Integer.getInteger("qifan.port", 8080), false);
        log("point the app at it with -Dqifan.server=" + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/": the value of the setting qifan.server. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, store, base);
            synchronized (store) {
                call.checkSign();
                Routes.Handler handler = routes.find(call.method, call.path, call.params);
                reply = handler == null ? Reply.notFound(call.path) : handler.handle(call);
            }
        } catch (Reply.Refusal refusal) {
            reply = refusal.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(e);
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    /** The last SMS code sent to a phone (what the log shows), or null. For tests. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return AccountArea.sentCode(store, mobile);
        }
    }

    /** Billing, for a test's own use only: sets a user's balance (every balance starts at 0). */
    public void setBalance(String userId, String amount) {
        synchronized (store) {
            store.find("users", userId).addProperty("balance", amount);
        }
    }

    /** Billing, for a test's own use only: marks an order paid (status 2); the app's requests leave it unpaid (1). */
    public void markOrderPaid(String orderId) {
        synchronized (store) {
            store.find("orders", orderId).addProperty("status", 2);
        }
    }
}
