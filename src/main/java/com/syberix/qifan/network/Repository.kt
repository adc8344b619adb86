/*
 * Wraps each XNet request in a LiveData that holds a Kotlin Result, so screens observe the outcome
 * of one request instead of calling the network themselves. Every method takes the same path: fire
 * is given Dispatchers.IO and a block, and the block calls the matching XNet function. isSec then
 * decides whether the response counts as a success. A success becomes Result.success; anything
 * else becomes Result.failure with a RuntimeException that names result.status. Methods differ
 * only in what they hand on: some unwrap apiData, others keep the whole XNetBaseResult.
 */
package com.syberix.qifan.network

import androidx.lifecycle.LiveData
import com.syvilix.lib_net.ext.fire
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
import kotlinx.coroutines.Dispatchers
import retrofit2.http.Path

/**
 * Holds no fields, so the methods share no state and can be called in any order.
 */
object Repository {

    /**
     * 首页资源配置
     */
    fun getHomepage(): LiveData<Result<XNetBaseResult<ArrayList<ModuleDataBean>>>> = fire(Dispatchers.IO) {
        // The XNet call runs inside the block given to fire, which is handed Dispatchers.IO.
        val result = XNet.getHomepage()
        // Keeps the whole XNetBaseResult rather than apiData, so the observer still sees the
        // status and wrapper around the module list.
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取轮播图数据
     */
    fun getBanner(): LiveData<Result<ArrayList<BannerBean>>> = fire(Dispatchers.IO) {
        // Plain banner list for the home page; getKjTestCarousel below returns banners wrapped in
        // a page instead.
        val result = XNet.getBanner()
        // Only apiData reaches the observer, so the status is dropped on success. On failure the
        // status is kept in the message: a status of 401 yields "response status is 401".
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取音乐列表
     */
    fun getMusic(pageId: Int): LiveData<Result<XNetPageBean<ArrayList<MusicDataBean>>>> = fire(Dispatchers.IO) {
        // pageId is passed to XNet unchanged; the repository adds no offset and does not check the
        // range.
        val result = XNet.getMusic(pageId)
        // apiData is an XNetPageBean, so callers read the music list and its paging data from that
        // wrapper.
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考级订单
     */
    fun getKjOrder(pageId: Int): LiveData<Result<XNetPageBean<ArrayList<KjOrderBean>>>> = fire(Dispatchers.IO) {
        // Same paging pattern as getMusic: the caller owns the page counter.
        val result = XNet.getKjOrder(pageId)
        // A failure carries only the status text, not apiData, so a failed page yields no partial
        // list.
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考级准考证
     */
    fun getKjAdmissionTicket(pageId: Int): LiveData<Result<XNetPageBean<ArrayList<KjAdmissionTicketBean>>>> = fire(Dispatchers.IO) {
        // pageId goes through as given, exactly as for the order list.
        val result = XNet.getKjAdmissionTicket(pageId)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考级成绩信息
     */
    fun getKjGrade(pageId: Int): LiveData<Result<XNetPageBean<ArrayList<KjGradeBean>>>> = fire(Dispatchers.IO) {
        // Grades use the same page-by-page request as orders and admission tickets.
        val result = XNet.getKjGrade(pageId)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考级历史记录
     */
    fun getKjHisGj(pageId: Int): LiveData<Result<XNetPageBean<ArrayList<KjBean>>>> = fire(Dispatchers.IO) {
        // Returns the same KjBean page type as getKjHisIns, so both histories share one shape.
        val result = XNet.getKjHisGj(pageId)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 组织考级信息
     */
    fun getKjHisIns(pageId: Int, InsId: String): LiveData<Result<XNetPageBean<ArrayList<KjBean>>>> = fire(Dispatchers.IO) {
        // Arguments go to XNet in the order pageId, then InsId.
        val result = XNet.getKjHisIns(pageId, InsId)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 组织考级统计信息
     */
    fun getKjGtmgStatistics(id: String): LiveData<Result<KjEachExamBean>> = fire(Dispatchers.IO) {
        // Takes a single id and returns one KjEachExamBean rather than a page.
        val result = XNet.getKjGtmgStatistics(id)
        // apiData here is the statistics object itself, with no paging wrapper.
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考级成绩列表查询
     */
    fun getKjGradeListQuery(map: Map<String, String>): LiveData<Result<XNetPageBean<ArrayList<ExamineeBean>>>> = fire(Dispatchers.IO) {
        // The map is passed to XNet as is.
        val result = XNet.getKjGradeListQuery(map)
        // apiData is a page of ExamineeBean, the same type that getKjSearchName and getTestMember
        // return.
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 用户名称查询
     */
    fun getKjSearchName(map: Map<String, String>): LiveData<Result<XNetPageBean<ArrayList<ExamineeBean>>>> = fire(Dispatchers.IO) {
        // The query map goes to XNet unchanged, as in getKjGradeListQuery.
        val result = XNet.getKjSearchName(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取组织列表
     */
    fun getKjInsList(map: Map<String, String>): LiveData<Result<XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>>>> = fire(Dispatchers.IO) {
        // The institution page stays inside XNetBaseResult, the same return type as
        // getKjExaminerInsList.
        val result = XNet.getKjInsList(map)
        // On success the whole response is the value, so the caller unwraps apiData itself.
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 导出数据
     */
    fun postExportEmail(map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // The payload is typed Any, so the observer gets the wrapper rather than a typed body.
        val result = XNet.postExportEmail(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考级首页轮播图
     */
    fun getKjTestCarousel(): LiveData<Result<XNetPageBean<ArrayList<BannerBean>>>> = fire(Dispatchers.IO) {
        // Banners for the grading home come as a page, unlike getBanner's plain list.
        val result = XNet.getKjTestCarousel()
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考场列表
     */
    fun getKjTLRoom(map: Map<String, String>): LiveData<Result<KCPageBean>> = fire(Dispatchers.IO) {
        // KCPageBean is its own page type, not XNetPageBean.
        val result = XNet.getKjTLRoom(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考场详情
     */
    fun getKjTLRoomId(id: String, map: Map<String, String>): LiveData<Result<KCBean>> = fire(Dispatchers.IO) {
        // The room id goes separately from the map, in the order id, then map.
        val result = XNet.getKjTLRoomId(id, map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 更新考场信息
     */
    fun putKjTLRoomId(id: String, map: Map<String, String>): LiveData<Result<KCBean>> = fire(Dispatchers.IO) {
        // Same arguments and return type as getKjTLRoomId; on success the value is whatever KCBean
        // apiData holds.
        val result = XNet.putKjTLRoomId(id, map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取全部考官
     */
    fun getKjTLExaminerTypeAll(map: Map<String, String>): LiveData<Result<XNetPageBean<ArrayList<UserBean>>>> = fire(Dispatchers.IO) {
        // Returns a page of UserBean, while getKjTLExaminer returns a single KGMKGBean.
        val result = XNet.getKjTLExaminerTypeAll(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考官
     */
    fun getKjTLExaminer(map: Map<String, String>): LiveData<Result<KGMKGBean>> = fire(Dispatchers.IO) {
        // apiData is one KGMKGBean object, not a list.
        val result = XNet.getKjTLExaminer(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 取消考级订单
     */
    fun deleteKjOrderId(@Path("id") _id: String): LiveData<Result<Any>> = fire(Dispatchers.IO) {
        // The id goes straight to XNet as the order to cancel.
        val result = XNet.deleteKjOrderId(_id)
        // Unlike deleteKjTLExaminerId, only apiData is handed on, so a successful cancel carries
        // no status.
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 删除考官
     */
    fun deleteKjTLExaminerId(@Path("id") _id: String): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // Keeps the whole result, so the observer can read the status of a successful delete.
        val result = XNet.deleteKjTLExaminerId(_id)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 搜索管理员
     */
    fun searchAdmin(map: Map<String, String>): LiveData<Result<UserBean>> = fire(Dispatchers.IO) {
        // Returns a single UserBean, not a page of matches.
        val result = XNet.searchAdmin(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 添加考官
     */
    fun postKjTLExaminer(map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // Adding an examiner returns the wrapper with an Any payload, like the delete call above.
        val result = XNet.postKjTLExaminer(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考试成员
     */
    fun getTestMember(map: Map<String, String>): LiveData<Result<XNetPageBean<ArrayList<ExamineeBean>>>> = fire(Dispatchers.IO) {
        // A page of ExamineeBean, while getTestee returns a page of UserBean.
        val result = XNet.getTestMember(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考试人员
     */
    fun getTestee(map: Map<String, String>): LiveData<Result<XNetPageBean<ArrayList<UserBean>>>> = fire(Dispatchers.IO) {
        // The map goes to XNet as given; paging keys, if any, come from the caller.
        val result = XNet.getTestee(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 删除考生变更记录
     */
    fun deleteTesteeChangetr(map: Map<String, String>): LiveData<Result<Any>> = fire(Dispatchers.IO) {
        // Success carries only apiData, typed Any.
        val result = XNet.deleteTesteeChangetr(map)
        if (isSec(result)) Result.success(result.apiData)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 考生调换考场
     */
    fun kjShfitKC(map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // Moving an examinee to another room keeps the full response, as the other write calls do.
        val result = XNet.kjShfitKC(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考生状态
     */
    fun getTesteeStatus(): LiveData<Result<XNetBaseResult<Int>>> = fire(Dispatchers.IO) {
        // Takes no arguments; the Int status sits inside XNetBaseResult, and the whole result is
        // returned.
        val result = XNet.getTesteeStatus()
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考生详情
     */
    fun getTesteeDetails(map: Map<String, String>): LiveData<Result<XNetBaseResult<ExamineeBean>>> = fire(Dispatchers.IO) {
        // A single ExamineeBean stays wrapped in XNetBaseResult rather than unwrapped.
        val result = XNet.getTesteeDetails(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 获取考官所属机构列表
     */
    fun getKjExaminerInsList(map: Map<String, String>): LiveData<Result<XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>>>> = fire(Dispatchers.IO) {
        // Same return type as getKjInsList, so both institution lists have one shape.
        val result = XNet.getKjExaminerInsList(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 创建直播
     */
    fun createLive(map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // The live-stream fields come in the map; the whole response is kept.
        val result = XNet.createLive(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 创建一对多直播
     */
    fun createOne2Many(map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // Same pattern as createLive, with a different XNet endpoint.
        val result = XNet.createOne2Many(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 更新一对多直播
     */
    fun updateOne2Many(_id: String, map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // The id goes separately from the map, in the order _id, then map.
        val result = XNet.updateOne2Many(_id, map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 删除一对多直播
     */
    fun deleteOne2Many(_id: String): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // Needs only the id; the response wrapper is kept.
        val result = XNet.deleteOne2Many(_id)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 根据ID获取直播
     */
    fun get123Situation(_id: String): LiveData<Result<XNetBaseResult<DBLiveCourseBean>>> = fire(Dispatchers.IO) {
        // One DBLiveCourseBean, kept inside XNetBaseResult.
        val result = XNet.get123Situation(_id)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }

    /**
     * 上传视频
     */
    fun uploadVideo(map: Map<String, String>): LiveData<Result<XNetBaseResult<Any>>> = fire(Dispatchers.IO) {
        // The upload fields come in a map of strings; success returns the whole response.
        val result = XNet.uploadVideo(map)
        if (isSec(result)) Result.success(result)
        else Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
