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
     * Item order is fixed: header, divider, summary, one item per primary comment, then footer and
     * bottom.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item{CommentDetailHeader(momentData, handleEvent, dirty, commentState)}
        lazyColumn.item{CommentDetailHorizontalLine()}
        lazyColumn.item{CommentDetailSummary(momentData)}

        val primaryCommentsList = commentState.primaryComments

        // All primary comment rows share a single null content type.
        lazyColumn.items(
            count = primaryCommentsList.size,
            contentType = { null },
        ) { index ->
            val primaryComment = primaryCommentsList[index]
            // Null when the map has no entry for this comment; then no replies and no expand label
            // are drawn.
            val secondaryComments = commentState.secondaryCommentMap[primaryComment.id]
            val top = momentData.user
            // True when the comment's author id matches the moment's user id.
            val top1 = top?.id == primaryComment.master.id
            val primaryComment1 = primaryComment.isMyComment()
            PrimaryCommentRow(
                primaryComment.isDeleted,
                Modifier.padding(horizontal = DEFAULT_PADDING_DP),
                primaryComment,
                top1,
                primaryComment1,
                PrimaryCommentClick1(
                    handleEvent = handleEvent,
                    index = index,
                    primaryComment = primaryComment,
                    momentData = momentData
                ),
                PrimaryCommentClick2(
                    primaryComment = primaryComment
                ),
                PrimaryCommentClick3(
                    handleEvent = handleEvent,
                    moment = momentData,
                    primaryComment = primaryComment,
                    index = index
                ),
            )
            Column(
                modifier = Modifier.padding(start = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Every loaded reply is shown when the replies cannot expand or are already
                // expanded. Otherwise only indices 0 and 1 are shown, so 5 loaded replies display
                // 2.
                secondaryComments?.comments?.forEachIndexed { secondaryIndex, commentData ->
                    val couldExpand = secondaryComments.couldExpand
                    // While collapsed only the first two replies are shown
                    if (!couldExpand || (secondaryComments.expanded || (secondaryIndex < 2))) {
                        val secondaryComment = commentData.isDeleted
                        val onAction = top?.id == commentData.master.id
                        // True whenever every loaded reply is on screen, either because they are
                        // expanded or because there is nothing more to expand.
                        val status = couldExpand && secondaryComments.expanded || !couldExpand
                        val secondaryComment2 = SecondaryCommentClick1(handleEvent, secondaryIndex, momentData, primaryComment, commentData)
                        val secondaryComment3 = SecondaryCommentClick2(handleEvent, primaryComment)
                        val secondaryComment4 = SecondaryCommentClick3(
                            handleEvent = handleEvent,
                            index = secondaryIndex,
                            momentData = momentData,
                            primaryComment = primaryComment,
                            secondaryComment = commentData
                        )
                        val modifier = Modifier.padding(horizontal = DEFAULT_PADDING_DP)
                        // Keyed on commentData, so the long-click handler survives recomposition
                        // and is rebuilt only when this reply changes.
                        val secondaryComment6 = remember(commentData) {
                            SecondaryCommentLongClick(
                                secondaryComment = commentData
                            )
                        }
                        SecondaryCommentRow(
                            secondaryComment,
                            commentData,
                            onAction,
                            status,
                            secondaryComment2,
                            secondaryComment3,
                            secondaryComment4,
                            modifier,
                            secondaryComment6
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.padding(start = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                if (secondaryComments != null) {
                    // No label is drawn when the replies are neither expandable nor expanded.
                    if (secondaryComments.couldExpand || secondaryComments.expanded) {
                        // Expanded with nothing more gives the collapse label. Expanded with more
                        // available gives the load-more label. Collapsed shows the reply count
                        // taken from replyList.
                        if (secondaryComments.expanded && !secondaryComments.couldExpand) {
                            ShowText("收起 ↑", ShowLessClick(handleEvent, primaryComment))
                        } else if (secondaryComments.expanded && secondaryComments.couldExpand) {
                            ShowText("展开更多评论 ↓", ShowAllClick(handleEvent, primaryComment))
                        } else {
                            ShowText(
                                "展开 ${primaryComment.replyList.count} 条评论 ↓",
                                ShowCountClick(handleEvent, primaryComment)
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





            // Keyed on nextPage, so each composed row restarts this effect when the page changes
            // and again when it enters composition, passing its own index.
            LaunchedEffect(commentState.nextPage) {
                NextPageEffect(commentState, index, handleEvent)
            }

        }
        lazyColumn.item{CommentDetailFooter(commentState)}
        lazyColumn.item{CommentDetailBottom()}
    }
}
