/*
 * Turns parameter maps into repository requests: each trigger method writes a map into a private
 * MutableLiveData, and a switchMap swaps the exposed result LiveData for the repository call made
 * with that map. The room-id fetch and the start-class request also share kcId, which their
 * trigger methods set before posting the map.
 */
package com.syberix.qifan.ui.kj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syvilix.lib_net.response.XNetBaseResult
import com.syberix.qifan.network.Repository
import com.syberix.qifan.ui.institution.bean.ExamineeBean
import com.syberix.qifan.ui.kj.bean.KCBean

class WaitingForKJViewModel : ViewModel() {
    private val beanIdLiveData = MutableLiveData<Map<String, String>>()
    /**
     * Shared by both room-id requests and read inside their switchMap lambdas, so it holds
     * whichever id was set last.
     */
    var kcId = ""

    //生成kj房间号
    val listLiveData: LiveData<Result<KCBean>> = Transformations.switchMap(beanIdLiveData) {
        // A new map drops the previous request's LiveData, so observers only get the latest
        // result.
        Repository.getKjTLRoomId(kcId, it)
    }
    private val kjTimeIdLiveData = MutableLiveData<Map<String, String>>()

    //开课
    val kjTimeLiveData: LiveData<Result<KCBean>> = Transformations.switchMap(kjTimeIdLiveData) {
        Repository.putKjTLRoomId(kcId, it)
    }

    var kcBean = KCBean()
    fun getKjTLRoomId(id: String, map: Map<String, String>) {
        // Assigned before the map so the lambda, which runs once the value changes, reads this id.
        kcId = id
        beanIdLiveData.value = map
    }

    fun putKjTLRoomId(id: String, map: Map<String, String>) {
        kcId = id
        kjTimeIdLiveData.value = map
    }


    //考试结果
    private val ksIdLiveData = MutableLiveData<Map<String, String>>()


    var examineeBean = ExamineeBean()

    val ksLiveData: LiveData<Result<XNetBaseResult<ExamineeBean>>> = Transformations.switchMap(ksIdLiveData) {
        Repository.getTesteeDetails(it)
    }


    fun getTesteeDetails(map: Map<String, String>) {

        // Posting an equal map still counts as a change, so it triggers a fresh request.
        ksIdLiveData.value = map
    }

    //上传录像
    private val kjRecordVideoIdLiveData = MutableLiveData<Map<String, String>>()

    val uploadRecordVideoLiveData: LiveData<Result<XNetBaseResult<Any>>> = Transformations.switchMap(kjRecordVideoIdLiveData) {
        Repository.uploadVideo(it)
    }

    fun UpdateRecordVideo(map: Map<String, String>) {
        kjRecordVideoIdLiveData.value = map
    }
}
