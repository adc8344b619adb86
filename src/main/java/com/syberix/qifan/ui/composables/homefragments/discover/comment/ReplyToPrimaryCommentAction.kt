/*
 * Callback that takes the typed reply text and sends ReplyPrimaryComment through handleEvent with
 * the captured index, moment and primary comment.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.PrimaryComment

class ReplyToPrimaryCommentAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val momentData: Moment,
    private val primaryComment: PrimaryComment,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(content: String) {
        // content is forwarded unchanged; no empty or blank check happens here.
        handleEvent(CommentEvent.ReplyPrimaryComment(
            index, content, momentData.momentId, primaryComment.id
        ))
    }
}
