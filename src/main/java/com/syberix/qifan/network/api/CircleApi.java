/*
 * Sends paged GET requests to /group/ and /group/user/, each with page as a query parameter,
 * returning raw response bodies.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CircleApi {

    @GET("/group/")
    Observable<ResponseBody> getCircle(@Query("page") String page);

    @GET("/group/user/")
    Observable<ResponseBody> getUserGroup(@Query("page") String page);
}
