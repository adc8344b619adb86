/*
 * Holds one immutable snapshot of a moment's comment screen: the top-level comments and their
 * count, the paging position, per-key reply state, and flags for manual refresh and the empty
 * page.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.repository.PrimaryComment
import com.syberix.qifan.ui.composables.repository.START_PAGING
import com.syberix.qifan.util.LucasUtil

/**
 * The localUserId default calls LucasUtil.getUserId() each time an instance is built without that
 * argument, while copy() keeps the existing value.
 */
data class CommentState(
    val primaryComments: List<PrimaryComment> = emptyList(),
    val primaryCommentsCount: Int = 0,
    val secondaryCommentMap: Map<String, SecondaryCommentState> = emptyMap(),
    val momentIndex: Int? = null,
    val momentId: String? = null,
    val manualRefreshing: Boolean = false,
    val totalPageCount: Int = 0,
    val nextPage: Int = START_PAGING,
    val localUserId: String = LucasUtil.getUserId(),
    val showEmptyCommentPage: Boolean = false,
)
