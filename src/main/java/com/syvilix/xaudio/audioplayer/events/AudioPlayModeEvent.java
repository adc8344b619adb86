package com.syvilix.xaudio.audioplayer.events;

/**
 * Event of a change of the play mode, received by {@link com.syvilix.xaudio.extra.AudioServiceListener#onAudioModeChange}.
 */
public class AudioPlayModeEvent {
}
