/*
 * No-argument callback that sends DeleteSecondaryComment through handleEvent, built from values
 * captured when the object is made.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.PrimaryComment
import com.syberix.qifan.ui.composables.repository.SecondaryComment

class DeleteSecondaryCommentAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val index: Int,
    private val momentData: Moment,
    private val primaryComment: PrimaryComment,
    private val secondaryComment: SecondaryComment
) : () -> Unit {
    override fun invoke() {
        // Argument order is index, moment id, primary id, secondary id; the ids are read from the
        // captured objects only when invoked.
        handleEvent(CommentEvent.DeleteSecondaryComment(
            index, momentData.momentId, primaryComment.id,
            secondaryComment.id
        ))
    }
}
