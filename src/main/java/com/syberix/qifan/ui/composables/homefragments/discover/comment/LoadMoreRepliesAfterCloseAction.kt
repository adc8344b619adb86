/*
 * No-argument callback sending LoadMoreSecondaryComments with the captured primary comment's id;
 * it emits the same event as LoadMoreRepliesAction.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.PrimaryComment

class LoadMoreRepliesAfterCloseAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val primaryComment: PrimaryComment
) : () -> Unit {
    override fun invoke() {
        handleEvent(CommentEvent.LoadMoreSecondaryComments(primaryComment.id))
    }
}
