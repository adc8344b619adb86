/*
 * Renders the discover feed of moments as a pull-to-refresh list, and builds each moment card from
 * smaller composables. Trends first checks connectivity, then hosts a LazyColumn whose content
 * comes from TrendsLazyColumnContent; each MomentItem card stacks an author row, clamped text,
 * optional media and an interaction row. Card actions are built by helpers that receive
 * handleEvent, so feed changes go through that callback rather than being made here. Local UI
 * state is limited to remembered flags for the more/delete dialogs and the text overflow marker.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.DialogWithTwoBottomButtonColumn
import com.syberix.qifan.ui.composables.CancelConfirmDialog
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.MediaImageCard
import com.syberix.qifan.ui.composables.NetworkConnectionFailed
import com.syberix.qifan.ui.composables.isDeviceOnline
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.MomentMediaType
import com.syberix.qifan.ui.composables.repository.Video
import com.syberix.qifan.ui.composables.utils.numberToText
import com.syberix.qifan.ui.composables.utils.timePassed
import com.syberix.qifan.ui.theme.FanerBlack
import com.syberix.qifan.ui.theme.FanerGray
import com.syberix.qifan.ui.theme.FanerRed

/**
 * Takes all feed state from uiState and sends both the pull-to-refresh and the offline retry
 * through handleEvent as a RefreshMoments event that carries updateTopBar.
 */
@Composable
fun Trends(
    errorMsg: String?,
    uiState: TrendsState,
    isRefreshing: Boolean,
    handleEvent: (TrendsEvent) -> Unit,
    updateTopBar: () -> Unit
) {
    // isDeviceOnline is called each time Trends composes; when it reports offline, the whole list
    // is replaced by the failure screen.
    val isOnline = isDeviceOnline()
    Log.d("Device#Online", "${isOnline}")
    if (!isOnline) {
        NetworkConnectionFailed(onErrorAction = { handleEvent(TrendsEvent.RefreshMoments(updateTopBar)) })
    } else {
        // The spinner follows uiState.manualRefreshing rather than the isRefreshing parameter, so
        // it shows only while the state reports a manual refresh.
        val refreshState = rememberSwipeRefreshState(isRefreshing = uiState.manualRefreshing)
        // The indicator is given the same trigger distance that decides when onRefresh fires, so
        // the drawn pull matches the point where a refresh starts.
        SwipeRefresh(
            state = refreshState,
            onRefresh = { handleEvent(TrendsEvent.RefreshMoments(updateTopBar)) },
            indicator = { indicatorState, trigger ->
                SwipeRefreshIndicator(state = indicatorState, refreshTriggerDistance = trigger)
            }
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(top = 8.dp),
                // The list position goes down with each moment, so click, delete, comment and like
                // actions address the moment by its index in uiState.moments; the last items load
                // the next page.
                content = TrendsLazyColumnContent(uiState, handleEvent)
            )
        }
    }
}


/**
 * Builds one moment card; index is the moment's list position and goes to the open, delete, like
 * and cancel-like actions, while report and share receive only the moment.
 */
