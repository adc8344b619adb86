/*
 * Shows a Material TabRow inside a Surface and draws its selection bar from an accompanist
 * PagerState, so the selected tab and the bar's movement follow the pager. FanerTabRow passes the
 * same pagerState to selectedTabIndex and to FanerTabIndicator, which keeps the two in step while
 * the caller supplies the tabs.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.syberix.qifan.ui.theme.FanerRed

@Composable
fun FanerTabRow(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit
) {
    Surface(modifier = modifier) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.width(200.dp),
            indicator = { tabPositions ->
                FanerTabIndicator(
                    pagerState = pagerState,
                    tabPositions = tabPositions
                )
            },
            tabs = tabs
        )
    }

}

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun FanerTabIndicator(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    modifier: Modifier = Modifier
) {
    // The offset comes before the padding, so the 35dp on each side shrinks the bar within the
    // tab's slot. A 100dp slot gives a 30dp bar. Corners of 100 percent give the bar round ends.
    Box(
        modifier = modifier
            .pagerTabIndicatorOffset(pagerState, tabPositions)
            .padding(start = 35.dp, end = 35.dp)
            .fillMaxWidth()
            .height(4.dp)
            .background(FanerRed, shape = RoundedCornerShape(100, 100, 100, 100))
    )
}
