/*
 * Fills a lazy list with one MomentItem per loaded moment, then adds an 80 dp spacer at the
 * bottom. Each row also starts an effect that can request the next page, so loading more is driven
 * by which rows get composed as the user scrolls.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TrendsLazyColumnContent(
    private val uiState: TrendsState,
    private val handleEvent: (TrendsEvent) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {

        lazyColumn.itemsIndexed(
            items = uiState.moments,
        ) { index, data ->
            MomentItem(
                index = index,
                data = data,
                uiState = uiState,
                handleEvent = handleEvent
            )
            // Load the next page once the list is scrolled near its end
            LaunchedEffect(key1 = uiState.nextPage) {
                // Only the last row passes this check: with 10 moments, index 9 gives 10 - 9 = 1,
                // but index 8 gives 2. Because the effect is keyed on nextPage, it runs again when
                // the page number changes.
                if (uiState.moments.size - index < 2) {
                    handleEvent(TrendsEvent.LoadMoreMoments)
                }
            }
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
