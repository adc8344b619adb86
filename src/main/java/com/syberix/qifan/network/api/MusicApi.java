package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * upPubilshedMusic sends id as the music field and mp3 as the mp3 field. delMusic puts id into
 * the path, so a null id throws.
 */
public interface MusicApi {

    /**
     * 获取单个真人user的music
     */
    @GET("/music/")
    Observable<ResponseBody> getMusic(@Query("page") String p);

    /**
     * 获取user是bgm的music
     */
    @GET("/usermusiclibrary/")
    Observable<ResponseBody> getMyProductMusic(@Query("page") String p);

    /**
     * 用户喜爱bgm
     */
    @FormUrlEncoded
    @POST("/usermusiclibrary/")
    Observable<ResponseBody> upPubilshedMusic(@Field("music") String id, @Field("mp3") String mp3);

    /**
     * 用户取消喜爱bgm
     */
    @DELETE(" /usermusiclibrary/{id}/")
    Observable<ResponseBody> delMusic(@Path("id") String id);


}
