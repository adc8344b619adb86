/*
 * Lists groups from /group/tutor/ filtered by the tutor query value, returning the raw response
 * body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TutorMainCircleApi {

    @GET("/group/tutor/")
    Observable<ResponseBody> getTutorCircle(@Query("tutor") String tutor);

}
