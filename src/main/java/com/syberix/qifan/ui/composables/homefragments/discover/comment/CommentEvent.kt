package com.syberix.qifan.ui.composables.homefragments.discover.comment

/**
 * These are plain classes, not data classes, so two events with equal fields still compare
 * unequal. Objects carry no data and are single shared instances. Every index field is an Int
 * passed through unchecked.
 */
sealed class CommentEvent {
    /**
     * Carries no data; the handler decides which error is dismissed.
     */
    object DismissError : CommentEvent()
    /**
     * Carries no data; the handler decides where back navigation leads.
     */
    object BackEvent : CommentEvent()

    /**
     * [CommentTopBar]: share action of the trending
     */
    class ShareEvent(val momentId: String, val userName: String, val content: String) : CommentEvent()

    /**
     * used for refreshing comment list
     */
    object ManualRefreshComments : CommentEvent()

    /**
     * used for loading more comments
     */
    object LoadMoreComments : CommentEvent()

    /**
     * Used to play a video
     * @param url the video url
     * @param duration video's playing duration
     */
    class PlayVideo(val url: String, val duration: Long): CommentEvent()

    /**
     * [LoadMoreSecondaryComments] event is used to load more secondary comments
     *
     * @param commentId id of a primary comment that contains the secondary comment
     */
    class LoadMoreSecondaryComments(val commentId: String) : CommentEvent()

    /**
     * [CloseSecondaryComments] close secondary comment event
     *
     * @param commentId id of a primary comment that contains the secondary comment
     */
    class CloseSecondaryComments(val commentId: String) : CommentEvent()

    /**
     * send a primary comment under a moment
     *
     * @param commentContent comment text
     * @param momentId moment id
     */
    class PostPrimaryComment(val commentContent: String, val momentId: String) : CommentEvent()

    /**
     * delete a primary comment under a moment
     *
     * @param index comment index
     * @param commentId comment id
     * @param momentId moment id
     */
    class DeletePrimaryComment(val index: Int, val commentId: String, val momentId: String) : CommentEvent()

    /**
     * reply a primary comment
     *
     * @param index comment index
     * @param commentContent comment text
     * @param momentId moment id
     * @param primaryCommentId primary comment id
     */
    class ReplyPrimaryComment(
        val index: Int,
        val commentContent: String,
        val momentId: String,
        val primaryCommentId: String
    ) : CommentEvent()

    /**
     * reply a secondary comment
     *
     * @param index comment index
     * @param commentContent comment text
     * @param momentId moment id
     * @param primaryCommentId primary comment id
     * @param commentToBeRepliedId comment to be replied id
     */
    class ReplySecondaryComment(
        val index: Int,
        val commentContent: String,
        val momentId: String,
        val primaryCommentId: String,
        val commentToBeRepliedId: String
    ) : CommentEvent()

    /**
     * delete a secondary comment
     *
     * @param index comment index
     * @param momentId moment id
     * @param primaryCommentId primary comment id
     * @param commentToBeDeletedId comment to be deleted id
     */
    class DeleteSecondaryComment(
        val index: Int,
        val momentId: String,
        val primaryCommentId: String,
        val commentToBeDeletedId: String
    ) : CommentEvent()
}
