/*
 * Builds a SocialShare event from the moment's id, author name and text, then passes it to
 * handleEvent.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import com.syberix.qifan.ui.composables.repository.Moment

internal class SocialShareAction(
    private val handleEvent: (TrendsEvent) -> Unit,
    private val data: Moment
) : () -> Unit {
    override fun invoke() {
        // When the moment has no user, or the user's name is null, a fixed default name is shared
        // instead.
        handleEvent(
            TrendsEvent.SocialShare(
                data.momentId,
                data.user?.name ?: "起范儿用户",
                data.text
            )
        )
    }
}
