/*
 * Provides a composable placeholder that shows gray text asking the user to fill in the post body.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.syberix.qifan.ui.theme.FanerGray

val PostingLambda: @Composable () -> Unit = {
    BasicText(
        text = "请填写正文",
        style = TextStyle(color = FanerGray)
    )
}
