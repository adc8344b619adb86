/*
 * Sends the map to XNet.getKjSearchName; apiData on isSec, else a RuntimeException naming status.
 */
package com.syberix.qifan.network

suspend fun getKjSearchName(map: MutableMap<String, String>) = XNet.getKjSearchName(map).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
