/*
 * Describes the HTTP endpoints as a Retrofit interface, where each method returns an unstarted
 * Call whose body is deserialized into XNetBaseResult around the payload, and list endpoints add
 * an XNetPageBean layer for paging. Reads use GET with a page number, a path id or a free-form
 * query map. Writes send form-encoded fields through POST or PUT, and removals use DELETE with the
 * id in the path or the query.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.BannerBean
import com.syberix.qifan.databean.MusicDataBean
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.ui.composables.homefragments.discover.DiscoverState
import com.syberix.qifan.ui.institution.bean.ExamineeBean
import com.syberix.qifan.ui.institution.bean.InstitutionBean
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.ui.kj.bean.KCPageBean
import com.syberix.qifan.ui.kj.bean.KGMKGBean
import com.syberix.qifan.ui.kj.bean.KjAdmissionTicketBean
import com.syberix.qifan.ui.kj.bean.KjBean
import com.syberix.qifan.ui.kj.bean.KjEachExamBean
import com.syberix.qifan.ui.kj.bean.KjGradeBean
import com.syberix.qifan.ui.kj.bean.KjOrderBean
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * A leading slash makes Retrofit resolve the path from the host root, so any path segment of
     * the base URL is dropped.
     */
    @GET("/home/s/")
    fun getHomepage(): Call<XNetBaseResult<ArrayList<ModuleDataBean>>>

    /**
     * This path has no leading slash, so unlike the others it is resolved relative to the base
     * URL's path.
     */
    @GET("explore/tab/")
    fun getDiscoverTabs(): Call<XNetBaseResult<DiscoverState>>

    @GET("/music/")
    fun getMusic(
        @Query("page") pageId: Int
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<MusicDataBean>>>>

    @GET("/grade/")
    fun getKjGrade(
        @Query("page") pageId: Int
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<KjGradeBean>>>>

    @GET("/order/tests/")
    fun getKjOrder(
        @Query("page") pageId: Int
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<KjOrderBean>>>>

    @GET("/carousel/")
    fun getBanner(
    ): Call<XNetBaseResult<ArrayList<BannerBean>>>

    @GET("/test_carousel/")
    fun getKjTestCarousel(
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<BannerBean>>>>

    @GET("/test/")
    fun getKjHisGj(
        @Query("page") pageId: Int
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<KjBean>>>>

    @GET("/test_level/institution/")
    fun getKjHisIns(
        @Query("page") pageId: Int,
        @Query("id") id: String
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<KjBean>>>>

    /**
     * The three getKjGradeListQuery overloads hit the same endpoint and differ only in how the
     * query is built; this one sends page and test_id, so page = 2 and test_id = "7" give
     * ?page=2&test_id=7.
     */
    @GET("/test_level/grade_list/")
    fun getKjGradeListQuery(
        @Query("page") page: Int,
        @Query("test_id") test_id: String
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>>>

    /**
     * Adds institution_id, and the parameters go out in declaration order: page, institution_id,
     * test_id.
     */
    @GET("/test_level/grade_list/")
    fun getKjGradeListQuery(
        @Query("page") page: Int,
        @Query("institution_id") institution_id: String,
        @Query("test_id") test_id: String,
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>>>

    /**
     * Every map entry becomes a query parameter, so the caller decides which filters are sent.
     */
    @GET("/test_level/grade_list/")
    fun getKjGradeListQuery(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>>>

    @GET("/admission/ticket/")
    fun getKjAdmissionTicket(
        @Query("page") pageId: Int
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<KjAdmissionTicketBean>>>>

    /**
     * Returns the same paged ExamineeBean shape as the grade list, filtered by whatever search
     * parameters the map holds.
     */
    @GET("/test_level/search_name/")
    fun getKjSearchName(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>>>

    @GET("/gtmg/statistics/")
    fun getKjGtmgStatistics(
        @Query("id") id: String
    ): Call<XNetBaseResult<KjEachExamBean>>

    @GET("/tl/testee/")
    fun getTestee(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<UserBean>>>>

    /**
     * The payload is a bare Int rather than a bean.
     */
    @GET("/tl/testee/status/")
    fun getTesteeStatus(
    ): Call<XNetBaseResult<Int>>

    @GET("/tl/testee/details/")
    fun getTesteeDetails(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<ExamineeBean>>

    @GET("/test_level/testmember/")
    fun getTestMember(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>>>

    @GET("/gtmg/statistics/inslist/")
    fun getKjInsList(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>>>

    @GET("/tl/examiner/")
    fun getKjTLExaminer(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<KGMKGBean>>

    /**
     * Uses the same path as getKjTLExaminer, but the converter must read the body as a paged
     * UserBean list instead of a KGMKGBean.
     */
    @GET("/tl/examiner/")
    fun getKjTLExaminerTypeAll(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<UserBean>>>>

    @GET("/tl/room/")
    fun getKjTLRoom(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<KCPageBean>>

    /**
     * The id is URL-encoded into the path segment, while the map entries go into the query string.
     */
    @GET("/tl/room/{id}/")
    fun getKjTLRoomId(
        @Path("id") id: String,
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<KCBean>>

    @GET("/institution/class/members/admin/search/")
    fun searchAdmin(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<UserBean>>

    @GET("/tl/examiner/ins_list/")
    fun getKjExaminerInsList(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>>>

    @GET("/one_to_many/{id}/")
    fun get123Situation(
        @Path("id") id: String
    ): Call<XNetBaseResult<DBLiveCourseBean>>

    /**
     * With FormUrlEncoded, each FieldMap entry is sent as a field of an
     * application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("/institution/live/")
    fun createLive(
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    /**
     * The id in the path selects the record, and the map fields form the update body.
     */
    @FormUrlEncoded
    @PUT("/one_to_many/{id}/")
    fun updateOne2Many(
        @Path("id") _id: String,
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    @FormUrlEncoded
    @POST("/one_to_many/")
    fun createOne2Many(
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    @DELETE("/one_to_many/{id}/")
    fun deleteOne2Many(
        @Path("id") _id: String
    ): Call<XNetBaseResult<Any>>

    /**
     * This DELETE declares no body, so its QueryMap parameters travel in the URL.
     */
    @DELETE("/tl/testee/changetr/")
    fun deleteTesteeChangetr(
        @QueryMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    @DELETE("/tl/examiner/{id}/")
    fun deleteKjTLExaminerId(
        @Path("id") _id: String
    ): Call<XNetBaseResult<Any>>

    @DELETE("/order/tests/{id}/")
    fun deleteKjOrderId(
        @Path("id") _id: String
    ): Call<XNetBaseResult<Any>>

    @FormUrlEncoded
    @POST("/test_level/upload_video/")
    fun uploadVideo(
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    @FormUrlEncoded
    @PUT("/tl/testee/changetr/")
    fun kjShfitKC(
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    @FormUrlEncoded
    @POST("/tl/examiner/")
    fun postKjTLExaminer(
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>

    /**
     * Unlike the other writes, this PUT parses the response as a KCBean instead of Any.
     */
    @FormUrlEncoded
    @PUT("/tl/room/{id}/")
    fun putKjTLRoomId(
        @Path("id") _id: String,
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<KCBean>>

    @FormUrlEncoded
    @POST("/gtmg/statistics/PrintForm/")
    fun postExportEmail(
        @FieldMap map: Map<String, String>
    ): Call<XNetBaseResult<Any>>
}
