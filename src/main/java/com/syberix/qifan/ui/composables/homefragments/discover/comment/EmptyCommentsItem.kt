/*
 * Lazy-list item that shows a fixed prompt in an 80.dp white FanerSpacer while commentState has no
 * primary comments.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.syberix.qifan.ui.composables.FanerSpacer
import com.syberix.qifan.ui.theme.FanerWhite

class EmptyCommentsItem(private val commentState: CommentState) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only a count of exactly zero shows the prompt; any other count emits nothing.
        if (commentState.primaryCommentsCount == 0) {
            FanerSpacer(text = "暂无评论，发表第一个评论吧~",FanerWhite, 80.dp)
        }
    }
}
