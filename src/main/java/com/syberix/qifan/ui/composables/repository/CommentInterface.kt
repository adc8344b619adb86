/*
 * Declares the Retrofit suspend calls for comments on a product: paging top-level comments and
 * their replies, posting, and deleting. Each result comes wrapped in CommonResponseModel, and
 * omitted page size and module fall back to COUNT_PER_PAGE and the MOMENT module type.
 */
package com.syberix.qifan.ui.composables.repository

import com.syberix.qifan.ui.composables.repository.model.CommonResponseModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentInterface {
    @GET("comment/")
    suspend fun primaryCommentList(

        @Query("page")page:Int,

        @Query("product")momentId:String,

        @Query("size")pageSize:Int = COUNT_PER_PAGE,

        @Query("module")module: Int = InterfaceModule.MOMENT.type


        ):CommonResponseModel<PrimaryCommentData>

    /**
     * Replies are paged per parent comment, whose id fills the {pk} segment; no product or module
     * query is sent.
     */
    @GET("comment/{pk}/reply/")
        suspend fun secondaryCommentList(

        @Path("pk")commentId:String,

        @Query("page")page:Int,

        @Query("size")pageSize:Int = COUNT_PER_PAGE,

    ):CommonResponseModel<SecondaryCommentData>

    @POST("comment/")
    suspend fun postPrimaryComment(
        @Body comment: CommentPostModel
    ):CommonResponseModel<CommentResponseModel>

    /**
     * Same endpoint and body type as postPrimaryComment, so on this side a reply differs only by
     * the ids set in CommentPostModel.
     */
    @POST("comment/")
    suspend fun replyComment(
        @Body comment: CommentPostModel
    ):CommonResponseModel<CommentResponseModel>

    @DELETE("comment/{pk}/")
    suspend fun deletePrimaryComment(

        @Path("pk") commentId:String,

        @Query("product")momentId:String,

        @Query("module")type:Int = InterfaceModule.MOMENT.type

    ):CommonResponseModel<Any>

    /**
     * Same path as deletePrimaryComment, plus a comment_id query naming the reply's parent.
     */
    @DELETE("comment/{pk}/")
    suspend fun deleteSecondaryComment(

        @Path("pk") commentToBeDeletedId:String,

        @Query("comment_id")primaryCommentId:String,

        @Query("product")momentId:String,

        @Query("module")type:Int = InterfaceModule.MOMENT.type


        ):CommonResponseModel<Any>

}
