/*
 * Holds one Gson-parsed page of replies: the "count" total and its "results" list.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class SecondaryCommentData(
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val comments: List<SecondaryComment>
)
