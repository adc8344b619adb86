/*
 * Renders one top-level comment as a row with an avatar, the commenter's name, an optional tag,
 * the comment text and its elapsed time, and drives three local dialogs from that row. Three
 * remembered flags record which dialog is open. Tapping the row opens a reply field, and tapping
 * the more icon opens an action sheet. Choosing delete in the sheet closes it and opens a
 * confirmation dialog. The sheet offers delete only when isMyComment is true and report otherwise,
 * and the parent supplies the real delete, report and send work as callbacks.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.CancelConfirmDialog
import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP_ITEM
import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP_SMALL_ITEM
import com.syberix.qifan.ui.composables.DialogWithTwoBottomButtonColumn
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.repository.PrimaryComment
import com.syberix.qifan.ui.composables.utils.timePassed
import com.syberix.qifan.ui.theme.FanerBlack
import com.syberix.qifan.ui.theme.FanerGray
import com.syberix.qifan.ui.theme.FanerLightGray

@Composable
fun PrimaryCommentRow(
    commentIsDeleted: Boolean,
    modifier: Modifier = Modifier,
    comment: PrimaryComment,
    isAuthorComment: Boolean = false,
    isMyComment: Boolean = false,
    deleteComment: () -> Unit,
    reportComment: () -> Unit,
    onSend: (String) -> Unit,
) {
    // The dialog flags are kept with remember, so they survive recomposition of this row but reset
    // to false whenever the row leaves composition.
    var showMoreDialog by remember {
        mutableStateOf(false)
    }
    var showDeleteConfirmationDialog by remember {
        mutableStateOf(false)
    }
    var showTextField by remember {
        mutableStateOf(false)
    }

    // clickable comes before padding, so the padded edge is tappable too, and a tap anywhere on
    // the row outside the more icon opens the reply field.
    Row(
        modifier = modifier
            .clickable { showTextField = true }
            .padding(vertical = DEFAULT_PADDING_DP_ITEM)
            .fillMaxWidth(),
    ) {

        Column {
            Avatar(comment.master.avatar)
            Spacer(modifier = Modifier.weight(1f))
        }

        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                FanerText(
                    text = comment.master.name,
                    color = Color.Gray,
                    fontSize = 18.sp,
                )
                Spacer(modifier = Modifier.width(10.dp))
                // isMyComment is checked first, so a comment that is both the viewer's and the
                // author's shows only the first tag, and with both flags false no tag is drawn.
                if (isMyComment) {
                    Tag("我")
                } else if (isAuthorComment) {
                    Tag("作者")
                }
                // This weighted spacer takes the leftover width in the name row, which pushes the
                // more icon to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // A deleted comment gets no more icon, so its action sheet cannot be opened from
                // this row.
                if (!commentIsDeleted) {
                    Column() {
                        Image(
                            painter = painterResource(id = R.drawable.discover_more),
                            contentDescription = "more",
                            modifier = Modifier.clickable { showMoreDialog = !showMoreDialog },
                        )
                    }
                }

            }

            Spacer(modifier = Modifier.height(DEFAULT_PADDING_DP_ITEM))
            // A deleted comment still shows mainIdea, but in gray instead of black.
            FanerText(
                text = comment.mainIdea,
                fontSize = 18.sp,
                color = if (commentIsDeleted) Color.Gray else FanerBlack
            )
            Spacer(modifier = Modifier.height(DEFAULT_PADDING_DP_ITEM))
            FanerText(
                text = timePassed(comment.createTime),
                fontSize = 14.sp,
                color = Color.Gray,
            )

        }
    }
    if (showMoreDialog) {
        if (isMyComment) {
            // The first lambda closes the sheet and opens the confirmation dialog, so deleting
            // always takes two steps. The second lambda only closes the sheet.
            DialogWithTwoBottomButtonColumn(
                "取消",
                "删除",
                {
                    showMoreDialog = false
                    showDeleteConfirmationDialog = true
                },
                { showMoreDialog = false }
            )
        } else {
            // Reporting has no confirmation step: the first lambda closes the sheet and calls
            // reportComment at once.
            DialogWithTwoBottomButtonColumn(
                "取消",
                "举报",
                {
                    showMoreDialog = false
                    reportComment()
                },
                { showMoreDialog = false }
            )
        }
    }
    // deleteComment is reached only through this dialog's confirm button, and the flag is cleared
    // before the call. Dismissing only clears the flag.
    if (showDeleteConfirmationDialog) {
        CancelConfirmDialog(
            title = "确定删除这条评论吗？",
            dismissMsg = "取消",
            confirmMsg = "确定",
            onDismissClicked = { showDeleteConfirmationDialog = false },
            onConfirmClicked = {
                showDeleteConfirmationDialog = false
                deleteComment()
            }
        )
    }
    // The label is built from the commenter's name. Sending passes the text to onSend and then
    // closes the field, while dismissing closes it without calling onSend.
    if (showTextField) {
        CommentTextFieldDialog(label = "回复 ${comment.master.name}: ", onSend = { content ->
            onSend(content)
            showTextField = false
        }, onDismiss = { showTextField = false })
    }

}

/**
 * Draws the avatar as a circular, center-cropped image at the given size, which defaults to 40 dp.
 * A null or empty avatar falls back to the bundled default drawable, and any other string is
 * loaded asynchronously through Coil.
 */
@Composable
fun Avatar(
    avatar: String?,
    size: Dp = 40.dp
) {
    Image(
        painter = if (avatar != null && avatar != "") rememberAsyncImagePainter(avatar)
        else painterResource(id = R.drawable.default_avatar),
        contentDescription = "avatar",
        modifier = Modifier
            .clip(CircleShape)
            .size(size),
        contentScale = ContentScale.Crop
    )
}

/**
 * Draws a label in gray text on a light gray rounded background. The Int passed to
 * RoundedCornerShape is a percentage, so the corners are rounded at 10 percent of the size rather
 * than 10 dp.
 */
@Composable
fun Tag(
    tag: String
) {
    FanerText(
        text = tag,
        modifier = Modifier
            .background(
                color = FanerLightGray, shape = RoundedCornerShape(10)
            )
            .padding(horizontal = DEFAULT_PADDING_DP_SMALL_ITEM),
        fontSize = 14.sp,
        color = FanerGray

    )
}
