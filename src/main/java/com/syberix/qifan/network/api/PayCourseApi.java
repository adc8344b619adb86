/*
 * Builds form-encoded POSTs to /order/ paths for videos, series videos, activities, live shows,
 * group and course purchases, one-to-many items and recharges, plus a GET that checks an order's
 * payment state. Most posts share pay_method, pwd_pay, is_deduction, version and os and differ
 * only in the item field and path. Overloads on one path add coupon and then order_id; because a
 * null field is left out of the form, passing null for these sends the same body as the shorter
 * overload. Every call returns the unparsed response body.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some paired endpoints differ in more than a version segment. getDB123Charge posts to /order/otm/
 * while post123Pay uses /order/v2/otm/. postLiveShowPay names the item field product while
 * postLivePay sends it as id. getRecharge posts amount to /order/recharge/, while the v2 recharge
 * calls send sum or amount. Callers must pick the method whose path and keys match the values they
 * hold; for example, the course getCharge sends its period argument under the courses key.
 */
public interface PayCourseApi {
    /**
     * 文不开视频
     */
    @FormUrlEncoded
    @POST("/order/v2/video/")
    Observable<ResponseBody> postVideoPay(
            @Field("video") String video_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );


    /**
     * 优惠券
     */
    @FormUrlEncoded
    @POST("/order/v2/video/")
    Observable<ResponseBody> postVideoPay(
            @Field("video") String video_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon
    );

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("/order/v2/video/")
    Observable<ResponseBody> postVideoPay(
            @Field("video") String video_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon,
            @Field("order_id") String order_id
    );

    /**
     * 课时视频
     */
    @FormUrlEncoded
    @POST("/order/series_video/")
    Observable<ResponseBody> postVideoSeriesPay(
            @Field("series_video") String series_video_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );


    /**
     * 活动
     */
    @FormUrlEncoded
    @POST("/order/activity/")
    Observable<ResponseBody> postActivityPay(
            @Field("activity") String activity_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );

    /**
     * 直播支付不带优惠券
     */
    @FormUrlEncoded
    @POST("/order/v2/liveshow/")
    Observable<ResponseBody> postLiveShowPay(
            @Field("product") String product_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );


    /**
     * 直播支付带优惠券
     */
    @FormUrlEncoded
    @POST("/order/v2/liveshow/")
    Observable<ResponseBody> postLivePay(
            @Field("id") String product_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon,
            @Field("order_id") String order_id
    );


    /**
     * 一对多付款
     */
    @FormUrlEncoded
    @POST("/order/group/")
    Observable<ResponseBody> postCoursePay(
            @Field("period") String period,
            @Field("group") String group_id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );

    /**
     * 获取支付
     */
    @FormUrlEncoded
    @POST("/order/v2/course/")
    Observable<ResponseBody> getCharge(
            @Field("courses") String period,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );

    /**
     * 获取支付
     */
    @FormUrlEncoded
    @POST("/order/v2/course/")
    Observable<ResponseBody> getCharge(
            @Field("courses") String period,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon
    );

    /**
     * 带订单号继续调用支付
     */
    @FormUrlEncoded
    @POST("/order/v2/course/")
    Observable<ResponseBody> getCharge(
            @Field("courses") String period,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon,
            @Field("order_id") String order_id
    );

    /**
     * one to many 不带优惠券
     */
    @FormUrlEncoded
    @POST("/order/otm/")
    Observable<ResponseBody> getDB123Charge(
            @Field("id") String id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os
    );

    /**
     * one to many 带优惠券
     */
    @FormUrlEncoded
    @POST("/order/v2/otm/")
    Observable<ResponseBody> post123Pay(
            @Field("id") String id,
            @Field("pay_method") String pay_method,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon,
            @Field("order_id") String order_id
    );

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("/order/recharge/")
    Observable<ResponseBody> getRecharge(
            @Field("amount") String amount,
            @Field("pay_method") String type,
            @Field("version") String version,
            @Field("os") String os
    );

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("/order/v2/recharge/")
    Observable<ResponseBody> postRechargePaySum(
            @Field("sum") String sum,
            @Field("pay_method") String type,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon,
            @Field("order_id") String order_id
    );

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("/order/v2/recharge/")
    Observable<ResponseBody> postRechargePayAmount(
            @Field("amount") String sum,
            @Field("pay_method") String type,
            @Field("pwd_pay") String pwd_pay,
            @Field("is_deduction") String is_deduction,
            @Field("version") String version,
            @Field("os") String os,
            @Field("coupon") String coupon,
            @Field("order_id") String order_id
    );

    /**
     * Sends only order_id, pay_method and balance to the v2 recharge path, with no version, os,
     * pwd_pay or coupon. For example, a null order_id with pay_method "x" and balance "10" posts
     * just pay_method=x&balance=10. checkOrder below passes order_id, pay_method and good_type as
     * query parameters instead of a form.
     */
    @FormUrlEncoded
    @POST("/order/v2/recharge/")
    Observable<ResponseBody> postRechargePayBalance(
            @Field("order_id") String order_id,
            @Field("pay_method") String pay_method,
            @Field("balance") String balance
    );

    /**
     * 检验时候支付成功
     */
    @GET("/order/users/check_order/")
    Observable<ResponseBody> checkOrder(@Query("order_id") String order_id, @Query("pay_method") String pay_method, @Query("good_type") String good_type);

}
