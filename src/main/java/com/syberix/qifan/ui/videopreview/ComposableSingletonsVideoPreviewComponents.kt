/*
 * Keeps reusable composable lambdas as top-level values, so callers pass the same instance into
 * slot parameters instead of building a new lambda on each recomposition. Together they supply the
 * preview screen's title, icons and upload button label.
 */
package com.syberix.qifan.ui.videopreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syberix.qifan.R

// Shared composable content used by the video preview components.
internal val selectVideoTitle: @Composable () -> Unit = {
    Text(text = "选择视频", modifier = Modifier.padding(start = 90.dp), fontSize = 16.sp, maxLines = 1)
}

/**
 * Fixed at 16 dp, so the drawable's own size does not decide how large the arrow appears.
 */
internal val backArrowIcon: @androidx.compose.runtime.Composable (() -> Unit) = {
    Icon(
        painter = painterResource(id = R.mipmap.back_arrow_white),
        contentDescription = "Back Btn",
        modifier = Modifier.size(16.dp)
    )
}

/**
 * Takes RowScope as receiver, so it fits slots whose content runs inside a Row, such as a button's
 * content.
 */
internal val uploadVideoButtonText: @androidx.compose.runtime.Composable (RowScope.() -> Unit) = {
    Text(text = "上传视频")
}

/**
 * No size modifier is set, so Icon's default sizing applies here.
 */
internal val playIcon: @androidx.compose.runtime.Composable (() -> kotlin.Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.play),
        contentDescription = "play button"
    )
}
