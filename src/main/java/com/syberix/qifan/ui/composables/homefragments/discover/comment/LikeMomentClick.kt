/*
 * Sends a like for the moment named in a CommentState to TrendsViewModel when invoked, so it can
 * serve as a no-argument click callback.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel

/**
 * com.syberix.qifan.ui.composables.homefragments.discover.comment.LikeMomentClick
 */

internal class LikeMomentClick(
    private val commentState: CommentState
) : () -> Unit {
    override operator fun invoke() {
        // Both values must be set before the click, or !! throws and nothing is sent.
        val momentId = commentState.momentId!!
        val index = commentState.momentIndex!!
        TrendsViewModel.handleEvent(
            TrendsEvent.LikeTheMoment(
                momentId = momentId,
                index = index
            )
        )
    }

}
