package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.syberix.qifan.ui.theme.FanerBlack

/**
 * Label for one tab. It shows the tab's tag in FanerBlack.
 */
class TabLabel(
    private val tab: Tabs
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            text = tab.tag,
            color = FanerBlack
        )
    }
}
