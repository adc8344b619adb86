package com.syvilix.xaudio.audioplayer.events;

import com.syvilix.xaudio.audioplayer.model.AudioBean;

/**
 * Posted once an audio is loaded and about to play, with its length in milliseconds.
 */
public class AudioLoadEvent {
    public final AudioBean audioBean;
    public final int duration;

    public AudioLoadEvent(AudioBean audioBean, int duration) {
        this.audioBean = audioBean;
        this.duration = duration;
    }
}
