/*
 * Wraps the given handleEvent into a no-argument callback that, when invoked, sends
 * CloseSecondaryComments carrying the captured primary comment's id.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.PrimaryComment

class CloseSecondaryCommentsAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val primaryComment: PrimaryComment
) : () -> Unit {
    override fun invoke() {
        handleEvent(CommentEvent.CloseSecondaryComments(primaryComment.id))
    }
}
