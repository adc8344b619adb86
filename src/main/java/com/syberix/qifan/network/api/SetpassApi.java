/*
 * Posts codes and pwd_pay as a form to /pay_codes/{phone}/; phone fills the path, so a null phone
 * throws, while null fields are dropped.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 设置支付密码
 */

public interface SetpassApi {
    @FormUrlEncoded
    @POST("/pay_codes/{phone}/")
    Observable<ResponseBody> setpass(@Path("phone") String phone, @Field("codes") String codes, @Field("pwd_pay") String pwd_pay);
}
