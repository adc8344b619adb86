// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The route table.
package com.syberix.qifan.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The route table of the server replacement. Paths are written as the app's Retrofit interfaces
 * write them ("/send/{mobile}&{types}/", "sms_codes/{mobile}&{types}/"): leading, trailing and
 * repeated slashes don't count, {name} matches one path segment (or the part of one up to the
 * next literal), and a final ** matches the rest of the path (read as the param "rest").
 */
final class Routes {
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private static final Pattern PART = Pattern.compile("\\{(\\w+)}|\\*\\*");
    private final List<Route> routes = new ArrayList<>();

    void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    void put(String path, Handler handler) {
        add("PUT", path, handler);
    }

    void delete(String path, Handler handler) {
        add("DELETE", path, handler);
    }

    void add(String method, String path, Handler handler) {
        String p = Call.normalise(path);
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = PART.matcher(p);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(last, m.start())));
            names.add(m.group(1) != null ? m.group(1) : "rest");
            regex.append(m.group(1) != null ? "([^/]+?)" : "(.*)");
            last = m.end();
        }
        regex.append(Pattern.quote(p.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** The handler of a normalised path, with the path's named parts put into params; null if none. */
    Handler find(String method, String path, Map<String, String> params) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), m.group(i + 1));
                return route.handler;
            }
        }
        return null;
    }
}
