/*
 * Sends the id and the map to XNet.putKjTLRoomId and, when isSec accepts the response, returns its
 * apiData as the success value.
 */
package com.syberix.qifan.network

import com.syberix.qifan.ui.kj.bean.KCBean

internal suspend fun putKjTLRoomId(id: String, map: Map<String, String>): Result<KCBean> {

    val result = XNet.putKjTLRoomId(id, map)
    return if (isSec(result)) {
        Result.success(result.apiData)
    } else {
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
