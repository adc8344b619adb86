/*
 * Loads paged KjBean lists from Repository for two sources, Ins and Gj: each load method sets a
 * trigger LiveData, whose switchMap calls Repository and exposes the result to observers.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KjBean
import kotlin.Result

class KjExamineeManagerViewModel : ViewModel() {

    private val listPageIdLiveDataIns = MutableLiveData<String>()
    var pageBeanIns = XNetPageBean<ArrayList<KjBean>>(0, ArrayList())
    var pageIdIns: Int = 1
    val listLiveDataIns: LiveData<Result<XNetPageBean<ArrayList<KjBean>>>> =
        Transformations.switchMap(listPageIdLiveDataIns) { InsId ->
            Repository.getKjHisIns(pageIdIns, InsId)
        }


    private val listPageIdLiveDataGj = MutableLiveData<Int>()
    var pageBeanGj = XNetPageBean<ArrayList<KjBean>>(0, ArrayList())
    val listLiveDataGj: LiveData<Result<XNetPageBean<ArrayList<KjBean>>>> =
        Transformations.switchMap(listPageIdLiveDataGj) { _pageId ->
            Repository.getKjHisGj(_pageId)
        }

    fun getInsKjGrade(_pageId: Int, InsId: String) {
        // The Ins switchMap reads this field rather than its emitted value, so it must be set
        // before the trigger below.
        pageIdIns = _pageId
        // Page 1 starts a fresh list, so previously gathered results are dropped.
        if (_pageId == 1) {
            pageBeanIns.results.clear()
        }
        this.listPageIdLiveDataIns.value = InsId
    }

    fun getGjKjGrade(_pageId: Int) {
        // Same reset as for Ins, for pageBeanGj.
        if (_pageId == 1) {
            pageBeanGj.results.clear()
        }
        this.listPageIdLiveDataGj.value = _pageId
    }
}
