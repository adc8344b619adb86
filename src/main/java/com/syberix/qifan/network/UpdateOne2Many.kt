/*
 * Sends _id and the map to XNet.updateOne2Many; the whole response is the success value when isSec
 * accepts it.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult

internal suspend fun updateOne2Many(_id: String, map: Map<String, String>): Result<XNetBaseResult<Any>> {

    val result = XNet.updateOne2Many(_id, map)
    return if (isSec(result)) {
        Result.success(result)
    } else {
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
