/*
 * Declares two Retrofit GET requests for video/details/{id}/ that return the raw body as an RxJava
 * Observable. The two overloads differ only in whether the collection query parameter is sent.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoInfoApi {
    @GET("video/details/{id}/")
    Observable<ResponseBody> getVideoInfo(@Path("id") String id,
                                          @Query("os") String os,
                                          @Query("version")String version,
                                          @Query("collection")String isCollection);

    /**
     * Same as the four-argument form called with a null isCollection, since Retrofit omits null
     * query values.
     */
    @GET("video/details/{id}/")
    Observable<ResponseBody> getVideoInfo(@Path("id") String id,
                                          @Query("os") String os,
                                          @Query("version")String version);
}
