/*
 * Describes one image by size, optional id and a URL that can be replaced after creation.
 */
package com.syberix.qifan.ui.composables.repository

data class Picture(
    val height: Int,
    val width: Int,
    val id: String?,
    var url: String
)
