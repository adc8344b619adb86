/*
 * Builds the media picker screen, where the user pages between a photo grid and a video grid,
 * toggles items on or off, and moves on with a bottom button. MediaPager owns one PagerState and
 * hands it to both the top bar's tab row and the HorizontalPager, so tapping a tab scrolls the
 * pager and the current page highlights its tab. In each grid, a card click goes to the shared
 * MediaSelectedState through addSelectedItem or removeSelectedItem. The result picks which toast
 * flag to raise, and NextBar checks the selected count against numberLimit before calling the
 * navigation callback.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.blankj.utilcode.util.LogUtils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.syberix.qifan.MyApplication
import com.syberix.qifan.ui.composables.FanerRefreshDialog
import com.syberix.qifan.ui.composables.FanerTabRow
import com.syberix.qifan.ui.composables.FanerText
import com.syberix.qifan.ui.composables.FanerTopBar
import com.syberix.qifan.ui.composables.RoundedBar
import com.syberix.qifan.ui.composables.ToastBar
import com.syberix.qifan.ui.composables.repository.LocalImageModel
import com.syberix.qifan.ui.composables.repository.LocalVideoModel
import com.syberix.qifan.ui.composables.repository.MediaModel
import com.syberix.qifan.ui.composables.repository.model.ReturnType
import com.syberix.qifan.ui.theme.FanerRed
import com.syberix.qifan.ui.theme.FanerWhite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pager gets one page per Tabs entry, and the same index order drives the tab row. Each page
 * comes from MediaPagerPage, whose result is called with the pager scope and the page index.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MediaPager(
    isRefreshing: Boolean,
    videoDurationInSeconds: Int,
    images: List<MediaState<LocalImageModel>>,
    videos: List<MediaState<LocalVideoModel>>,
    imageUiState: MediaSelectedState<LocalImageModel>,
    videoUiState: MediaSelectedState<LocalVideoModel>,
    onMediaPagerBackClick: () -> Unit,
    onImageNext: () -> Unit,
    onVideoNext: () -> Unit
) {
    // This runs on every recomposition of MediaPager, not only the first time it is shown.
    LogUtils.d("MediaPager", "entering...")
    // Tab clicks launch their scroll animations in this scope, so any running animation is
    // cancelled when MediaPager leaves the composition.
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    Scaffold(topBar = {
        MediaPagerTopBar(pagerState, scope, onMediaPagerBackClick)
    }, content = {
        if (isRefreshing) FanerRefreshDialog()
        HorizontalPager(
            count = Tabs.values().size,
            state = pagerState
        ) { page ->
            // one page per tab, each filling the page: photos first, then videos
            MediaPagerPage(
                pagerState, images, imageUiState, onImageNext,
                videos, videoUiState, onVideoNext, videoDurationInSeconds
            )(this, page)
        }
    })
}

@Suppress("UNCHECKED_CAST")
@Composable
fun PhotoPager(
    images: List<MediaState<LocalImageModel>>,
    uiState: MediaSelectedState<LocalImageModel>,
    navigateToPosting: () -> Unit,
    modifier: Modifier = Modifier
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // screenWidthDp is an Int, so the division truncates: a 360dp screen gives (360 - 20) / 3 =
    // 113, so each cell is 113.dp square.
    val size = ((screenWidth - 20) / 3).dp

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Each flag is remembered per composition and passed to ToastBar as show, which decides
        // how the message is dismissed.
        val showMaxNine = remember { mutableStateOf(false) }
        // Both toast flags start false, and the card and button callbacks below set them to true.
        val showMinZero = remember { mutableStateOf(false) }
        if (showMaxNine.value) {
            ToastBar(text = "最多可选择9张照片", delay = 2000, show = showMaxNine)
        }
        if (showMinZero.value) {
            ToastBar(text = "请选择图片", delay = 2000, show = showMinZero)
        }
        LazyVerticalGrid(GridCells.Fixed(3)) {
            // The casts to MediaModel are unchecked generic casts; type erasure means no runtime
            // check happens.
            items(images) { item ->
                ImageCard(
                    item = item as MediaState<MediaModel>,
                    uiState = uiState as MediaSelectedState<MediaModel>,
                    onOverload = { showMaxNine.value = true },
                    modifier = Modifier.size(size)
                ) {
                    LocalImage(item.model.uri, Modifier.size(size))
                }
            }
        }
        // Here the label reads uiState.currentSelectedSize directly, while VideoPager mirrors the
        // count in its own remembered state.
        NextBar(
            uiState = uiState as MediaSelectedState<MediaModel>,
            onNotEnough = { showMinZero.value = true },
            onOverload = { showMaxNine.value = true },
            navigateToPosting = { navigateToPosting() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            text = "下一步(${uiState.currentSelectedSize})"
        )
    }

}

@Suppress("UNCHECKED_CAST")
@Composable
fun VideoPager(
    videos: List<MediaState<LocalVideoModel>>,
    uiState: MediaSelectedState<LocalVideoModel>,
    navigateToPosting: () -> Unit,
    modifier: Modifier = Modifier,
    videoDurationInSeconds: Int
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val size = ((screenWidth - 20) / 3).dp
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // remember reads currentSelectedSize only once, on first composition. After that the label
        // changes only when VideoCard calls onNumberChange after a click.
        val number = remember { mutableStateOf(uiState.currentSelectedSize) }
        val showMaxOne = remember { mutableStateOf(false) }
        val showMinZero = remember { mutableStateOf(false) }
        val showOverTime = remember { mutableStateOf(false) }
        if (showMaxOne.value) {
            ToastBar(text = "最多可选择1个视频", delay = 2000, show = showMaxOne)
        }
        if (showMinZero.value) {
            ToastBar(text = "请选择视频", delay = 2000, show = showMinZero)
        }
        if (showOverTime.value) {
            // No delay is passed here, so this toast uses ToastBar's default delay. The minutes
            // figure uses integer division, so 300 seconds shows 5 and 90 seconds shows 1.
            ToastBar(
                text = "视频时长不能超过${videoDurationInSeconds / 60}分钟",
                show = showOverTime
            )
        }
        LazyVerticalGrid(GridCells.Fixed(3)) {
            items(videos) { item ->
                VideoCard(
                    item = item,
                    uiState = uiState as MediaSelectedState<MediaModel>,
                    onOverload = { showMaxOne.value = true },
                    onOverTime = { showOverTime.value = true },
                    onNumberChange = { number.value = uiState.currentSelectedSize },
                    modifier = Modifier.size(size)
                ) {
                    // Video cells show the model's thumbnailBitmap rather than a uri, which
                    // LocalImage accepts because its source is typed Any?.
                    LocalImage(item.model.thumbnailBitmap, Modifier.size(size))
                }
            }
        }
        // The same showMaxOne flag serves both a refused card click and a NextBar press above
        // numberLimit.
        NextBar(
            uiState = uiState as MediaSelectedState<MediaModel>,
            onNotEnough = { showMinZero.value = true },
            onOverload = { showMaxOne.value = true },
            navigateToPosting = { navigateToPosting() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            text = "下一步(${number.value})"
        )
    }
}


/**
 * Puts the tab row in the centre of the shared top bar. The back click goes straight to the
 * caller.
 */
