/*
 * Sends form-encoded login POSTs to /users/login/ and a PUT to the same path that changes the
 * password; all three return the raw body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface LoginPhoneApi {

    /**
     * Every field is sent under its key as given; a null argument leaves that field out of the
     * form, so fields a caller has no value for can be passed as null.
     */
    @FormUrlEncoded
    @POST("/users/login/")
    Observable<ResponseBody> login(@Field("login_type") String login_type, @Field("mobile") String mobile,
                                   @Field("sms_code") String sms_code,
                                   @Field("wei_id") String wei_id, @Field("qq_id") String qq_id,
                                   @Field("username") String username, @Field("user_pic") String user_pic,
                                   @Field("devices") String devices);

    /**
     * Same URL and fields as login, plus password; the parameter named wei_name is still sent
     * under the username key.
     */
    @FormUrlEncoded
    @POST("/users/login/")
    Observable<ResponseBody> loginByPwd(@Field("login_type") String login_type,
                                        @Field("mobile") String mobile,
                                        @Field("sms_code") String sms_code,
                                        @Field("wei_id") String wei_id,
                                        @Field("qq_id") String qq_id,
                                        @Field("username") String wei_name,
                                        @Field("user_pic") String user_pic,
                                        @Field("devices") String devices,
                                        @Field("password") String password
    );

    /**
     * Uses the same path as the login posts but with PUT, and its form carries only password,
     * mobile, sms_code and devices.
     */
    @FormUrlEncoded
    @PUT("/users/login/")
    Observable<ResponseBody> pwdModify(@Field("password") String password,
                                       @Field("mobile") String mobile,
                                       @Field("sms_code") String sms_code,
                                       @Field("devices") String devices);

}
