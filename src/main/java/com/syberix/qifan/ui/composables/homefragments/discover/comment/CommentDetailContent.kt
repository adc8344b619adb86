/*
 * Builds the comment detail screen: a function on LazyListScope fills a list with the moment, a
 * count header, one row per primary comment with its replies and an expand or collapse footer, and
 * two closing items. The composable below places that list under a pinned comment bar and adds
 * offline, refresh and reply-dialog handling. Data comes in from CommentState and Moment. User
 * actions leave as CommentEvent values through handleEvent, except likes, which go straight to
 * TrendsViewModel. Each row builds its own action objects, which carry the indices and comments
 * that row needs.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.theme.FanerLightGray
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.syberix.qifan.ui.composables.FanerRefreshDialog
import com.syberix.qifan.ui.composables.NetworkConnectionFailed
import com.syberix.qifan.ui.composables.isDeviceOnline
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.theme.FanerWhite

/**
 * com.syberix.qifan.ui.composables.homefragments.discover.comment.CommentDetailContent
 */

internal class CommentDetailContent(
    private val commentState: CommentState,
    private val momentData : Moment,
    private val handleEvent: (CommentEvent) -> Unit,
    private val dirty : Int,
    ) : (LazyListScope) -> Unit {
    /**
     * Being a function of LazyListScope lets a caller write CommentDetailContent(...)(this) inside
     * a LazyColumn block, which adds all the items below in order.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Three fixed items come before the comment rows, so row index 0 in items() is the first
        // primary comment, not the first list position.
        lazyColumn.item{CommentItemContent(momentData, handleEvent, commentState)(this)}
        lazyColumn.item{GraySpacer()}
        lazyColumn.item{CommentCountHeader(momentData)(this)}

        val primaryCommentsList = commentState.primaryComments

        lazyColumn.items(
            count = primaryCommentsList.size,
            contentType = { null },
        ) { index ->
            val primaryComment = primaryCommentsList[index]
            // Replies are looked up by the primary comment's id. With no entry this is null, and
            // both the reply column and the footer below render nothing.
            val secondaryComments = commentState.secondaryCommentMap[primaryComment.id]
            val momentAuthor = momentData.user
            // Marks a comment by the moment's author. When momentData.user is null, the left side
            // is null and is compared with the commenter's id.
            val isAuthorComment = momentAuthor?.id == primaryComment.master.id
            val isMyComment = primaryComment.isMyComment()
            PrimaryCommentRow(
                primaryComment.isDeleted,
                Modifier.padding(horizontal = DEFAULT_PADDING_DP),
                primaryComment,
                isAuthorComment,
                isMyComment,
                DeletePrimaryCommentAction(
                    handleEvent = handleEvent,
                    index = index,
                    primaryComment = primaryComment,
                    momentData = momentData
                ),
                ReportPrimaryCommentAction(
                    primaryComment = primaryComment
                ),
                ReplyToPrimaryCommentAction(
                    handleEvent = handleEvent,
                    momentData = momentData,
                    primaryComment = primaryComment,
                    index = index
                ),
            )
            Column(
                modifier = Modifier.padding(start = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Note that when hasMore is false every loaded reply is shown, collapsed or not.
                // For example, with hasMore true, not expanded and five loaded replies, only
                // indices 0 and 1 pass the check.
                secondaryComments?.comments?.forEachIndexed { secondaryIndex, commentData ->
                    val couldExpand = secondaryComments.hasMore
                    // While collapsed only the first two replies are shown
                    if (!couldExpand || (secondaryComments.isExpanded || (secondaryIndex < 2))) {
                        val commentIsDeleted = commentData.isDeleted
                        val isAuthor = momentAuthor?.id == commentData.master.id
                        // This is false only in the collapsed state with more to load; every other
                        // combination lets the reply row be answered directly.
                        val commentDirectly = couldExpand && secondaryComments.isExpanded || !couldExpand
                        val onSend = ReplyToSecondaryCommentAction(handleEvent, secondaryIndex, momentData, primaryComment, commentData)
                        val openComments = LoadMoreRepliesAfterCloseAction(handleEvent, primaryComment)
                        val deleteSecondaryComment = DeleteSecondaryCommentAction(
                            handleEvent = handleEvent,
                            index = secondaryIndex,
                            momentData = momentData,
                            primaryComment = primaryComment,
                            secondaryComment = commentData
                        )
                        val modifier = Modifier.padding(horizontal = DEFAULT_PADDING_DP)
                        // Only the report action is remembered, keyed on commentData, so it
                        // survives recomposition until the reply changes. The other actions are
                        // rebuilt on every composition.
                        val reportComment = remember(commentData) {
                            ReportSecondaryCommentAction(
                                secondaryComment = commentData
                            )
                        }
                        SecondaryCommentRow(
                            commentIsDeleted,
                            commentData,
                            isAuthor,
                            commentDirectly,
                            onSend,
                            openComments,
                            deleteSecondaryComment,
                            modifier,
                            reportComment
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.padding(start = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // The footer appears only if there are more replies or the list is expanded.
                // Expanded with nothing more gives the collapse action, expanded with more gives
                // the load-more action, and collapsed with more shows a count of
                // primaryComment.replyList and reopens from the closed state.
                if (secondaryComments != null) {
                    if (secondaryComments.hasMore || secondaryComments.isExpanded) {
                        if (secondaryComments.isExpanded && !secondaryComments.hasMore) {
                            ShowText("收起 ↑", CloseSecondaryCommentsAction(handleEvent, primaryComment))
                        } else if (secondaryComments.isExpanded && secondaryComments.hasMore) {
                            ShowText("展开更多评论 ↓", LoadMoreRepliesAction(handleEvent, primaryComment))
                        } else {
                            ShowText(
                                "展开 ${primaryComment.replyList.count} 条评论 ↓",
                                LoadMoreRepliesFromCloseAction(handleEvent, primaryComment)
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(DEFAULT_PADDING_DP))


            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(start = 40.dp), color = FanerLightGray
            )

            Spacer(Modifier.height(DEFAULT_PADDING_DP))





            // Each row runs this when it enters composition and again whenever
            // commentState.nextPage changes, passing its own index to loadMoreCommentsIfNeeded.
            LaunchedEffect(commentState.nextPage) {
                loadMoreCommentsIfNeeded(commentState, index, handleEvent)
            }

        }
        // Comes after every primary comment row, followed by the bottom item.
        lazyColumn.item{with(EmptyCommentsItem(commentState)) { invoke() }}
        lazyColumn.item{CommentDetailBottom()}
    }
}


/**
 * Shows a retry screen when offline. Otherwise it stacks the comment list and a bottom-aligned
 * comment bar in a Box, overlays a refresh dialog while refreshing, and opens a text dialog when
 * the bar is tapped.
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
        // The retry callback asks for a manual refresh of the comments. It is remembered per
        // handleEvent, so the same lambda is reused while handleEvent is unchanged.
        NetworkConnectionFailed(remember(handleEvent) { { handleEvent(CommentEvent.ManualRefreshComments) } })
    } else {
        // This is plain composition state inside the online branch, so it resets to false if the
        // device goes offline and the branch leaves composition.
        val showPrimaryTextField = remember { mutableStateOf(false) }
        if (isRefreshing) {
            FanerRefreshDialog()
        }
        Box(modifier = Modifier) {
            LazyColumn(
                modifier = Modifier
                    .background(FanerWhite)
                    .fillMaxSize(),
            ) {
                CommentDetailContent(
                    commentState = commentState,
                    momentData = momentData,
                    handleEvent = handleEvent,
                    dirty = 0
                )(this)
            }
            // comment bar pinned to the bottom
            CommentBar(
                "\u8bf4\u70b9\u4ec0\u4e48...",
                remember(showPrimaryTextField) { { showPrimaryTextField.value = true } },
                momentData.commentCount,
                momentData.liked,
                momentData.likeCount,
                {
                    // Like and unlike bypass handleEvent and go to TrendsViewModel. Both need
                    // commentState.momentId and momentIndex to be non-null when tapped, or the !!
                    // throws before any event is sent.
                    TrendsViewModel.handleEvent(
                        TrendsEvent.LikeTheMoment(
                            commentState.momentId!!,
                            commentState.momentIndex!!
                        )
                    )
                },
                {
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
        // Sending posts a PostPrimaryComment for momentData.momentId and then closes the dialog.
        // Dismissing only closes it, without posting.
        if (showPrimaryTextField.value) {
            CommentTextFieldDialog(
                label = "\u8bf4\u70b9\u4ec0\u4e48...",
                onSend = { replyText ->
                    handleEvent(
                        CommentEvent.PostPrimaryComment(
                            commentContent = replyText,
                            momentId = momentData.momentId
                        )
                    )
                    showPrimaryTextField.value = false
                },
                onDismiss = remember(showPrimaryTextField) { { showPrimaryTextField.value = false } }
            )
        }
    }
}
