/*
 * Sends two GETs to /course/tutor/ filtered by tutor; the second adds page, an int converted to
 * text, so page 2 sends page=2.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TutorMainOneToOneApi {

    @GET("/course/tutor/")
    Observable<ResponseBody> getTutorMainOneToOne(@Query("tutor") String tutor);

    @GET("/course/tutor/")
    Observable<ResponseBody> getTutorMainOneToOneWithPage(@Query("tutor") String tutor, @Query("page") int page);

}
