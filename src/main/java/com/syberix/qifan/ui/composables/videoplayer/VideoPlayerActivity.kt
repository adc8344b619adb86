/*
 * Shows VideoPlayer full screen inside a Scaffold and declares a string constant for a video URL.
 */
package com.syberix.qifan.ui.composables.videoplayer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

const val VIDEO_PLAYER_ACTIVITY_URL = "video_player_activity_url"

@Composable
fun VideoPlayerInner(url: String) {
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        VideoPlayer(url = url)
    }
}
