/*
 * Sends a ShareEvent that carries the moment's id, its author's name and its text.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.Moment

class ShareMomentAction(
    private val handleEvent: (CommentEvent) -> Unit,
    private val momentData: Moment
) : () -> Unit {
    override fun invoke() {
        // A moment without a user is shared under the default name 起范儿用户 rather than a blank name.
        handleEvent(
            CommentEvent.ShareEvent(
                momentId = momentData.momentId,
                userName = momentData.user?.name ?: "起范儿用户",
                content = momentData.text
            )
        )
    }
}
