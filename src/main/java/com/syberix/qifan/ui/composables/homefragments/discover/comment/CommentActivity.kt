/*
 * Shows one moment from the shared trends list together with its comments, on a pull-to-refresh
 * screen. CommentActivity reads the moment's position from the launching intent and looks that
 * moment up in TrendsViewModel's current state. It then builds a CommentViewModel keyed by that
 * position and the moment's id. Comment picks either an empty page or CommentDetail, and user
 * actions go back to the view model as CommentEvent values. AvatarRow keeps its own dialog state
 * and lets the author delete the moment, or anyone else report it.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.theme.FanerTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.blankj.utilcode.util.ActivityUtils
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.CancelConfirmDialog
import com.syberix.qifan.ui.composables.DialogWithTwoBottomButtonColumn
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.FanerTopBar
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsState
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.theme.FanerDialogBgTransparentWhite
import com.syberix.qifan.ui.theme.FanerGray

/**
 * Must be started with an int COMMENT_INDEX extra that is a valid position in the trends list at
 * launch time.
 */
class CommentActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is the default when the extra is absent, so it marks a missing index; the activity
        // then shows a toast and closes before any UI is set.
        val momentIdx = intent.getIntExtra("COMMENT_INDEX", -1)
        if (momentIdx == -1) {
            ToastUtils.showLong("未传入comment index.")
            finish()
            return
        }

        // Read once from the state value at creation, and the list is indexed directly, so the
        // index must be within the list's size here.
        val moment = TrendsViewModel.uiState.value.moments[momentIdx]

        setContent {
            FanerTheme {
                // The factory receives both the index and the moment id, so the view model serves
                // this one moment; viewModel() returns the same instance on recomposition.
                val viewModel = viewModel<CommentViewModel>(factory = CommentViewModelFactory(momentIdx, moment.momentId))
                // Both flows are collected as Compose state, so a change in either the trends
                // state or the comment state recomposes the screen.
                Comment(
                    trendsState = TrendsViewModel.uiState.collectAsState().value,
                    commentState = viewModel.uiState.collectAsState().value,
                    isRefreshing = viewModel.isRefreshing.value,
                    errorMsg = viewModel.errorMsg.value,
                    handleEvent = { event -> viewModel.handleEvent(event) }
                )
            }
        }
    }
}


/**
 * Extra key matching the literal string that onCreate reads.
 */
const val COMMENT_INDEX = "COMMENT_INDEX"

@Composable
fun Comment(
    trendsState: TrendsState,
    commentState: CommentState,
    isRefreshing : Boolean,
    errorMsg : String?,
    handleEvent: (CommentEvent) -> Unit,
) {
    // The empty page takes precedence, and only the other branch needs momentIndex.
    if(commentState.showEmptyCommentPage) {
        EmptyCommentPage {

        }
    } else {
        // momentIndex must be non-null in this branch, since the !! throws otherwise; the moment
        // is read from the live trends state, so changes made there appear here.
        CommentDetail(
            trendsState.moments[commentState.momentIndex!!],
            commentState,
            isRefreshing, handleEvent
        )
    }
}

@Composable
fun CommentDetail(
    momentData: Moment,
    commentState: CommentState,
    isRefreshing : Boolean,
    handleEvent: (CommentEvent) -> Unit
) {
    // The refresh indicator follows manualRefreshing from the comment state, and pulling down only
    // emits ManualRefreshComments instead of changing any state here.
    val state = rememberSwipeRefreshState(commentState.manualRefreshing)
    SwipeRefresh(
        state = state,
        onRefresh = { handleEvent(CommentEvent.ManualRefreshComments) },
    ) {
        // CommentTopBarContent returns a composable that is invoked at once inside topBar, and the
        // content lambda passes the Scaffold's padding on as it.
        Scaffold(
            Modifier.background(
                MaterialTheme.colors.background
            ),  topBar = {CommentTopBarContent(handleEvent, momentData)()}
        ) {
            CommentDetailContent(it, momentData, commentState, handleEvent, isRefreshing)
        }
    }
}

/**
 * Full-width strip in the translucent dialog colour, 8 dp tall unless another height is given.
 */
