/*
 * Sends the map through XNet.kjShfitKC; the full response becomes a success only when isSec
 * accepts it.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult

internal suspend fun kjShfitKC(map: Map<String, String>): Result<XNetBaseResult<Any>> {

    val result = XNet.kjShfitKC(map)
    return if (isSec(result)) {
        Result.success(result)
    } else {
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
