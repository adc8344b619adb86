/*
 * Gson-mapped reply page: a count plus the SecondaryComment items.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class CommentReply(
    @SerializedName("count") val count:Int,
    @SerializedName("results") val secondaryReplies:List<SecondaryComment>
)
