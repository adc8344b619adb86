/*
 * Fetches the response for the id from XNet.get123Situation on the IO dispatcher and returns it
 * whole in a Result.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 直播间状态
 */
suspend fun get123Situation(_id: String) = withContext(Dispatchers.IO) {
    val get123situation = XNet.get123Situation(_id)
    // Exceptions thrown by the XNet call are not caught here, so they reach the caller instead of
    // becoming a failure.
    if (get123situation.isSec()) {
        Result.success(get123situation)
    } else Result.failure(RuntimeException("response status is ${get123situation.status}"))
}
