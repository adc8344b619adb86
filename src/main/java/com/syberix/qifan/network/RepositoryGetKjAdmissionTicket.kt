/*
 * Passes pageId to XNet.getKjAdmissionTicket on the IO dispatcher and returns only apiData when
 * isSec() is true.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getKjAdmissionTicket(pageId: Int) = withContext(Dispatchers.IO) {
    // Exceptions thrown by this call are not caught, so they propagate past the Result wrapping.
    val kjAdmissionTicket = XNet.getKjAdmissionTicket(pageId)
    if (kjAdmissionTicket.isSec()) {
        Result.success(kjAdmissionTicket.apiData)
    } else Result.failure(RuntimeException("response status is ${kjAdmissionTicket.status}"))
}
