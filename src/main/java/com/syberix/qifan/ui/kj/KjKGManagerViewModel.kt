/*
 * Keeps three request streams, one per list or delete call, each built the same way: a public
 * method writes a query into a private MutableLiveData, and Transformations.switchMap turns each
 * new value into a Repository call whose Result the exposed LiveData emits. For the list queries,
 * a "page" of 1 clears the held page beans before the request is sent, so a refresh starts from an
 * empty list. The page beans are public vars that callers fill; this class only clears them.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetBaseResult
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KGMKGBean

class KjKGManagerViewModel : ViewModel() {

    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBeanCentral: XNetPageBean<ArrayList<UserBean>> = XNetPageBean(0, arrayListOf())
    var pageBeanAssistant: XNetPageBean<ArrayList<UserBean>> = XNetPageBean(0, arrayListOf())
    /**
     * switchMap follows only the latest map, so a response from an earlier, superseded request is
     * not delivered to observers.
     */
    val listLiveData: LiveData<Result<KGMKGBean>> = Transformations.switchMap(listPageIdLiveData) { map ->
        Repository.getKjTLExaminer(map)
    }

    fun getKjTLExaminer(map: Map<String, String>) {

        // A missing "page" key gives null and clears nothing, while a non-numeric value throws
        // NumberFormatException; "1" clears both lists and "2" keeps them to append to.
        if (map["page"]?.toInt() == 1) {
            pageBeanAssistant.results.clear()
            pageBeanCentral.results.clear()
        }
        // setValue must run on the main thread, and it dispatches even when the same map is set
        // again, so each call starts a new request.
        listPageIdLiveData.value = map
    }

    private val deleteKGIdLiveData = MutableLiveData<String>()
    val deleteKGLiveData: LiveData<Result<XNetBaseResult<Any>>> = Transformations.switchMap(deleteKGIdLiveData) { _id ->
        Repository.deleteKjTLExaminerId(_id)
    }


    fun deleteKjTLExaminerId(_id: String) {

        // Setting the same id twice still triggers a second delete request, because setValue
        // always dispatches.
        deleteKGIdLiveData.value = _id
    }

    private val TypeAllIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBeanTypeALL: XNetPageBean<ArrayList<UserBean>> = XNetPageBean(0, arrayListOf())
    val typeAllLiveData: LiveData<Result<XNetPageBean<ArrayList<UserBean>>>> = Transformations.switchMap(TypeAllIdLiveData) { map ->
        Repository.getKjTLExaminerTypeAll(map)
    }

    fun getKjTLExaminerTypeAll(map: Map<String, String>) {


        // A "page" of 1 empties pageBeanTypeALL; any other page keeps its results so the caller
        // can append the next page.
        if (map["page"]?.toInt() == 1) {
            pageBeanTypeALL.results.clear()
            pageBeanTypeALL.results.clear()
        }

        TypeAllIdLiveData.value = map
    }
}
