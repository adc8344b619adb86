/*
 * Unlike the other wrappers here, succeeds with the whole XNet response, not apiData, when isSec
 * holds.
 */
package com.syberix.qifan.network

suspend fun getKjInsList(map: MutableMap<String, String>) = XNet.getKjInsList(map).run {
    if (isSec) Result.success(this)
    else Result.failure(RuntimeException("response status is $status"))
}
