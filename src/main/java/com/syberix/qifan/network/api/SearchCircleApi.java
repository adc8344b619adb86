/*
 * Searches /group/search/, passing tag as the name query parameter; returns the raw body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchCircleApi {

    @GET("/group/search/")
    Observable<ResponseBody> getSearchCircle(@Query("name") String tag);
}
