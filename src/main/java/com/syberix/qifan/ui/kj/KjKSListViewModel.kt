/*
 * Backs an examinee list and examinee deletion with two trigger LiveData that switchMap into
 * Repository calls. getTestee clears pageBean when the request is for page 1, so callers appending
 * results start a refresh from empty, and deleteTesteeChangetr sends its map straight to the
 * delete request.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.institution.bean.ExamineeBean

class KjKSListViewModel :ViewModel(){
    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean: XNetPageBean<ArrayList<ExamineeBean>> = XNetPageBean(0, arrayListOf())
    val listLiveData: LiveData<Result<XNetPageBean<ArrayList<ExamineeBean>>>> = Transformations.switchMap(listPageIdLiveData) { map ->
        Repository.getTestMember(map)
    }

    fun getTestee(map: Map<String, String>) {

        // Only the exact page value 1 clears the list; a missing key skips the clear, and a
        // non-numeric value throws.
        if (map["page"]?.toInt() == 1) {
            pageBean.results.clear()
        }
        listPageIdLiveData.value = map
    }


    private val deleteKSIdLiveData = MutableLiveData<Map<String, String>>()
    val deleteKSLiveData: LiveData<Result<Any>> = Transformations.switchMap(deleteKSIdLiveData) { map ->
        Repository.deleteTesteeChangetr(map)
    }


    fun deleteTesteeChangetr(map: Map<String, String>) {

        // setValue must be called on the main thread; each call, even with an equal map, starts a
        // new delete request.
        deleteKSIdLiveData.value = map
    }
}
