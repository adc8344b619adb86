/*
 * No-argument callback that sends LoadMoreSecondaryComments for the captured primary comment's id
 * through handleEvent.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.PrimaryComment

class LoadMoreRepliesAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val primaryComment: PrimaryComment
) : () -> Unit {
    override fun invoke() {
        // Only the primary comment's id is sent, with no page or count.
        handleEvent(CommentEvent.LoadMoreSecondaryComments(primaryComment.id))
    }
}
