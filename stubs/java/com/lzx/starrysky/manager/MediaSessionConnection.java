// Stand-in for StarrySky's MediaSessionConnection (not served): nothing in the app connects the player's
// media session, so it is never connected.
package com.lzx.starrysky.manager;

public class MediaSessionConnection {

    private static final MediaSessionConnection INSTANCE = new MediaSessionConnection();

    public static MediaSessionConnection getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }
}
