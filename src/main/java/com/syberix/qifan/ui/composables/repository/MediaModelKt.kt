/*
 * Names the MediaStore columns and collection Uris used by the repository's queries. The column
 * constants are compile-time strings that alias MediaStore.MediaColumns, so the same names serve
 * both the image and video projections. JvmName fixes the Java facade class name as MediaModelKt.
 * The two Uris point at the external-storage image and video collections.
 */
@file:JvmName("MediaModelKt")

package com.syberix.qifan.ui.composables.repository

import android.net.Uri
import android.provider.MediaStore

const val VIDEO_ID = MediaStore.MediaColumns._ID

const val VIDEO_NAME = MediaStore.MediaColumns.DISPLAY_NAME

const val VIDEO_ALBUM = "album"

const val VIDEO_TYPE = MediaStore.MediaColumns.MIME_TYPE

const val VIDEO_PATH = MediaStore.MediaColumns.DATA

const val VIDEO_DATE_ADDED = MediaStore.MediaColumns.DATE_ADDED

const val VIDEO_DURATION = MediaStore.MediaColumns.DURATION

const val VIDEO_SIZE = MediaStore.MediaColumns.SIZE

const val VIDEO_RESOLUTION = MediaStore.MediaColumns.RESOLUTION

const val VIDEO_HEIGHT = MediaStore.MediaColumns.HEIGHT

const val VIDEO_WIDTH = MediaStore.MediaColumns.WIDTH

const val VIDEO_THUMBNAIL_PATH = MediaStore.MediaColumns.DATA

const val VIDEO_BUCKET_NAME = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME

const val VIDEO_BUCKET_ID = MediaStore.MediaColumns.BUCKET_ID

val IMAGES_MEDIA_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

val VIDEOS_MEDIA_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
