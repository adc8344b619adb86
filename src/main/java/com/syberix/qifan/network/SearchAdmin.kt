/*
 * Queries XNet.searchAdmin with the map and returns only the response's apiData as a success when
 * isSec accepts it.
 */
package com.syberix.qifan.network

import com.syberix.qifan.databean.UserBean

internal suspend fun searchAdmin(map: Map<String, String>): Result<UserBean> {
    val result = XNet.searchAdmin(map)
    return if (isSec(result)) {
        Result.success(result.apiData)
    } else {
        Result.failure(RuntimeException("response status is ${result.status}"))
    }
}
