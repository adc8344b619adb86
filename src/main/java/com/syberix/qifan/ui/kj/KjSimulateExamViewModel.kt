/*
 * Wraps three server requests in LiveData: each public function sets a private trigger, and
 * switchMap turns every new trigger value into a fresh Repository call whose result the matching
 * public LiveData exposes. The two paged lists gather their rows in page beans that observers
 * append to.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KCBean

class KjSimulateExamViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean = XNetPageBean<ArrayList<KCBean>>(0, ArrayList())
    /**
     * switchMap drops the previous repository source whenever the trigger changes, so observers
     * only get results for the most recent map.
     */
    val listLiveData = Transformations.switchMap(listPageIdLiveData) { map ->
        Repository.getKjTLRoom(map)
    }
    fun getKjTLRoom(map: Map<String, String>)
    {
        // A "page" of 1 empties the gathered rows before the request, so a refresh does not append
        // to stale data; a missing "page" key skips the clear, and a non-numeric one throws.
        if (map.get("page")?.toInt()==1)
            pageBean.results.clear()
        listPageIdLiveData.value = map
    }
    private val TypeAllIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBeanTypeALL = XNetPageBean<ArrayList<UserBean>>(0, ArrayList())
    val typeAllLiveData = Transformations.switchMap(TypeAllIdLiveData) { map ->
        Repository.getKjTLExaminerTypeAll(map)
    }
    fun getKjTLExaminerTypeAll(map: Map<String, String>)
    {
        if (map.get("page")?.toInt()==1) {
            pageBeanTypeALL.results.clear()
            pageBeanTypeALL.results.clear()
        }
        TypeAllIdLiveData.value = map
    }

    private val deleteKGIdLiveData = MutableLiveData<String>()
    val deleteKGLiveData = Transformations.switchMap(deleteKGIdLiveData) { _id ->
        Repository.deleteKjTLExaminerId(_id)
    }
    fun deleteKjTLExaminerId(_id: String)
    {
        deleteKGIdLiveData.value = _id
    }
}
