/*
 * Lays out a post's pictures by how many there are: three to nine go in a fixed three-column grid,
 * two go in a two-column grid, and one goes in a single card whose height depends on its shape.
 * Each tile's click stores its index and sets a remembered flag. While that flag is set, a
 * horizontal preview dialog opens at the stored index and pages through the same list. Closing the
 * dialog clears the flag. Any other count, such as zero or more than nine, draws no images.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.syberix.qifan.ui.composables.ImageHorizontalPreviewDialog
import com.syberix.qifan.ui.composables.MediaImageCard
import com.syberix.qifan.ui.composables.homefragments.discover.mediapager.PreviewImage
import com.syberix.qifan.ui.composables.repository.Picture

@Composable
fun NineImagePreview(list: List<Picture>) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val state = rememberLazyGridState()
    val currentPreviewImageIndex = remember {
        mutableStateOf(0)
    }
    val imagePreview = remember {
        mutableStateOf(false)
    }
    // Recomputed only when a different list instance is passed in.
    val count = remember(list) { list.size }
    val imageOnClick = { index: Int ->
        currentPreviewImageIndex.value = index
        imagePreview.value = true
    }
    when (list.size) {
        in 3..9 -> {
            // Each tile is a third of the screen width, with integer division dropping any
            // remainder; on a 360dp screen that is 120dp.
            val size = (screenWidth / 3).dp
            // Scrolling is disabled, so the grid height must fit every row: one tile per row plus
            // 12dp. For example, five pictures make two rows, giving 120 * 2 + 12 = 252dp on a
            // 360dp screen.
            val height = when (list.size) {
                3 -> {
                    size + 6.dp + 6.dp // 1 row
                }
                in 4..6 -> {
                    size * 2 + 6.dp + 6.dp // 2 rows
                }
                in 7..9 -> {
                    size * 3 + 6.dp + 6.dp // 3 rows
                }
                else -> {
                    // Unreachable, because the outer branch already limits the size to 3..9.
                    throw RuntimeException("Already in 3..9, this should not happen.")
                }
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.height(height),
                state = state,
                verticalArrangement = Arrangement.Center,
                userScrollEnabled = false
            ) {
                // The index is captured so that the preview opens on the tapped picture.
                itemsIndexed(list) { index, picture ->
                    Card(
                        modifier = Modifier.padding(2.dp),
                    ) {
                        MediaImageCard(
                            picture.url,
                            modifier = Modifier.size(size),
                            { imageOnClick(index) }
                        )
                    }
                }
            }
        }
        2 -> {
            val size = (screenWidth / 2).dp
            val height = size + 6.dp + 6.dp // 1 row
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.height(height),
                state = state,
                verticalArrangement = Arrangement.Top,
                userScrollEnabled = false
            ) {
                itemsIndexed(list) { index, picture ->
                    Card(
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 8.dp),
                    ) {
                        MediaImageCard(
                            picture.url,
                            modifier = Modifier.size(size),
                            { imageOnClick(index) }
                        )
                    }
                }
            }
        }
        1 -> {
            Card(
                modifier = Modifier.padding(horizontal = 2.dp, vertical = 8.dp),
            ) {
                MediaImageCard(
                    list[0].url,
                    modifier = if (list[0].height > list[0].width) {
                        Modifier.height(300.dp)
                    } else {
                        Modifier.height(200.dp)
                    },
                    onClick = {
                    imageOnClick(0)
                })
            }
        }
    }
    // The dialog exists only while the flag is set, so resetting the flag in onCloseDialog removes
    // it on the next recomposition.
    if (imagePreview.value) {
        ImageHorizontalPreviewDialog(
            count,
            initialPage = currentPreviewImageIndex.value,
            onCloseDialog = { imagePreview.value = false }) {
            // The lambda receives the page index, which is used to look up the picture in the same
            // list.
            PreviewImage(list[it].url)
        }
    }
}
