/*
 * Singleton network client that gives XBaseNet its base URL and per-request headers and exposes
 * one suspend wrapper per ApiService endpoint. Each wrapper calls the matching ApiService method,
 * awaits it and hands back the XNetBaseResult unchanged; no status is checked here. getHead
 * switches between a signed header set for a logged-in user and a plain one, and both include the
 * id from getDeviceId. apiService is created once when the object is first initialized and is
 * shared by every wrapper.
 */
package com.syberix.qifan.network

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.syvilix.lib_net.XBaseNet
import com.syvilix.lib_net.ext.await
import com.syvilix.lib_net.response.XNetBaseResult
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.BannerBean
import com.syberix.qifan.databean.MusicDataBean
import com.syberix.qifan.databean.UserBean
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
import com.syberix.qifan.util.DeviceUtilsWithAgreement
import com.syberix.qifan.util.LucasUtil

object XNet : XBaseNet() {
    /**
     * Returns whatever LucasUtil reports at call time; nothing is cached in this object.
     */
    override fun getBaseUrl(): String {
        return LucasUtil.getBaseUrl()
    }

    override fun getHead(): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        // Signed headers need both the login flag and a stored user; if either is missing, the
        // plain branch below sends no sign, mobile or timestamp header.
        if (LucasUtil.isLogin() && LucasUtil.getUser() != null) {
            val user = LucasUtil.getUser()
            // Keeps the first 10 digits of the millisecond clock as seconds, e.g. 1700000000123
            // becomes 1700000000; this relies on the value having 13 digits.
            val timestamp: String = TimeUtils.getNowMills()
                .toString()
                .substring(
                    0,
                    10
                ) //毫秒时间戳取前10位，即秒级
            // The user is looked up again with the application context; if that lookup is null,
            // the sign header is the literal "false" instead of a hash.
            map["sign"] = if (LucasUtil.getUser(Utils.getApp() as Context) == null) {
                "false"
            } else {
                // Hash input joins id, first name, last name and timestamp with the separators |,
                // * and %, and the hex digest is lowercased; the timestamp header below carries
                // the same seconds value that went into the hash.
                EncryptUtils.encryptSHA1ToString(
                    user.id.toString() + "|" + user.first_name
                            + "*" + user.last_name + "%" + timestamp
                ).lowercase()
            }
            map["version"] = AppUtils.getAppVersionName()
            // The header named mobile holds the user id, read through another getUser call.
            map["mobile"] = LucasUtil.getUser().id    //使用user id代替手机号
            map["timestamp"] = timestamp
            map["Accept"] = "application/json"
            // Built from app version, SDK version name and device model; the logged-out branch
            // sends the identical string.
            map["User-Agent"] =
                "GetFan/" + AppUtils.getAppVersionName() + " (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
            map["User-devices"] = getDeviceId()
        } else {
            // Logged-out requests carry only version, Accept, User-Agent and the device id.
            map["version"] = AppUtils.getAppVersionName()
            map["Accept"] = "application/json"
            map["User-Agent"] =
                "GetFan/" + AppUtils.getAppVersionName() + " (Linux; U; Android + " + DeviceUtils.getSDKVersionName() + "; zh-cn; +" + DeviceUtils.getModel() + ") AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
            map["User-devices"] = getDeviceId()
        }
        return map
    }


    /*
    * 请求Bean
    * */
    private val apiService: ApiService = XNet.create(ApiService::class.java)

    suspend fun getBanner(): XNetBaseResult<ArrayList<BannerBean>> {
        // Every wrapper follows this shape: one ApiService call, awaited, with the result returned
        // as received.
        return apiService.getBanner().await()
    }

    suspend fun getHomepage(): XNetBaseResult<ArrayList<ModuleDataBean>> {
        return apiService.getHomepage().await()
    }

    suspend fun getMusic(pageId: Int): XNetBaseResult<XNetPageBean<ArrayList<MusicDataBean>>> {
        // pageId picks the page of a paged list; the list arrives wrapped in an XNetPageBean.
        return apiService.getMusic(pageId).await()
    }

    suspend fun getKjOrder(pageId: Int): XNetBaseResult<XNetPageBean<ArrayList<KjOrderBean>>> {
        return apiService.getKjOrder(pageId).await()
    }

    suspend fun getKjAdmissionTicket(pageId: Int): XNetBaseResult<XNetPageBean<ArrayList<KjAdmissionTicketBean>>> {
        return apiService.getKjAdmissionTicket(pageId).await()
    }

    suspend fun getKjGrade(pageId: Int): XNetBaseResult<XNetPageBean<ArrayList<KjGradeBean>>> {
        return apiService.getKjGrade(pageId).await()
    }

    suspend fun getKjHisIns(
        pageId: Int,
        value: String
    ): XNetBaseResult<XNetPageBean<ArrayList<KjBean>>> {
        // value is forwarded next to pageId unchanged.
        return apiService.getKjHisIns(pageId, value).await()
    }

    suspend fun getKjHisGj(pageId: Int): XNetBaseResult<XNetPageBean<ArrayList<KjBean>>> {
        return apiService.getKjHisGj(pageId).await()
    }

    suspend fun getKjGtmgStatistics(id: String): XNetBaseResult<KjEachExamBean> {
        return apiService.getKjGtmgStatistics(id).await()
    }

    /**
     * Map-based wrappers forward params exactly as given; keys and values are neither checked nor
     * filled in here.
     */
    suspend fun getKjGradeListQuery(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>> {
        return apiService.getKjGradeListQuery(params).await()
    }

    suspend fun getKjSearchName(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>> {
        return apiService.getKjSearchName(params).await()
    }

    suspend fun getKjInsList(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>> {
        return apiService.getKjInsList(params).await()
    }

    suspend fun postExportEmail(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.postExportEmail(params).await()
    }

    suspend fun getKjTestCarousel(): XNetBaseResult<XNetPageBean<ArrayList<BannerBean>>> {
        return apiService.getKjTestCarousel().await()
    }

    suspend fun getKjTLRoom(params: Map<String, String>): XNetBaseResult<KCPageBean> {
        return apiService.getKjTLRoom(params).await()
    }

    suspend fun getKjTLRoomId(
        id: String,
        params: Map<String, String>
    ): XNetBaseResult<KCBean> {
        // getKjTLRoomId and putKjTLRoomId take the same id and params and both return a KCBean;
        // only the ApiService method they call differs.
        return apiService.getKjTLRoomId(id, params).await()
    }

    suspend fun putKjTLRoomId(
        id: String,
        params: Map<String, String>
    ): XNetBaseResult<KCBean> {
        return apiService.putKjTLRoomId(id, params).await()
    }

    suspend fun getKjTLExaminer(params: Map<String, String>): XNetBaseResult<KGMKGBean> {
        return apiService.getKjTLExaminer(params).await()
    }

    suspend fun getKjTLExaminerTypeAll(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<UserBean>>> {
        return apiService.getKjTLExaminerTypeAll(params).await()
    }

    /**
     * _id is forwarded as given, and the result carries an untyped payload.
     */
    suspend fun deleteKjTLExaminerId(_id: String): XNetBaseResult<Any> {
        return apiService.deleteKjTLExaminerId(_id).await()
    }

    suspend fun deleteKjOrderId(_id: String): XNetBaseResult<Any> {
        return apiService.deleteKjOrderId(_id).await()
    }

    suspend fun searchAdmin(params: Map<String, String>): XNetBaseResult<UserBean> {
        return apiService.searchAdmin(params).await()
    }

    suspend fun postKjTLExaminer(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.postKjTLExaminer(params).await()
    }

    suspend fun getTestee(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<UserBean>>> {
        return apiService.getTestee(params).await()
    }

    suspend fun getTestMember(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<ExamineeBean>>> {
        return apiService.getTestMember(params).await()
    }

    suspend fun deleteTesteeChangetr(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.deleteTesteeChangetr(params).await()
    }

    suspend fun kjShfitKC(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.kjShfitKC(params).await()
    }

    suspend fun getTesteeStatus(): XNetBaseResult<Int> {
        // The payload here is a bare Int rather than a bean.
        return apiService.getTesteeStatus().await()
    }

    suspend fun getTesteeDetails(params: Map<String, String>): XNetBaseResult<ExamineeBean> {
        return apiService.getTesteeDetails(params).await()
    }

    suspend fun getKjExaminerInsList(params: Map<String, String>): XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>> {
        return apiService.getKjExaminerInsList(params).await()
    }

    suspend fun createOne2Many(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.createOne2Many(params).await()
    }

    suspend fun updateOne2Many(
        _id: String,
        params: Map<String, String>
    ): XNetBaseResult<Any> {
        // Of the One2Many wrappers, update takes the record id plus params, create takes params
        // only and delete takes the id only.
        return apiService.updateOne2Many(_id, params).await()
    }

    suspend fun deleteOne2Many(_id: String): XNetBaseResult<Any> {
        return apiService.deleteOne2Many(_id).await()
    }

    suspend fun get123Situation(_id: String): XNetBaseResult<DBLiveCourseBean> {
        return apiService.get123Situation(_id).await()
    }

    suspend fun createLive(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.createLive(params).await()
    }

    /**
     * Only a string map is sent; no file part passes through this wrapper.
     */
    suspend fun uploadVideo(params: Map<String, String>): XNetBaseResult<Any> {
        return apiService.uploadVideo(params).await()
    }

    fun getDeviceId(): String {
        // Delegates to DeviceUtilsWithAgreement; getHead calls this in both branches, so each
        // header build reads the id anew.
        return DeviceUtilsWithAgreement.getUniqueDeviceId()
    }

}
