package com.syberix.qifan.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Functions for network connection failed.
 *
 */


internal val retryButtonText: @Composable() (RowScope.() -> Unit) =
    { Text("点击重试") }
