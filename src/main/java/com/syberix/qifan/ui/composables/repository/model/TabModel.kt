/*
 * Holds one tab entry deserialized by Gson, where each @SerializedName maps a snake_case JSON key
 * such as image_height or title_type onto a Kotlin property.
 */
package com.syberix.qifan.ui.composables.repository.model

import com.google.gson.annotations.SerializedName

data class TabModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("image_height")
    val imgHeight: Int,
    @SerializedName("image_width")
    val imgWidth: Int,
    @SerializedName("link")
    val webLink: String,
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("title")
    val titleTextOrImg: String,
    @SerializedName("title_type")
    val titleType: Int
)
