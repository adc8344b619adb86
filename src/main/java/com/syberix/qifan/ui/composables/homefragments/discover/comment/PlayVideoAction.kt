/*
 * Adapts a two-argument play callback, which takes a video URL and a duration, into a
 * CommentEvent.PlayVideo sent to the handler.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

class PlayVideoAction(
    private val handleEvent: (CommentEvent) -> Unit
) :
    (String, Long) -> Unit {
    override fun invoke(url: String, videoDuration: Long) {
        handleEvent(
            CommentEvent.PlayVideo(url = url, duration = videoDuration)
        )
    }
}
