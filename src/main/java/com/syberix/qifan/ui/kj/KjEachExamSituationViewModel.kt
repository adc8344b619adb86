/*
 * Setting an id into idLiveDataIns makes switchMap move listLiveDataIns onto the repository's
 * LiveData for that id. kjEachExamBean holds the last successful result, which the activity
 * writes.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.kj.bean.KjEachExamBean

class KjEachExamSituationViewModel : ViewModel() {
    private val idLiveDataIns = MutableLiveData<String>()
    var kjEachExamBean = KjEachExamBean()
    val listLiveDataIns: LiveData<Result<KjEachExamBean>> =
        Transformations.switchMap(idLiveDataIns) { id ->
            Repository.getKjGtmgStatistics(id)
        }
    fun getInsKjGrade(id: String) {
        idLiveDataIns.value = id
    }


}
