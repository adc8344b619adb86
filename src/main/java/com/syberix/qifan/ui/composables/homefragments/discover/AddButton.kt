package com.syberix.qifan.ui.composables.homefragments.discover

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.ui.theme.FanerWhite

/**
 * The round "+" button over the feed that starts a new post.
 */
@Composable
fun AddButton(onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, backgroundColor = FanerRed, contentColor = FanerWhite) {
        Icon(Icons.Filled.Add, contentDescription = "发布动态")
    }
}
