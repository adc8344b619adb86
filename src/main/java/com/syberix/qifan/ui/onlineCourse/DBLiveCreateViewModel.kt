/*
 * Wraps four repository calls (create, update, delete and a lookup by id) as trigger
 * MutableLiveData values that switchMap into Repository result LiveData. Callers post input
 * through the matching function and observe the paired public LiveData. Each new trigger value
 * replaces the previous source.
 */
package com.syberix.qifan.ui.onlineCourse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean

class DBLiveCreateViewModel:ViewModel() {
    private val createLiveLiveData = MutableLiveData<Map<String, String>>()
    val liveLiveData = Transformations.switchMap(createLiveLiveData) {
        Repository.createOne2Many(it)
    }

    fun createOne2Many(map : Map<String, String>) {
        createLiveLiveData.value = map
    }

    private val updateLiveLiveData = MutableLiveData<Map<String, String>>()
    val updateliveLiveData = Transformations.switchMap(updateLiveLiveData) {
        // livecourseId is read when this lambda runs, not when the map is posted.
        Repository.updateOne2Many(livecourseId,it)
    }
    private var livecourseId  =""
    fun updateOne2Many(_id: String, map : Map<String, String>) {
        // This must come before the post below, because setting the value can run the switchMap
        // lambda that reads livecourseId.
        livecourseId = _id
        updateLiveLiveData.value = map
    }

    private val deleteOne2ManyLiveData = MutableLiveData<String>()
    val deleteOne2ManLiveData = Transformations.switchMap(deleteOne2ManyLiveData) {
        Repository.deleteOne2Many(it)
    }
    fun deleteOne2Many(_id: String) {
        deleteOne2ManyLiveData.value = _id
    }

    private val get123LiveData =  MutableLiveData<String>()
    val get123LiveDataFun = Transformations.switchMap(get123LiveData) {
        Repository.get123Situation(it)
    }
    fun get123Situation(_id: String) {
        get123LiveData.value = _id
    }
}
