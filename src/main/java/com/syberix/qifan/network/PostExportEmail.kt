/*
 * Passes the map to XNet.postExportEmail, and isSec decides whether the response is a success or a
 * failure.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult

internal suspend fun postExportEmail(map: Map<String, String>): Result<XNetBaseResult<Any>> {

    val result = XNet.postExportEmail(map)
    return if (isSec(result)) {
        Result.success(result)
    } else {
        // On rejection only the status is kept; the rest of the response is dropped.
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
