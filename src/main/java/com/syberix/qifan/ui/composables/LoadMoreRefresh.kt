/*
 * Declares a composable with an empty body, so calling it emits no UI.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.runtime.Composable

@Composable
fun LoadMoreRefresh() {
}
