/*
 * Passes a video URL and playback position, unchanged, to handleEvent as a PlayVideo event.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

internal class PlayVideoAction(
    private val handleEvent: (TrendsEvent) -> Unit
) : (String, Long) -> Unit {
    override fun invoke(url: String, position: Long) {
        handleEvent(TrendsEvent.PlayVideo(url, position))
    }
}
