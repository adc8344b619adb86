/*
 * Asks the shared TrendsViewModel to delete the moment identified by the comment state.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel

class DeleteMomentAction(
    private val commentState: CommentState
) : () -> Unit {
    override fun invoke() {
        // Both momentId and momentIndex must be set before this runs, because a null in either
        // makes the !! throw NullPointerException.
        TrendsViewModel.handleEvent(
            TrendsEvent.DeleteMoment(
                momentId = commentState.momentId!!,
                index = commentState.momentIndex!!
            )
        )
    }
}
