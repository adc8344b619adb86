package com.syvilix.xaudio.audioplayer.events;

/**
 * Event of an audio marked or unmarked as favourite, received by
 * {@link com.syvilix.xaudio.extra.AudioServiceListener#onAudioFavouriteEvent}.
 */
public class AudioFavouriteEvent {
}
