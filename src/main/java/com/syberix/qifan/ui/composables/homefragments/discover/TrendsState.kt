/*
 * Immutable UI state for the moment feed; nextPage starts at START_PAGING and is the key for the
 * load-more effect in TrendsLazyColumnContent.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.START_PAGING

data class TrendsState constructor(
    val moments: List<Moment> = emptyList(),
    val totalPageCount: Int = 0,
    val videoUrl: String? = null,
    val manualRefreshing: Boolean = false,
    val currentPreviewImage: Int = 0,
    val nextPage: Int = START_PAGING
)
