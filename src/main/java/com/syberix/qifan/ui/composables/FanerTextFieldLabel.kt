/*
 * Wraps a label string and font size in a callable object. Calling it composes BasicText in
 * FanerGray, so it can be passed wherever a composable label is invoked.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.syberix.qifan.ui.theme.FanerGray

internal class FanerTextFieldLabel(
    private val label: String,
    private val fontSize: TextUnit
) {
    @Composable
    operator fun invoke() {
        BasicText(
            text = label,
            style = TextStyle(
                color = FanerGray,
                fontSize = fontSize,
            )
        )
    }
}
