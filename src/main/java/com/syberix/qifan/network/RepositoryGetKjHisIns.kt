/*
 * Forwards pageId and InsId to XNet; isSec picks apiData success or status failure.
 */
package com.syberix.qifan.network

suspend fun getKjHisIns(pageId: Int, InsId: String) = XNet.getKjHisIns(pageId, InsId).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
