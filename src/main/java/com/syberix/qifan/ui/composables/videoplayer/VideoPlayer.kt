/*
 * Creates one ExoPlayer for the given URL and keeps a PlayerStatus in Compose state that both the
 * player's listener and screen taps update. Status starts at LOADING, becomes IDLE once the player
 * is ready and ERROR on a playback error. A tap moves PLAYING to PAUSED and any other status to
 * PLAYING. The status, player, context and lifecycle owner all go to Playback, drawn inside a
 * black Box.
 */
package com.syberix.qifan.ui.composables.videoplayer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

@Composable
fun VideoPlayer(
    url: String,
    modifier: Modifier = Modifier,
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // The item is rebuilt on every recomposition, but only the first one reaches the player,
    // because the player is remembered without keys and so a later url is not applied.
    val item = MediaItem.fromUri(url)
    // Kept across recompositions, so each write from the listener or a tap recomposes this
    // function.
    var playerStatus by remember { mutableStateOf(PlayerStatus.LOADING) }
    // Runs on every recomposition.
    LogUtils.d("Player#recomposition", "status: ${playerStatus.name}")
    val context = LocalContext.current
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(item) //add media item.
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        // Ready maps to IDLE rather than PLAYING, so the first tap after loading
                        // moves IDLE to PLAYING.
                        Player.STATE_READY -> playerStatus = PlayerStatus.IDLE
                        10 -> playerStatus = PlayerStatus.ERROR
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // A later tap still moves ERROR to PLAYING.
                    playerStatus = PlayerStatus.ERROR
                }
            })

        }
    }
    Box(modifier = modifier.background(Color.Black)) {
        Playback(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // For example, LOADING goes to PLAYING, PLAYING to PAUSED, and PAUSED back to
                    // PLAYING.
                    playerStatus = when (playerStatus) {
                        PlayerStatus.PLAYING -> {
                            PlayerStatus.PAUSED
                        }

                        else -> PlayerStatus.PLAYING
                    }
                },
            owner,
            playerStatus,
            context,
            player
        )
    }
}
