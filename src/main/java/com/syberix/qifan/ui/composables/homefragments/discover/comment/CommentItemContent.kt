/*
 * Renders the moment being commented on as a padded column: an author row, the post text, and then
 * a video player or an image grid chosen by media type. Delete and report actions are built from
 * the shared comment state and go to the trends view model. Video playback is sent back through
 * the comment event handler instead.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.syberix.qifan.ui.composables.DEFAULT_PADDING_DP
import com.syberix.qifan.ui.composables.homefragments.discover.NineImagePreview
import com.syberix.qifan.ui.composables.homefragments.discover.VideoPreview
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.MomentMediaType
import com.syberix.qifan.ui.composables.utils.timePassed

class CommentItemContent(
    private val momentData: Moment,
    private val handleEvent: (CommentEvent) -> Unit,
    private val commentState: CommentState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            Column(modifier = Modifier.padding(DEFAULT_PADDING_DP)) {
                // Missing user data falls back to a null avatar and an empty name, and isAuthor
                // comes from the moment's own isMyPost check.
                AvatarRow(
                    avatarUri = momentData.user?.avatar,
                    userName = momentData.user?.name ?: "",
                    niceDate = timePassed(momentData.createTime),
                    isAuthor = momentData.isMyPost(),
                    deleteMoment = DeleteMomentAction(commentState),
                    reportMoment = ReportMomentAction(commentState)
                )
                Text(text = momentData.text)
                // mediaType is an Int compared with enum ordinals, so reordering MomentMediaType
                // changes which branch runs. Any value matching neither ordinal shows the text
                // only.
                when (momentData.mediaType) {
                    MomentMediaType.VIDEO.ordinal -> {
                        // The play callback is remembered per handler, so recompositions reuse one
                        // instance until the handler changes.
                        VideoPreview(
                            video = momentData.video,
                            onPlayClick = remember(handleEvent) { PlayVideoAction(handleEvent) }
                        )
                    }
                    MomentMediaType.PICTURE.ordinal -> {
                        // A picture moment whose pictures list is null shows no grid.
                        momentData.pictures?.let {
                            NineImagePreview(list = it)
                        }
                    }
                }
            }
        }
    }
}
