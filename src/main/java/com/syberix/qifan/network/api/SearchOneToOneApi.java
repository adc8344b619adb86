/*
 * Searches /course/search/, sending tag as the name query parameter and returning the raw response
 * body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchOneToOneApi {

    @GET("/course/search/")
    Observable<ResponseBody> getSearchOneToOne(@Query("name") String tag);
}
