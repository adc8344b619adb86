/*
 * Renders the video posting screen: VideoPosting passes its callbacks and UI state to the shared
 * Posting layout with the VIDEO kind and fills its content slot with a horizontal row of video
 * thumbnails. Each thumbnail is a card as wide as the screen with a play icon drawn over it.
 * Tapping a card opens JzVideoPlayerActivity with that video's file path and duration.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.syberix.qifan.MyApplication
import com.syberix.qifan.R
import com.syberix.qifan.ui.composables.MediaImageCard
import com.syberix.qifan.ui.composables.repository.LocalVideoModel
import com.syberix.qifan.ui.video.JzVideoPlayerActivity

@Composable
fun VideoPosting(
    list: List<MediaState<LocalVideoModel>>,
    uiState: PostingUiState,
    onBackClick: () -> Unit,
    onPostClick: () -> Unit,
    onPostSucceed: () -> Unit,
    onReselectClick: () -> Unit
) {
    // The callbacks are passed by position in the order back, reselect, post, succeed, so
    // Posting's parameter order decides which action each lambda handles.
    Posting(
        Posting.VIDEO,
        onBackClick, onReselectClick, onPostClick, onPostSucceed,
        uiState
    ) {
        ImageRow(list)
    }

}

@Composable
private fun ImageRow(list: List<MediaState<LocalVideoModel>>){
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Integer division by 16 keeps the height at roughly 16:9. For example, 360dp wide gives a
    // unit of 22 and a height of 198dp, slightly under the exact 202.5dp.
    val screenUnit = screenWidth/16
    LazyRow(
    ) {
        items(list) { state ->
            Box(modifier = Modifier
                .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center){
                MediaImageCard(
                    uri = state.model.thumbnailBitmap,
                    modifier = Modifier
                        .width(screenWidth.dp)
                        .height((screenUnit * 9).dp)
                        .padding(4.dp),
                    {
                        val intent = Intent(
                            MyApplication.instance().applicationContext,
                            JzVideoPlayerActivity::class.java
                        )
                        // The activity is started from the application context rather than an
                        // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra(
                            JzVideoPlayerActivity.VIDEO_URL,
                            FileUtil.getPathFromUri(state.model.mediaUri)
                        )
                        intent.putExtra(
                            "duration",
                            state.model.duration
                        )
                        MyApplication.instance().startActivity(intent)
                    }
                )
                // Declared after the card, so the Box draws the play icon on top of it, centred by
                // its contentAlignment.
                Image(painter = painterResource(R.drawable.play), contentDescription = "play video")
            }
        }
    }
}
