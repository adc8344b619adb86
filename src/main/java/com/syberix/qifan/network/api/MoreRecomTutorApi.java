/*
 * Four overloads all GET /author/, with filters ranging from page alone up to a free-form query
 * map.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MoreRecomTutorApi {

    @GET("/author/")
    Observable<ResponseBody> getMoreRecomTutor(@Query("page") String page);

    @GET("/author/")
    Observable<ResponseBody> getMoreRecomTutor(@Query("page") String page, @Query("institution") String institution);

    @GET("/author/")
    Observable<ResponseBody> getMoreRecomTutor(@Query("page") String page, @Query("institution") String institution, @Query("major") String major);

    /**
     * Each map entry becomes a query parameter; a null key or value throws, unlike the fixed
     * overloads, which skip null values.
     */
    @GET("/author/")
    Observable<ResponseBody> getMoreRecomTutor(@QueryMap Map<String, Object> map);
}
