/*
 * Holds a single player status in an immutable data class, defaulting to LOADING.
 */
package com.syberix.qifan.ui.composables.videoplayer

data class VideoState(val playerStatus: PlayerStatus = PlayerStatus.LOADING)
