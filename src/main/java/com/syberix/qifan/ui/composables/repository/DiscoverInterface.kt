/*
 * Declares the Retrofit endpoints for explore tabs and moments, as paths relative to the base URL
 * of the Retrofit instance that DiscoverRepository creates it from. The suspend methods return the
 * parsed body directly and throw HttpException on a non-2xx status. getTabs instead returns a Call
 * that the caller must enqueue. Some paths serve two actions told apart by HTTP verb: moment/
 * lists with GET and creates with POST, and {pk}/setlike/ likes with POST and unlikes with DELETE.
 */
package com.syberix.qifan.ui.composables.repository

import com.syberix.qifan.ui.composables.repository.model.CommonResponseModel
import com.syberix.qifan.ui.composables.repository.model.TabModel
import com.syberix.qifan.ui.composables.repository.model.VideoDurationData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscoverInterface {
    @GET("explore/tab/")
    suspend fun tabs(): CommonResponseModel<List<TabModel>>

    @GET("explore/tab/")
    fun getTabs(): Call<CommonResponseModel<List<TabModel>>>

    @GET("moment/")
    suspend fun list(@Query("page") page: Int): MomentModel

    @POST("moment/{pk}/setlike/")
    suspend fun likeTheMoment(@Path("pk") momentId: String): CommonResponseModel<Any>

    @DELETE("moment/{pk}/setlike/")
    suspend fun unlikeTheMoment(@Path("pk") momentId: String): CommonResponseModel<Any>

    @GET("moment/uploadvideo/config/")
    suspend fun videoUploadDurationLimitation(): CommonResponseModel<VideoDurationData>

    @POST("moment/")
    suspend fun create(@Body data: PostModel): CommonResponseModel<Moment>

    @GET("moment/{pk}/")
    suspend fun refreshSingleMoment(@Path("pk") momentId: String): CommonResponseModel<Moment>

    @DELETE("moment/{pk}/")
    suspend fun deleteMoment(@Path("pk") momentId: String): CommonResponseModel<Any>
}
