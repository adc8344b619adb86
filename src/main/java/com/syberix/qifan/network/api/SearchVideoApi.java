/*
 * Searches /video/search/ by name and, separately, pages through /order/video/; both send one
 * query parameter and return raw bodies.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchVideoApi {

    @GET("/video/search/")
    Observable<ResponseBody> getSearchVideo(@Query("name") String tag);

    @GET("/order/video/")
    Observable<ResponseBody> getMineVideo(@Query("page") String page);
}
