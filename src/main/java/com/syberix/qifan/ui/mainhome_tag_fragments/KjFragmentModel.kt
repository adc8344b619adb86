/*
 * Loads the home module list: each getModule call re-sets the trigger LiveData, which makes
 * switchMap call Repository.getHomepage again and forward that new source through moduleLiveData.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean

import kotlin.Result

class KjFragmentModel : ViewModel() {
    private val searchModuleLiveData = MutableLiveData<Any>()
    var homeModuleBean = arrayListOf<ModuleDataBean>()

    val moduleLiveData: LiveData<Result<XNetBaseResult<ArrayList<ModuleDataBean>>>> =
        Transformations.switchMap(searchModuleLiveData) {
            Repository.getHomepage()
        }

    fun getModule() {
        // Assigning the current value, null at first, still dispatches a change, so every call
        // starts a fresh request.
        searchModuleLiveData.value = searchModuleLiveData.value
    }
}
