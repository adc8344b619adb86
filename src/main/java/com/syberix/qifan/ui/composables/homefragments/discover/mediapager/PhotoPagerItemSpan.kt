/*
 * Turns a span function on items into the index form a lazy grid asks for. It passes the grid's
 * span scope through unchanged along with items[i], so the caller's span rule sees the item itself
 * rather than its position.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.syberix.qifan.ui.composables.repository.LocalImageModel

class PhotoPagerItemSpan(
    private val span: (LazyGridItemSpanScope, MediaState<LocalImageModel>) -> GridItemSpan,
    private val items: List<MediaState<LocalImageModel>>
) {
    operator fun invoke(scope: LazyGridItemSpanScope, i: Int) = span(scope, items[i])
}
