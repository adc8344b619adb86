/*
 * Represents a top-level comment with its author, replies and status flag, mapping JSON keys such
 * as content and user onto differently named fields.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName
import com.syberix.qifan.util.LucasUtil

data class PrimaryComment(
    @SerializedName("content")
    val mainIdea: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("reply")
    val replyList: CommentReply,
    @SerializedName("user")
    val master: CommentUser,
    @SerializedName("status")
    val isDeleted: Boolean
) {
    fun isMyComment(): Boolean {
        // Without a login there is no user id to compare, so the comment counts as someone else's.
        if (!LucasUtil.isLogin()) return false

        return LucasUtil.getUserId() == master.id
    }
}
