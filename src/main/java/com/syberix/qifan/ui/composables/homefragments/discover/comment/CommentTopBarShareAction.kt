package com.syberix.qifan.ui.composables.homefragments.discover.comment

/**
 * Click action of the share button in [CommentTopBar].
 */
internal fun CommentTopBarShareAction(onShareClick: () -> Unit): () -> Unit {
    // Wraps onShareClick in a new no-argument lambda on every call.
    return { onShareClick() }
}
