/*
 * Gson request body for posting a comment or reply; comment_id and reply_id default to empty
 * strings and module to the MOMENT type.
 */
package com.syberix.qifan.ui.composables.repository

import com.google.gson.annotations.SerializedName

data class CommentPostModel(

    @SerializedName("content")
    val content:String,

    @SerializedName("product")
    val momentId:String,

    @SerializedName("comment_id")
    val primaryCommentId:String = "",

    @SerializedName("reply_id")
    val commentToBeRepliedId:String = "",

    @SerializedName("module")
    val module: Int = InterfaceModule.MOMENT.type

)
