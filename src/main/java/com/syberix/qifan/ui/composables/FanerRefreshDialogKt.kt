/*
 * Shows a loading overlay: a spinner in the FanerRed color, centered in a box that fills its
 * parent.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.syberix.qifan.ui.theme.FanerRed

/**
 * A Composable showed for refresh status.
 */
@Composable
fun FanerRefreshDialog() {
    Box(
        modifier = Modifier
            .zIndex(1F)
            .fillMaxSize()
    ){
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center),
            color = FanerRed
        )
    }
}