@Composable
private fun MediaPagerTopBar(state: PagerState, scope: CoroutineScope, onBackClick: () -> Unit) {
    FanerTopBar(onBackClick = onBackClick) {
        MediaPagerTabRow(
            pagerState = state, scope = scope, modifier = Modifier.align(Alignment.Center)
        )
    }
}


@OptIn(ExperimentalPagerApi::class)
@Composable
fun MediaPagerTabRow(pagerState: PagerState, scope: CoroutineScope, modifier: Modifier = Modifier) {
    FanerTabRow(pagerState, modifier) {
        // Tab index equals page index, so tab i is selected exactly when pagerState.currentPage is
        // i. animateScrollToPage suspends, which is why the click launches it in the caller's
        // scope.
        Tabs.values().forEachIndexed { index, item ->
            Tab(selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                content = {
                    Text(
                        modifier = Modifier.padding(4.dp),
                        text = item.tag,
                        color = FanerWhite,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                })
        }
    }
}

@Composable
internal fun ImageCard(
    item: MediaState<MediaModel>,
    uiState: MediaSelectedState<MediaModel>,
    onOverload: () -> Unit,
    modifier: Modifier,
    thumbnailContent: @Composable () -> Unit
) {
    // A click on an unselected item asks uiState to add it. Only a ReturnType.FALSE result
    // triggers onOverload, and other results add no feedback here. A click on a selected item
    // removes it.
    Card(
        modifier = modifier
            .padding(4.dp)
            .clickable {
                if (!item.selected.value) {
                    if (uiState.addSelectedItem(item) == ReturnType.FALSE) onOverload()
                } else {
                    uiState.removeSelectedItem(item)
                }
            },
        shape = MaterialTheme.shapes.medium
    ) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            thumbnailContent()
            // Selection and number are read from the item's state here, so the indicator redraws
            // when uiState changes them.
            val selected = item.selected.value
            val number = item.number.value
            SelectionIndicatorCircle(Modifier.align(Alignment.TopEnd), selected, number)
        }
    }
}


