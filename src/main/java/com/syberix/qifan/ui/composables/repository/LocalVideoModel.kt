/*
 * Holds one video row from the media query. Its var fields let the formatted duration and
 * thumbnail bitmap be filled in or replaced later.
 */
package com.syberix.qifan.ui.composables.repository

import android.graphics.Bitmap
import android.net.Uri

data class LocalVideoModel(
    val storagePath: String,
    val id: Long,
    val name: String,
    val createdTimestamp: Long,
    val duration: Long,
    var formattedDuration: String? = null,
    var thumbnailBitmap: Bitmap? = null,
    val albumId: Long,
    val mediaUri: Uri,
    val height: Int,
    val width: Int,
    val thumbPath: String? = null,
) : MediaModel
