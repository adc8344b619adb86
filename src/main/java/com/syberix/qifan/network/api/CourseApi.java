/*
 * Sends paged GET requests to /course/ and /usercourse/; each returns the raw response body, and a
 * null page leaves the query out.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseApi {

    @GET("/course/")
    Observable<ResponseBody> getCourse(@Query("page") String page);

    @GET("/usercourse/")
    Observable<ResponseBody> getUserCourse(@Query("page") String page);

}
