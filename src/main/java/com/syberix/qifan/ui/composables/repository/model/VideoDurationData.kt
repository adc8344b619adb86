/*
 * Groups four integer duration values: default, institution, tutor and user.
 */
package com.syberix.qifan.ui.composables.repository.model

data class VideoDurationData(
    val default: Int,
    val institution: Int,
    val tutor: Int,
    val user: Int
)
