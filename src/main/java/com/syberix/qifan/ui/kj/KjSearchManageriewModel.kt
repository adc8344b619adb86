/*
 * Turns request maps into repository calls: each new map passed to searchAdmin or postKjTLExaminer
 * makes switchMap start a fresh call and drop the previous source. pageBean is shared state that
 * screens read and change directly.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.UserBean
import com.syberix.qifan.network.Repository

class KjSearchManageriewModel :
    ViewModel() {

    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean = XNetPageBean<ArrayList<UserBean>>(0, ArrayList())
    val listLiveData = Transformations.switchMap(listPageIdLiveData) { map ->
        Repository.searchAdmin(map)
    }


    private val searchKGIdLiveData = MutableLiveData<Map<String, String>>()
    val kgLiveData = Transformations.switchMap(searchKGIdLiveData) { map ->
        Repository.postKjTLExaminer(map)
    }


    fun searchAdmin(map: Map<String, String>) {
        // Only a page value that parses to 1 clears the results; a map without page skips
        // clearing.
        if (map["page"]?.toInt() == 1) {
            pageBean.results.clear()
            pageBean.results.clear()
        }
        listPageIdLiveData.value = map
    }

    fun postKjTLExaminer(map: Map<String, String>) {
        if (map["page"]?.toInt() == 1) {
            pageBean.results.clear()
            pageBean.results.clear()
        }
        searchKGIdLiveData.value = map
    }
}
