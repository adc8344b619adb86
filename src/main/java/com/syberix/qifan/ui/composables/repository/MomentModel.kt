/*
 * Wraps a response: a Data payload with the server's message and status.
 */
package com.syberix.qifan.ui.composables.repository

data class MomentModel(
    val data: Data,
    val message: String,
    val status: Int
)
