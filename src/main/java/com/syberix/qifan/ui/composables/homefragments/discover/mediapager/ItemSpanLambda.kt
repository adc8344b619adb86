/*
 * Adapts a per-item span function to the index-based span callback of a lazy grid, resolving each
 * index against items and passing the scope through unchanged.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanLambda(
    private val span: (scope: LazyGridItemSpanScope, item: Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
