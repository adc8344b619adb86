/*
 * Builds a screen that lists recorded videos and lets the user play or upload each one.
 * VideoPreview draws a top bar, then either a centered placeholder message or a lazy list of
 * VideoItemRow entries. Each row pairs a VideoSplash thumbnail, whose play button opens the
 * playback activity, with a VideoInfo column that hands the video's uri to the caller's
 * uploadVideo callback. The caller drives the upload by writing uploadStage and progress, and
 * VideoPreview turns the stage into a progress, failure or success dialog.
 */
package com.syberix.qifan.ui.videopreview

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.FanerAlertDialog
import com.syberix.qifan.ui.composables.FanerLinearProgressIndicatorDialog
import com.syberix.qifan.ui.playback.TCRecordPalyBackActivity
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.util.Stage

/**
 * Lists recorded videos, each with playback and upload. uploadStage and progress are shared with
 * the caller, which advances them while uploadVideo runs; the upload's dialog shows once for the list.
 */
@Composable
fun VideoPreview(
    videoList: SnapshotStateList<VideoPreviewModel>,
    onBackClicked: () -> Unit,
    uploadVideo: (videoPath: String) -> Unit,
    uploadStage: MutableState<Stage>,
    progress: MutableState<Float>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The bar has a fixed height of 30dp, and its back icon calls the same onBackClicked that
        // the success dialog uses.
        TopAppBar(
            title = selectVideoTitle,
            modifier = Modifier.height(30.dp),
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            contentColor = Color.Black,
            elevation = 1.dp
        )

        // When the list is empty, no LazyColumn is composed, and the centered gray placeholder
        // text fills the rest of the column.
        if (videoList.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    "暂无录制并使用过的视频",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

            }
        } else {
            LazyColumn {
                // With key = null, each row is identified by its index, so removing or reordering
                // items moves remembered row state, such as the thumbnail painter, to whatever
                // item now sits at that position.
                items(
                    count = videoList.size,
                    key = null,
                    contentType = { null }
                ) {
                    // Reading videoList[it] from the snapshot list makes the row recompose when
                    // the item at that index is replaced.
                    VideoItemRow(videoList[it], uploadVideo, uploadStage, onBackClicked, progress)
                }
            }
        }

        // Reading .value here subscribes the screen to stage changes. The dialog is composed once
        // here, not in each row, as every row's upload shares this one uploadStage.
        when (remember { uploadStage }.value) {
            // INIT shows no dialog, so the list stays fully usable.
            Stage.INIT -> {
                // do nothing
            }
            // Reading progress.value here redraws the progress dialog each time the caller updates
            // the fraction.
            Stage.IN_PROGRESS -> FanerLinearProgressIndicatorDialog(progress = progress.value)
            // The failure dialog has only a confirm button, which resets the stage to INIT. That
            // removes the dialog and lets the user start another upload.
            Stage.FAIL -> FanerAlertDialog(
                content = "视频上传失败，请重试",
                buttonCancelShow = false,
                onConfirm = { uploadStage.value = Stage.INIT })
            // Confirming success leaves the screen through onBackClicked, and the stage itself
            // stays DONE.
            Stage.DONE -> FanerAlertDialog(
                content = "视频上传成功，返回上级页面",
                buttonCancelShow = false,
                onConfirm = onBackClicked
            )
            else -> {
            }
        }

    }
}

/**
 * Emits the content row and a divider as siblings, so each lazy item draws a separator under its
 * row. The divider is inset 10dp on each side to line up with the row padding.
 */
@Composable
fun VideoItemRow(
    video: VideoPreviewModel,
    uploadVideo: (videoPath: String) -> Unit,
    uploadStage: MutableState<Stage>,
    onBackClicked: () -> Unit,
    progress: MutableState<Float>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // splash
        VideoSplash(video, LocalContext.current)
        // space
        Spacer(modifier = Modifier.width(20.dp))
        // info
        VideoInfo(video, uploadVideo, uploadStage, onBackClicked, progress)
    }

    // divider
    Divider(
        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
        color = Color.LightGray
    )
}

// splash
@Composable
private fun VideoSplash(
    model: VideoPreviewModel,
    context: Context,
    onPlayClick: () -> Unit = {
        ActivityUtils.startActivity(
            Intent(context, TCRecordPalyBackActivity::class.java).also {
                // The extra holds a one-element String array with the video uri, not a plain
                // String, so the playback activity has to read it as an array.
                it.putExtra("VIDEO_PATH", arrayOf(model.uri))
            }
        )
    }
) {
    // The box is a fixed 125 by 225dp with a black background, which shows wherever the loaded
    // frame does not cover the box.
    Box(
        modifier = Modifier
            .height(225.dp)
            .width(125.dp)
            .background(Color.Black)
    ) {
        // Coil loads model.firstFrame asynchronously and remembers the painter for this
        // composition, so the box stays black until the image arrives.
        Image(
            painter = rememberAsyncImagePainter(model.firstFrame),
            contentDescription = "video splash",
            modifier = Modifier
                .fillMaxWidth()
                .height(225.dp)
        )
        // The play button is centered over the frame and runs onPlayClick, which by default
        // launches the playback activity with the captured context.
        IconButton(
            onClick = onPlayClick,
            modifier = Modifier
                .size(42.dp)
                .align(Alignment.Center)
        ) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
        }
    }
}

// upload button, basic info, etc.
@Composable
private fun VideoInfo(
    model: VideoPreviewModel,
    uploadVideo: (videoPath: String) -> Unit,
    uploadStage: MutableState<Stage>,
    onBackClicked: () -> Unit,
    progress: MutableState<Float>
) {
    // The fixed spacers of 20dp and 40dp set the vertical layout of this column.
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // Long titles are limited to one line.
        Text(
            text = model.title,
            fontSize = 16.sp,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The icon and the duration text are each centered vertically within the row, even
            // though the row itself aligns to Top.
            Image(
                painter = painterResource(R.drawable.time),
                contentDescription = "icon",
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = Alignment.CenterVertically)
            )
            // video duration
            Text(
                text = model.duration,
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        // The button passes only this row's uri to uploadVideo. It uses the outlined color scheme
        // with a 1dp FanerRed border, so it appears as a red outline on a plain background.
        Button(
            onClick = { uploadVideo(model.uri) },
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke(1.dp, FanerRed),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = FanerRed
            )
        ) {
            // The label is a fixed string on the button and does not change with the upload stage.
            Text(text = "上传视频")
        }
    }
}
