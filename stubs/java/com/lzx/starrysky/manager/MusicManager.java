// Stand-in for StarrySky's MusicManager (not served): nothing in the app starts this player (its music
// plays through the app's own player), so it never plays.
package com.lzx.starrysky.manager;

public class MusicManager {

    private static final MusicManager INSTANCE = new MusicManager();

    public static MusicManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return false;
    }

    public void stopMusic() {
    }
}
