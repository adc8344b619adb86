/*
 * Holds two independent paged examinee lists, one for a grade-list query and one for a name
 * search. Each list pairs a request-map LiveData with a page bean. switchMap turns the request map
 * into a Repository call. The bean's results are cleared when page 1 is requested, so a fresh
 * query restarts the accumulated list.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.institution.bean.ExamineeBean

class KjExamineeSearchViewModel :ViewModel(){
    private val ListPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean: XNetPageBean<ArrayList<ExamineeBean>> = XNetPageBean(0, ArrayList())
    val listLiveData = Transformations.switchMap(ListPageIdLiveData) { map ->
        Repository.getKjGradeListQuery(map)
    }

    fun getKjGradeListQuery(map: Map<String, String>) {
        // For example, {"page" to "1"} clears the results, while "2" keeps them so the next page
        // can be added after them.
        if (map["page"]?.toInt() == 1) pageBean.results.clear()
        ListPageIdLiveData.value = map
    }

    private val ListPageIdSearchNameLiveData = MutableLiveData<Map<String, String>>()
    var pageBeanSearchName: XNetPageBean<ArrayList<ExamineeBean>> = XNetPageBean(0, ArrayList())
    val listSearchNameLiveData = Transformations.switchMap(ListPageIdSearchNameLiveData) { map ->
        Repository.getKjSearchName(map)
    }

    fun getKjSearchName(map: Map<String, String>) {
        if (map["page"]?.toInt() == 1) pageBeanSearchName.results.clear()
        ListPageIdSearchNameLiveData.value = map
    }
}
