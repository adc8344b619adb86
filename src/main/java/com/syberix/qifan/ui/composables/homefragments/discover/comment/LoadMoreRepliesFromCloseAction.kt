/*
 * No-argument callback sending LoadMoreSecondaryComments for the captured primary comment's id,
 * the same event LoadMoreRepliesAction emits.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.PrimaryComment

class LoadMoreRepliesFromCloseAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val primaryComment: PrimaryComment
) : () -> Unit {
    override fun invoke() {
        handleEvent(CommentEvent.LoadMoreSecondaryComments(primaryComment.id))
    }
}
