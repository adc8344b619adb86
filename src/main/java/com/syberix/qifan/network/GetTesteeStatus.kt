/*
 * Calls XNet.getTesteeStatus and wraps the whole response in a Result, which is a success only
 * when isSec accepts it.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetBaseResult

internal suspend fun getTesteeStatus(): Result<XNetBaseResult<Int>> {
    val result = XNet.getTesteeStatus()
    return if (isSec(result)){
        Result.success(result)
    }else{
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
