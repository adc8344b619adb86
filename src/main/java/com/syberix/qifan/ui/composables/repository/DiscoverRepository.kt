package com.syberix.qifan.ui.composables.repository

/**
 * Image and video paths share the app/sns root, but each type keeps its own folder.
 */
const val AliOSS_IMAGE = "app/sns/img"
const val AliOSS_VIDEO = "app/sns/video"
