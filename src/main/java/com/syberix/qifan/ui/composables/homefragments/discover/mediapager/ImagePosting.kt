/*
 * Builds the image-posting screen: ImagePosting shows a Posting layout holding a horizontal row of
 * thumbnails, and tapping one records its index and swaps the whole screen for a full-screen
 * preview dialog. Each dialog page is drawn by PreviewImage, which loads the full image uri
 * through the application's Coil image loader and lets the user pinch-zoom and pan it. Closing the
 * dialog clears the shared flag, so the posting layout returns, and the remembered list state
 * keeps the row's scroll position.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.syberix.qifan.MyApplication
import com.syberix.qifan.ui.composables.ImageHorizontalPreviewDialog
import com.syberix.qifan.ui.composables.MediaImageCard
import com.syberix.qifan.ui.composables.repository.LocalImageModel

@Composable
fun ImagePosting(
    list: List<MediaState<LocalImageModel>>,
    uiState: PostingUiState,
    onBackClick: () -> Unit, onPostClick: () -> Unit,
    onPostSucceed: () -> Unit, onReselectClick: () -> Unit
) {
    val imagePreview = remember { mutableStateOf(false) }
    val currentPreviewImageIndex = remember { mutableStateOf(0) }
    // The count is remembered from the first list passed in, so a later recomposition with a
    // longer or shorter list leaves the dialog using the old count.
    val imageCount = remember { list.size }
    val listState = rememberLazyListState()

    if (imagePreview.value) {
        ImageHorizontalPreviewDialog(
            imageCount,
            currentPreviewImageIndex.value,
            { imagePreview.value = false }) {
            // Pages index into list by page number and show the full-size uri, not the thumbnail
            // used in the row.
            PreviewImage(list[it].model.uri)
        }
    } else {
        Posting(
            Posting.IMAGE,
            onBackClick, onReselectClick, onPostClick,
            onPostSucceed,
            uiState,
        ) {
            // The index is stored before the flag is set, so the dialog opens on the tapped image.
            ImageRow(list, listState, {
                currentPreviewImageIndex.value = it
                imagePreview.value = true
            }, 108.dp)
        }
    }
}

@Composable
private fun ImageRow(
    list: List<MediaState<LocalImageModel>>, state: LazyListState,
    onImageClick: (position: Int) -> Unit, size: Dp = 72.dp
) {
    LazyRow(state = state) {
        itemsIndexed(list) { index, media ->
            MediaImageCard(
                media.model.thumbnailUri,
                modifier = Modifier
                    .size(size)
                    .padding(4.dp),
                onClick = { onImageClick(index) }
            )
        }
    }
}

@Composable
fun PreviewImage(uri: Any?, modifier: Modifier = Modifier) {
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Zoom factors multiply, so pinches of 2x then 1.5x give scale 3. Pan deltas add up in pixels,
    // rotation is ignored, and neither value is bounded.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale.value *= zoomChange
        offset.value += panChange
    }
    // Remembering uri keeps the first value for this composable's lifetime, so a changed argument
    // does not reload the image.
    val painter = rememberAsyncImagePainter(remember { uri }, imageLoader = Coil.imageLoader(MyApplication.instance()))
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .background(Color.Black)
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value,
                translationX = offset.value.x,
                translationY = offset.value.y
            )
            .transformable(state = state)
            .fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}
