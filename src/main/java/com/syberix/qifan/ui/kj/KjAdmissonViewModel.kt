/*
 * Keeps the ticket list state across the screen's lifecycle and turns page requests into
 * repository loads. Setting a page id makes switchMap observe the repository's LiveData for that
 * page.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KjAdmissionTicketBean

class KjAdmissonViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Int>()
    var pageBean = XNetPageBean(0, arrayListOf<KjAdmissionTicketBean>())
    val listLiveData: LiveData<Result<XNetPageBean<ArrayList<KjAdmissionTicketBean>>>> = Transformations.switchMap(listPageIdLiveData) { pageId ->
        Repository.getKjAdmissionTicket(pageId)
    }

    fun getKjAdmissionTicket(pageId: Int) {
        if (pageId == 1)
            // Page 1 starts from an empty list, so a refresh does not duplicate items; later pages
            // append.
            pageBean.results.clear()
        listPageIdLiveData.value = pageId
    }
}
