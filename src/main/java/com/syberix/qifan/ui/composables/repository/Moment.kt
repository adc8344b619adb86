/*
 * Holds one feed post as Gson reads it, with SerializedName mapping snake_case JSON keys onto
 * Kotlin names, plus a check of whether the signed-in user wrote it.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName
import com.syberix.qifan.util.LucasUtil

data class Moment(
    @SerializedName("attitudes_count")
    val likeCount: Int = 0,
    @SerializedName("setlike")
    val liked: Boolean,
    @SerializedName("comments_count")
    val commentCount: Int = 0,
    @SerializedName("create_time")
    val createTime: Long = 0,
    @SerializedName("id")
    val momentId: String = "",
    @SerializedName("moment_type")
    val mediaType: Int = -1,
    val pictures: List<Picture>? = null,
    val text: String = "",
    val timestamp: Long = 0,
    val user: User? = null,
    val video: Video? = null,
    @SerializedName("top")
    val onTop: Boolean = false
) {
    fun isMyPost(): Boolean {
        // Returns false when nobody is logged in; a null user makes the right side null, which
        // matches only a null id from LucasUtil.
        return LucasUtil.isLogin() && LucasUtil.getUserId() == user?.id
    }
}
