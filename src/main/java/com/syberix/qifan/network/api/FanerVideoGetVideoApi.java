/*
 * Fetches one page of /video/ as a raw response body, with page sent as a query string.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FanerVideoGetVideoApi {
    @GET("/video/")
    Observable<ResponseBody> getFanerVideo(@Query("page") String page);
}