@Suppress("UNCHECKED_CAST")
@Composable
internal fun VideoCard(
    item: MediaState<LocalVideoModel>,
    uiState: MediaSelectedState<MediaModel>,
    onOverload: () -> Unit,
    onOverTime: () -> Unit,
    onNumberChange: () -> Unit,
    modifier: Modifier = Modifier,
    thumbnailContent: @Composable () -> Unit
) {
    // Clicks work like ImageCard, except an OVER_TIME result raises the duration toast instead.
    Card(
        modifier = modifier
            .padding(4.dp)
            .clickable {
                if (!item.selected.value) {
                    val result = uiState.addSelectedItem(item as MediaState<MediaModel>)
                    if (result == ReturnType.FALSE) onOverload()
                    else if (result == ReturnType.OVER_TIME) onOverTime()
                } else {
                    uiState.removeSelectedItem(item as MediaState<MediaModel>)
                }
                // This runs after both branches, even when the add was refused, so the parent's
                // count always catches up with uiState.
                onNumberChange()
            },
        shape = MaterialTheme.shapes.medium
    ) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            thumbnailContent()
            val selected = item.selected.value
            val number = item.number.value
            SelectionIndicatorCircle(Modifier.align(Alignment.TopEnd), selected, number)

            // The !! requires every video model to have a formattedDuration, and a null value
            // throws while the card is drawn.
            val time = item.model.formattedDuration!!

            // Half-transparent black keeps the white duration text readable over any thumbnail.
            val backGroundColor = Color(0f, 0f, 0f, 0.5f)
            RoundedBar(
                modifier = Modifier.align(Alignment.BottomEnd),
                backgroundColor = backGroundColor,
                roundedCornerPercent = 15,
                text = time
            )
        }
    }
}

@Composable
fun SelectionIndicatorCircle(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    number: Int = 0
) {
    // The 38dp box leaves room for the number inside the filled circle. Unselected items show only
    // an empty white ring, and the number is drawn only when selected is true.
    Box(modifier.size(38.dp), contentAlignment = Alignment.Center) {
        Icon(
            imageVector = if (selected) Icons.Filled.Circle else Icons.Outlined.RadioButtonUnchecked,
            contentDescription = "",
            tint = if (selected) FanerRed else FanerWhite
        )
        if (selected) {
            BasicText(
                text = number.toString(),
                style = TextStyle(color = FanerWhite, fontSize = 15.sp)
            )
        }
    }
}

/**
 * Loads any source Coil accepts, such as the image uri or a video thumbnail bitmap, through the
 * image loader tied to the application instance. The default Crop scaling fills the square grid
 * cell without letterboxing.
 */
@Composable
internal fun LocalImage(uri: Any?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
    Image(
        painter = rememberAsyncImagePainter(
            uri,
            Coil.imageLoader(MyApplication.instance())
        ),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}


@Composable
fun NextBar(
    uiState: MediaSelectedState<MediaModel>,
    onNotEnough: () -> Unit,
    onOverload: () -> Unit,
    navigateToPosting: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 300.dp,
    height: Dp = 50.dp,
    text: String = "下一步"
) {

    // The click checks the count in three ranges. Zero calls onNotEnough, one to numberLimit
    // navigates, and anything higher calls onOverload. For example, with a limit of 9, pressing at
    // 10 selected shows the overload toast instead of navigating.
    Row(modifier = modifier
        .clickable {
            if (uiState.currentSelectedSize == 0) {
                onNotEnough()
            } else if (uiState.currentSelectedSize <= uiState.numberLimit) {
                navigateToPosting()
            } else {
                onOverload()
            }
        }
        .background(FanerRed, RoundedCornerShape(100, 100, 100, 100))
        .width(width)
        .height(height),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            FanerText(
                text,
                fontSize = 18.sp,
                color = FanerWhite
            )
        }
    )
}
