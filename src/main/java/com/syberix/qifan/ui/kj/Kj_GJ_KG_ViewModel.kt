/*
 * Requests a paged list of institutions: setting the map on a private trigger makes switchMap call
 * the repository, and the rows gathered so far live in pageBean.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.institution.bean.InstitutionBean

class  Kj_GJ_KG_ViewModel : ViewModel() {

    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean = XNetPageBean<ArrayList<InstitutionBean>>(0, ArrayList())
    /**
     * Every new map on the trigger starts a new repository request; only the latest one reaches
     * observers.
     */
    val listLiveData = Transformations.switchMap(listPageIdLiveData) { map ->
        Repository.getKjExaminerInsList(map)
    }


    fun getKjExaminerInsList(map: Map<String, String>) {
        //判断第一页的话，情况集合，避免脏数据

        if (map.get("page")?.toInt() == 1) {
            // pageBean.results is the list the caller's adapter shows, so it is emptied in place
            // rather than replaced.
            pageBean.results.clear()
        }
        listPageIdLiveData.value = map
    }

}
