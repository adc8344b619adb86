package com.syvilix.xaudio.audioplayer.events;

/**
 * Posted when the player lets go of its audio (XAudio.clearAudio).
 */
public class AudioReleaseEvent {
}
