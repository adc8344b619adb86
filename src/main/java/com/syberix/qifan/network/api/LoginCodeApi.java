/*
 * Sends a GET to sms_codes/{mobile}&{types}/ with area as a query; mobile and types fill the path,
 * so a null one throws.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginCodeApi {

    @GET("sms_codes/{mobile}&{types}/")
    Observable<ResponseBody> getLoginCode(@Path("mobile") String mobile, @Path("types") String types, @Query("area") String area);

}
