/*
 * Sends the map to XNet.deleteTesteeChangetr on the IO dispatcher and returns only apiData when
 * isSec() is true.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除转员通告
 */
suspend fun deleteTesteeChangetr(map: Map<String, String>) = withContext(Dispatchers.IO) {
    val deleteTesteeChangetr = XNet.deleteTesteeChangetr(map)
    if (deleteTesteeChangetr.isSec()) {
        Result.success(deleteTesteeChangetr.apiData)
    } else Result.failure(RuntimeException("response status is ${deleteTesteeChangetr.status}"))
}
