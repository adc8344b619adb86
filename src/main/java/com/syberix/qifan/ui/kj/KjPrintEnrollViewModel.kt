/*
 * Holds the accumulated institution pages and the user's selection, and turns each request map
 * into a repository call through switchMap, whose results the activity observes.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetBaseResult
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.institution.bean.InstitutionBean

class KjPrintEnrollViewModel : ViewModel() {

    var pageBean = XNetPageBean<ArrayList<InstitutionBean>>(0, arrayListOf())

    fun getKjInsList(map: Map<String, String>) {
        // Only a request for page 1 clears earlier rows, while other pages are appended in the
        // activity's observer.
        if (map["page"]?.toInt() == 1) {
            pageBean.results.clear()
        }
        // Each new map replaces the previous repository source in switchMap.
        listPageIdLiveData.value = map
    }

    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    val listLiveData: LiveData<Result<XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>>>> =
        Transformations.switchMap(listPageIdLiveData) { map ->
            Repository.getKjInsList(map)
        }

    var selectedBeanList: MutableList<InstitutionBean> = mutableListOf()
}
