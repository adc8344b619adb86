/*
 * Passes id to XNet.getKjGtmgStatistics; isSec picks apiData success or status failure.
 */
package com.syberix.qifan.network

suspend fun getKjGtmgStatistics(id: String) = XNet.getKjGtmgStatistics(id).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
