/*
 * Draws the placeholder screen shown when a moment has no comments: a top bar whose back action
 * calls the caller's onBackClick, and a fixed prompt in the middle of the screen.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syberix.qifan.ui.composables.FanerTopBar

@Composable
fun EmptyCommentPage(onBackClick: () -> Unit) {
    Scaffold(
        topBar = {
            FanerTopBar(
                onBackClick = { onBackClick() },
                iconLeft = Icons.Filled.ArrowBackIos,
                title = "起范儿动态"
            ) { }
        }
    ) {
        // fillMaxSize with Center alignment puts the prompt in the middle both vertically and
        // horizontally.
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 32.dp horizontal padding keeps wrapped lines of the prompt away from the screen
            // edges.
            Text(
                text = "快来成为第一名吐槽/认领人吧～拍照试试",
                modifier = Modifier.padding(horizontal = 32.dp)
            )
        }
    }
}
