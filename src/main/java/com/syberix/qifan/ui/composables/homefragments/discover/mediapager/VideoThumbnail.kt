/*
 * Draws a video's thumbnail as a square with sides of thirdOfOneDp, the same size PhotoPagerItem
 * uses for photo cells. Photo cells load their image from a URI, but this passes the model's
 * thumbnailBitmap straight to LocalImage.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syberix.qifan.ui.composables.repository.LocalVideoModel

class VideoThumbnail(
    private val item: MediaState<LocalVideoModel>,
    private val thirdOfOneDp: Dp,
) {
    @Composable
    operator fun invoke() {
        LocalImage(
            item.model.thumbnailBitmap,
            modifier = Modifier.size(
                thirdOfOneDp
            )
        )
    }
}
