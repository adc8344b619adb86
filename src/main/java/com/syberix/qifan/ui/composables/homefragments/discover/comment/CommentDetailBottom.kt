package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The last item of the comment list: room for the comment bar pinned over the list's bottom, so
 * the last comment can be scrolled above it.
 */
@Composable
fun CommentDetailBottom() {
    Spacer(modifier = Modifier.height(80.dp))
}
