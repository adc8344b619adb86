package com.syvilix.xaudio.audioplayer.events;

/**
 * Posted while an audio plays: the position reached and the length, both in milliseconds.
 */
public class AudioProgressEvent {
    public final int progress;
    public final int duration;

    public AudioProgressEvent(int progress, int duration) {
        this.progress = progress;
        this.duration = duration;
    }
}
