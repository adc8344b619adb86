/*
 * Takes no arguments, calls XNet.getBanner on the IO dispatcher and yields only its apiData when
 * isSec() is true.
 */
package com.syberix.qifan.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getBanner() = withContext(Dispatchers.IO) {
    val banner = XNet.getBanner()
    if (banner.isSec()) {
        Result.success(banner.apiData)
    } else Result.failure(RuntimeException("response status is ${banner.status}"))
}
