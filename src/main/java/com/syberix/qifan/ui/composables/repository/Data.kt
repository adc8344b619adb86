/*
 * Pairs a count with a list of Moment results.
 */
package com.syberix.qifan.ui.composables.repository

data class Data(
    val count: Int,
    val results: List<Moment>
)
