/*
 * Gson maps the JSON keys id, user_pic and username onto a comment user's id, avatar and name.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class CommentUser(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "user_pic")
    val avatar: String,
    @SerializedName(value = "username")
    val name: String
)
