package com.syberix.qifan.Tim.scenes.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's list of live rooms on air (RoomManager, HeartbeatManager). A room is known by its
 * id and its type: "liveRoom" a live show, "groupLive" a live told to its chat group.
 */
public interface LiveRoomApi {
    @FormUrlEncoded
    @POST("/live_room/")
    Observable<ResponseBody> createRoom(@Field("room_id") String roomId, @Field("type") String type);

    @DELETE("/live_room/")
    Observable<ResponseBody> destroyRoom(@Query("room_id") String roomId, @Query("type") String type);

    /** data: the ids of the rooms of the type on air. */
    @GET("/live_room/")
    Observable<ResponseBody> getRoomList(@Query("type") String type);

    @FormUrlEncoded
    @POST("/live_room/heartbeat/")
    Observable<ResponseBody> heartbeat(@Field("room_id") String roomId, @Field("type") String type);
}
