/*
 * Forwards the map to XNet.getKjExaminerInsList on the IO dispatcher and wraps the whole response,
 * not apiData, in a Result.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getKjExaminerInsList(map: Map<String, String>) = withContext(Dispatchers.IO) {
    val kjExaminerInsList = XNet.getKjExaminerInsList(map)
    if (kjExaminerInsList.isSec()) {
        Result.success(kjExaminerInsList)
    } else Result.failure(RuntimeException("response status is ${kjExaminerInsList.status}"))
}
