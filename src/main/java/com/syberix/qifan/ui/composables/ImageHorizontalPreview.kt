/*
 * Shows a full-screen black dialog in which the user swipes horizontally through `totalPage`
 * pages, starting at `initialPage`. Each page shows a "current/total" counter above the caller's
 * `content`. A system dismiss or a tap on the pager calls `onCloseDialog`, and the caller decides
 * whether to stop showing the dialog.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageHorizontalPreviewDialog(
    totalPage: Int,
    initialPage: Int,
    onCloseDialog: () -> Unit,
    content: @Composable (PagerScope.(index: Int) -> Unit)
) {
    Dialog(
        onDismissRequest = { onCloseDialog() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Being remembered, the state reads `initialPage` only when it is first created, so later
        // changes to that argument do not move the pager.
        val state = rememberPagerState(initialPage = initialPage)
        HorizontalPager(
            count = totalPage,
            modifier = Modifier
                .pointerInput(Unit) {
                    // Any single tap on a page closes the dialog.
                    detectTapGestures(onTap = {
                        onCloseDialog()
                    })
                }
                .background(Color.Black)
                .fillMaxSize(),
            state = state,
            itemSpacing = 4.dp
        ) { position ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The position is zero-based, so position 2 of 5 pages shows "3/5".
                    Text(text = (position + 1).toString(), color = Color.White)
                    Text(text = "/", color = Color.White)
                    Text(text = totalPage.toString(), color = Color.White)
                }
                // The caller's content gets the same zero-based index and is drawn below the
                // counter.
                content(position)
            }
        }
    }
}
