// Stand-in for the player component's SuperPlayerDef (a module of the video SDK's demo, not
// served): the modes and states of SuperPlayerView.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }

    /** END: nothing plays (not started, stopped or played to the end). */
    public enum PlayerState {
        PLAYING, PAUSE, END
    }
}
