/*
 * Requests page pageId from XNet.getKjHisGj; isSec picks apiData or status failure.
 */
package com.syberix.qifan.network

suspend fun getKjHisGj(pageId: Int) = XNet.getKjHisGj(pageId).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
