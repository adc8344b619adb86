/*
 * Lists two media tabs, photo and video, each with a display tag.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

enum class Tabs(val tag: String) {
    PHOTO("照片"), VIDEO("视频")
}
