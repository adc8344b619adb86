/*
 * Keeps the homepage module list and a LiveData that asks Repository for the homepage again each
 * time getModule fires its trigger.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean

class XHomePageViewModel : ViewModel() {
    var homeModuleBean= arrayListOf<ModuleDataBean>()
    private val searchModuleLiveData = MutableLiveData<Any>()

    val moduleLiveData: LiveData<Result<XNetBaseResult<ArrayList<ModuleDataBean>>>> = Transformations.switchMap(searchModuleLiveData) {
         Repository.getHomepage()
    }

    fun getModule(){
        // Setting the unchanged value, even null, still dispatches, so switchMap calls
        // Repository.getHomepage() anew; setValue must run on the main thread.
        searchModuleLiveData.value = searchModuleLiveData.value
    }


}
