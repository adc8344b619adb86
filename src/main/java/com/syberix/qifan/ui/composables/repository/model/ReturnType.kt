/*
 * Enumerates a three-way outcome: TRUE, FALSE, or OVER_TIME, beyond a plain boolean.
 */
package com.syberix.qifan.ui.composables.repository.model

enum class ReturnType {
    TRUE,
    FALSE,
    OVER_TIME
}
