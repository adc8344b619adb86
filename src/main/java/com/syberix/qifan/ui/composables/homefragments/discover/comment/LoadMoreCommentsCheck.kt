package com.syberix.qifan.ui.composables.homefragments.discover.comment

suspend fun loadMoreCommentsIfNeeded(
    commentState: CommentState,
    index: Int,
    handleEvent: (CommentEvent) -> Unit
) {
    // Request the next page once the shown item is among the last two loaded comments
    if (commentState.primaryComments.size - index < 2) {
        // Example: with 10 loaded comments, index 9 gives 1, so a page is requested.
        handleEvent(CommentEvent.LoadMoreComments)
    }
}
