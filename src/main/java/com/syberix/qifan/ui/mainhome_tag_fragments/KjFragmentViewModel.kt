/*
 * Drives two independent requests through Repository. Each getter re-sets its own trigger to its
 * current value, which makes the matching switchMap call the repository again: carousel banners
 * come back through myLiveData and an integer status through ksLiveData.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetBaseResult
import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.BannerBean
import com.syberix.qifan.network.Repository

import java.util.Objects

import kotlin.Result

class KjFragmentViewModel : ViewModel() {
    private val banerLiveData = MutableLiveData<Objects>()
    var banerList = arrayListOf<BannerBean>()

    val myLiveData: LiveData<Result<XNetPageBean<ArrayList<BannerBean>>>> = Transformations.switchMap(banerLiveData) {
        Repository.getKjTestCarousel()
    }

    /**
     * A separate trigger, so refreshing the status does not reload the carousel.
     */
    private val kSIdLiveData = MutableLiveData<Objects>()

    val ksLiveData: LiveData<Result<XNetBaseResult<Int>>> = Transformations.switchMap(kSIdLiveData) {
        Repository.getTesteeStatus()
    }

    fun getKjTestCarousel() {
        banerLiveData.value = banerLiveData.value
    }

    fun getTesteeStatus() {
        kSIdLiveData.value = kSIdLiveData.value
    }
}
