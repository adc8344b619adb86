/*
 * A tab click handler that launches a coroutine in scope and jumps the pager to index without
 * animation. invoke returns at once, and the scroll finishes later inside that coroutine.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabRowTabClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) {
    operator fun invoke() {
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
