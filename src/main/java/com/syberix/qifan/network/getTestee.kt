/*
 * fetches a paged UserBean list for the query map and returns its apiData in a Result.
 */
package com.syberix.qifan.network

import com.syvilix.lib_net.response.XNetPageBean
import com.syberix.qifan.databean.UserBean

suspend fun getTestee(queryMap: Map<String, String>): Result<XNetPageBean<ArrayList<UserBean>>> {

    val result = XNet.getTestee(queryMap)

    return if (isSec(result)){
        Result.success(result.apiData)
    } else{
        // a rejected response yields a RuntimeException that names only its status.
        Result.failure(RuntimeException("response status is ${result.status}"))
    }

}
