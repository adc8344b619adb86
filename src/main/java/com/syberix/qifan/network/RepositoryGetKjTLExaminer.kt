/*
 * Sends the map to XNet.getKjTLExaminer; apiData on isSec, else a RuntimeException naming status.
 */
package com.syberix.qifan.network

suspend fun getKjTLExaminer(map: MutableMap<String, String>) = XNet.getKjTLExaminer(map).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
