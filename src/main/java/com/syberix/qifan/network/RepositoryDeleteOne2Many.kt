/*
 * Calls XNet.deleteOne2Many for the id on the IO dispatcher and reports the outcome as a Result.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteOne2Many(_id: String) = withContext(Dispatchers.IO) {
    val orgenassess = XNet.deleteOne2Many(_id)
    if (orgenassess.isSec()) {
        // Success keeps the whole response rather than only its apiData.
        Result.success(orgenassess)
    } else Result.failure(RuntimeException("response status is ${orgenassess.status}"))
}
