/*
 * Renders one cell of the photo grid: an ImageCard of side thirdOfOneDp that wraps the image's
 * thumbnail loaded from thumbnailUri. invoke takes a LazyGridItemScope and an index, which is the
 * form a lazy grid's item content uses. It reads items[i], so i must lie within items. When
 * ImageCard reports an overload, the shared showMaxNine flag is set to true.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syberix.qifan.ui.composables.repository.LocalImageModel
import com.syberix.qifan.ui.composables.repository.MediaModel

class PhotoPagerItem(
    private val items: List<MediaState<LocalImageModel>>,
    private val uiState: MediaSelectedState<LocalImageModel>,
    private val showMaxNine: MutableState<Boolean>,
    private val thirdOfOneDp: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        val itemState = items[i]
        ImageCard(
            item = itemState as MediaState<MediaModel>,
            uiState = uiState as MediaSelectedState<MediaModel>,
            onOverload = remember(showMaxNine) { { showMaxNine.value = true } },
            modifier = Modifier.size(thirdOfOneDp),
        ) {
            LocalImage(
                uri = itemState.model.thumbnailUri,
                modifier = Modifier.size(thirdOfOneDp)
            )
        }
    }
}
