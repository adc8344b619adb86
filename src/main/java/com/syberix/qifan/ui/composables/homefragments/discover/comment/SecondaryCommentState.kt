/*
 * Holds the reply state for one top-level comment: the loaded replies, whether they are expanded,
 * whether more exist, and the next page to fetch.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.START_PAGING
import com.syberix.qifan.ui.composables.repository.SecondaryComment

/**
 * totalPageCount has no default, so every construction must supply it.
 */
data class SecondaryCommentState(
    val comments: List<SecondaryComment> = emptyList(),
    val isExpanded: Boolean = false,
    val hasMore: Boolean = false,
    val totalPageCount: Int,
    val nextPage: Int = START_PAGING
)
