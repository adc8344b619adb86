package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syberix.qifan.ui.composables.FanerRefreshDialog
import com.syberix.qifan.ui.composables.NetworkConnectionFailed
import com.syberix.qifan.ui.composables.isDeviceOnline
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.theme.FanerWhite

/**
 * Comment screen for one moment. When the device is offline, only the retry view is shown and none
 * of the state below is created.
 */
@Composable
internal fun CommentDetailContent(
    paddingValues: PaddingValues,
    momentData: Moment,
    commentState: CommentState,
    handleEvent: (CommentEvent) -> Unit,
    isRefreshing: Boolean
) {
    if (!isDeviceOnline()) {
        // Retrying sends ManualRefreshComments. The lambda is remembered per handleEvent, so it is
        // rebuilt only when handleEvent changes.
        NetworkConnectionFailed(remember(handleEvent) { { handleEvent(CommentEvent.ManualRefreshComments) } })
    } else {
        // True while the primary-comment dialog is open. Because it is remembered inside the
        // online branch, going offline discards it, and coming back online starts it at false.
        val showPrimaryTextField = remember { mutableStateOf(false) }
        if (isRefreshing) {
            FanerRefreshDialog()
        }
        // The list fills the whole Box, so the bar aligned to BottomCenter is drawn over the
        // list's lower edge.
        Box(modifier = Modifier) {
            LazyColumn(
                modifier = Modifier
                    .background(FanerWhite)
                    .fillMaxSize(),
            ) {
                commentListContent(
                    commentState = commentState,
                    momentData = momentData,
                    handleEvent = handleEvent
                )
            }
            // comment bar pinned to the bottom
            CommentBar(
                "\u8bf4\u70b9\u4ec0\u4e48...",
                remember(showPrimaryTextField) { { showPrimaryTextField.value = true } },
                momentData.commentCount,
                momentData.liked,
                momentData.likeCount,
                {
                    // Likes go straight to TrendsViewModel instead of through handleEvent.
                    // momentId and momentIndex must be set before the bar is tapped, or !! throws
                    // NullPointerException.
                    TrendsViewModel.handleEvent(
                        TrendsEvent.LikeMoment(
                            commentState.momentId!!,
                            commentState.momentIndex!!
                        )
                    )
                },
                {
                    // Same non-null requirement as liking: both ids must be set, or !! throws.
                    TrendsViewModel.handleEvent(
                        TrendsEvent.CancelLikeMoment(
                            commentState.momentId!!,
                            commentState.momentIndex!!
                        )
                    )
                },
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            )
        }
        // Sending posts to momentData.momentId and then closes the dialog. Dismissing closes it
        // without posting.
        if (showPrimaryTextField.value) {
            CommentTextFieldDialog(
                hintText = "\u8bf4\u70b9\u4ec0\u4e48...",
                onSendAction = { replyText ->
                    handleEvent(
                        CommentEvent.PostPrimaryComment(
                            commentContent = replyText,
                            momentId = momentData.momentId
                        )
                    )
                    showPrimaryTextField.value = false
                },
                onDismissAction = remember(showPrimaryTextField) { { showPrimaryTextField.value = false } }
            )
        }
    }
}
