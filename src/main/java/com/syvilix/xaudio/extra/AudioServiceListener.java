/*
 * Callback contract through which XAudio reports playback to the screens that listen to it. XAudio
 * calls the start, pause, load, progress and release methods on a copy of its listener list. Every
 * implementor must still provide all seven methods.
 */
package com.syvilix.xaudio.extra;

import com.syvilix.xaudio.audioplayer.events.AudioFavouriteEvent;
import com.syvilix.xaudio.audioplayer.events.AudioLoadEvent;
import com.syvilix.xaudio.audioplayer.events.AudioPlayModeEvent;
import com.syvilix.xaudio.audioplayer.events.AudioProgressEvent;
import com.syvilix.xaudio.audioplayer.events.AudioReleaseEvent;

/**
 * What {@link com.syvilix.xaudio.XAudio} tells the screens that listen to it, on the main thread.
 */
public interface AudioServiceListener {
    /**
     * XAudio calls this on a pause, at the end of the audio, and on an error while playing.
     */
    void onAudioPause();

    void onAudioStart();

    void onAudioLoad(AudioLoadEvent audioLoadEvent);

    void onAudioModeChange(AudioPlayModeEvent audioPlayModeEvent);

    /**
     * Comes every second while playing and after each seek completes, with both values in
     * milliseconds.
     */
    void onAudioProgress(AudioProgressEvent progressEvent);

    void onAudioReleaseEvent(AudioReleaseEvent audioReleaseEvent);

    void onAudioFavouriteEvent(AudioFavouriteEvent audioFavouriteEvent);
}
