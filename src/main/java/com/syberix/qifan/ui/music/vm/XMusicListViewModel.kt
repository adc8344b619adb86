/*
 * Pages music results through the repository. Each page number posted to an internal LiveData is
 * switched to a Repository.getMusic source, and musicPageBean holds results that a page 1 request
 * clears.
 */
package com.syberix.qifan.ui.music.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.MusicDataBean
import com.syberix.qifan.network.Repository

class XMusicListViewModel : ViewModel() {
    private val musicListPageIdLiveData = MutableLiveData<Int>()
    var musicPageBean = XNetPageBean(0, arrayListOf<MusicDataBean>())

    val musicListLiveData = Transformations.switchMap(musicListPageIdLiveData) {
        Repository.getMusic(it)
    }

    fun getMusic(pageId: Int) {
        // Page 1 starts a fresh list, so earlier results are dropped before the request is posted.
        if (pageId == 1) {
            musicPageBean.results.clear()
        }
        musicListPageIdLiveData.value = pageId
    }
}
