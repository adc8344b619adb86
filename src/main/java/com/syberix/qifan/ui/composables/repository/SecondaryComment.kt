/*
 * Gson fills each reply from JSON, mapping "content", "user" and "status" onto properties with
 * other names.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName
import com.syberix.qifan.util.LucasUtil

data class SecondaryComment(
    @SerializedName("content")
    val mainIdea: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("to_whom")
    val toWhom: CommentUser,
    @SerializedName("user")
    val master: CommentUser,
    @SerializedName("status")
    val isDeleted: Boolean
) {
  /**
   * Re-evaluated on every read; when logged out it is false without comparing ids.
   */
  val isMyComment: Boolean get() = if (LucasUtil.isLogin()) LucasUtil.getUserId() == master.id else false
}
