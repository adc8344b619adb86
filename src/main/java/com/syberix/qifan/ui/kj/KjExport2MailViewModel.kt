/*
 * Posts an email-export request. Each map passed to postExportEmail starts a new
 * Repository.postExportEmail call, and listLiveData switches to that call's result, so observers
 * see only the latest request.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syberix.qifan.network.Repository

class KjExport2MailViewModel : ViewModel() {
    private val listPageIdLiveData = MutableLiveData<Map<String, String>>()
    val listLiveData = Transformations.switchMap(listPageIdLiveData) { map ->
        Repository.postExportEmail(map)
    }

    //提交邮箱导出
    fun postExportEmail(map: Map<String, String>) {
        listPageIdLiveData.value = map
    }
}
