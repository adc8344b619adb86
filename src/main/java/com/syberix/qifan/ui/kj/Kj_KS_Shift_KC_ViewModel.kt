/*
 * Holds two separate request channels. getKjTLRoom feeds a map into one LiveData that switchMap
 * turns into Repository.getKjTLRoom results on listLiveData, and kjShfitKC feeds another that
 * yields Repository.kjShfitKC results on shiftLiveData. A page value of "1" clears
 * pageBean.results so appended pages start from an empty list.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetBaseResult
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.ui.kj.bean.KCPageBean

import kotlin.Result

class Kj_KS_Shift_KC_ViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean: XNetPageBean<ArrayList<KCBean>> = XNetPageBean(0, arrayListOf())
    val listLiveData: LiveData<Result<KCPageBean>> = Transformations.switchMap(listPageIdLiveData) {
        Repository.getKjTLRoom(it)
    }
    fun getKjTLRoom(map: Map<String, String>) {
        if (map["page"]?.toInt() == 1) {
            pageBean.results.clear()
        }
        listPageIdLiveData.value = map
    }

    private val shfitIdLiveData = MutableLiveData<Map<String, String>>()
    /**
     * Each new map replaces the previous source, so only the latest shift request's result is
     * delivered. As with any switchMap, the repository call runs only while shiftLiveData has an
     * active observer.
     */
    val shiftLiveData: LiveData<Result<XNetBaseResult<Any>>> = Transformations.switchMap(shfitIdLiveData) {
        Repository.kjShfitKC(it)
    }
    fun kjShfitKC(map: Map<String, String>) {
        shfitIdLiveData.value = map
    }
}
