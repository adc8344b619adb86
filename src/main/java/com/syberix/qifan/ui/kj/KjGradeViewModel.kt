/*
 * Holds the grade list's paging state. getKjGrade pushes a page number into a LiveData, and
 * switchMap turns each number into a repository request. pageBean accumulates the results across
 * pages for the activity's adapter.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KjGradeBean
import kotlin.Result

class KjGradeViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Int>()
    var pageBean: XNetPageBean<ArrayList<KjGradeBean>> = XNetPageBean(0, ArrayList())
    val listLiveData: LiveData<Result<XNetPageBean<ArrayList<KjGradeBean>>>> =
        Transformations.switchMap(listPageIdLiveData) {
            Repository.getKjGrade(
                it
            )
        }

    fun getKjGrade(pageId: Int) {
        if (pageId == 1) {
            // Clearing on page 1 means a refresh starts from an empty list.
            pageBean.results.clear()
        }
        listPageIdLiveData.value = pageId
    }
}
