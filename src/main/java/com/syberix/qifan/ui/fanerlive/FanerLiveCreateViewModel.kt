/*
 * Turns trigger calls into repository requests through LiveData. Each public function writes its
 * argument to a private MutableLiveData. The matching switchMap passes that value to Repository
 * and exposes the resulting LiveData, following only the latest trigger's source.
 */
package com.syberix.qifan.ui.fanerlive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean

class FanerLiveCreateViewModel : ViewModel() {
    /**
     *   创建直播间
     */
    private val createLiveLiveData = MutableLiveData<Map<String, String>>()
    /**
     * Requests once for each createLive value while observed; a new map drops the earlier
     * request's LiveData.
     */
    val liveLiveData: LiveData<Result<XNetBaseResult<Any>>> = Transformations.switchMap(createLiveLiveData) {
        Repository.createLive(it)
    }

    fun createLive(map: Map<String, String>) {
        createLiveLiveData.value = map
    }

    /**
     *   删除直播间
     */
    private val deleteOne2ManyLiveData = MutableLiveData<String>()
    /**
     * Nothing reaches Repository until this is observed and deleteOne2Many has set an id.
     */
    val deleteOne2ManLiveData: LiveData<Result<XNetBaseResult<Any>>> = Transformations.switchMap(deleteOne2ManyLiveData) {
        Repository.deleteOne2Many(_id = it)
    }

    fun deleteOne2Many(_id: String) {
        deleteOne2ManyLiveData.value = _id
    }


    /**
     *  获取直播间现场的数据
     */
    private val get123LiveData = MutableLiveData<String>()
    val get123LiveDataFun: LiveData<Result<XNetBaseResult<DBLiveCourseBean>>> = Transformations.switchMap(get123LiveData) {
        Repository.get123Situation(it)
    }

    fun get123Situation(_id: String) {
        get123LiveData.value = _id
    }
}
