/*
 * Sends a parameterless GET to /carousel/ and returns the raw response body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface HomeBannerApi {

    @GET("/carousel/")
    Observable<ResponseBody> getBanner();
}
