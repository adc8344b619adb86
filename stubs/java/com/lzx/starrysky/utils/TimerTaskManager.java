// Stand-in for StarrySky's TimerTaskManager (not served): repeats a progress task while playing. The app
// gives it no task (and the player never plays), so starting and stopping have nothing to run.
package com.lzx.starrysky.utils;

public class TimerTaskManager {

    public void startToUpdateProgress() {
    }

    public void stopToUpdateProgress() {
    }

    public void removeUpdateProgressTask() {
    }
}
