/*
 * Holds the exam-order list and turns page numbers and order ids into repository requests. Setting
 * a trigger LiveData makes switchMap call Repository and expose the result through listLiveData or
 * deleteOrderLiveData, which the screen observes.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KjOrderBean

class KjOrderViewModel : ViewModel() {

    /**
     * Starts empty with count 0 and lives as long as the ViewModel, so loaded rows outlast
     * activity recreation.
     */
    var pageBean = XNetPageBean<ArrayList<KjOrderBean>>(0, arrayListOf())

    private val listPageIdLiveData = MutableLiveData<Int>()

    val listLiveData = Transformations.switchMap(listPageIdLiveData) { pageId -> Repository.getKjOrder(pageId) }

    private val deleteOrderIdLiveData = MutableLiveData<String>()

    val deleteOrderLiveData = Transformations.switchMap(deleteOrderIdLiveData) {
        return@switchMap Repository.deleteKjOrderId(it)
    }


    fun getKjOrder(pageId: Int){
        // Page 1 means a reload, so earlier rows are dropped before the request goes out.
        if (pageId == 1){ pageBean.results.clear()}
        listPageIdLiveData.value = pageId
    }

    fun deleteKjOrderId(orderId: String){
        deleteOrderIdLiveData.value = orderId
    }

}
