/*
 * Callback that takes reply text and sends ReplySecondaryComment through handleEvent, adding the
 * captured secondary comment's id to the index, moment id and primary id.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.PrimaryComment
import com.syberix.qifan.ui.composables.repository.SecondaryComment

class ReplyToSecondaryCommentAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val index: Int,
    private val momentData: Moment,
    private val primaryComment: PrimaryComment,
    private val secondaryComment: SecondaryComment
) : (String) -> Unit {
    override fun invoke(content: String) {
        // content is passed through as given, placed second after index.
        handleEvent(CommentEvent.ReplySecondaryComment(
            index, content, momentData.momentId,
            primaryComment.id, secondaryComment.id
        ))
    }
}