@Composable
internal fun MomentItem(
    index: Int,
    data: Moment,
    uiState: TrendsState,
    handleEvent: (TrendsEvent) -> Unit,
) {
    Surface {
        // The whole card gets the same OpenCommentDetailAction as the comment button, so tapping
        // the body or the comment count triggers the same action.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .clickable(onClick = OpenCommentDetailAction(handleEvent, index))
        ) {
            val user = data.user
            // A missing user leaves the avatar null, which AvatarRow turns into the default
            // drawable, and the name empty.
            val userAvatar = user?.avatar ?: null
            val name = data.user?.name ?: ""
            AvatarRow(
                avatarUri = userAvatar,
                modifier = Modifier.fillMaxWidth(),
                userName = name,
                createTime = timePassed(data.createTime),
                needTop = data.onTop,
                isMyPost = data.isMyPost(),
                deleteMoment = DeleteMomentAction(handleEvent, data, index),
                reportMoment = ReportMomentAction(handleEvent, data)
            )
            TextRow(text = data.text)
            // mediaType is an int compared with enum ordinals, so the order of MomentMediaType's
            // entries must match the stored values; reordering the enum would swap how pictures
            // and videos render. Any other value shows no media.
            if (data.mediaType == MomentMediaType.PICTURE.ordinal) {
                // A picture moment whose pictures list is null renders no image grid.
                data.pictures?.let {
                    NineImagePreview(list = it)
                }
            } else if (data.mediaType == MomentMediaType.VIDEO.ordinal) {
                VideoPreview(
                    video = data.video,
                    onPlayClick = PlayVideoAction(handleEvent)
                )
            }
            // The like control gets both the like and the cancel-like actions; InteractionRow
            // chooses between them from data.liked.
            InteractionRow(
                likeCount = data.likeCount,
                hasLiked = data.liked,
                commentCount = data.commentCount,
                onCommentClick = OpenCommentDetailAction(handleEvent, index),
                onShareClick = SocialShareAction(handleEvent, data),
                onLikeClick = LikeMomentAction(handleEvent, data, index),
                onCancelLikeClick = CancelLikeMomentAction(handleEvent, data, index),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}


/**
 * Lays out avatar, name and time on the left with a more icon at the right edge, and owns the
 * dialogs that follow a tap on that icon.
 */
@Composable
fun AvatarRow(
    avatarUri: String?,
    modifier: Modifier = Modifier,
    userName: String = "起范儿",
    createTime: String = "2022年07月20日",
    needTop: Boolean = false,
    isMyPost: Boolean = false,
    deleteMoment: () -> Unit,
    reportMoment: () -> Unit,
) {
    // Both flags are remembered per card, so inside the lazy list each moment keeps its own dialog
    // state while it is composed.
    var showMoreDialog by remember { mutableStateOf(false) }
    var showDeleteConfirmationDialog by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        Row(modifier = Modifier.align(Alignment.TopStart)) {
            // Remote avatars on the image host are requested as webp unless already processed or animated
            val painter = if (avatarUri != null && avatarUri != "") {
                rememberAsyncImagePainter(
                    if (avatarUri.contains("images.example") && !avatarUri.contains("x-oss-process") && !avatarUri.contains(
                            ".gif"
                        )
                    ) "$avatarUri?x-oss-process=style/webp" else avatarUri
                )
            } else {
                // Null and empty avatar strings both land here.
                painterResource(R.drawable.default_avatar)
            }
            Image(
                painter = painter,
                contentDescription = "avatar",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(40.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier,
            ) {
                FanerText(
                    text = userName,
                    fontSize = 14.sp,
                    color = FanerBlack
                )
                Row(modifier = Modifier) {
                    // When the moment is pinned, the red pinned label comes before the time,
                    // separated by an 8 dp gap.
                    if (needTop) {
                        FanerText(
                            text = "置顶",
                            fontSize = 14.sp,
                            color = FanerRed
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    FanerText(
                        text = createTime,
                        fontSize = 14.sp,
                        color = FanerGray
                    )
                }
            }
        }
        // The more icon toggles showMoreDialog, so a second tap on it closes the dialog.
        Image(
            painter = painterResource(id = R.drawable.discover_more),
            contentDescription = "more",
            modifier = Modifier
                .clickable { showMoreDialog = !showMoreDialog }
                .align(Alignment.CenterEnd)
        )
    }
    if (showMoreDialog) {
        // Own posts get a cancel/delete pair and others a cancel/report pair; delete only leads to
        // the confirmation below, while report calls reportMoment at once.
        if (isMyPost) {
            // The right button clears showMoreDialog before raising the confirmation flag, so the
            // two dialogs never show together.
            DialogWithTwoBottomButtonColumn(
                leftMsg = "取消",
                rightMsg = "删除",
                onRightClicked = {
                    showMoreDialog = false;showDeleteConfirmationDialog = true
                },
                onLeftClicked = { showMoreDialog = false }
            )
        } else {
            DialogWithTwoBottomButtonColumn(
                leftMsg = "取消",
                rightMsg = "举报",
                onRightClicked = { showMoreDialog = false;reportMoment() },
                onLeftClicked = { showMoreDialog = false }
            )
        }

    }
    // This flag guards the delete confirmation. deleteMoment runs only after
    // "确定" is pressed here.
    if (showDeleteConfirmationDialog) {

        // Either button clears the flag first, so the dialog closes on the next composition
        // whatever deleteMoment then does.
        CancelConfirmDialog(
            title = "确定删除这条动态吗？",
            dismissMsg = "取消",
            confirmMsg = "确定",
            onDismissClicked = { showDeleteConfirmationDialog = false },
            onConfirmClicked = { showDeleteConfirmationDialog = false;deleteMoment() }
        )
    }
}


/**
 * Shows the moment text cut to minimizedMaxLines lines, 3 by default, and adds the full-text label
 * below when layout reports overflow.
 */
@Composable
fun TextRow(text: String = "", minimizedMaxLines: Int = 3) {
    var showMore by remember { mutableStateOf(false) } // 定义一个状态变量，标记是否需要显示“全文”按钮
    Text(
        text = text,
        color = FanerBlack,
        overflow = TextOverflow.Clip, // 设置溢出时的处理方式
        maxLines = minimizedMaxLines,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) { // 判断是否有文本溢出
                showMore = true // 如果溢出，设置 showMore 状态为 true
            }
        }
    ) // 文本

    // showMore is only ever set to true, so once a layout overflows, the label stays for the life
    // of this composition even if the text later fits.
    if (showMore) { // 如果 showMore 状态为 true
        Text("全文", color = FanerRed) // 显示“全文”按钮
    }
}

/**
 * Shows a video cover sized by orientation, with its duration and a play icon drawn over it.
 */
@Composable
fun VideoPreview(video: Video?, onPlayClick: (String, Long) -> Unit) {
    // A null video shows the load-failed text instead of a preview.
    if (video == null) {
        Text(text = "加载失败")
    } else {
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(4.dp)
                )
        ) {
            // Orientation picks a fixed box: portrait or square gets 180x320 dp, landscape 320x180
            // dp. Example: 1080 wide by 1920 high gives 180x320, 1920 by 1080 gives 320x180, and
            // 1000 by 1000 takes the first branch because the test is >=.
            val (width, height) = if (video.height >= video.width) {
                Pair(180.dp, 320.dp)
            } else {
                Pair(320.dp, 180.dp)
            }
            // Tapping the cover passes the video path and its duration in seconds to onPlayClick.
            MediaImageCard(
                uri = video.cover,
                modifier = Modifier
                    .width(width)
                    .height(height),
                onClick = {
                    onPlayClick(video.path, video.durationInSeconds)
                }, contentScale = ContentScale.Crop
            )
            // The duration is narrowed from Long to Int before formatting, and the label sits in
            // the bottom-right corner of the cover.
            Text(
                text = DateTimeUtil.formatSecondsTo00(video.durationInSeconds.toInt()),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, start = 8.dp),
                color = Color.White,
            )
            Image(
                painter = painterResource(id = R.drawable.play),
                contentDescription = "play video",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * Lays out share, comment and like controls across the row; SpaceBetween puts share at the start,
 * comment in the middle and like at the end.
 */
@Composable
fun InteractionRow(
    likeCount: Int,
    hasLiked: Boolean,
    commentCount: Int,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    onLikeClick: () -> Unit,
    onCancelLikeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {

        InteractionButtonMessage(
            icon = R.drawable.share,
            msg = "分享",
            onClick = onShareClick
        )
        InteractionButtonMessage(
            icon = R.drawable.msg_default,
            msg = if (commentCount == 0) "评论" else numberToText(commentCount),
            onClick = onCommentClick,
        )
        // Only the icon and colour differ between liked and not liked; the count text is computed
        // the same way in both branches.
        val (icon, msg, fontColor) = if (hasLiked) {
            Triple(
                R.drawable.liked,
                if (likeCount == 0) "点赞" else numberToText(likeCount),
                FanerRed
            )
        } else {
            Triple(
                R.drawable.like_default,
                if (likeCount == 0) "点赞" else numberToText(likeCount),
                FanerGray
            )
        }
        // The tap branches on hasLiked as captured in this composition, so a liked moment calls
        // the cancel action and any other moment calls the like action.
        InteractionButtonMessage(
            icon = icon,
            msg = msg,
            onClick = {
                if (hasLiked) onCancelLikeClick() else onLikeClick()
            },
            fontColor = fontColor
        )

    }
}

/**
 * Draws an icon followed by a text label as one tappable row; the label colour defaults to gray.
 */
@Composable
fun InteractionButtonMessage(
    @DrawableRes icon: Int,
    msg: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontColor: Color = FanerGray
) {
    Row(
        modifier = modifier.pointerInput(onClick) {
            detectTapGestures {
                onClick()
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The message doubles as the image's content description.
        Image(
            painter = painterResource(id = icon),
            contentDescription = msg,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = msg,
            color = fontColor
        )
    }
}
