/*
 * Returns apiData from XNet.getKjGradeListQuery as success when isSec holds, else a status
 * failure.
 */
package com.syberix.qifan.network

suspend fun getKjGradeListQuery(map: MutableMap<String, String>) = XNet.getKjGradeListQuery(map).run {
    if (isSec) Result.success(apiData)
    else Result.failure(RuntimeException("response status is $status"))
}
