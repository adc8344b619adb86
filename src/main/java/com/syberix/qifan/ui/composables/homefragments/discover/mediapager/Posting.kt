package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

/**
 * desc holds the label shown for each media type.
 */
enum class Posting(val desc: String) {
    VIDEO("视频"), IMAGE("照片")
}
