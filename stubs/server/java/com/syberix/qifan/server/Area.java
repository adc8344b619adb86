// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The interface each of its areas implements.
package com.syberix.qifan.server;

/**
 * One area of the server replacement (account, home, …): a class that adds its routes to the
 * table. Its data, if any, is the resource {@code seed/<name()>.json}: a JSON object whose arrays
 * are appended to the store's tables of the same names, so several areas can fill one table.
 * A new area is one class plus one line in {@link QifanServer#AREAS}.
 */
interface Area {
    String name();

    void routes(Routes routes);
}
