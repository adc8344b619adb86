/*
 * Holds what the preview list shows for one video.
 */
package com.syberix.qifan.ui.videopreview

import android.graphics.drawable.Drawable
import java.util.UUID

/**
 * Each instance gets a random id by default, so entries with identical fields still differ under
 * equals.
 */
data class VideoPreviewModel(
    val firstFrame: Drawable,
    val title: String,
    val duration: String,
    val uri: String,
    val hasUploaded: Boolean,
    val id: UUID = UUID.randomUUID()
)
