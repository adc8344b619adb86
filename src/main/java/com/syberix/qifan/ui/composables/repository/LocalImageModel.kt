/*
 * Holds one local image's id, name, album id, thumbnail and full URIs, creation timestamp and
 * pixel dimensions.
 */
package com.syberix.qifan.ui.composables.repository

import android.net.Uri

data class LocalImageModel(
    val id: Long,
    val name: String,
    val albumId: Long,
    val thumbnailUri: Uri,
    val uri: Uri,
    val createdTimestamp: Long,
    val height: Int,
    val width: Int
) : MediaModel
