/*
 * Sends paged list requests. Each map passed to getKjTLRoom is pushed into a private LiveData, and
 * switchMap turns it into a Repository.getKjTLRoom call whose Result is exposed on listLiveData.
 * pageBean holds the results that the observer adds to.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KCBean
import com.syberix.qifan.ui.kj.bean.KCPageBean

import kotlin.Result

class Kj_KC_SelectViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()

    var pageBean: XNetPageBean<ArrayList<KCBean>> = XNetPageBean(0, arrayListOf())

    val listLiveData: LiveData<Result<KCPageBean>> = Transformations.switchMap(listPageIdLiveData) {
        Repository.getKjTLRoom(it)
    }

    fun getKjTLRoom(map: Map<String, String>) {
        // A page value of "1" starts a new list, so earlier results are dropped before the
        // request. A map without a page key keeps them, and a non-numeric page throws from toInt.
        if (map["page"]?.toInt() == 1) {
            pageBean.results.clear()
        }
        listPageIdLiveData.value = map
    }
}
