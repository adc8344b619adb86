/*
 * Request body for publishing a moment: type code under moment_type, text, and optional pictures
 * or video.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class PostModel(
    @SerializedName("moment_type")
    val momentType: Int,
    val pictures: List<Picture>? = emptyList(),
    val text: String,
    val video: Video? = null
)
