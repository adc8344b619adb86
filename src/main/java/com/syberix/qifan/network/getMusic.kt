/*
 * requests one page of MusicDataBean entries by page number and wraps their apiData in a Result.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.MusicDataBean

suspend fun getMusic(pageId: Int): Result<XNetPageBean<ArrayList<MusicDataBean>>> {

    // pageId is handed on as it is, with no range check here.
    val result = XNet.getMusic(pageId)

    return if (isSec(result)){
        Result.success(result.apiData)
    } else{
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
