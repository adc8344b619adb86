/*
 * Requests /show_home/ with os and version as query parameters and returns the unparsed response
 * body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomePageBeanApi {
    @GET("/show_home/")
    Observable<ResponseBody> getHomePageBean(@Query("os") String os, @Query("version") String version);
}
