/*
 * Posts the map through XNet.postKjTLExaminer; a response that isSec rejects becomes a
 * RuntimeException naming its status.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult

internal suspend fun postKjTLExaminer(map: Map<String, String>): Result<XNetBaseResult<Any>> {

    // Nothing catches an exception thrown here, so it reaches the caller instead of becoming a
    // failure.
    val result = XNet.postKjTLExaminer(map)
    return if (isSec(result)) {
        Result.success(result)
    } else {
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
