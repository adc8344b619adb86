/*
 * Calls XNet.getHomepage on the IO dispatcher and returns the full response, not apiData, wrapped
 * in a Result.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getHomepage() = withContext(Dispatchers.IO) {
    val homepage = XNet.getHomepage()
    if (homepage.isSec()) {
        Result.success(homepage)
    } else Result.failure(RuntimeException("response status is ${homepage.status}"))
}
