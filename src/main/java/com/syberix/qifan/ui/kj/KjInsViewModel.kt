/*
 * Uses the same paging pattern for the institution list, but the request is a map of query
 * parameters. switchMap hands each new map to the repository, and results arrive wrapped in an
 * XNetBaseResult. pageBean is cleared here but filled by whoever observes the result.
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
import kotlin.Result

class KjInsViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    var pageBean: XNetPageBean<ArrayList<InstitutionBean>> = XNetPageBean(0, ArrayList())
    private val kjInsListLiveData: LiveData<Result<XNetBaseResult<XNetPageBean<ArrayList<InstitutionBean>>>>> =
        Transformations.switchMap(listPageIdLiveData) {
            Repository.getKjInsList(it)
        }

    fun getKjInsListLiveData() = kjInsListLiveData
    fun getKjInsList(map: Map<String, String>) {
        // Only the "page" entry is read here. A value of "1" clears the results, a missing entry
        // leaves them as they are, and a non-numeric value makes toInt throw
        // NumberFormatException.
        val page = map["page"]
        if (page != null) {
            if (page.toInt() == 1) {
                pageBean.results.clear()
            }
        }
        // Assigning value goes through setValue, so this must run on the main thread.
        listPageIdLiveData.value = map
    }

}
