/*
 * Renders one reply in a comment thread as a row: the avatar on the left, then the name with an
 * optional tag and a more-menu icon, the reply text and its elapsed time. Three remembered flags
 * control the dialogs drawn after the row. The more icon opens a menu whose options depend on
 * isMyComment: it leads either to a delete confirmation that calls deleteSecondaryComment or
 * straight to reportComment. Tapping the row either opens a reply dialog that forwards text to
 * onSend or calls openComments, depending on commentDirectly. ShowText is a separate tappable red
 * label.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.CancelConfirmDialog
import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP_ITEM
import com.syberix.qifan.ui.composables.DialogWithTwoBottomButtonColumn
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.repository.SecondaryComment
import com.syberix.qifan.ui.composables.utils.timePassed
import com.syberix.qifan.ui.theme.FanerBlack
import com.syberix.qifan.ui.theme.FanerRed

@Composable
fun SecondaryCommentRow(
    commentIsDeleted:Boolean,
    comment: SecondaryComment, isAuthor: Boolean, commentDirectly: Boolean = false, onSend: (String) -> Unit,
    openComments: () -> Unit, deleteSecondaryComment: () -> Unit,
    modifier: Modifier = Modifier,
    reportComment:()->Unit
) {
    // Toggled by the more icon and cleared by every menu callback, so the menu never stays open
    // after an option is handled.
    var showMoreDialog by remember { mutableStateOf(false) }
    // This flag gates the delete confirmation dialog, not a report.
    var showDeleteConfirmationDialog by remember { mutableStateOf(false) }
    // Set only when commentDirectly is true; cleared after a send or a dismiss.
    var showTextField by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .clickable {
                // Reply inline, or open the full comment thread
                if (commentDirectly) showTextField = true else openComments()
            }
            .padding(vertical = DEFAULT_PADDING_DP_ITEM)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement =Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
            Avatar(avatar = comment.master.avatar, size = 25.dp)
            // The weighted spacer takes the leftover height, so the avatar stays pinned to the top
            // of a tall reply.
            Spacer(Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            )
        {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                FanerText(text = comment.master.name, fontSize = 18.sp, color = Color.Gray)
                Spacer(modifier = Modifier.width(10.dp))
                // isMyComment is checked first, so a comment that is both the viewer's and the
                // author's shows only the first tag.
                if (comment.isMyComment) Tag(tag = "我")
                else if (isAuthor) {
                    Tag(tag = "作者")
                }
                Spacer(Modifier.weight(1f))
                // Hiding the icon for deleted comments means neither the menu nor the delete or
                // report dialogs can be opened for them.
                if (!commentIsDeleted) {
                    Image(
                        painter = painterResource(R.drawable.discover_more),
                        contentDescription = "more",
                        modifier = Modifier.clickable { showMoreDialog = !showMoreDialog })
                }
            }
            Spacer(modifier = Modifier.height(DEFAULT_PADDING_DP_ITEM))
            val annotatedText =
                if (comment.toWhom.name == "")
                    buildAnnotatedString { append(comment.mainIdea) } else
                    buildAnnotatedString { append("回复") ;withStyle(style = SpanStyle(color = Color.Gray)) {
                        append(" " + comment.toWhom.name + " ")
                    }

                        withStyle(style = SpanStyle(color = if(commentIsDeleted) Color.Gray else
                                FanerBlack
                        )) { append(comment.mainIdea) }
                    }

            FanerText(annotatedText, fontSize = 18, color = FanerBlack)
            Spacer(modifier = Modifier.height(DEFAULT_PADDING_DP_ITEM))
            FanerText(text = timePassed(comment.createTime), fontSize = 14.sp, color = Color.Gray)
        }
    }
    // These dialogs sit outside the Row, so they overlay the screen rather than taking part in the
    // row layout.
    if (showMoreDialog) {
        if (comment.isMyComment) {
            DialogWithTwoBottomButtonColumn(
                "取消",
                "删除",
                {
                    // Closing the menu before raising the confirmation flag keeps the two dialogs
                    // from showing together.
                    showMoreDialog = false
                    showDeleteConfirmationDialog = true
                },
                {
                    showMoreDialog = false
                },
            )
        } else {
            DialogWithTwoBottomButtonColumn("取消", "举报",
                {
                    showMoreDialog = false
                    // Reporting has no confirmation step and runs as soon as the menu callback
                    // fires.
                    reportComment()
                },
                {
                    showMoreDialog = false
                },
            )
        }
    }

    if (showDeleteConfirmationDialog) {
        // deleteSecondaryComment runs only from the confirm callback, after the flag is cleared,
        // so cancelling never deletes.
        CancelConfirmDialog(title = "确定删除这条评论吗？", onDismissClicked = {
            showDeleteConfirmationDialog = false
        }, dismissMsg = "取消", onConfirmClicked = {
            showDeleteConfirmationDialog = false
            deleteSecondaryComment()
        }, confirmMsg = "确定")
    }

    if (showTextField) {
        // The hint names this comment's writer, comment.master, not comment.toWhom.
        val hint = "回复 ${comment.master.name}: "
        // The dialog closes only after onSend returns, so a throwing onSend leaves it open.
        CommentTextFieldDialog(label = hint, onSend = {
            onSend(it)
            showTextField = false
        }, onDismiss = { showTextField = false })
    }
}

@Composable
fun ShowText(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Because clickable is applied before padding, the padding is part of the tappable area.
    FanerText(
        text = text,
        modifier = modifier
            .clickable { onClick() }
            .padding(DEFAULT_PADDING_DP_ITEM),
        color = FanerRed
    )
}
