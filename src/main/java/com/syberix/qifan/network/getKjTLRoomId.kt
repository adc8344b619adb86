/*
 * fetches one KCBean by id, with extra query parameters, and wraps its apiData in a Result.
 */
package com.syberix.qifan.network

import com.syberix.qifan.ui.kj.bean.KCBean

suspend fun getKjTLRoomId(id: String, queryMap: Map<String, String>): Result<KCBean> {

    val result = XNet.getKjTLRoomId(id, queryMap)

    return if (isSec(result)) {
        Result.success(result.apiData)
    } else {
        // a rejected response becomes a RuntimeException that names its status.
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
