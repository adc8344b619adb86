/*
 * Sends comment requests for a moment: loading primary and secondary comment pages, posting,
 * replying and deleting. Each suspend function switches to Dispatchers.Default, builds any request
 * body, and returns the CommonResponseModel from the matching CommentInterface call without
 * changing it. The functions share no state beyond that one interface.
 */
package com.syberix.qifan.ui.composables.repository

import com.syberix.qifan.ui.composables.repository.model.CommonResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CommentRepository {
    /**
     * Created once, on first use of the object, from the shared Retrofit instance, and then used
     * by every function below.
     */
    private val commentInterface = Network.retrofit.create(CommentInterface::class.java)
    suspend fun refreshPrimaryComments(
        momentId: String,
        page: Int
    ): CommonResponseModel<PrimaryCommentData> = withContext(Dispatchers.Default) {
        // The interface takes page before momentId, the reverse of this function's parameter
        // order.
        commentInterface.primaryCommentList(page, momentId)
    }

    suspend fun refreshSecondaryComments(
        commentId: String,
        page: Int
    ): CommonResponseModel<SecondaryCommentData> = withContext(Dispatchers.Default) {
        commentInterface.secondaryCommentList(commentId, page)
    }

    suspend fun postPrimaryComment(
        commentContent: String,
        momentId: String
    ): CommonResponseModel<CommentResponseModel> = withContext(Dispatchers.Default) {
        // Only content and momentId are named here, so any other CommentPostModel fields take
        // their constructor defaults.
        val commentPostModel = CommentPostModel(
            content = commentContent,
            momentId = momentId,
        )

        commentInterface.postPrimaryComment(commentPostModel)
    }

    suspend fun deletePrimaryComment(
        commentId: String,
        momentId: String
    ): CommonResponseModel<Any> = withContext(Dispatchers.Default) {
        commentInterface.deletePrimaryComment(commentId, momentId)
    }

    suspend fun deleteSecondaryComment(
        momentId: String,
        primaryCommentId: String,
        commentToBeDeletedId: String
    ): CommonResponseModel<Any> = withContext(Dispatchers.Default) {
        // The arguments are reversed from the parameter order: the target comment comes first and
        // the moment last.
        commentInterface.deleteSecondaryComment(commentToBeDeletedId, primaryCommentId, momentId)
    }

    suspend fun replySecondaryComment(
        momentId: String,
        primaryCommentId: String,
        commentToBeRepliedId: String,
        commentContent: String
    ): CommonResponseModel<CommentResponseModel> = withContext(Dispatchers.Default) {
        // The arguments are positional, so their order must match CommentPostModel's constructor.
        val commentPostModel = CommentPostModel(
            commentContent,
            momentId,
            primaryCommentId,
            commentToBeRepliedId
        )

        commentInterface.replyComment(commentPostModel)
    }

    suspend fun replyPrimaryComment(
        momentId: String,
        primaryCommentId: String,
        commentToBeRepliedId: String,
        commentContent: String
    ): CommonResponseModel<CommentResponseModel> = withContext(Dispatchers.Default) {
        val commentPostModel = CommentPostModel(
            commentContent,
            momentId,
            primaryCommentId,
            commentToBeRepliedId
        )

        // The model and the endpoint are the same as in replySecondaryComment, so both reply
        // functions send identical requests.
        commentInterface.replyComment(commentPostModel)
    }
}
