/*
 * Gson reads duration, resolution and "url"; cover and path are var, so callers can reassign them
 * after parsing.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class Video(
    var cover: String? = null,
    @SerializedName("duration")
    val durationInSeconds: Long,
    @SerializedName("resolution_height")
    val height: Int,
    @SerializedName("resolution_width")
    val width: Int,
    @SerializedName("url")
    var path: String
)
