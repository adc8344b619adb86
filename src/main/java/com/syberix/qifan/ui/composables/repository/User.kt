/*
 * Gson fills id, "username" and the nullable "user_pic" from JSON; id keeps its field name.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class User(
    val id: String,
    @SerializedName("user_pic")
    val avatar: String?,
    @SerializedName("username")
    val name: String
)
