/*
 * Passes pageId to XNet.getKjGrade on the IO dispatcher; isSec() chooses between an apiData
 * success and a failure that names status.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getKjGrade(pageId: Int) = withContext(Dispatchers.IO) {
    val kjGrade = XNet.getKjGrade(pageId)
    if (kjGrade.isSec()) {
        Result.success(kjGrade.apiData)
    } else Result.failure(RuntimeException("response status is ${kjGrade.status}"))
}
