package com.syberix.qifan.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Empty content for the top bar.
 */
internal val emptyTopBarContent: @Composable() (BoxScope.() -> Unit) =
    {
    }
