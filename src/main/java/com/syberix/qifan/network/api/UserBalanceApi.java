/*
 * Four GET overloads to /users/balance_money/ add good_type, money and order_id in turn to the os
 * query; all return the raw body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取用户的额外余额
 */

public interface UserBalanceApi {
    @GET("/users/balance_money/")
    Observable<ResponseBody> getBalance(@Query("os") String os);

    @GET("/users/balance_money/")
    Observable<ResponseBody> getBalance(@Query("os") String os, @Query("good_type") String good_type);

    /**
     * money is a float sent in its string form, so 12.5f goes out as money=12.5.
     */
    @GET("/users/balance_money/")
    Observable<ResponseBody> getBalance(@Query("os") String os, @Query("good_type") String good_type, @Query("money") float money);

    @GET("/users/balance_money/")
    Observable<ResponseBody> getBalance(@Query("os") String os, @Query("good_type") String good_type, @Query("money") float money, @Query("order_id") String order_id);
}
