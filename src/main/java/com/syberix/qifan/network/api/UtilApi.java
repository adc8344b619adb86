/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method's annotations
 * give the verb, the path and where each argument goes: a path segment, the query string or a form
 * body. Retrofit builds the implementation at runtime. Every method except download returns an
 * RxJava Observable of the raw ResponseBody, so callers subscribe to send the request and parse
 * the body themselves. Many endpoints are declared more than once, as overloads or under other
 * names, and those variants differ only in which fields or query keys they send.
 */
package com.syberix.qifan.network.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit implements this interface with a proxy. Calling a method only builds a cold Observable:
 * no request goes out until something subscribes, and each new subscription sends the request
 * again.
 */
public interface UtilApi {


    /**
     * The Boolean is sent as the query text true or false. Passing null drops sign, so the request
     * goes to /check/hx_service/ with no query string.
     */
    @GET("/check/hx_service/")
    Observable<ResponseBody> getIsNeedHx(@Query("sign") Boolean sign);

    /**
     * Both path values go into one segment joined by '&': mobile 123 and types 1 give
     * /send/123&1/, with area appended as a query parameter, or left out when null. A null mobile
     * or types throws, because Retrofit rejects null path values.
     */
    @GET("/send/{mobile}&{types}/")

    Observable<ResponseBody> getLoginCodeNew(@Path("mobile") String mobile, @Path("types") String types, @Query("area") String area);

    @FormUrlEncoded
    @POST(" /img_token/{mobile}/")
    Observable<ResponseBody> verficvate_img_verfication(@Path("mobile") String mobile,
                                                        @Field("check_img") String check_img,
                                                @Field("area") String area);

    /**
     * Shares its path template with the POST above but sends no body, so the mobile segment alone
     * identifies the request.
     */
    @GET("/img_token/{mobile}/")
    Observable<ResponseBody> get_img_verfication(@Path("mobile") String mobile);

    @FormUrlEncoded
    @POST("/regid/")
    Observable<ResponseBody> set_token(@Field("os") String os, @Field("reg_id") String regId);

    @FormUrlEncoded
    @POST("/order/users/cancel_order/")
    Observable<ResponseBody> cancelOrder(@Field("id") String id, @Field("good_type") String goodType);

    /**
     * PUT with no body parameters: only the id in the path carries data, and Retrofit sends an
     * empty request body.
     */
    @PUT("/order/v2/liveshow/{id}/check/")
    Observable<ResponseBody> autoOrderCheck(@Path("id") String id);

