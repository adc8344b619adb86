/*
 * Groups media under one MediaStore bucket, with a thumbnail Uri and an item count.
 */
package com.syberix.qifan.ui.composables.repository

import android.net.Uri

data class MediaAlbumModel(
    val id: Long,
    val name: String,
    val thumbnailUri: Uri,
    var itemsCount: Int = 0,
)
