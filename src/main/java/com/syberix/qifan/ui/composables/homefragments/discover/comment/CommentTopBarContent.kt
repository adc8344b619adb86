/*
 * Builds the comment screen's top bar. Back is wired to a remembered BackEventAction, and share to
 * a ShareMomentAction that is created anew on each recomposition.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syberix.qifan.ui.composables.repository.Moment

class CommentTopBarContent(
    private val handleEvent: (CommentEvent) -> Unit,
    private val momentData: Moment
) {
    @Composable
    operator fun invoke() {
        CommentTopBar(
            onBackClick = remember(handleEvent) { BackEventAction(handleEvent) },
            onShareClick = ShareMomentAction(handleEvent, momentData)
        )
    }
}
