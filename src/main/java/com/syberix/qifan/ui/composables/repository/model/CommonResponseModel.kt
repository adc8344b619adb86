package com.syberix.qifan.ui.composables.repository.model

/**
 * Base response model.
 */
data class CommonResponseModel<T>(
    val status: Int,
    val message: String? = null,
    val data: T
)