@Composable
internal fun GraySpacer(height : Dp = 8.dp) {
    Spacer(
        Modifier
            .background(
                FanerDialogBgTransparentWhite
            )
            .fillMaxWidth()
            .height(height))
}

@Composable
fun CommentTopBar(
    onBackClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // The share icon is aligned to the bar's right end, and both icons only forward their clicks
    // to the callers.
    FanerTopBar({ onBackClick() }, iconLeft = Icons.Filled.ArrowBackIos, title = "起范儿动态") {
        Image(
            imageVector = Icons.Filled.IosShare,
            contentDescription = "share",
            modifier = Modifier
                .clickable(
                    onClick = { onShareClick() }
                )
                .align(Alignment.CenterEnd)
        )
    }
}


@Composable
fun AvatarRow(
    modifier: Modifier = Modifier,
    avatarUri : String?,
    follow: Boolean = false,
    onFollowClick: () -> Unit = {},
    userName : String,
    niceDate : String,
    isAuthor : Boolean,
    deleteMoment: () -> Unit,
    reportMoment: () -> Unit
) {
    // Remembered local UI state; the two dialogs are never shown together, because the only button
    // that opens the confirmation closes the more dialog in the same click.
    var showMoreDialog by remember {
        mutableStateOf(false)
    }
    var showDeleteConfirmationDialog by remember {
        mutableStateOf(false)
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        // A null or empty uri falls back to the bundled default avatar, and any other uri is
        // loaded asynchronously.
        val painter: Painter = if (avatarUri == null || avatarUri == "") {
            painterResource(R.drawable.default_avatar)
        } else {
            rememberAsyncImagePainter(
                // Request the webp style for unprocessed, non-gif images on the OSS host
                if (
                    avatarUri.contains("oss.media.example")
                    && !avatarUri.contains("x-oss-process")
                    && !avatarUri.contains(".gif")
                ) {
                    // Example: a plain jpg uri on that host gets the webp style query appended,
                    // while a uri already containing x-oss-process or .gif is passed through
                    // unchanged.
                    avatarUri + "?x-oss-process=style/webp"
                }  else {
                    avatarUri
                }
            )
        }

        Image(
            painter = painter,
            contentDescription = "avatar",
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(50.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the name and date all the width left between the avatar and the more
        // icon, and maxLines = 1 keeps each of them to one line.
        Column(modifier = Modifier
            .weight(1f),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            FanerText(text = userName, maxLines = 1)
            FanerText(text = niceDate, fontSize = 16.sp, color = FanerGray, maxLines = 1)
        }

        Image(
            painter = painterResource(id = R.drawable.discover_more),
            contentDescription = "more",
            Modifier
                .clickable {
                    // Toggling means a second tap on the icon closes the dialog again.
                    showMoreDialog = !showMoreDialog
                }
        )

    }


    if (showMoreDialog) {
        // The author gets a delete option that leads to a confirmation first; anyone else gets a
        // report option that calls reportMoment at once.
        if (isAuthor) {
            DialogWithTwoBottomButtonColumn(
                "取消",
                rightMsg = "删除",
                onRightClicked = {
                    showMoreDialog = false
                    showDeleteConfirmationDialog = true
                },
                onLeftClicked = {
                    showMoreDialog = false
                }
            )
        } else {
            DialogWithTwoBottomButtonColumn(
                "取消",
                rightMsg = "举报",
                onRightClicked = {
                    reportMoment()
                    showMoreDialog = false
                },
                onLeftClicked = {
                    showMoreDialog = false
                }
            )
        }
    }

    if (showDeleteConfirmationDialog) {
        // On confirm, deleteMoment runs before CommentActivity is finished, so the caller's delete
        // is requested while this screen still exists.
        CancelConfirmDialog(
            title = "确定删除这条动态吗？",
            dismissMsg = "取消",
            confirmMsg = "确定",
            onDismissClicked = {
                showDeleteConfirmationDialog = false
            },
            onConfirmClicked = {
                deleteMoment()
                showDeleteConfirmationDialog = false
                ActivityUtils.finishActivity(CommentActivity::class.java)
            }
        )
    }
}
