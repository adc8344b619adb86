/*
 * Renders one page of a two-tab media pager, with either the photo grid or the video grid filling
 * the page. The constructor holds both media lists, their selection states, their next callbacks
 * and the video duration limit. invoke takes a PagerScope and a page index, which is the form a
 * pager's page content lambda uses, so an instance can be passed as that content.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.syberix.qifan.ui.composables.repository.LocalImageModel
import com.syberix.qifan.ui.composables.repository.LocalVideoModel

class MediaPagerPage(
    private val pagerState: PagerState,
    private val images: List<MediaState<LocalImageModel>>,
    private val imageUiState: MediaSelectedState<LocalImageModel>,
    private val onImageNext: () -> Unit,
    private val videos: List<MediaState<LocalVideoModel>>,
    private val videoUiState: MediaSelectedState<LocalVideoModel>,
    private val onVideoNext: () -> Unit,
    private val videoDurationInSeconds: Int
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Chooses the content from the page argument, so each composed page shows its own list. A page
        // index that matches neither PHOTO nor VIDEO renders nothing.
        if (page == Tabs.PHOTO.ordinal)
            PhotoPager(
                images,
                imageUiState,
                onImageNext,
                modifier = Modifier.fillMaxSize()
            )
        else if (page == Tabs.VIDEO.ordinal)
            // Only the video page gets videoDurationInSeconds. PhotoPager is called with no such
            // limit, so the duration check belongs to VideoPager alone.
            VideoPager(
                videos,
                videoUiState,
                onVideoNext,
                modifier = Modifier.fillMaxSize(),
                videoDurationInSeconds = videoDurationInSeconds
            )
    }
}
