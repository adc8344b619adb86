package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OneToOneCourseSituaitionApi {

    /**
     * The courseId argument fills {id}; a null value throws instead of being dropped.
     */
    @GET("/usercourse/{id}/")
    Observable<ResponseBody> getOneToOneCourse(@Path("id") String courseId);

    @GET("/course/{id}/")
    Observable<ResponseBody> getOneToOneCourse121(@Path("id") String courseId);
}
