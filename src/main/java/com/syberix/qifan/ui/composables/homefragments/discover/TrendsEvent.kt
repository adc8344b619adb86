package com.syberix.qifan.ui.composables.homefragments.discover

/**
 * Events of the Trends feed, handled by [TrendsViewModel.handleEvent]; shaped like CommentEvent.
 * An index is the moment's position in TrendsState.moments.
 */
sealed class TrendsEvent {
    /**
     * Reloads the first page; updateTopBar lets the host refresh its tabs too.
     */
    class RefreshMoments(val updateTopBar: () -> Unit) : TrendsEvent()

    /**
     * Loads the next page of moments.
     */
    object LoadMoreMoments : TrendsEvent()

    /**
     * Opens the page that posts a new moment.
     */
    object OpenMediaAdditionActivity : TrendsEvent()

    /**
     * Opens the detail and comments of the moment at commentIndex.
     */
    class OpenCommentDetailActivity(val commentIndex: Int) : TrendsEvent()

    object ExitVideo : TrendsEvent()

    object DismissError : TrendsEvent()

    /**
     * @param url the video url
     * @param duration video's playing duration
     */
    class PlayVideo(val url: String, val duration: Long) : TrendsEvent()

    class SocialShare(val momentId: String, val userName: String, val content: String) : TrendsEvent()

    class LikeTheMoment(val momentId: String, val index: Int) : TrendsEvent()

    class CancelLikeMoment(val momentId: String, val index: Int) : TrendsEvent()

    class DeleteMoment(val momentId: String, val index: Int) : TrendsEvent()

    /**
     * @param reportType one of ReportType's types
     */
    class ReportMoment(val momentId: String, val reportType: Int) : TrendsEvent()

    class ReportComment(val commentId: String, val reportType: Int) : TrendsEvent()
}
