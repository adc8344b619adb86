/*
 * Sends a GET to /pay_codes/{mobile}/; the mobile value is placed in the path and must be
 * non-null.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 设置支付密码code
 */

public interface SetpassCodeApi {

    @GET("/pay_codes/{mobile}/")
    Observable<ResponseBody> getCode(@Path("mobile") String mobile);

}
