package com.syberix.qifan.ui.composables.videoplayer

/**
 * Where VideoPlayer's playback stands: LOADING until the player is ready, then IDLE; a tap plays
 * (PLAYING) or pauses (PAUSED); ERROR when the media can't be played.
 */
enum class PlayerStatus {
    LOADING,
    IDLE,
    PLAYING,
    PAUSED,
    ERROR
}
