/*
 * Gson maps one comment's JSON onto these fields, and several property names differ from their
 * keys: "content" fills mainIdea, "product" fills momentId, "module" fills type and "status" fills
 * the Boolean isDeleted, so match fields by their SerializedName values.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class CommentResponseModel(
    @SerializedName(value = "content")
    val mainIdea: String,
    @SerializedName(value = "create_time")
    val createTime: Long,
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "module")
    val type: Int,
    @SerializedName(value = "product")
    val momentId: String,
    @SerializedName(value = "reply_id")
    val replyCommentId: String,
    @SerializedName(value = "to_whom")
    val toWhom: CommentUser,
    @SerializedName(value = "user")
    val master: CommentUser,
    @SerializedName(value = "status")
    val isDeleted: Boolean
)
