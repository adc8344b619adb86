/*
 * Captures one top-level comment's list position and id, together with its moment's id, and sends
 * them as a DeletePrimaryComment event when invoked.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.PrimaryComment

class DeletePrimaryCommentAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val index: Int,
    private val primaryComment: PrimaryComment,
    private val momentData: Moment
) : () -> Unit {
    override fun invoke() {
        // index is fixed when the action is built rather than looked up when it is invoked.
        handleEvent(
            CommentEvent.DeletePrimaryComment(
                index = index,
                commentId = primaryComment.id,
                momentId = momentData.momentId
            )
        )
    }
}
