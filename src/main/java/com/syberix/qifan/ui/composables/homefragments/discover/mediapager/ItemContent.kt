/*
 * Draws one grid cell for an index: the video state at items[index] becomes a square VideoCard of
 * side thirdOfOneDp with a VideoThumbnail inside. Card events write to shared state holders:
 * overload and showOverTime are set to true, and number is copied from uiState's current selection
 * size.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.syberix.qifan.ui.composables.repository.LocalVideoModel
import com.syberix.qifan.ui.composables.repository.MediaModel

internal class ItemContent(
    private val items: List<MediaState<LocalVideoModel>>,
    private val uiState: MediaSelectedState<LocalVideoModel>,
    private val overload: MutableState<Boolean>,
    private val showOverTime: MutableState<Boolean>,
    private val thirdOfOneDp: Dp,
    private val number: MutableState<Int>
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        scope.apply {
            // The two flag callbacks are remembered keyed on their holders, so recomposition
            // passes VideoCard the same lambda objects unless a holder changes.
            VideoCard(
                item = item,
                uiState as MediaSelectedState<MediaModel>,
                onOverload = remember(overload) { { overload.value = true } },
                onOverTime = remember(showOverTime) { { showOverTime.value = true } },
                onNumberChange = { number.value = uiState.currentSelectedSize },
                modifier = Modifier.size(thirdOfOneDp, thirdOfOneDp),
                thumbnailContent = { VideoThumbnail(item = item, thirdOfOneDp)() }
            )
        }
    }
}