    /**
     * All five values go in the form body rather than the query string. A null argument drops that
     * field.
     */
    @FormUrlEncoded
    @POST("/users/authorizations/")
    Observable<ResponseBody> loginPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("devices") String devices, @Field("devices_id") String deviceId, @Field("devices_name") String devicesName);

    @FormUrlEncoded
    @POST("/check/bind/")
    Observable<ResponseBody> bindWeixin(@Field("wei_id") String wei_id, @Field("username") String username, @Field("user_pic") String userPic);

    /**
     * Combines a path id with form fields. Because a null field is omitted, a caller can send just
     * username or just user_pic.
     */
    @FormUrlEncoded
    @PUT("/qcuser/{id}/")
    Observable<ResponseBody> updateUserInfo(@Path("id") String id, @Field("username") String username, @Field("user_pic") String userPic);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);// 这里采用Call类而不异步返回

    @GET("/institution/")
    Observable<ResponseBody> get_organization_2(@Query("page") String p);

    /**
     * Unlike most paths here, this one has no leading slash, so it resolves relative to the base
     * URL's own path. A leading slash resolves from the host root instead. The two forms give the
     * same URL only when the base URL has no path.
     */
    @GET("institution/apply/")
    Observable<ResponseBody> get_organization();

    @FormUrlEncoded
    @POST("/users/like/video_song/")
    Observable<ResponseBody> collect(@Field("types") String type, @Field("types_id") String typesId);

    /**
     * The DELETE carries its parameters in the query string, using the same two keys that collect
     * posts in its form body.
     */
    @DELETE("/users/like/video_song/")
    Observable<ResponseBody> decollect(@Query("types") String type, @Query("types_id") String typesId);

    /**
     * getUserLikeVideo and getUserLikeMusic build identical requests. Which list comes back
     * depends only on the types value the caller passes.
     */
    @GET("users/like/video_song/")
    Observable<ResponseBody> getUserLikeVideo(@Query("types") String type, @Query("page") String p);

    @GET("users/like/video_song/")
    Observable<ResponseBody> getUserLikeMusic(@Query("types") String type, @Query("page") String p);

    /**
     * encoded = true inserts the value without percent-encoding, so a multi-segment value such as
     * video/selection/ keeps its slashes instead of having them escaped to %2F. The result still
     * resolves relative to the base URL.
     */
    @GET("{path}")
    Observable<ResponseBody> getRefresh(@Path(value = "path", encoded = true) String path);

    @FormUrlEncoded
    @POST("/video/details/{id}/")
    Observable<ResponseBody> skanVideo(@Path("id") String id, @Field("order_id") String skanType);

    /**
     * Both overloads hit the same classify path, and this one never sends major. Calling the
     * three-argument form with a null course produces the same request.
     */
    @GET("/video/classify/{type}/")
    Observable<ResponseBody> get_faner_video_class(@Path("type") String type, @Query("page") String p);

    @GET("/video/classify/{type}/")
    Observable<ResponseBody> get_faner_video_class(@Path("type") String type, @Query("page") String p, @Query("major") String course);

    @GET("/usercourse/{id}/lesson/")
    Observable<ResponseBody> getLessons(@Path("id") String id);

    @GET("/video/{id}/related/")
    Observable<ResponseBody> get_related_video(@Path("id") String id);

    @GET("/video/author/{author_id}/")
    Observable<ResponseBody> get_tutor_video(@Path("author_id") String authorId);

    /**
     * Annotation order does not matter: this PUT still form-encodes its five strings, with the
     * group id in the path.
     */
    @PUT("/group/{id}/")
    @FormUrlEncoded
    Observable<ResponseBody> updateCircle(@Path("id") String id, @Field("name") String name, @Field("intro") String intro, @Field("img") String img, @Field("price") String price, @Field("full_num") String fullNum);

    @DELETE("/group/{id}/")
    Observable<ResponseBody> delCircle(@Path("id") String cId);

    @GET("/institution/live/my/")
    Observable<ResponseBody> getMyLive(@Query("page") String p);

    /**
     * status is a primitive int, so it is always sent as its decimal text and cannot be left out
     * the way a null String field can.
     */
    @FormUrlEncoded
    @POST("/institution/live/{id}/status/")
    Observable<ResponseBody> updateLiveStatus(@Path("id") String id, @Field("status") int status);

    /**
     * The same /get_next/clicknext/ path is used with GET, DELETE and PUT. The GET and DELETE
     * forms send id and type as query parameters, while the PUT form sends them in the body.
     */
    @GET("/get_next/clicknext/")
    Observable<ResponseBody> clicknext(@Query("id") String id, @Query("type") String type);

    @GET("/on_test/currenttl/")
    Observable<ResponseBody> currenttl(@Query("id") String id);

    @DELETE("/get_next/clicknext/")
    Observable<ResponseBody> closeExam(@Query("id") String id, @Query("type") String type);

    @PUT("/get_next/clicknext/")
    @FormUrlEncoded
    Observable<ResponseBody> clicknext_confirm(@Field("id") String id, @Field("type") String type);

    /**
     * Three overloads post to the same path. This one sends name and ins_id, the next adds time,
     * and the map form sends whatever keys the map holds.
     */
    @FormUrlEncoded
    @POST("/test_room/testroom/")
    Observable<ResponseBody> createExaminationnRoom(@Field("name")String roomName,@Field("ins_id")String id);

    @FormUrlEncoded
    @POST("/test_room/testroom/")
    Observable<ResponseBody> createExaminationnRoom(@Field("name")String roomName,
                                                    @Field("time")String startTime,@Field("ins_id")String id);

    @FormUrlEncoded
    @POST("/test_room/testroom/")
    Observable<ResponseBody> createExaminationnRoom(@FieldMap Map<String,String> map);

    @DELETE("/test_room/testroom/")
    Observable<ResponseBody> deleteExaminatinRoom(@Query("room_id")String roomId);

    @GET("/test_room/roommsg/")
    Observable<ResponseBody> getExaminationRoom(@Query("room_id")String roomId);

    /**
     * Deprecated form keyed by room_id. The overload taking id and type sends a DELETE to the same
     * path with those two query parameters instead.
     */
    @Deprecated
    @DELETE("/on_test/teststatus/")
    Observable<ResponseBody> deleteServerState(@Query("room_id")String roomId);

    /**
     * No leading slash, so this resolves relative to the base URL's path. The overload taking id
     * and type posts to the same path with different fields.
     */
    @FormUrlEncoded
    @POST("on_test/enterroom/")
    Observable<ResponseBody> get_kj_signature(@Field("room_id") String roomId);

    @PUT("/test_room/testroom/")
    @FormUrlEncoded
    Observable<ResponseBody> updateExaminationTime(@Field("room_id") String roomId, @Field("time") String time);

    /**
     * Deprecated: sends only room_id. Another overload posts to the same leaveroom path with two
     * fields.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/on_test/leaveroom/")
    Observable<ResponseBody> examinerExitRoom(@Field("room_id") String roomId);

    @Deprecated
    @FormUrlEncoded
    @POST("/on_test/endofexaminee/")
    Observable<ResponseBody> endofexaminee(@Field("room_id") String roomId);

    @GET("/on_test/identity/")
    Observable<ResponseBody> getExamRoomMembers(@Query("room_id") String roomId);

    /**
     * Parameterless GET: the request carries no values chosen by the client, only the fixed path.
     */
    @GET("/test_member/showtest/")
    Observable<ResponseBody> getExaminee();

    /**
     * Shares its name with the room_id overload but calls a different path, so the endpoint hit
     * depends on whether an argument is passed.
     */
    @GET("/test_member/mytestroom/")
    Observable<ResponseBody> getExaminationRoom();

    @GET("/checkroom/testroomcode/")
    Observable<ResponseBody> testroomcode();

    @GET("/checkroom/login/")
    Observable<ResponseBody> checkRoomLogin();

    @FormUrlEncoded
    @POST("on_test/enterroom/")
    Observable<ResponseBody> get_kj_signature(@Field("id") String id,@Field("type")String type);

    @GET("/on_test/identity/")
    Observable<ResponseBody> getExamRoomMembers(@Query("id") String id, @Query("type") String type);

    /**
     * Pages are passed as Strings here, so the caller formats the number: page "2" gives page=2 in
     * the query, followed by ins_id.
     */
    @GET("/test_room/testroomlist/")
    Observable<ResponseBody> getExaminationRoomList(@Query("page") String page,@Query("ins_id")String id);

    @GET("/test_live_list/")
    Observable<ResponseBody> getLiveList(@Query("room_id") String roomId);

    @GET("/test_ins/test_inslist/")
    Observable<ResponseBody> getKaodian(@Query("page")String page);

    /**
     * Only the payment method is sent. Nothing in the request names what is being ordered.
     */
    @FormUrlEncoded
    @POST("/order/tests/")
    Observable<ResponseBody> getKjOrder(@Field("pay_method") String payType);
    /**
     * Same path as getExaminationRoomExamineeList. This variant queries by id, that one by page
     * and room_id.
     */
    @GET("/test_level/testmember/")
    Observable<ResponseBody> getTestMember(@Query("id") String id);

    @GET("/test_level/currentlist/")
    Observable<ResponseBody> getCurrentList(@Query("id") String order_id, @Query("page") String page, @Query("type") String type);

    @GET("/test_level/testmember/")
    Observable<ResponseBody> getExaminationRoomExamineeList(@Query("page") String page, @Query("room_id") String roomId);

    @DELETE("/on_test/teststatus/")
    Observable<ResponseBody> deleteServerState(@Query("id") String id, @Query("type") String type);

    /**
     * Two overloads post to this status path: this one keys by id and type, and the deprecated one
     * sends only room_id.
     */
    @FormUrlEncoded
    @POST("/on_test/teststatus/")
    Observable<ResponseBody> enterServerState(@Field("id") String id, @Field("type") String type);

    @Deprecated
    @FormUrlEncoded
    @POST("/on_test/teststatus/")
    Observable<ResponseBody> enterServerState(@Field("room_id") String roomId);

    @FormUrlEncoded
    @POST("/on_test/leaveroom/")
    Observable<ResponseBody> examinerExitRoom(@Field("page") String id, @Field("type") String type);

    @GET("/showmeb/checktest/")
    Observable<ResponseBody> getShowHomeIdentity(@Query("page") String page);

    @GET("/video/search/")
    Observable<ResponseBody> getSearchVideo(@Query("name") String q, @Query("page") String p);

    @GET("/video/selection/")
    Observable<ResponseBody> getSelection();

    @GET("/user_discount/")
    Observable<ResponseBody> getUserDiscount(@Query("page") String p);

    /**
     * This overload adds good_type and money. goodType is a primitive, so it is always sent, while
     * a null money is dropped: getUserDiscount("1", 0, null) sends page=1&good_type=0, and a money
     * of 12.5f adds money=12.5.
     */
    @GET("/user_discount/")
    Observable<ResponseBody> getUserDiscount(@Query("page") String p, @Query("good_type") int goodType, @Query("money") Float money);
    /**
     * Follow is a form-encoded POST. Unfollow is a DELETE with the same two keys in the query
     * string, and the followed list is a paged GET on the same path.
     */
    @FormUrlEncoded
    @POST("users/author/follow/")
    Observable<ResponseBody> followTutor(@Field("author_id") String authorId, @Field("types") String types);
    @DELETE("/users/author/follow/")
    Observable<ResponseBody> defollowTutor(@Query("author_id") String authorId, @Query("types") String types);
    @GET("/users/author/follow/")
    Observable<ResponseBody> getMyTutor(@Query("page") String p);
    /**
     * music/{id}/play/ has no leading slash, so it resolves relative to the base URL's path. A
     * null id throws, since Retrofit rejects null path values.
     */
    @GET("music/{id}/play/")
    Observable<ResponseBody> skanMusic(@Path("id") String id);
    @GET("music/{id}/")
    Observable<ResponseBody> getMusicDetail(@Path("id") String id);

    @GET("tutor/selection/")
    Observable<ResponseBody> get_selection();

    @GET("institution/class/student/join/")
    Observable<ResponseBody> get_mine_classroom();

    @GET("/institution/class/task/")
    Observable<ResponseBody> getClassTask(@Query("class") String id,@Query("page")String p);

    @GET("/institution/class/task/apply/")
    Observable<ResponseBody> getClassTaskTeacher(@Query("class") String id,@Query("page")String p);

    @GET("/clalist/classlist/")
    Observable<ResponseBody> getClasslist(@Query("page") String p,@Query("id")String id);

    /**
     * Sends a DELETE to the same path that getClassTaskTeacher reads, choosing the task through
     * the task query key.
     */
    @DELETE("/institution/class/task/apply/")
    Observable<ResponseBody> delete_renwu(@Query("task") String taskId);
    @GET("institution/class/members/admin/search/")
    Observable<ResponseBody> search_admin(@Query("mobile") String mobile);
    @FormUrlEncoded
    @POST("institution/class/members/admin/")
    Observable<ResponseBody> add_admin(@Field("class") String id,@Field("user")String useid);
    /**
     * remove_admin and remove_stu both pass their target in a query key named members.
     */
    @DELETE("institution/class/members/admin/")
    Observable<ResponseBody> remove_admin(@Query("members") String use_id);
    @DELETE("institution/class/members/student/")
    Observable<ResponseBody> remove_stu(@Query("members") String use_id);

    @PUT("institution/class/apply/")
    @FormUrlEncoded
    Observable<ResponseBody> change_class_name(@Field("class") String id, @Field("name") String name);

    @DELETE("institution/class/student/join/")
    Observable<ResponseBody> exit_class(@Query("class") String id);
    @DELETE("institution/class/apply/")
    Observable<ResponseBody> delete_class(@Query("class") String id);
    @DELETE("/institution/class/live/members/")
    Observable<ResponseBody> delete_online_members(@Query("live") String id);
    @DELETE("institution/class/task/student/details/")
    Observable<ResponseBody> delete_task(@Query("sign") String id);

    @GET("institution/class/task/details/")
    Observable<ResponseBody> getTask(@Query("task") String id);
    /**
     * Sends a PUT to the same details path that up_clockin and up_clockin_time post to. The PUT
     * identifies the record by sign, while the POSTs send task.
     */
    @FormUrlEncoded
    @PUT("institution/class/task/student/details/")
    Observable<ResponseBody> update_clockin(@Field("sign") String sign,
                                            @Field("description") String description,
                                            @Field("recording") String recording,
                                            @Field("recording_time")String recordingTime
                                              );
    @FormUrlEncoded
    @POST("institution/class/task/student/details/")
    Observable<ResponseBody> up_clockin(@Field("task") String task,
                                        @Field("description") String description,
                                        @Field("recording") String recording,
                                        @Field("recording_time") String recoding_time);

    @PUT("institution/class/task/apply/")
    @FormUrlEncoded
    Observable<ResponseBody> update_task(@Field("task") String id,
                                         @Field("name")String name,
                                         @Field("video") String video);
    @FormUrlEncoded
    @POST("institution/class/task/apply/")
    Observable<ResponseBody> add_task(@Field("class") String id,
                                     @Field("name")String name,
                                     @Field("video") String video);
    @FormUrlEncoded
    @POST("institution/class/student/join/")
    Observable<ResponseBody> join_class(@Field("name") String name,@Field("code")String code);
    @FormUrlEncoded
    @POST("/institution/class/apply/")
    Observable<ResponseBody> creat_class(@Field("name") String name,@Field("institution")String institution);
    /**
     * duration is a primitive long, so it is always sent: 90000 becomes duration=90000 in the
     * body.
     */
    @FormUrlEncoded
    @POST("institution/class/task/student/details/")
    Observable<ResponseBody> up_clockin_time(@Field("task") String id,
                                             @Field("class") String class_id,
                                             @Field("duration") long time);

    @GET("/one_to_many/person_list/")
    Observable<ResponseBody> getOne2Many(@Query("page") String p);

    @GET("/one_to_many/")
    Observable<ResponseBody> getOne2ManyJg(@Query("page") String p);

    @GET("institution/class/members/student/")
    Observable<ResponseBody> getClassStus(@Query("class") String id,@Query("page")String p);

    @GET("institution/class/members/admin/")
    Observable<ResponseBody> getClassAdmins(@Query("class") String id,@Query("page")String p);

    /**
     * Sends the id as a form field to a fixed path, whereas deleteOne2Many puts the id in the
     * path.
     */
    @POST("/one_to_many/close_otm/")
    @FormUrlEncoded
    Observable<ResponseBody> end123Course(@Field("id") String cId);

    @GET("/one_to_many/student/")
    Observable<ResponseBody> get123Stus(@Query("id") String cId, @Query("page") String page);
    @GET("/one_to_many/history/")
    Observable<ResponseBody> get123His(@Query("id") String id, @Query("page") String page);

    @FormUrlEncoded
    @POST("/one_to_many/get_sig/")
    Observable<ResponseBody> get_123_signature(@Field("id") String id);

    @GET("/get_anchor_url/")
    Observable<ResponseBody> get_anchor_url(@Query("live") String id);

    @GET("/live_now/")
    Observable<ResponseBody> get_anchor_kj_url(@Query("live") String id);

    /**
     * /room_live/ is used with DELETE keyed by live, POST with or without img, and GET keyed by
     * room_id.
     */
    @DELETE("/room_live/")
    Observable<ResponseBody> stop_kj_live(@Query("live") String id);

    @FormUrlEncoded
    @POST("/room_live/")
    Observable<ResponseBody> set_kj_live(@Field("room_id") String roomId,
                                         @Field("name") String name,
                                         @Field("img") String img);

    /**
     * Same as the three-field set_kj_live without img. Passing null img there produces this same
     * body.
     */
    @FormUrlEncoded
    @POST("/room_live/")
    Observable<ResponseBody> set_kj_live(@Field("room_id") String roomId, @Field("name") String name);

    @GET("/room_live/")
    Observable<ResponseBody> get_kj_live(@Query("room_id") String roomId);
    /**
     * Builds exactly the same request as get_anchor_url.
     */
    @GET("/get_anchor_url/")
    Observable<ResponseBody> getAnchorUrl(@Query("live") String id);

    @DELETE("/one_to_many/{id}/")
    Observable<ResponseBody> deleteOne2Many(@Path("id") String cId);

    @POST("/one_to_many/enter_otm/")
    @FormUrlEncoded
    Observable<ResponseBody> enterOtm(@Field("id") String cId);

    @GET("/one_to_many/{id}/")
    Observable<ResponseBody> getOne2ManySituation(@Path("id") String cId);

    @GET("/group/{id}/")
    Observable<ResponseBody> getNotice(@Path("id") String groupId);
    @GET("institution/class/apply/")
    Observable<ResponseBody> getClassInfo(@Query("class") String classId);
    @FormUrlEncoded
    @POST("/group/{id}/announcement/")
    Observable<ResponseBody> addNotice(@Path("id") String groupId, @Field("announcement") String notice);

    @POST("/group/")
    @FormUrlEncoded
    Observable<ResponseBody> createGroup(@Field("name") String name,
                                                @Field("intro") String intro,
                                                @Field("img") String img,
                                                @Field("price") String price,
                                                @Field("full_num") String groupMember);

    @GET("/order/users/")
    Observable<ResponseBody> getOrders(@Query("page") String p);

    @DELETE("/institution/live/{id}/")
    Observable<ResponseBody> delMyLive(@Path("id") String cId);

    @FormUrlEncoded
    @POST("/course/")
    Observable<ResponseBody> createCourse(@Field("deadline") String deadline,
                                   @Field("id") String id,
                                   @Field("price") String price,
                                   @Field("name") String name,
                                   @Field("start_time") String startTime);

    @FormUrlEncoded
    @PUT("/course/{id}/")
    Observable<ResponseBody> updateCourse(@Field("deadline") String deadline,
                                   @Path("id") String id,
                                   @Field("price") String price,
                                   @Field("name") String name,
                                   @Field("start_time") String startTime);

    /**
     * Three overloads send a PUT to the same state path, each adding fields: connect alone, then
     * msg and state, then sub_course. Passing null for the extra fields of a longer form yields
     * the body of a shorter one.
     */
    @FormUrlEncoded
    @PUT("/course/{id}/state/")
    Observable<ResponseBody> updateHxVideo(@Path(value = "id")String id,@Field(value = "connect")String connect);
    @FormUrlEncoded
    @PUT("/course/{id}/state/")
    Observable<ResponseBody> updateHxVideo(@Path(value = "id")String id,@Field(value = "connect")String connect,
                                           @Field(value = "msg")String msg,
                                           @Field(value = "state")String state);
    @FormUrlEncoded
    @PUT("/course/{id}/state/")
    Observable<ResponseBody> updateHxVideo(@Path(value = "id")String id,@Field(value = "connect")String connect,
                                           @Field(value = "msg")String msg,
                                           @Field(value = "state")String state,
                                           @Field(value = "sub_course")String subCourse);

    @DELETE("/course/{id}/")
    Observable<ResponseBody> cancelCourse(@Path("id") String cId);

    /**
     * Same group resource as getNotice but without the leading slash, so the two match only when
     * the base URL has no path of its own.
     */
    @GET("group/{id}/")
    Observable<ResponseBody> get_circlre(@Path("id") String cId);

    @GET("/groupperiod/")
    Observable<ResponseBody> getDiscount();


    /**
     * Same path as the three-field add_comment, with comment_id added. Passing null for commentId
     * produces that overload's body.
     */
    @FormUrlEncoded
    @POST("/comment/")
    Observable<ResponseBody> add_comment(@Field("module") String module, @Field("product") String product, @Field("content") String content, @Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST("/comment/")
    Observable<ResponseBody> add_comment(@Field("module") String module, @Field("product") String product,@Field("content") String content);

    @DELETE("/comment/{id}/")
    Observable<ResponseBody> deleteComments(@Path("id") String replyId);

    /**
     * Comment id 5 with page "1" requests /comment/5/?page=1.
     */
    @GET("/comment/{id}/")
    Observable<ResponseBody> getCommentBeann(@Path("id") String commentId, @Query("page") String page);

    /**
     * Lists by module and product as query parameters, the same keys that add_comment sends in its
     * body.
     */
    @GET("/comment/")
    Observable<ResponseBody> getLiveBeanComment(@Query("module")String module, @Query("product")String product,  @Query("page")String page);

    @GET("/group/{group_id}/members/")
    Observable<ResponseBody> getGroupMember(@Path("group_id")String id);

    @GET("/liveshow/{live_id}/")
    Observable<ResponseBody> get_liveBean(@Path("live_id")String id);

    @GET("/institution/live/{live_id}/")
    Observable<ResponseBody> get_liveBean_byOneself(@Path("live_id")String id);

    @GET("/trl_members")
    Observable<ResponseBody> get_trl_members(@Query("live")String id,@Query("page")String page);

    @GET("/institution/class/live/members/")
    Observable<ResponseBody> get_live_member(@Query("live")String id,@Query("page")String page);

    @FormUrlEncoded
    @POST("/institution/class/live/members/")
    Observable<ResponseBody> set_online_members(@Field("live") String id);

    @FormUrlEncoded
    @POST("/institution/class/live/push/")
    Observable<ResponseBody> get_institution_class_live_push(@Field("class")String id, @Field("name")String title);

    /**
     * Adds img to the two-field form. A null img makes the two requests identical.
     */
    @FormUrlEncoded
    @POST("/institution/class/live/push/")
    Observable<ResponseBody> get_institution_class_live_push(@Field("class")String id, @Field("name")String title, @Field("img")String img);

    @GET("/institution/class/live/push/")
    Observable<ResponseBody> get_institution_class_live(@Query("class")String id);

    @GET("/institution/class/live/pull/")
    Observable<ResponseBody> get_pull_url(@Query("class")String id);

    /**
     * Builds the same request as get_kj_live.
     */
    @GET("/room_live/")
    Observable<ResponseBody> get_pull_url_kj(@Query("room_id")String id);


    @GET("/trl_detail/")
    Observable<ResponseBody> get_pull_address_kj(@Query("live")String id);

    @GET("/institution/class/live/details/")
    Observable<ResponseBody> get_pull_address(@Query("live")String id);

    @DELETE("/institution/class/live/push/")
    Observable<ResponseBody> stop_live(@Query("live")String id);

    /**
     * All three values, relative_time included, go as strings in the form body. get_message_record
     * reads from the same path with minute and institution_class_live as query keys.
     */
    @FormUrlEncoded
    @POST("/institution/chat_recode/")
    Observable<ResponseBody> chat_recode(@Field("relative_time") String relativeTime, @Field("msg") String msg, @Field("institution_class_live") String classID);

    @GET("/institution/chat_recode/")
    Observable<ResponseBody> get_message_record(@Query("minute") String minute, @Query("institution_class_live") String classId);

    @GET("/home/s/")
    Observable<ResponseBody> get_homepage();

    @GET("/trl_before/")
    Observable<ResponseBody> get_kj_live_before(@Query("room_id") String roomId, @Query("page") String page);


    @GET("users/tls/sig/")
    Observable<ResponseBody> get_signature(@Query("course") String id);

    /**
     * A null id2 drops next_course, so get_signature(id, null) sends the same request as the
     * one-argument form.
     */
    @GET("users/tls/sig/")
    Observable<ResponseBody> get_signature(@Query("course") String id, @Query("next_course") String id2);

    @DELETE("/test_level/deltestmember/")
    Observable<ResponseBody> deltestmember(@Query("id") String id);

    @GET("/institution/class/live/before/")
    Observable<ResponseBody> get_live_before(@Query("class") String classId, @Query("page") String page);


    /**
     * The parameter names differ from the keys: id is sent as user_id and id2 as room_id.
     */
    @FormUrlEncoded
    @POST("/on_test/directcall/")
    Observable<ResponseBody> directcall(@Field("user_id")String id, @Field("room_id")String id2, @Field("type")String type);

    @GET("users/oss/oss_token/")
    Observable<ResponseBody> getAliOss();

    /**
     * amount is a String, so its formatting, such as "9.90", reaches the server exactly as the
     * caller writes it.
     */
    @FormUrlEncoded
    @POST("/order/course/refund/")
    Observable<ResponseBody> refund(@Field("course") String id, @Field("amount") String amount, @Field("why_refund") String why_refund);


    @FormUrlEncoded
    @POST("oncourse/record/")
    Observable<ResponseBody> startTeacherRecord(@Field("id") String id, @Field("room") String roomId);

    /**
     * Adds next_course and label to the two-field form. The parameter named course is sent under
     * the key label.
     */
    @FormUrlEncoded
    @POST("oncourse/record/")
    Observable<ResponseBody> startTeacherRecord(@Field("id") String id, @Field("room") String roomId, @Field("next_course") String nextId,@Field("label") String course);

    /**
     * Sends a DELETE on the same record path that startTeacherRecord posts to, identified only by
     * room.
     */
    @DELETE("oncourse/record/")
    Observable<ResponseBody> endTeacherRecord(@Query("room") String roomId);

}
