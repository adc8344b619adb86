/*
 * Caps for moment posting: nine images, one video, 200 characters.
 */
@file:JvmName("MediaAdditionViewModelKt")

package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

internal const val MAX_IMG_NUM = 9

internal const val MAX_VIDEO_NUM = 1

internal const val MAX_TEXT_NUM = 200
