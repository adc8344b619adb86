/*
 * Requests page pageId from XNet.getKjOrder; isSec picks apiData or status failure.
 */
package com.syberix.qifan.network

suspend fun getKjOrder(pageId: Int) = XNet.getKjOrder(pageId).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
