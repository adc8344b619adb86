package com.syberix.qifan.testing;

import com.syberix.qifan.server.QifanServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Starts the server replacement (stubs/server) once per JVM on a free port of 127.0.0.1 and sets
 * the setting qifan.server to its base URL before the app's classes read it (FanerConstant reads
 * it once, when it loads): Robolectric runs this plugin (META-INF/services) before it creates each
 * test's Application, and a plain test calls {@link #start()}. Robolectric loads a test's classes
 * again in each sandbox, so the one running server is kept in the system properties and reached
 * by reflection from whichever sandbox asks.
 */
public final class TestServer implements TestEnvironmentLifecyclePlugin {
    private static final String INSTANCE = "qifan.server.instance";

    @Override
    public void onSetupApplicationState() {
        start();
    }

    /** The base URL of the JVM's server replacement, which this starts on first use. */
    public static String start() {
        synchronized (System.class) {
            if (System.getProperties().get(INSTANCE) == null) {
                try {
                    QifanServer server = QifanServer.start(0, true);
                    System.getProperties().put(INSTANCE, server);
                    System.setProperty("qifan.server", server.baseUrl());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return System.getProperty("qifan.server");
        }
    }

    /** The last SMS code the server sent to a phone (what a tester reads in its log). */
    public static String smsCode(String mobile) {
        return (String) call("smsCode", mobile);
    }

    /** Billing: sets a user's balance; no request of the app can. */
    public static void setBalance(String userId, String amount) {
        call("setBalance", userId, amount);
    }

    /** Billing: marks an order paid; no request of the app can. */
    public static void markOrderPaid(String orderId) {
        call("markOrderPaid", orderId);
    }

    private static Object call(String method, String... args) {
        start();
        Object server = System.getProperties().get(INSTANCE);
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            return server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
